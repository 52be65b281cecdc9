/*
 * Plays one looping background track and one-shot sound effects through MediaPlayer. Each player's
 * volume is the current music-stream volume divided by the stream maximum, and the background is
 * muted when sound is disabled. Starting a new player of either kind stops and releases the
 * previous one. currentBackground remembers the last track, so onPause releases the player while
 * onResume recreates it; stopBackground and cleanup reset it to -1. updateVolume takes the enable
 * flag from Config and writes the volume back to Config.soundVolume.
 */
package jp.ixmevo.android.climber.basecode.common;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

public class SoundManager {

	// /========== global variable ===========

	private MediaPlayer mpBackground;
	private MediaPlayer mpEffect;
	private AudioManager mAudioManager;

	public Context mContext;
	private float maxVolume;		//Max of music volume
	private float curVolume;
	/**
	 * -1 means there is no track for onResume to restart.
	 */
	private int currentBackground = -1;
	private boolean isSoundEnable = true;

	// /========= methods ===============

	public SoundManager(Context context, boolean isSoundEnable) {
		mContext = context;

		// maxVolume is read once here, and every later volume ratio divides by it.
		mAudioManager=(AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		//Get and store max of volume 
		maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		curVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);//Get current volume setting of phone
		setSoundEnable(isSoundEnable);
	}

	public boolean isSoundEnable() {
		return isSoundEnable;
	}

	/**
	 * set sound enable or disable. it mutes or restores the background music volume.
	 * @param isSoundEnable
	 *            boolean
	 */

	public void setSoundEnable(boolean isSoundEnable) {
		this.isSoundEnable = isSoundEnable;
		if (mpBackground != null) {
			// For example, stream volume 9 of maximum 15 gives 0.6 on both channels, and disabled
			// gives 0. Only an existing player is changed; playBackground checks the flag itself.
			float newVol =mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			
			if (!this.isSoundEnable) {
				newVol = 0f;
			}
			mpBackground.setVolume(newVol/maxVolume, newVol/maxVolume);
		}	
	}

	public void playEffect(int resId) {
		// When sound is disabled nothing happens, and an effect already playing keeps going.
		if (isSoundEnable) {
			try {
				// /play once and release after (if this mpEffect still alive)
				if (mpEffect != null) {
					if (mpEffect.isPlaying())
						mpEffect.stop();
					mpEffect.release();
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			mpEffect = null;
			mpEffect = MediaPlayer.create(mContext, resId);
			// The volume is taken when the effect is requested, and the listener uses that value,
			// not the stream volume at the time it runs.
			final int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			mpEffect.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					mpEffect.setVolume(currentVolume/maxVolume, currentVolume/maxVolume);
					mpEffect.start();
				}
			});

			mpEffect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Releasing and nulling here lets the next playEffect or stopEffect skip this
					// player.
					mpEffect.stop();
					mpEffect.release();
					mpEffect = null;
				}
			});

		}
	}

	public void playBackground(int resId) {
		// /release the old background player, stopping it if it is still playing
		if (mpBackground != null) {
			if (mpBackground.isPlaying())
				mpBackground.stop();
			mpBackground.release();
			mpBackground = null;
		}

		mpBackground = MediaPlayer.create(mContext, resId);
		mpBackground.setLooping(true);

		// newVol is an int but maxVolume is a float, so the division is a float division and does
		// not truncate to 0.
		int newVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (!isSoundEnable) {
			newVol = 0;
		}		
		mpBackground.setVolume(newVol/maxVolume, newVol/maxVolume);
		mpBackground.start();
		// save current back ground
		setCurrentBackground(resId);
	}

	public void updateVolume() {
		isSoundEnable = Config.isSoundEnable;
		int newVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		curVolume = newVol;
		// This writes back the level it just read.
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int)curVolume,0);
		
		// Only a playing background gets the new volume; a stopped one keeps its old level until
		// playBackground sets it again.
		if (mpBackground!=null && mpBackground.isPlaying()) {
			if (isSoundEnable)
				mpBackground.setVolume(newVol/maxVolume, newVol/maxVolume);
			else
				mpBackground.setVolume(0, 0);
		}
		
		//Store current volume to share
		Config.soundVolume = curVolume;
	}	

	/**
	 * This keeps currentBackground, so onResume restarts the same track from its beginning.
	 */
	public void onPause() {
		if (mpBackground != null) {
			if (mpBackground.isPlaying())
				mpBackground.stop();
			mpBackground.release();
		}
		mpBackground = null;
	}

	public void onResume() {
		if (currentBackground != -1 && mContext != null) {
			playBackground(currentBackground);
		}
	}

	/**
	 * stop Effect
	 */
	public void stopEffect() {
		if (mpEffect != null) {
			if (mpEffect.isPlaying())
				mpEffect.stop();
			mpEffect.release();
		}
		mpEffect = null;
	}

	/**
	 * stop back ground music
	 */
	public void stopBackground() {
		if (mpBackground != null) {
			if (mpBackground.isPlaying())
				mpBackground.stop();
			mpBackground.release();
		}
		mpBackground = null;
		// Unlike onPause, this forgets the track, so a later onResume plays nothing.
		currentBackground = -1;
	}

	public void cleanup() {
		stopEffect();
		stopBackground();
		currentBackground = -1;
	}

	public float getVolumeMusic() {
		return curVolume;
	}

	public float getMaxVolumeMusic() {
		return maxVolume;
	}

	public int getCurrentBackground() {
		return currentBackground;
	}

	public void setCurrentBackground(int currentBackground) {
		this.currentBackground = currentBackground;
	}
}
