package ir.norvizo.util;

import android.os.Environment;

import ir.norvizo.holder.ContentArchiveHolder;

import java.io.File;

/**
 * مدیریت فایل های رسانه ای
 */
public class MediaManager
{

	/**
	 * Returns "" for a null archive or an empty audioFile. Otherwise it returns a per-uId path
	 * under external storage, e.g. uId 7 gives .../Norvizo/7.a.nh.
	 */
	public static String getAudioPath(ContentArchiveHolder archive)
	{
		String defaultValue = "";

		if (archive == null)
		{
			return defaultValue;
		}

		if (archive.audioFile.isEmpty())
		{
			return defaultValue;
		}

		return Environment.getExternalStorageDirectory() + "/Norvizo/" + archive.uId + ".a.nh";
	}

	/**
	 * Same rule as getAudioPath, with the .v.nh suffix.
	 */
	public static String getVideoPath(ContentArchiveHolder archive)
	{
		String defaultValue = "";

		if (archive == null)
		{
			return defaultValue;
		}

		if (archive.videoFile.isEmpty())
		{
			return defaultValue;
		}

		return Environment.getExternalStorageDirectory() + "/Norvizo/" + archive.uId + ".v.nh";
	}

	/**
	 * Presence is judged from the computed path, not from audioFile.
	 */
	public static boolean existAudioFile(ContentArchiveHolder archive)
	{
		File file = new File(getAudioPath(archive));
		return file.exists();
	}

	public static boolean existVideoVideo(ContentArchiveHolder archive)
	{
		File file = new File(getVideoPath(archive));
		return file.exists();
	}
}
