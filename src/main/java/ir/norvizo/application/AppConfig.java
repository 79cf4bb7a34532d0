/*
 * Holds app-wide settings as statics: the client version, server addresses, a public key string, a
 * shared Gson built on demand, and image-loader display options. getAppVersion returns "0.0.0"
 * until init has been called with the real version.
 */
package ir.norvizo.application;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import ir.norvizo.R;
import ir.norvizo.util.NavaExclusionStrategies;

public class AppConfig {

	private static String				APP_VERSION		= "0.0.0";
	
	public static boolean				DEBUG			= false;
	public static final String			NETWORK_HOST	= "http://media-service.example/";
	/**
	 * The web service base is the host plus "service"; the ping address is the host itself.
	 */
	public static final String			NETWORK_HOST_WS	= NETWORK_HOST+"service";
	public static final String			NETWORK_HOST_PING	= AppConfig.NETWORK_HOST;
	
	public static final String			PATH_MEDIA		= "Norvizo";

	public static final int				DOWNLOAD_THREAD_POOL_SIZE = 1;
	
	public static String				LOG_TAG			= "NH";
	/**
	 * Built on the first getGsonSetting call and reused after that.
	 */
	private static Gson					gsonConfiguration=null;
	
	public static final String RSA_KEY="MIHNMA0GCSqGSIb3DQEBAQUAA4G7ADCBtwKBrwDBT38kmEMQ7bqTXYBM+lVfKNK0WFoVwmvz6z9XzHdT5q5geKQpFzYuEgy9jdMmtmS30WR/hYhu13CrcDhZyNEx5z1vDZfwxqc+Qg5bkA3ohOaNk7rM3OpBDi0DpVmXJSp9WaOJZVNxnKy+2vMrX0brDYPPLrZbn/8sE0znA+0puhsiyuaidNbUUUxVuTOewSOOoNRxBcZmm7SseAhbdVEDYgGALjfpskw+V9r8AGMCAwEAAQ==";

	public static void init(String appVersion) {
		AppConfig.APP_VERSION = appVersion;
	}

	public static final String getAppVersion() {
		return AppConfig.APP_VERSION;
	}
	
	public static Gson getGsonSetting(){
		// UPPER_CAMEL_CASE maps a Java field such as userName to the JSON name UserName.
		if(AppConfig.gsonConfiguration==null)		
			AppConfig.gsonConfiguration=new GsonBuilder()
				.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
				.setExclusionStrategies(new NavaExclusionStrategies())
				.create();
		
		return AppConfig.gsonConfiguration;
	}
	

	public static DisplayImageOptions createDisplayImageOptionsForArchiveAdapter(){
		
	    // Archive thumbnails go to the disk cache only, not memory; an empty URI or a failed load
	    // shows img_fail.
	    return new DisplayImageOptions.Builder()    	    	
	    	.showImageForEmptyUri(R.drawable.img_fail)
	    	.showImageOnFail(R.drawable.img_fail)	    	
	    	.cacheInMemory(false)
	    	.cacheOnDisk(true)
	    	.considerExifParams(false)
	    	.build();
	    
	}
		
	public static DisplayImageOptions createDisplayImageOptionsForCaptcha(){
		
	    // Captcha images are cached neither in memory nor on disk, so each display fetches a fresh
	    // image.
	    return new DisplayImageOptions.Builder()
	    	.showImageOnLoading(R.drawable.img_loading)	    	
	    	.showImageForEmptyUri(R.drawable.img_alert)
	    	.showImageOnFail(R.drawable.img_alert)
	    	.cacheInMemory(false)
	    	.cacheOnDisk(false)
	    	.considerExifParams(false)
	    	.build();
	    
	}
	
	public static class HttpHeaders {
		public static final String	Encryption		= "Encryption";		
		//what encryption type we use?
		public static final String	Version			= "Version";
		//what client version we use?		
		public static final String	Authorization	= "Authorization";
		//what token we use for communicate.
	}
}
