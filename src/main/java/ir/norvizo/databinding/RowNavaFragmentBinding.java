/*
 * Abstract base for a row binding built around a RowNavaViewModel that exposes three image views,
 * an action button, a list and a title text for the fragment to fill in.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ir.norvizo.app.ui.rows.RowNavaViewModel;

public abstract class RowNavaFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatImageView thirdImage;
    public final AppCompatImageButton actionButton;
    public final RecyclerView recyclerView;
    public final MaterialTextView titleText;
    public RowNavaViewModel mViewModel;

    public RowNavaFragmentBinding(View _root
        , AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage
        , AppCompatImageButton actionButton, RecyclerView recyclerView, MaterialTextView titleText) {
        // One local field slot and no binding component. The views are stored exactly as passed,
        // and the view model field stays null until assigned.
        super(null, _root, 1);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
