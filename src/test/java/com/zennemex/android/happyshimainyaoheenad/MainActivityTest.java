/*
 * Drives MainActivity through its UI under Robolectric and checks the results in drawables,
 * MediaPlayer shadow states, toasts and the activity's timerList, timerObj, lastTime and playTime
 * fields. Sound buttons are found by their index ids 0 to 15 and pressed with tap. A fresh
 * activity is built before each test, and any countdown is cancelled after it. This order keeps a
 * timer thread from outliving its test.
 */
package com.zennemex.android.happyshimainyaoheenad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.END;
import static org.robolectric.shadows.ShadowMediaPlayer.State.STARTED;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		// The host's part: Robolectric's MediaPlayer knows no media until told.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// setup() runs the activity through create, start and resume, so the grid, limit row and
		// ad exist before any test body runs.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void stopTimer() {
		// Tests that never start a sound leave timerObj null. This check keeps cancel from failing
		// in that case.
		if (activity.timerObj != null) {
			activity.timerObj.cancel();
		}
	}

	private int image(int viewId) {
		// Returns the resource id that the ImageView's drawable was inflated from, so tests can
		// compare it with R.drawable ids.
		return shadowOf(((ImageView) activity.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	private int drawable(String name) {
		// Looks an image up by name, so the loop can build names like btn1_off for index 0.
		// getIdentifier returns 0 for a name it cannot find.
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}

	@Test
	public void startShowsGridLimitRowAndAd() {
		assertNull(activity.getActionBar());
		// Each view id equals the button's index, while its image name is one-based. The min_5
		// button alone starts with its highlighted _f image, as the default limit.
		for (int i = 0; i < 16; i++) {
			assertTrue(activity.findViewById(i) instanceof NewButton);
			assertEquals(drawable("btn" + (i + 1) + "_off"), image(i));
		}
		assertEquals(R.drawable.min_5_f, image(R.id.min_5));
		assertEquals(R.drawable.min_15, image(R.id.min_15));
		assertEquals(R.drawable.min_30, image(R.id.min_30));
		assertEquals(R.drawable.min_60, image(R.id.min_60));
		assertEquals("Ad", ((TextView) activity.findViewById(R.id.ad)).getText().toString());
	}

	private NewButton tap(int index) {
		NewButton btn = (NewButton) activity.findViewById(index);
		btn.performClick();
		return btn;
	}

	@Test
	public void playLoopsItsSoundAndStartsTheCountdown() {
		NewButton btn = tap(2);
		assertEquals(R.drawable.btn3_on, image(2));
		// Index 2 loads sound_3, following the same one-based naming as the images.
		assertEquals(R.raw.sound_3, shadowOf(btn.mp).getSourceResId());
		assertTrue(btn.mp.isLooping());
		assertEquals(STARTED, shadowOf(btn.mp).getState());
		// The default limit of 5 minutes gives 300 seconds.
		assertEquals(5 * 60, activity.lastTime);
		assertNotNull(activity.timerObj);
	}

	@Test
	public void stopOneReleasesItAndTheLastCancelsTheCountdown() {
		NewButton first = tap(0);
		MediaPlayer mp = first.mp;
		tap(1);
		tap(0);
		assertEquals(R.drawable.btn1_off, image(0));
		assertEquals(END, shadowOf(mp).getState());
		assertNull(first.mp);
		// timerList holds the indices of the sounds still playing; only index 1 is left here.
		assertEquals(1, activity.timerList.size());
		assertEquals(1, (int) activity.timerList.get(0));
		assertNotNull(activity.timerObj);
		tap(1);
		assertTrue(activity.timerList.isEmpty());
		assertNull(activity.timerObj);
	}

	@Test
	public void aFifthSoundIsRefusedUntilOneStops() {
		// Four playing sounds fill every allowed slot, so the fifth tap is refused with a toast
		// shown at the top.
		for (int i = 0; i < 4; i++) {
			tap(i);
		}
		NewButton fifth = tap(4);
		assertEquals(activity.getString(R.string.alert_info), ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.TOP, ShadowToast.getLatestToast().getGravity());
		assertFalse(fifth.is_clicked);
		assertEquals(R.drawable.btn5_off, image(4));
		assertEquals(4, activity.timerList.size());
		// Stopping index 3 frees a slot, so the next tap on index 4 is accepted.
		tap(3);
		tap(4);
		assertTrue(fifth.is_clicked);
		assertEquals(STARTED, shadowOf(fifth.mp).getState());
	}

	@Test
	public void aLimitIsHighlightedAndRestartsOnlyARunningCountdown() {
		// With nothing playing, picking a limit only sets playTime in minutes and starts no
		// countdown.
		activity.findViewById(R.id.min_30).performClick();
		assertEquals(R.drawable.min_30_f, image(R.id.min_30));
		assertEquals(R.drawable.min_5, image(R.id.min_5));
		assertEquals(30, activity.playTime);
		assertNull(activity.timerObj);
		tap(0);
		assertEquals(30 * 60, activity.lastTime);
		// Setting lastTime to 10 shows that choosing min_60 resets the time left to 3600 seconds.
		activity.lastTime = 10;
		activity.findViewById(R.id.min_60).performClick();
		assertEquals(R.drawable.min_60_f, image(R.id.min_60));
		assertEquals(R.drawable.min_30, image(R.id.min_30));
		assertEquals(60 * 60, activity.lastTime);
		assertNotNull(activity.timerObj);
	}

	@Test
	public void theLimitReachedStopsEverySoundAndFinishes() throws InterruptedException {
		MediaPlayer one = tap(0).mp;
		MediaPlayer two = tap(5).mp;
		// With zero seconds left, the next tick reaches the limit.
		activity.lastTime = 0;
		// The countdown ticks each real second on a timer thread and posts to the paused main looper.
		for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(activity.isFinishing());
		assertEquals(END, shadowOf(one).getState());
		assertEquals(END, shadowOf(two).getState());
		assertNull(activity.timerObj);
	}

	@Test
	public void backStopsEverySoundAndFinishes() {
		MediaPlayer mp = tap(7).mp;
		// A key other than back returns false and leaves the activity running.
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.isFinishing());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(END, shadowOf(mp).getState());
		assertNull(activity.timerObj);
		assertTrue(activity.isFinishing());
	}
}
