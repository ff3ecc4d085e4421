/*
 * Hosts the game in a full-screen activity: onCreate measures the display, stores scale factors
 * against a 480 by 854 design and the screen density in static fields, then enters the play render
 * state and hands it to a GameView. onResume swaps that view in as content and resumes the game
 * and a wake lock, which onPause releases while pausing. Focus changes forward pause and resume
 * calls, and onDestroy ends the process. A camera or picker result is shown in an image view when
 * one is set, and saved as a timestamped JPEG under the camera folder.
 */
package com.wt.vtdzwpj;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.a.api.apr.aa.v_kvpgs;
import com.feiwo.Aby;
import com.wt.tool.Tools;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import st.STPlay;

public class MyActivity extends Activity {
	private static final String ADS_APP_ID = "YOUR_ADS_APP_ID";
	private static final String ADS_SECRET_KEY = "YOUR_ADS_SECRET_KEY";
	private static final String INTERSTITIALADS_INIT = "YOUR_INTERSTITIALADS_INIT_ID";
	public static final String INTERSTITIALADS_GAMEOVER = "YOUR_INTERSTITIALADS_GAMEOVER_ID";
	public static final String INTERSTITIALADS_EXIT = "YOUR_INTERSTITIALADS_EXIT_ID";
	protected static String viewUri;

	public static Vibrator vibrator;// 控制震动
	private GameView gameView;
	/**
	 * Set to this activity in onCreate and shared statically so other code can reach it; it holds
	 * the most recently created instance.
	 */
	public static MyActivity context;

	public static float scalex;// x轴屏幕比例
	public static float scaley;// y轴屏幕比例
	public static final float ZOOM = 1;
	public static float dip;// 手机像素密度

	PowerManager.WakeLock wakeLock;// 屏幕常亮锁

	private static final File PHOTO_DIR = new File(Environment
			.getExternalStorageDirectory() + "/DCIM/Camera");
	private static final int PHOTO_PICKED_WITH_DATA = 3021;
	private static final int CAMERA_WITH_DATA = 3023;

	private Bitmap cameraBitmap;
	private File mCurrentPhotoFile;

	private ImageView img_icon;

	/**
	 * Writes cameraBitmap as a JPEG at quality 100, replacing the previously saved photo; a null
	 * bitmap still leaves an empty file, and any error is printed and ignored.
	 */
	private void savecameraBitmap() {
		try {
			if (!PHOTO_DIR.exists()) {
				PHOTO_DIR.mkdirs();
			}
			// Removes the file from the last save before naming a new one, so only the newest
			// photo stays on disk.
			deleteFile();
			mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());

			// 判断文件是否已经存在，不存在则创建
			if (!mCurrentPhotoFile.exists()) {
				mCurrentPhotoFile.createNewFile();
			}

			try (OutputStream os = new FileOutputStream(mCurrentPhotoFile);
					DataOutputStream dos = new DataOutputStream(os)) {
				// 通过io流的方式来压缩保存图片
				if (cameraBitmap != null) {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					cameraBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
					dos.write(baos.toByteArray());

				}
				dos.flush();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void deleteFile() {
		if (mCurrentPhotoFile != null) {
			mCurrentPhotoFile.delete();
			mCurrentPhotoFile = null;
		}
	}

	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted IMG is literal, so names are IMG_ plus 14 digits from year to second; two
		// saves in the same second get the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMddHHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cocospu();

		v_kvpgs.vpgs(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Log.i("手机分辨率", dm.widthPixels + "/" + dm.heightPixels);
		Tools.setScreen(dm.widthPixels, dm.heightPixels);
		// Both scales divide the real screen size by the 480 by 854 design size, so a screen 720
		// pixels wide gives scalex 1.5.
		scalex = (float) Tools.SCREEN_WIDTH / 480;
		scaley = (float) Tools.SCREEN_HEIGHT / 854;

		// 通过反射机制，获取本机的像素密度
		if (!Build.VERSION.SDK.equals("3")) {

			try {
				Class c = DisplayMetrics.class;

				// 参数是字段名，返回值是字段（成员变量）
				Field f = c.getField("densityDpi");

				// densityDpi is read by reflection and stored as a float; if the lookup fails, dip
				// keeps its earlier value, which is 0 on first launch.
				dip = ((Number) f.get(dm)).intValue();
				Log.i("手机DPI", dip + "");
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// SDK level 3 is given the baseline density of 160.
			dip = 160;
		}

		context = this;

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);// 申请振动服务

		gameView = new GameView(context);

		// The play state is entered before it is attached to the view.
		RenderBase render = st.State.getST(st.State.ST_PLAY);
		render.enter();
		gameView.SetRender(render);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature has to run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 防止屏幕变暗
		setContentView(R.layout.main);

		new Thread() {
			@Override
			public void run() {
				showAppWidget(INTERSTITIALADS_INIT);
			}
		}.start();

	}

	public void showAppWidget(String addID) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println(resultCode);
		// Only successful results for the camera or picker request codes update and save the
		// picture; all other results go straight to super.
		if (resultCode == RESULT_OK) {
			if (requestCode == CAMERA_WITH_DATA
					|| requestCode == PHOTO_PICKED_WITH_DATA) {
				cameraBitmap = (Bitmap) data.getExtras().get("data");
				if (img_icon != null) {
					img_icon.setImageBitmap(cameraBitmap);

					img_icon.invalidate();
				}

				savecameraBitmap();

			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	@Override
	protected void onPause() {
		STPlay.gamePause();
		gameView.GamePause();
		if (wakeLock != null) {
			wakeLock.release();
			wakeLock = null;
		}
		super.onPause();
	}

	@Override
	protected void onResume() {

		GameView.render.repaint();// 请求重绘
		// Each resume replaces the layout set in onCreate with the game view as the whole content.
		setContentView(gameView);

		gameView.GameResume();
		acquireWakeLock();
		STPlay.gameResume();
		super.onResume();
	}

	private void acquireWakeLock() {
		// Created and acquired on each resume that finds none; onPause releases it.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
					getClass().getCanonicalName());
			wakeLock.acquire();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key presses go to the game view whenever it exists; otherwise Back is consumed and other
		// keys get default handling.
		if (gameView != null) {
			return gameView.onKeyDown(keyCode, event);
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 拦截返回键
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		gameView.GameExit();
		super.onDestroy();
		// The process is killed after super.onDestroy, so static state such as context and the
		// scales does not carry into a later launch.
		android.os.Process.killProcess(android.os.Process.myPid());// 直接结束进程
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		GameView.render.repaint();// 请求重绘
		if (hasFocus) {
			// Gaining and losing focus drive the view's resume and pause, in addition to onResume
			// and onPause.
			gameView.callResume();
		} else {
			gameView.callPause();
		}
	}

	public void openHttp_WWW() {
		Uri uri = Uri.parse("http://about:blank");
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public void cocospu() {
		Aby.AnzInt(this, "YOUR_FEIWO_APP_KEY");
	}
}
