/*
 * Shows the special banner as the activity's only content and passes lifecycle events to a
 * SoundManager built from Config.isSoundEnable. The banner reports back through the listener
 * methods below: errors and success are only logged, while a dismissal stops the banner and
 * detaches it from its parent, which leaves the content frame empty.
 */
package jp.ixmevo.android.climber;

import android.app.Activity;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.ViewGroup;

import jp.ixmevo.android.climber.basecode.common.Config;
import jp.ixmevo.android.climber.basecode.common.CustomLog;
import jp.ixmevo.android.climber.basecode.common.SoundManager;
import jp.ixmevo.android.climber.basecode.common.specialbanner.SpecialBannerAds;

public class MainActivity extends Activity implements SpecialBannerAds.OnBannerDismissListener {

	private static final String TAG = "MainActivity";
	private SoundManager mSoundManager;
	private SpecialBannerAds mBanner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSoundManager = new SoundManager(this, Config.isSoundEnable);
		// the banner reads the ad server while it is built
		StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
		mBanner = new SpecialBannerAds(this, this);
		setContentView(mBanner);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSoundManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mSoundManager.onResume();
	}

	@Override
	protected void onDestroy() {
		mSoundManager.cleanup();
		super.onDestroy();
	}

	@Override
	public void onError(int errorCode) {
		CustomLog.showLog(TAG, "banner error " + errorCode);
	}

	@Override
	public void onSuccess() {
		CustomLog.showLog(TAG, "banner shown");
	}

	@Override
	public void onDismiss() {
		// stopLoading stops any animation and clears the banner's children before the banner
		// itself is taken out of the view tree.
		mBanner.stopLoading();
		((ViewGroup) mBanner.getParent()).removeView(mBanner);
	}
}
