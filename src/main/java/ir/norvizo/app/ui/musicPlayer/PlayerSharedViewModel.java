/*
 * ViewModel whose constructor creates eight MutableLiveData objects, one seeded with an empty
 * ArrayList, and keeps none of them, so it exposes no state.
 */
package ir.norvizo.app.ui.musicPlayer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class PlayerSharedViewModel extends ViewModel {
    public PlayerSharedViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>(new ArrayList());
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
