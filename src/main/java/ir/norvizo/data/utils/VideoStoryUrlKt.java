package ir.norvizo.data.utils;

import app.util.UtilsKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class VideoStoryUrlKt {
   /**
    * With no options the match is case-sensitive and must sit at the very end, so "clip.MOV" and
    * "clip.mp4?t=3" do not match and get ".mp4" appended.
    */
   public static final Regex videoFileRegex = new Regex("\\.(mp4|webm|mov)$");

   /**
    * Uses raw if it is non-empty after trimming, otherwise fallbackFileName. ".mp4" is added
    * when no known extension ends the name. If both are null or empty the result is "", with no
    * extension added.
    */
   public static final String normalizeVideoFileName(String raw, String fallbackFileName) {
      String trimmed;
      if (raw != null) {
         trimmed = StringsKt.trim((CharSequence) raw).toString();
      } else {
         trimmed = null;
      }

      String fallback = "";
      if (trimmed == null) {
         trimmed = "";
      }

      // Only a name that is still non-empty after trimming wins over the fallback: "  " falls
      // through to fallbackFileName, while " intro " becomes "intro.mp4".
      if (trimmed.length() > 0) {
         return videoFileRegex.containsMatchIn(trimmed) ? trimmed : trimmed + ".mp4";
      } else {
         if (fallbackFileName != null) {
            fallbackFileName = StringsKt.trim((CharSequence) fallbackFileName).toString();
         } else {
            fallbackFileName = null;
         }

         if (fallbackFileName != null) {
            fallback = fallbackFileName;
         }

         if (fallback.length() == 0) {
            return fallback;
         } else {
            return videoFileRegex.containsMatchIn(fallback) ? fallback : fallback + ".mp4";
         }
      }
   }

   public static final String buildVideoUrl(String name, String fallbackName) {
      String url = normalizeVideoFileName(name, fallbackName);
      if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
         StringBuilder builder = new StringBuilder();
         url = UtilsKt.appendTwoStrings(builder, Constant.videosUrl, url);
      }

      return url;
   }
}
