/*
 * Reads the chosen font file name from the private "setting" preferences, which is the same file
 * name as Constant.Preference.SETTING.
 */
package ir.norvizo.application;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetting {
	
	
	//applications font list
	private String[] FONT_NAMES=new String[]{"\u0639\u0631\u0628\u06cc","\u0627\u06cc\u0631\u0627\u0646","\u06cc\u06a9\u0627\u0646","\u0646\u0633\u06cc\u0645"};
	private String[] FONT_FILE_NAMES=new String[]{"droid","iran","yekan","nasim"};
		
	/**
	 * Null until read() has been called.
	 */
	private String font;
		
	public String getFont() {
		return font;
	}
	private Context mContext;
	
	public static final String NAME_SETTING="setting";
	public static final String KEY_FONT_NAME="font-name";
	
	public AppSetting(Context context){
		mContext=context;
	}
	
	public void read(){
		SharedPreferences setting=mContext.getSharedPreferences(NAME_SETTING, Context.MODE_PRIVATE);
		// Falls back to "droid", the first file name, when no font has been saved.
		font= setting.getString(KEY_FONT_NAME, FONT_FILE_NAMES[0]); 
	}
}
