/*
 * Exposes the story layout's app bar and RecyclerView with a public StoryViewModel field; the base
 * class is told to observe two local fields.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.norvizo.app.ui.story.StoryViewModel;

public abstract class FragmentStoryBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  public StoryViewModel mViewModel;

  public FragmentStoryBinding(View _root,
      AppBarLayout appBar, RecyclerView recyclerView) {
    super(null, _root, 2);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }
}
