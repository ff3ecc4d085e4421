/*
 * Drives GameView through the host. It counts STPlay.gameTimer across pause, resume and exit to
 * see when frames run, swaps in a recording state to see what touches, keys and drawing deliver,
 * and passes onActivityResult a photo to check that it is written to a file.
 */
package com.wt.vtdzwpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wt.tool.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import st.STPlay;

/**
 * The frame loop runs only while resumed; touches, keys and drawing reach the state as it reads them; a photo
 * result is saved.
 */
public class GameViewTest extends GameTest {

	@Test
	public void framesRunOnlyBetweenResumeAndPause() {
		// The test counts frames by STPlay.gameTimer, which gains one for each frame that runs.
		int timer = STPlay.gameTimer;
		frames(5);
		assertEquals(timer + 5, STPlay.gameTimer);
		view.GamePause();
		frames(5);
		assertEquals(timer + 5, STPlay.gameTimer);
		// Two resumes still start only one loop: the frame posted at once plus five stepped frames
		// give six, hence 11.
		view.GameResume();
		view.GameResume();
		frames(5);
		assertEquals(timer + 11, STPlay.gameTimer);
		// After exit, resume is refused, so the count stays at 11.
		view.GameExit();
		view.GameResume();
		frames(5);
		assertEquals(timer + 11, STPlay.gameTimer);
	}

	/** A state that notes what reaches it. */
	private static class Noting extends STPlay {
		/**
		 * Each call is recorded as a string so the test can check both the order of the calls and
		 * their values.
		 */
		final List<String> seen = new ArrayList<String>();
		Canvas drawnOn;

		@Override
		public void onTouch(int eventType, float x, float y, long downTime, long eventTime, int pointCount,
				int touchIndex) {
			seen.add(Arrays.asList(eventType, x, y, downTime, eventTime, pointCount, touchIndex).toString());
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			seen.add("event " + event.getActionMasked());
			return false;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			seen.add("key " + keyCode);
			return true;
		}

		@Override
		public void draw() {
			drawnOn = Tools.canvas;
		}
	}

	@Test
	public void touchesKeysAndDrawingReachTheState() {
		Noting state = new Noting();
		view.SetRender(state);
		// Built with downTime 100, eventTime 140, ACTION_MOVE (2), x 120 and y 300: onTouch gets
		// these with one pointer at index 0, then onTouchEvent gets the whole event; its false
		// does not change the true that dispatch returns.
		MotionEvent move = MotionEvent.obtain(100, 140, MotionEvent.ACTION_MOVE, 120, 300, 0);
		assertTrue(view.dispatchTouchEvent(move));
		assertEquals("[2, 120.0, 300.0, 100, 140, 1, 0]", state.seen.get(0));
		assertEquals("event 2", state.seen.get(1));
		// The activity's onKeyDown must reach the state's; KEYCODE_BACK is 4, and the state's true
		// is returned.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("key 4", state.seen.get(2));
		Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		// Drawing the view must hand the state the very canvas it was drawn on, by way of
		// Tools.canvas.
		view.draw(canvas);
		assertSame(canvas, state.drawnOn);
	}

	@Test
	public void aPhotoResultIsSavedThoughNoViewShowsIt() {
		Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// Request code 3023 with RESULT_OK and a 4x4 bitmap under "data"; the file the activity
		// names must then be non-empty.
		ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, 3023),
				ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, photo));
		File saved = ReflectionHelpers.getField(activity, "mCurrentPhotoFile");
		assertTrue(saved.length() > 0);
	}
}
