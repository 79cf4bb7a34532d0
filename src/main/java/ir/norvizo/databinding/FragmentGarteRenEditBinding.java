/*
 * Gives typed access to the views of an edit form: a title field, five spinners, detail text,
 * image views and back, save and offline buttons, plus a slot for its GarteRenViewModel. The
 * constructor only stores each passed view in the final field of the same name, so the references
 * stay fixed for the binding's lifetime; subclasses locate the views and keep them in step with
 * the view model.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.garteRen.GarteRenViewModel;

public abstract class FragmentGarteRenEditBinding extends ViewDataBinding {
  public final AppCompatImageView backImage;

  public final AppCompatImageButton btnBack;

  public final AppCompatImageView btnLogo;

  public final AppCompatImageButton btnSaveChange;

  public final AppCompatImageButton btnSetOffline;

  public final AppCompatTextView editTextLabel;

  public final AppCompatEditText edtTitleName;

  public final AppCompatImageButton ibTitleName;

  public final CoordinatorLayout layoutContent;

  public final LinearLayoutCompat layoutParent;

  public final AppCompatImageView logoImage;

  public final AppCompatSpinner garteRenEditGenre;

  public final AppCompatImageView garteRenEditImage;

  public final AppCompatSpinner garteRenEditPerson;

  public final AppCompatSpinner spAlbum;

  public final AppCompatSpinner spYear;

  public final AppCompatSpinner spinnerLanguage;

  /**
   * txtDetail is a plain EditText, unlike the AppCompatEditText used for edtTitleName, so
   * AppCompat-only methods are not available on it.
   */
  public final EditText txtDetail;

  public final View viewLine1;

  public final TextView viewMeaning;

  public final TextView viewPersian1;

  public final TextView viewPersian2;

  public final TextView viewPersian3;

  public final AppCompatTextView viewPoemTitle;

  public final TextView viewTranslate;

  /**
   * viewLine1 and viewline2 are both plain Views whose names differ only by case; code elsewhere
   * must use that exact spelling.
   */
  public final View viewline2;

  /**
   * Not set by the constructor, so it is null until a view model is assigned.
   */
  public GarteRenViewModel mViewModel;

  /**
   * Arguments are matched by position, not name, and several neighbours share a type: four
   * AppCompatSpinners follow garteRenEditImage, and four TextViews run from viewMeaning to
   * viewPersian3. Swapping two of them still compiles and stores the wrong view in a field. The
   * root view comes first and goes only to the base class.
   */
  public FragmentGarteRenEditBinding(View view, AppCompatImageView backImage,
      AppCompatImageButton btnBack, AppCompatImageView btnLogo, AppCompatImageButton btnSaveChange,
      AppCompatImageButton btnSetOffline, AppCompatTextView editTextLabel,
      AppCompatEditText edtTitleName, AppCompatImageButton ibTitleName,
      CoordinatorLayout layoutContent, LinearLayoutCompat layoutParent, AppCompatImageView logoImage,
      AppCompatSpinner garteRenEditGenre, AppCompatImageView garteRenEditImage,
      AppCompatSpinner garteRenEditPerson, AppCompatSpinner spAlbum, AppCompatSpinner spYear,
      AppCompatSpinner spinnerLanguage, EditText txtDetail, View viewLine1, TextView viewMeaning,
      TextView viewPersian1, TextView viewPersian2, TextView viewPersian3,
      AppCompatTextView viewPoemTitle, TextView viewTranslate, View viewline2) {
    // No binding component is passed; five observable local fields are reserved for the subclass
    // to register.
    super(null, view, 5);
    this.backImage = backImage;
    this.btnBack = btnBack;
    this.btnLogo = btnLogo;
    this.btnSaveChange = btnSaveChange;
    this.btnSetOffline = btnSetOffline;
    this.editTextLabel = editTextLabel;
    this.edtTitleName = edtTitleName;
    this.ibTitleName = ibTitleName;
    this.layoutContent = layoutContent;
    this.layoutParent = layoutParent;
    this.logoImage = logoImage;
    this.garteRenEditGenre = garteRenEditGenre;
    this.garteRenEditImage = garteRenEditImage;
    this.garteRenEditPerson = garteRenEditPerson;
    this.spAlbum = spAlbum;
    this.spYear = spYear;
    this.spinnerLanguage = spinnerLanguage;
    this.txtDetail = txtDetail;
    this.viewLine1 = viewLine1;
    this.viewMeaning = viewMeaning;
    this.viewPersian1 = viewPersian1;
    this.viewPersian2 = viewPersian2;
    this.viewPersian3 = viewPersian3;
    this.viewPoemTitle = viewPoemTitle;
    this.viewTranslate = viewTranslate;
    this.viewline2 = viewline2;
  }
}
