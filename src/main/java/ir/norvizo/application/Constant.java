/*
 * Groups string keys and numeric codes in nested classes. They cover preference file names and
 * keys, parameter keys for content, package and filter values, download manager actions,
 * parameters, media tags and states, and a purchase id key. Changing a value changes the key that
 * code using these constants writes and reads.
 */
package ir.norvizo.application;

public final class Constant {

	public static final class NotificationId {
		
	}
	
	public static final class NotificationTag{
		
	}
	
	/**
	 * Preference file names; SETTING equals AppSetting.NAME_SETTING, so both name the same file.
	 */
	public static final class Preference {
		
		public static final String FILTER		= "filter";
		public static final String SETTING		= "setting";
		
		/**
		 * Keys inside those preference files.
		 */
		public static final class Keys {
			public static final String FILTER_SELECTED_TAB		= "selected.tab";
			public static final String SETTING_TOUR				= "is.need.tour";
		}
	}
	
	public static final class Request {
		
	}
	public static final class Param{
		public static final String KEY_CONTENT_UID="content.uid";
		public static final String KEY_PACKAGE_UID="package.uid";
		public static final String KEY_FILTER_MANAGER="filter.manager";
		public static final String KEY_FILTER_SUBJECT_ID="filter.subject.id";
		public static final String KEY_FILTER_SUBJECT_IS_LOAD_FROM_SERVER="filter.subject.isload";
		public static final String KEY_IS_CONTENT_CHANGED="ischanged";
		public static final String KEY_IS_FILTERABLE="is.filterable";
		public static final String KEY_ISONLINE = "isonline";

	}

	public static final class DownloadManager {
		
		/**
		 * Action names; ACTION_GET_STATE and PARAM_STATE share the value "state".
		 */
		public static final String ACTION_DOWNLOAD		= "download";
		public static final String ACTION_GET_STATE		= "state";
		
		public static final String PARAM_URL			= "url";
		public static final String PARAM_DES			= "des";
		public static final String PARAM_TAG			= "tag";
		public static final String PARAM_TITLE			= "title";
		public static final String PARAM_MESSAGE		= "message";
		
		public static final String PARAM_ID				= "id";
		public static final String PARAM_STATE			= "state";
		public static final String PARAM_PROCESS		= "process";
		
		/**
		 * One-letter tags that mark text, audio and video.
		 */
		public static final String TAG_TEXT				= "t";
		public static final String TAG_AUDIO			= "a";
		public static final String TAG_VIDEO			= "v";
		
		/**
		 * States are numbered 1 to 4 in the order queue, downloading, error, completed.
		 */
		public static final int STATE_QUEUE				= 1;
		public static final int STATE_DOWNLOADING		= 2;
		public static final int STATE_ERROR				= 3;
		public static final int STATE_COMPLETED			= 4;
	}
	
	public static final class Buy{
		
		public static final String PARAM_ID="id";		
	}
}
