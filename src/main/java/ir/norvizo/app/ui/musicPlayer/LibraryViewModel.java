package ir.norvizo.app.ui.musicPlayer;

import androidx.lifecycle.ViewModel;

import ir.norvizo.app.interfaces.IMusicServiceEventListener;

/**
 * Declares no members of its own. It joins ViewModel and IMusicServiceEventListener into one base
 * type.
 */
public abstract class LibraryViewModel extends ViewModel implements IMusicServiceEventListener {

}
