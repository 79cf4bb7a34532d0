/*
 * Holds the lyrics and translation text views of one layout plus a view model slot; concrete
 * subclasses pass in the views and perform the binding itself.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.musicPlayer.alveDor.AlveDorViewModel;

public abstract class FragmentAlveDorBinding extends ViewDataBinding {
  public final AppCompatTextView lyricsText;

  public final AppCompatTextView translationText;

  public AlveDorViewModel mViewModel;

  public FragmentAlveDorBinding(View view, AppCompatTextView lyricsText,
      AppCompatTextView translationText) {
    // No binding component is given, and one observable local field is reserved for the subclass.
    super(null, view, 1);
    this.lyricsText = lyricsText;
    this.translationText = translationText;
  }
}
