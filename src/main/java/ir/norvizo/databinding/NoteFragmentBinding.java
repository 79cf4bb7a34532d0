/*
 * Abstract binding for the note screen that keeps the image view it is given and a NoteViewModel
 * field that stays null until assigned.
 */
package ir.norvizo.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import ir.norvizo.app.ui.profile.notes.note.NoteViewModel;

public abstract class NoteFragmentBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public NoteViewModel viewModel;

    public NoteFragmentBinding(View view, AppCompatImageView appCompatImageView) {
        super(null, view, 0);
        this.imageView = appCompatImageView;
    }
}
