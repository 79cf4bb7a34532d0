/*
 * Exposes the home screen's app bar, slider, list and container layouts and subject text, plus a
 * HomeViewModel slot; subclasses find these views and bind them.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norvizo.app.appWidget.autoimageslider.SliderView;
import ir.norvizo.app.ui.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final LinearLayout bottomLayout;

  public final LinearLayout homeCardContainer;

  public final RecyclerView recyclerView;

  public final LinearLayoutCompat recyclerViewContent;

  public final SliderView silder;

  public final TextView txtSubject;

  /**
   * Not set here, so it is null until assigned.
   */
  public HomeViewModel mViewModel;

  /**
   * bottomLayout and homeCardContainer are adjacent LinearLayout arguments, so their order must
   * match the parameter list exactly or the two fields get swapped without a compile error.
   */
  public FragmentHomeBinding(View view, AppBarLayout appBarLayout, LinearLayout bottomLayout,
      LinearLayout homeCardContainer, RecyclerView recyclerView,
      LinearLayoutCompat recyclerViewContent, SliderView silder, TextView txtSubject) {
    // Two observable local fields are reserved for the subclass.
    super(null, view, 2);
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.homeCardContainer = homeCardContainer;
    this.recyclerView = recyclerView;
    this.recyclerViewContent = recyclerViewContent;
    this.silder = silder;
    this.txtSubject = txtSubject;
  }
}
