/*
 * Reads the video player's arguments from a Bundle into a map: an array of VideoItems and a start
 * position, both required, plus three optional flags with defaults. fromBundle, the only way to
 * make an instance, puts every key into the map. The getters can therefore cast and unbox without
 * meeting a missing entry. equals, hashCode and toString all read through those getters.
 */
package ir.norvizo.app.ui.videoPlayer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

import app.errors.CommonUtilsKt;

public class VideoPlayerActivityArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private VideoPlayerActivityArgs() {
    }

    @SuppressWarnings("unchecked")
    public static VideoPlayerActivityArgs fromBundle(Bundle bundle) {
        VideoPlayerActivityArgs __result = new VideoPlayerActivityArgs();
        // Only this argument goes through CommonUtilsKt.hasBundleKey; the later keys are tested
        // with Bundle.containsKey directly.
        if (CommonUtilsKt.hasBundleKey(VideoPlayerActivityArgs.class, bundle, "videoItems")) {
            VideoItems[] videoItems;
            Parcelable[] parcelableArray = bundle.getParcelableArray("videoItems");
            if (parcelableArray != null) {
                // The Parcelable[] is copied into a new VideoItems[] of the same length.
                // System.arraycopy throws ArrayStoreException if any element is not a VideoItems,
                // and an empty array gives an empty, non-null result.
                videoItems = new VideoItems[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, videoItems, 0, parcelableArray.length);
            } else {
                videoItems = null;
            }
            // A null from getParcelableArray is rejected here, so getVideoItems never returns null
            // for a built instance.
            if (videoItems == null) {
                throw new IllegalArgumentException("Argument \"videoItems\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoItems", videoItems);
        } else {
            throw new IllegalArgumentException("Required argument \"videoItems\" is missing and does not have an android:defaultValue");
        }
        // position has no default, so a missing key throws. That keeps the int unboxing in
        // getPosition from failing. The value is stored without checking it against the array
        // length.
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        // Absent flags take defaults: isOnlineStream and isVertical become false, while
        // canDownload becomes true. A bundle with only videoItems and position therefore yields
        // canDownload true and the other two false.
        if (bundle.containsKey("isOnlineStream")) {
            boolean isOnlineStream;
            isOnlineStream = bundle.getBoolean("isOnlineStream");
            __result.arguments.put("isOnlineStream", isOnlineStream);
        } else {
            __result.arguments.put("isOnlineStream", false);
        }
        if (bundle.containsKey("isVertical")) {
            boolean isVertical;
            isVertical = bundle.getBoolean("isVertical");
            __result.arguments.put("isVertical", isVertical);
        } else {
            __result.arguments.put("isVertical", false);
        }
        if (bundle.containsKey("canDownload")) {
            boolean canDownload;
            canDownload = bundle.getBoolean("canDownload");
            __result.arguments.put("canDownload", canDownload);
        } else {
            __result.arguments.put("canDownload", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final boolean isCanDownload() {
        // The cast unboxes the stored Boolean, which fromBundle always puts, so this depends on
        // the instance having come from there.
        return (boolean) arguments.get("canDownload");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOnlineStream() {
        return (boolean) arguments.get("isOnlineStream");
    }

    @SuppressWarnings("unchecked")
    public final boolean isVertical() {
        return (boolean) arguments.get("isVertical");
    }

    @SuppressWarnings("unchecked")
    public final int getPosition() {
        return (int) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public final VideoItems[] getVideoItems() {
        return (VideoItems[]) arguments.get("videoItems");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoPlayerActivityArgs that = (VideoPlayerActivityArgs) object;
        if (arguments.containsKey("videoItems") != that.arguments.containsKey("videoItems")) {
            return false;
        }
        if (getVideoItems() != null ? !getVideoItems().equals(that.getVideoItems()) : that.getVideoItems() != null) {
            return false;
        }
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        if (arguments.containsKey("isOnlineStream") != that.arguments.containsKey("isOnlineStream")) {
            return false;
        }
        if (isOnlineStream() != that.isOnlineStream()) {
            return false;
        }
        if (arguments.containsKey("isVertical") != that.arguments.containsKey("isVertical")) {
            return false;
        }
        if (isVertical() != that.isVertical()) {
            return false;
        }
        if (arguments.containsKey("canDownload") != that.arguments.containsKey("canDownload")) {
            return false;
        }
        if (isCanDownload() != that.isCanDownload()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: an empty array (Arrays.hashCode 1), position 2, flags false, false, true gives
        // 32, then 994, 30814, 955234, and finally 29612255.
        int result = 1;
        result = 31 * result + Arrays.hashCode(getVideoItems());
        // The raw position is added, so large values wrap around through ordinary int overflow.
        result = 31 * result + getPosition();
        result = 31 * result + (isOnlineStream() ? 1 : 0);
        result = 31 * result + (isVertical() ? 1 : 0);
        result = 31 * result + (isCanDownload() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "VideoPlayerActivityArgs{"
                + "videoItems=" + getVideoItems()
                + ", position=" + getPosition()
                + ", isOnlineStream=" + isOnlineStream()
                + ", isVertical=" + isVertical()
                + ", canDownload=" + isCanDownload()
                + "}";
    }
}
