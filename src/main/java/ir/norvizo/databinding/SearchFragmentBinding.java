/*
 * Abstract base for the search screen's binding. It gives the fragment direct access to the
 * screen's text views, search button, SearchView, root and scroll containers and four lists, plus
 * a SearchViewModel field. The constructor only stores the views it is handed, and all binding
 * logic is left to a subclass.
 */
package ir.norvizo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.search.SearchViewModel;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final AppCompatImageButton searchButton;
    public final TextView subtitleText;
    public final TextView resultText;
    public final TextView countText;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final RecyclerView thirdRecycler;
    public final RecyclerView fourthRecycler;
    public final SearchView searchView;
    public final TextView emptyText;
    public final TextView headerText;
    public final TextView footerText;
    public SearchViewModel mViewModel;

    /**
     * All fifteen views are passed by position in declaration order. Swapping two arguments of the
     * same type, such as two TextViews, would still compile but would wire the wrong view to a
     * field.
     */
    public SearchFragmentBinding(View _root
        , TextView titleText, AppCompatImageButton searchButton, TextView subtitleText
        , TextView resultText, TextView countText, ConstraintLayout rootLayout, NestedScrollView scrollView
        , RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView thirdRecycler
        , RecyclerView fourthRecycler, SearchView searchView, TextView emptyText, TextView headerText
        , TextView footerText) {
        // Three local field slots, so up to three observable fields or LiveData can be registered
        // at once; no binding component is passed.
        super(null, _root, 3);
        this.titleText = titleText;
        this.searchButton = searchButton;
        this.subtitleText = subtitleText;
        this.resultText = resultText;
        this.countText = countText;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.thirdRecycler = thirdRecycler;
        this.fourthRecycler = fourthRecycler;
        this.searchView = searchView;
        this.emptyText = emptyText;
        this.headerText = headerText;
        this.footerText = footerText;
    }
}
