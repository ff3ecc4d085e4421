package com.wt.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaPlayer;

import com.wt.vtdzwpj.MyActivity;
import com.wt.vtdzwpj.SoundPools;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import wt.ImageName;

/**
 * Static helpers of every game class: screen size and scale, random numbers, images and text drawn
 * on the frame's canvas with J2ME anchors, sound effects and music.
 */
public class Tools {
	/** J2ME anchor bits; LEFT (4) and TOP (16) are where an image goes without them. */
	private static final int HCENTER = 1;
	private static final int VCENTER = 2;
	private static final int RIGHT = 8;
	private static final int BOTTOM = 32;

	/** The folder of the app's assets that holds the ImageName images, in sorted name order. */
	private static final String IMAGE_DIR = "img";

	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;
	public static int SCREEN_WIDTH_H;
	public static int SCREEN_HEIGHT_H;

	/** The canvas of the frame being drawn. */
	public static Canvas canvas;

	public static boolean sound_open = true;
	public static boolean music_open = true;

	private static final Random random = new Random();
	private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static String[] imageFiles;
	private static final Bitmap[] images = new Bitmap[ImageName.IMG_LEN];
	private static final HashMap<Integer, Bitmap> drawables = new HashMap<Integer, Bitmap>();
	private static SoundPools soundPools;
	private static MediaPlayer music;

	public static void setScreen(int w, int h) {
		SCREEN_WIDTH = w;
		SCREEN_HEIGHT = h;
		SCREEN_WIDTH_H = w / 2;
		SCREEN_HEIGHT_H = h / 2;
	}

	/** Design pixels (480 wide) to screen pixels. */
	public static float scaleSzieX(float x) {
		return x * MyActivity.scalex;
	}

	/** Design pixels (854 high) to screen pixels. */
	public static float scaleSzieY(float y) {
		return y * MyActivity.scaley;
	}

	/** A random int from 0 to n - 1. */
	public static int nextInt(int n) {
		return random.nextInt(n);
	}

	/** The ImageName image, loaded from the assets once, scaled to the screen and cached. */
	public static Bitmap getMyImage(int index) {
		if (images[index] == null) {
			try {
				if (imageFiles == null) {
					imageFiles = MyActivity.context.getAssets().list(IMAGE_DIR);
					Arrays.sort(imageFiles);
				}
				InputStream in = MyActivity.context.getAssets().open(IMAGE_DIR + "/" + imageFiles[index]);
				images[index] = scaleToScreen(BitmapFactory.decodeStream(in));
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException("image " + index, e);
			}
		}
		return images[index];
	}

	private static Bitmap getDrawable(int drawableId) {
		Bitmap img = drawables.get(drawableId);
		if (img == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inScaled = false;
			img = scaleToScreen(BitmapFactory.decodeResource(MyActivity.context.getResources(), drawableId, options));
			drawables.put(drawableId, img);
		}
		return img;
	}

	private static Bitmap scaleToScreen(Bitmap img) {
		int w = Math.max(1, Math.round(scaleSzieX(img.getWidth())));
		int h = Math.max(1, Math.round(scaleSzieY(img.getHeight())));
		if (w == img.getWidth() && h == img.getHeight()) {
			return img;
		}
		return Bitmap.createScaledBitmap(img, w, h, true);
	}

	/** Drops the cached images; they load again when next asked for. */
	public static void cleanImageAll() {
		Arrays.fill(images, null);
		drawables.clear();
	}

	/** Resets the shared paint, so that no alpha, colour or text size carries over. */
	public static void cleanDraw() {
		paint.reset();
		paint.setAntiAlias(true);
	}

	private static float anchorX(float x, float w, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - w / 2;
		}
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	private static float anchorY(float y, float h, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - h / 2;
		}
		return (anchor & BOTTOM) != 0 ? y - h : y;
	}

	private static void drawBitmap(Bitmap img, float x, float y, int anchor, int alpha) {
		paint.setAlpha(alpha);
		canvas.drawBitmap(img, anchorX(x, img.getWidth(), anchor), anchorY(y, img.getHeight(), anchor), paint);
		paint.setAlpha(255);
	}

	public static void drawMyImage(int index, float x, float y, int anchor, int trans) {
		drawBitmap(getMyImage(index), x, y, anchor, 255);
	}

	/** Draws the image with the alpha of color's top byte. */
	public static void drawAMyImage(int index, float x, float y, int color, int anchor, int trans) {
		drawBitmap(getMyImage(index), x, y, anchor, color >>> 24);
	}

	/** Draws an R.drawable picture. */
	public static void drawImage(int drawableId, float x, float y, int anchor, int trans) {
		drawBitmap(getDrawable(drawableId), x, y, anchor, 255);
	}

	/** Draws the part sx, sy, sw, sh of img at x, y. */
	public static void drawImage(Bitmap img, float sx, float sy, float sw, float sh, float x, float y, int anchor,
			int trans) {
		float left = anchorX(x, sw, anchor);
		float top = anchorY(y, sh, anchor);
		Rect src = new Rect(Math.round(sx), Math.round(sy), Math.round(sx + sw), Math.round(sy + sh));
		canvas.drawBitmap(img, src, new RectF(left, top, left + sw, top + sh), paint);
	}

	public static void drawString(String s, float x, float y, int color, float size, int anchor) {
		paint.setColor(color);
		paint.setTextSize(size);
		Paint.FontMetrics fm = paint.getFontMetrics();
		float left = anchorX(x, paint.measureText(s), anchor);
		float baseline;
		if ((anchor & VCENTER) != 0) {
			baseline = y - (fm.ascent + fm.descent) / 2;
		} else if ((anchor & BOTTOM) != 0) {
			baseline = y - fm.descent;
		} else {
			baseline = y - fm.ascent;
		}
		canvas.drawText(s, left, baseline, paint);
		paint.setColor(Color.BLACK);
	}

	/** Fills a rectangle with an ARGB colour. */
	public static void fillRect(float x, float y, float w, float h, int color, int anchor) {
		paint.setColor(color);
		float left = anchorX(x, w, anchor);
		float top = anchorY(y, h, anchor);
		canvas.drawRect(left, top, left + w, top + h, paint);
		paint.setColor(Color.BLACK);
	}

	private static SoundPools soundPools() {
		if (soundPools == null) {
			soundPools = new SoundPools(MyActivity.context);
		}
		return soundPools;
	}

	public static void sound_load(int rawId) {
		soundPools().LoadRes(rawId);
	}

	/** Plays a sound effect while sound is on. */
	public static void sound_play(int rawId) {
		if (sound_open) {
			soundPools().Play(rawId);
		}
	}

	/** Replaces the music with rawId; it plays while music is on. */
	public static void music_play(int rawId, boolean loop) {
		if (music != null) {
			music.release();
		}
		music = MediaPlayer.create(MyActivity.context, rawId);
		if (music != null) {
			music.setLooping(loop);
			if (music_open) {
				music.start();
			}
		}
	}

	public static void sound_open(boolean open) {
		sound_open = open;
	}

	/** Switches music on or off; the playing music pauses and resumes. */
	public static void music_open(boolean open) {
		music_open = open;
		if (music != null) {
			if (open) {
				music.start();
			} else if (music.isPlaying()) {
				music.pause();
			}
		}
	}
}
