/*
 * Checks Tools' drawing and sound helpers in isolation. Every ImageName index must load an image,
 * and its file name must follow the constant's name. Drawables, raw sounds, the app label and the
 * icon must all resolve. Each drawing test points Tools.canvas at a fresh transparent 480x854
 * bitmap and samples its pixels to check anchors, part copies, alpha, rectangles and text. The
 * last tests cover the image cache and the sound and music switches.
 */
package com.wt.vtdzwpj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;

import com.wt.tool.Tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import wt.ImageName;

/** Tools: every image and sound the game loads, anchors, image parts, alpha, and the sound switches. */
public class ToolsTest extends GameTest {
	/** IMG_UI_GAODUZHISHI: a 40x20 solid red bar. */
	private static final int BAR = 0xFFFF4040;

	@Test
	public void everyImageDrawableAndSoundLoads() throws Exception {
		String[] files = ReflectionHelpers.getStaticField(Tools.class, "imageFiles");
		for (Field field : ImageName.class.getFields()) {
			// Every static field of ImageName is an image index except IMG_LEN, which is their
			// count.
			if (Modifier.isStatic(field.getModifiers()) && !field.getName().equals("IMG_LEN")) {
				int index = field.getShort(null);
				assertNotNull(field.getName(), Tools.getMyImage(index));
				// imageFiles is read again after each load, and the loaded index must hold the
				// constant's name without "IMG_", in lower case, plus ".png". For example,
				// IMG_READY0 maps to ready0.png.
				files = ReflectionHelpers.getStaticField(Tools.class, "imageFiles");
				assertEquals(field.getName().substring(4).toLowerCase() + ".png", files[index]);
			}
		}
		assertEquals(ImageName.IMG_LEN, files.length);
		int[] drawables = { R.drawable.flyy, R.drawable.gamehelp, R.drawable.help, R.drawable.icon,
				R.drawable.loading, R.drawable.lock, R.drawable.nogas, R.drawable.ui_stop_dark,
				R.drawable.ui_stop_light };
		for (int id : drawables) {
			assertNotNull(BitmapFactory.decodeResource(activity.getResources(), id));
		}
		for (Field field : R.raw.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				assertNotNull(field.getName(), activity.getResources().openRawResourceFd(field.getInt(null)));
			}
		}
		assertEquals("火箭", activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()));
		assertEquals(R.drawable.icon, activity.getApplicationInfo().icon);
	}

	/**
	 * Tools draws to its static canvas, so each call replaces the target and every drawing lands
	 * on a new blank screen.
	 */
	private Bitmap draw(Runnable drawing) {
		Bitmap screen = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
		Tools.canvas = new Canvas(screen);
		drawing.run();
		return screen;
	}

	@Test
	public void anchorsPlaceTheImage() {
		// Anchors combine bits, as the table traces for the 40x20 bar: 1 centres horizontally, 2
		// centres vertically, 4 is left, 8 is right, 16 is top and 32 is bottom. So 24 = 16 + 8
		// puts the top-right corner at (240, 400), and the top-left corner lands at (200, 400).
		int[][] anchors = { // anchor, then the image's top-left corner for a draw at (240, 400)
				{ 3, 220, 390 }, { 17, 220, 400 }, { 20, 240, 400 }, { 24, 200, 400 }, { 36, 240, 380 },
				{ 40, 200, 380 } };
		for (int[] a : anchors) {
			Bitmap screen = draw(() -> Tools.drawMyImage(ImageName.IMG_UI_GAODUZHISHI, 240, 400, a[0], 0));
			String at = "anchor " + a[0];
			// Each case checks both opposite corners of the bar, plus one pixel just left of it
			// and one just below it.
			assertEquals(at, BAR, screen.getPixel(a[1], a[2]));
			assertEquals(at, BAR, screen.getPixel(a[1] + 39, a[2] + 19));
			assertEquals(at, 0, screen.getPixel(a[1] - 1, a[2]));
			assertEquals(at, 0, screen.getPixel(a[1], a[2] + 20));
		}
	}

	@Test
	public void partsAlphaAndRectanglesDrawAsAsked() {
		Bitmap bar = Tools.getMyImage(ImageName.IMG_UI_GAODUZHISHI);
		// Copies the bar's 40x5 strip that starts at source row 15, placing its top-left at (10,
		// 10). It therefore fills rows 10 to 14, and row 15 stays empty.
		Bitmap screen = draw(() -> Tools.drawImage(bar, 0, 15, 40, 5, 10, 10, 20, 0));
		assertEquals(BAR, screen.getPixel(10, 14));
		assertEquals(0, screen.getPixel(10, 15));
		screen = draw(() -> Tools.drawAMyImage(ImageName.IMG_UI_GAODUZHISHI, 0, 0, 0x90000000, 20, 0));
		assertEquals(0x90, screen.getPixel(5, 5) >>> 24);
		// Anchor 40 is bottom-right, so the 100x10 rectangle at (480, 854) covers x 380 to 479 and
		// y 844 to 853.
		screen = draw(() -> Tools.fillRect(480, 854, 100, 10, 0x90FF0000, 40));
		assertEquals(0x90, screen.getPixel(380, 844) >>> 24);
		assertEquals(0, screen.getPixel(379, 845));
		assertEquals(0, screen.getPixel(380, 843));
		// Anchor 17 hangs the text below y 400, so row 398 stays empty and row 415 shows ink.
		screen = draw(() -> Tools.drawString("8888", 240, 400, 0xFFFFFF00, 30, 17));
		int lit = 0;
		for (int x = 200; x < 280; x++) {
			lit += screen.getPixel(x, 415) != 0 ? 1 : 0;
			assertEquals(0, screen.getPixel(x, 398));
		}
		assertTrue(lit > 0);
	}

	@Test
	public void imagesAreCachedUntilCleaned() {
		Bitmap first = Tools.getMyImage(ImageName.IMG_READY0);
		assertSame(first, Tools.getMyImage(ImageName.IMG_READY0));
		// Clearing the cache forces the next request for the same index to decode a new bitmap.
		Tools.cleanImageAll();
		assertNotSame(first, Tools.getMyImage(ImageName.IMG_READY0));
	}

	@Test
	public void soundAndMusicFollowTheirSwitches() {
		Tools.sound_open(false);
		Tools.sound_play(R.raw.hit);
		assertFalse(soundPlayed(R.raw.hit));
		Tools.sound_open(true);
		Tools.sound_play(R.raw.hit);
		assertTrue(soundPlayed(R.raw.hit));
		Tools.music_open(false);
		// With music off, music_play still creates the player but does not start it. Turning music
		// back on starts that same player.
		Tools.music_play(R.raw.gamebg, false);
		MediaPlayer music = ReflectionHelpers.getStaticField(Tools.class, "music");
		assertFalse(music.isPlaying());
		assertFalse(music.isLooping());
		Tools.music_open(true);
		assertTrue(music.isPlaying());
		Tools.music_play(R.raw.gamestart, true);
		// Playing another track replaces the player object instead of reusing it.
		assertNotSame(music, ReflectionHelpers.getStaticField(Tools.class, "music"));
	}
}
