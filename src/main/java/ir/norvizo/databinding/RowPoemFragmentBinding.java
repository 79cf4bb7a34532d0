/*
 * Abstract base for a poem row binding that exposes an image, an action button, a list and a
 * progress bar and holds a RowPoemViewModel.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ir.norvizo.app.ui.poem_style.poem.rowPoem.RowPoemViewModel;

public abstract class RowPoemFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatImageButton actionButton;
    public final RecyclerView recyclerView;
    /**
     * The progress bar is a public field here under the name loadingState, so callers can reach it
     * directly.
     */
    public final ContentLoadingProgressBar loadingState;
    public RowPoemViewModel mViewModel;

    public RowPoemFragmentBinding(View _root
        , AppCompatImageView imageView, AppCompatImageButton actionButton, RecyclerView recyclerView,
        ContentLoadingProgressBar loadingState) {
        // One local field slot, with no binding component.
        super(null, _root, 1);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.loadingState = loadingState;
    }
}
