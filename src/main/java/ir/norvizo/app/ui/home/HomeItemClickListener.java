/*
 * Callback contract for home list items: a plain click and a long click on a view, and a banner
 * click that carries product, video and image details. The static openVideo helper sends a video
 * open through the banner callback.
 */
package ir.norvizo.app.ui.home;

import android.view.View;

import ir.norvizo.domain.model.VideoStream;

import java.util.ArrayList;

public interface HomeItemClickListener {
    void onItemClick(View v);

    void onItemLongClick(View v);

    void onBannerItemClickListener(
            String productItemId,
            String productUrl,
            View thumbnail,
            boolean logout,
            String productType,
            final VideoStream videoStream,
            ArrayList<String> imageUrls,
            int startPosition
    );

    /**
     * Calls onBannerItemClickListener with an empty image list and start position -1, so
     * implementers get no image details for video opens.
     */
    static void openVideo(
            HomeItemClickListener listener,
            String productItemId,
            String productUrl,
            View thumbnail,
            boolean logout,
            String productType,
            final VideoStream videoStream
    ) {
        listener.onBannerItemClickListener(
                productItemId,
                productUrl,
                thumbnail,
                logout,
                productType,
                videoStream,
                new ArrayList<>(),
                -1
        );
    }
}
