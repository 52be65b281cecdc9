/*
 * Global sound switch and stored stream volume, shared through static fields.
 */
package jp.ixmevo.android.climber.basecode.common;

public class Config {
	public static boolean isSoundEnable = true;
	public static float soundVolume;
}
