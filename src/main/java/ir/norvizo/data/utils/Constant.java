package ir.norvizo.data.utils;

public final class Constant {
   /**
    * Ends in '/', so appended paths need no leading slash. The norvizo.server property can point it
    * at a stand-in server (ServerUrl).
    */
   public static final String baseUrl = ServerUrl.serverUrl("https://dl.mediahost.example/api/");
   public static final String dlBaseUrl = ServerUrl.serverUrl("https://dl1.mediahost.example/");
   public static String voicesUrl;
   public static String imagesUrl;
   public static String videosUrl;
   public static final int defaultPage = 1;
   public static final int defaultLimit = 1;
   public static final Constant INSTANCE;

   private Constant() {
   }

   static {
      INSTANCE = new Constant();
      voicesUrl = dlBaseUrl + "voices/";
      imagesUrl = dlBaseUrl + "images/";
      videosUrl = dlBaseUrl + "videos/";
   }
}
