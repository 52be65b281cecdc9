/*
 * Drives SoundManager against Robolectric's shadow MediaPlayer and AudioManager, recording every
 * player it creates and checking looping, playing state and left and right volume as the sound
 * switch, pause, resume and cleanup change.
 */
package jp.ixmevo.android.climber.basecode.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

	/**
	 * These ids name no real resources; setUp registers a media source for each so that players
	 * can be created from them.
	 */
	private static final int MUSIC = 1, EFFECT = 2;
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<MediaPlayer> players = new ArrayList<>();
	private float volume;

	@Before
	public void setUp() {
		for (int resId : new int[] { MUSIC, EFFECT }) {
			// Each raw resource URI gets a 1000 ms duration and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + resId),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		// The expected player volume is the stream level over its maximum, here 6 divided by the
		// stream's maximum.
		volume = 6f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Reset here because one test below turns the static switch off.
		Config.isSoundEnable = true;
	}

	private MediaPlayer last() {
		return players.get(players.size() - 1);
	}

	private static void assertVolume(float expected, MediaPlayer player) {
		assertEquals(expected, shadowOf(player).getLeftVolume(), 0.001f);
		assertEquals(expected, shadowOf(player).getRightVolume(), 0.001f);
	}

	@Test
	public void backgroundMusicLoopsAtStreamVolumeUnlessSoundIsOff() {
		SoundManager sound = new SoundManager(context, true);
		sound.playBackground(MUSIC);
		assertTrue(last().isPlaying());
		assertTrue(last().isLooping());
		assertVolume(volume, last());
		sound.setSoundEnable(false);
		assertVolume(0, last());
		sound.setSoundEnable(true);
		assertVolume(volume, last());

		// A manager built with sound off still starts the music, only at volume zero.
		new SoundManager(context, false).playBackground(MUSIC);
		assertTrue(last().isPlaying());
		assertVolume(0, last());
	}

	@Test
	public void effectPlaysOnceAndIsReleasedOnlyWhenSoundIsOn() {
		new SoundManager(context, true).playEffect(EFFECT);
		// Pending main-thread work is run before the effect is looked at.
		shadowOf(Looper.getMainLooper()).idle();
		MediaPlayer effect = last();
		assertTrue(effect.isPlaying());
		assertFalse(effect.isLooping());
		assertVolume(volume, effect);
		shadowOf(effect).invokeCompletionListener();
		// The completion callback releases the player, leaving it in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(effect).getState());

		new SoundManager(context, false).playEffect(EFFECT);
		// The count stays at one: with sound off no effect player is created.
		assertEquals(1, players.size());
	}

	@Test
	public void pauseAndResumePlayTheSameTrackUntilCleanup() {
		SoundManager sound = new SoundManager(context, true);
		sound.playBackground(MUSIC);
		MediaPlayer first = last();
		sound.onPause();
		assertFalse(first.isPlaying());
		sound.onResume();
		// Resume plays a new player on the same data source, so the list now holds two players.
		assertTrue(last().isPlaying());
		assertEquals(shadowOf(first).getDataSource(), shadowOf(last()).getDataSource());

		sound.cleanup();
		assertFalse(last().isPlaying());
		sound.onResume();
		// After cleanup, resume creates no further player.
		assertEquals(2, players.size());
	}

	@Test
	public void updateVolumeTakesConfigAndStoresTheStreamVolume() {
		SoundManager sound = new SoundManager(context, true);
		sound.playBackground(MUSIC);
		Config.isSoundEnable = false;
		// updateVolume rereads Config.isSoundEnable, muting the track, and writes the raw stream
		// level 6, not a fraction, into Config.soundVolume.
		sound.updateVolume();
		assertFalse(sound.isSoundEnable());
		assertVolume(0, last());
		assertEquals(6f, Config.soundVolume, 0f);
	}
}
