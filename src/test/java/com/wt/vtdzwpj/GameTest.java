package com.wt.vtdzwpj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import com.wt.tool.Tools;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import st.Huojian;
import st.STPlay;

/** The tests' start: the game launched and on its main menu, with a player's steps to go on. */
public abstract class GameTest extends GameHost {
	static final int SOUND_ON = 0xFF2E9E4F;
	static final int SOUND_OFF = 0xFF7A2020;
	/** Ints in huojian.dat: coins, 4 x (5 owned + 1 in use), 5 talents, best height, first flag. */
	static final int SAVE_INTS = 1 + 4 * 6 + 5 + 2;
	/** Frames the READY 3-2-1 takes to slide across. */
	static final int READY_FRAMES = 240;

	@Before
	public void start() {
		launch();
		frames(2);
	}

	STPlay game() {
		return (STPlay) GameView.render;
	}

	int state() {
		return (byte) field("state");
	}

	<T> T field(String name) {
		return ReflectionHelpers.getField(game(), name);
	}

	Huojian rocket() {
		return ReflectionHelpers.getStaticField(STPlay.class, "huojian");
	}

	void openShop() {
		touch(MotionEvent.ACTION_DOWN, 427, 520);
		touch(MotionEvent.ACTION_UP, 427, 520);
		frames(3);
	}

	/** From the menu to a flight, with the first flight's help tapped away. */
	void startFlight() {
		openShop();
		touch(MotionEvent.ACTION_DOWN, 380, 745);
		touch(MotionEvent.ACTION_UP, 380, 745);
		frames(2);
		if (STPlay.isFirst == 0) {
			tap(240, 300);
		}
	}

	void flyPastReady() {
		frames(READY_FRAMES);
	}

	boolean soundPlayed(int rawId) {
		Object pools = ReflectionHelpers.getStaticField(Tools.class, "soundPools");
		SoundPool pool = ReflectionHelpers.getField(pools, "pool");
		return shadowOf(pool).wasResourcePlayed(rawId);
	}

	/** The index-th int of the saved game. */
	int savedInt(int index) throws IOException {
		try (DataInputStream in = new DataInputStream(
				new FileInputStream(new File(activity.getFilesDir(), "huojian.dat")))) {
			in.skipBytes(4 * index);
			return in.readInt();
		}
	}

	void assertColor(int color, int x, int y) {
		assertEquals(Integer.toHexString(color), Integer.toHexString(screenshot().getPixel(x, y)));
	}
}
