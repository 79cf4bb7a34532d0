package app.media.artwork;

import app.common.BitmapPostRunnable;

import android.graphics.Bitmap;

import androidx.media3.ui.PlayerView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ArtworkImageHandler implements InvocationHandler {
    public final PlayerView view;

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Touches PlayerView so its class is initialized first.
        int ignored = PlayerView.S;
        if (method.getName().equals("onImageAvailable")) {
            // The bitmap is the second argument of the callback.
            Bitmap bitmap = (Bitmap) args[1];
            PlayerView playerView = this.view;
            playerView.A.post(new BitmapPostRunnable(11, playerView, bitmap));
        }
        return null;
    }

    public ArtworkImageHandler(PlayerView playerView) {
        this.view = playerView;
    }
}
