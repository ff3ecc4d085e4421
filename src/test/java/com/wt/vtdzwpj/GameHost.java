package com.wt.vtdzwpj;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wt.tool.Tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part, shared by the start (Play) and the tests: a phone with a 480x854 screen
 * (robolectric.properties), an accelerometer and media info, running the real MyActivity, with
 * frames stepped by the host's clock and touches, keys, tilts and dialog presses as a player
 * gives them. The game's classes are instrumented so that System.currentTimeMillis() reads the
 * host's clock, which the frames move.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = { "com.wt.", "st.", "wt." })
public abstract class GameHost {
	/** The game's classes, whose static fields a new process starts afresh. */
	private static final String[] GAME_CLASSES = { "com.wt.tool.Tools", "com.wt.vtdzwpj.MyActivity",
			"com.wt.vtdzwpj.GameView", "st.State", "st.STPlay", "st.SlidingOperation" };

	protected ActivityController<MyActivity> controller;
	protected MyActivity activity;
	protected GameView view;
	/** Whether this sandbox has run the game: until then its classes are as a new process has them. */
	private static boolean started;
	private long downTime;
	/** The accelerometer's values[0], reported on every frame: 0 while the phone lies flat. */
	private float tiltX;

	/** Starts the game as a launcher does, in a new process. */
	protected void launch() {
		freshProcess();
		// Each sound is an hour long, so that no looping music restarts during a run.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		controller = Robolectric.buildActivity(MyActivity.class);
		SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.setup();
		activity = controller.get();
		view = (GameView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * What a killed and restarted process gives: every static field of the game's classes back to
	 * the value a fresh load of the class gives it (its final fields stay: final as the class is
	 * written, for the instrumented class has lost the modifier).
	 */
	private static void freshProcess() {
		if (!started) {
			started = true;
			return;
		}
		ClassLoader game = GameHost.class.getClassLoader();
		ClassLoader fresh = new ClassLoader(game) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (!(name.startsWith("com.wt.") || name.startsWith("st.") || name.startsWith("wt."))) {
					return super.loadClass(name, resolve);
				}
				synchronized (getClassLoadingLock(name)) {
					Class<?> c = findLoadedClass(name);
					if (c != null) {
						return c;
					}
					try (InputStream in = game.getResourceAsStream(name.replace('.', '/') + ".class")) {
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						in.transferTo(bytes);
						return defineClass(name, bytes.toByteArray(), 0, bytes.size());
					} catch (Exception e) {
						throw new ClassNotFoundException(name, e);
					}
				}
			}
		};
		try {
			for (String name : GAME_CLASSES) {
				Class<?> current = Class.forName(name, true, game);
				Class<?> initial = Class.forName(name, true, fresh);
				for (Field field : current.getDeclaredFields()) {
					if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
						continue;
					}
					Field from = initial.getDeclaredField(field.getName());
					if (Modifier.isFinal(from.getModifiers())) {
						continue;
					}
					field.setAccessible(true);
					from.setAccessible(true);
					Object value = from.get(null);
					if (value != null && value.getClass().isArray()
							&& !value.getClass().getComponentType().isPrimitive()) {
						value = Array.newInstance(field.getType().getComponentType(), Array.getLength(value));
					} else if (value != null && value.getClass().getClassLoader() == fresh) {
						value = null;
					}
					field.set(null, value);
				}
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Tools.cleanImageAll();
	}

	/** Ends the game as the system does: pause, stop, destroy. */
	protected void quit() {
		controller.pause().stop().destroy();
	}

	/** Runs n frames of the game loop on the host's clock. */
	protected void frames(int n) {
		for (int i = 0; i < n; i++) {
			report();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameView.FRAME_MS));
		}
	}

	/** A touch on the game view in screen pixels: MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
	protected void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A key pressed and released, through the activity. */
	protected void key(int keyCode) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Tilts the phone: the accelerometer reads values[0] = ax from now on. */
	protected void tilt(float ax) {
		tiltX = ax;
		report();
	}

	/** The accelerometer's current reading, sent to its listeners. */
	private void report() {
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] { tiltX, 0, 9.8f }).setTimestamp(SystemClock.uptimeNanos()).build());
	}

	/** The dialog that is showing, or null. */
	protected AlertDialog dialog() {
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	protected String dialogMessage() {
		AlertDialog dialog = dialog();
		return dialog == null ? null : Shadow.<ShadowAlertDialog>extract(dialog).getMessage().toString();
	}

	/** Presses a button of the showing dialog: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
	protected void click(int which) {
		dialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the game view shows. */
	protected Bitmap screenshot() {
		Bitmap shot = Bitmap.createBitmap(Tools.SCREEN_WIDTH, Tools.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot;
	}
}
