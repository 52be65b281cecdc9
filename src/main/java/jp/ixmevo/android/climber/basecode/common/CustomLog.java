/*
 * Writes debug messages to the Android log only while DEBUG is true, using the tag "Climber" by
 * default.
 */
package jp.ixmevo.android.climber.basecode.common;

import android.util.Log;

public class CustomLog {
	private static boolean DEBUG = true;
	
	public static void showLog(String tag,String message)
	{
		if(DEBUG)
		{
			Log.d(tag,message);
		}
	}
	
	
	public static void showLog(String message)
	{
		showLog("Climber", message);
	}
}
