package ir.norvizo.data.utils;

import app.util.Utils2;

public final class Constant {
   /**
    * A compile-time constant is inlined into callers, so changing it requires recompiling them. It
    * ends in '/', so appended paths need no leading slash.
    */
   public static final String baseUrl = "https://dl.mediahost.example/api/";
   public static final String dlBaseUrl = "https://dl1.mediahost.example/";
   public static String voicesUrl;
   public static String imagesUrl;
   public static String videosUrl;
   public static final int defaultPage = 1;
   public static final int defaultLimit = 1;
   public static final Constant INSTANCE;

   private Constant() {
   }

   static {
      Constant instance = new Constant();
      INSTANCE = instance;
      // These three repeat dlBaseUrl's value as a literal, so editing dlBaseUrl alone does not
      // move them.
      voicesUrl = Utils2.concatPair("https://dl1.mediahost.example/", "voices/");
      imagesUrl = Utils2.concatPair("https://dl1.mediahost.example/", "images/");
      videosUrl = Utils2.concatPair("https://dl1.mediahost.example/", "videos/");
   }
}
