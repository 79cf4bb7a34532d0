/*
 * Exposes a navigate button, a row container, a list and a title text of its layout as final
 * fields, with a view model slot for a subclass to read. Views arrive already found through the
 * constructor and are fixed afterwards.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.ui.rows.gridRow.RowGridNavaViewModel;

public abstract class GrisRowNavaFragmentBinding extends ViewDataBinding {
  public final AppCompatImageButton btnNavigate;

  public final ConstraintLayout layoutRowNava;

  public final RecyclerView recyclerRowNavaItems;

  public final MaterialTextView txtTitle;

  /**
   * Set from outside the constructor and read by a subclass while binding; it stays null until
   * then.
   */
  public RowGridNavaViewModel mViewModel;

  public GrisRowNavaFragmentBinding(View _root,
      AppCompatImageButton btnNavigate, ConstraintLayout layoutRowNava,
      RecyclerView recyclerRowNavaItems, MaterialTextView txtTitle) {
    // Reserves two observed field slots, so two LiveData or observable values can be followed
    // while binding.
    super(null, _root, 2);
    this.btnNavigate = btnNavigate;
    this.layoutRowNava = layoutRowNava;
    this.recyclerRowNavaItems = recyclerRowNavaItems;
    this.txtTitle = txtTitle;
  }
}
