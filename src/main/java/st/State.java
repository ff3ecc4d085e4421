/*
 * Abstract base for game screens: it keeps a lazily filled table of screen objects indexed by
 * state id and switches between them in nextState once set_state_game has queued a different
 * target, handing the new screen to GameView. Each instance carries a repaint flag that process
 * and enter set and isPaint consumes. It also saves STPlay's static progress fields to a private
 * file as a fixed sequence of ints, and load_PlayerData reads them back in the same order. Touch
 * handling for the option toggles and the exit dialogs are here as well.
 */
package st;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;

import com.wt.tool.Tools;
import com.wt.vtdzwpj.GameView;
import com.wt.vtdzwpj.MyActivity;
import com.wt.vtdzwpj.RenderBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * @category 游戏状态类
 */
public abstract class State extends Tools implements RenderBase {

	private static final int MID_ST_NULL = 0;
	private static final int MID_ST_OPATION = 1;
	private static final int MID_ST_HELP = 2;
	private static final int MID_ST_ABOUT = 3;
	private static final int[] midList = new int[] { 1, 2, 3, 4, 6 };
	private static int midMenuIndex = -1;

	private static int midState;

	/**
	 * Builds a screen on its first request and reuses it afterwards. Only ST_PLAY has a case, and
	 * ST_LEN is 1, so index 0 is the only valid argument; any other index is outside the array and
	 * throws.
	 */
	public static RenderBase getST(int state) {
		if (stArray[state] == null) {
			switch (state) {
			case ST_PLAY:
				stArray[state] = new STPlay();
				break;
			}
		}
		return stArray[state];
	};

	/**
	 * Both this and gamestate start at ST_DEFAYLT, which equals ST_PLAY, so nextState makes no
	 * switch until set_state_game names a different state.
	 */
	private static int nextGameState = State.ST_DEFAYLT;

	public static int gamestate = State.ST_DEFAYLT;// 游戏分支状态
	public static int lastgamestate = State.ST_DEFAYLT;
	public static final int ST_DEFAYLT = 0;

	public static final int ST_LEN = 1;
	public static final int ST_PLAY = 0;

	private static RenderBase[] stArray = new RenderBase[ST_LEN];

	protected static int[][] menuListImage = new int[][] {
			new int[] {// 非关卡
			},
			new int[] { // 关卡内菜单

			}
	};

	/** 是否刷新屏幕 */
	private boolean painted;

	/**
	 * 判断本次绘制是否需要进行刷新
	 * 
	 * @return true:需要刷新,false:不需要刷新
	 */
	public synchronized boolean isPaint() {
		// Read-and-clear: two repaint calls before one isPaint still yield a single true, and the
		// next isPaint returns false.
		boolean b = painted;
		painted = false;
		return b;
	}

	/**
	 * 进行刷新屏幕
	 */
	public synchronized void repaint() {
		painted = true;
	}

	public static void drawMidMenu() {

	}

	public static void OnTouch_MidMenu(int type, float x, float y) {

	}

	protected static boolean Ontouch_Help(int type, float x, float y, long down, long curr) {

		return false;
	}

	protected static boolean Ontouch_About(int type, float x, float y, long down, long curr) {

		return true;
	}

	protected static void drawOpation() {

	}

	protected static boolean Ontouch_Opation(int type, float x, float y, long down, long curr) {
		// Two circular hit areas of radius rang, centred offx left and right of the screen centre
		// and py below it; a press in the left one toggles sound, and one in the right toggles
		// music. Only ACTION_DOWN reacts, and the result is false in every case.
		float py = scaleSzieY(50);
		float offx = scaleSzieX(123);
		float rang = scaleSzieX(110);
		switch (type) {
		case MotionEvent.ACTION_DOWN:
			if (Math.hypot(x - (SCREEN_WIDTH_H - offx), y - (SCREEN_HEIGHT_H + py)) < rang) {
				sound_open(!sound_open);
			} else if (Math.hypot(x - (SCREEN_WIDTH_H + offx), y - (SCREEN_HEIGHT_H + py)) < rang) {
				music_open(!music_open);
			}
			break;
		}
		return false;
	}

	/**
	 * 保存文件
	 * 
	 * @param fileName
	 *            文件名
	 * @param buff
	 *            数据
	 * @return true:成功,失败:false
	 */
	public static boolean saveFile(String fileName, byte[] buff) {
		FileOutputStream fos = null;
		try {
			// MODE_PRIVATE makes each save replace the whole file instead of appending.
			fos = MyActivity.context.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(buff);
			fos.flush();
			return true;
		} catch (Exception e) {

		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
		// Reached when opening or writing throws, because the catch swallows the exception;
		// callers only see the boolean.
		return false;
	}

	/**
	 * 读取文件
	 * 
	 * @param fileName
	 *            文件名
	 * @return 数据
	 */
	public static byte[] loadFile(String fileName) {
		InputStream is = null;
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try {
			is = MyActivity.context.openFileInput(fileName);
			if (is != null) {
				// The buffer is at least 5120 bytes, or larger if available() reports more; the
				// loop copies until end of stream, so a file bigger than the buffer is still read
				// whole.
				byte[] temp = new byte[Math.max(5120, is.available())];
				int leng = -1;
				while ((leng = is.read(temp)) != -1) {
					bout.write(temp, 0, leng);
				}
				bout.flush();
				return bout.toByteArray();
			}
		} catch (Exception e) {

		} finally {
			try {
				bout.close();
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
		}
		// Null when the file is missing, since openFileInput throws and the catch falls through
		// here, or when a read fails.
		return null;
	}

	/** 读取游戏数据 */
	protected static boolean load_PlayerData() throws IOException {
		System.out.println("读档...");
		// Fields must be read in exactly the order save_PlayerData writes them, with the same
		// array lengths. The file holds 12 plus the four array lengths ints; with 3 entries per
		// array that is 24 ints, or 96 bytes. A shorter file makes readInt throw an EOFException
		// out of this method.
		byte[] buff = loadFile("huojian.dat");
		if (buff != null) {
			ByteArrayInputStream bis = new ByteArrayInputStream(buff);
			DataInputStream dis = new DataInputStream(bis);

			STPlay.myScore = dis.readInt();

			for (int i = 0; i < STPlay.haveRocket.length; i++) {
				STPlay.haveRocket[i] = dis.readInt();
			}
			STPlay.useRocketIndex = dis.readInt();

			for (int i = 0; i < STPlay.haveEngine.length; i++) {
				STPlay.haveEngine[i] = dis.readInt();
			}
			STPlay.useEngineIndex = dis.readInt();

			for (int i = 0; i < STPlay.haveBoosters.length; i++) {
				STPlay.haveBoosters[i] = dis.readInt();
			}
			STPlay.useBoostersIndex = dis.readInt();

			for (int i = 0; i < STPlay.haveChip.length; i++) {
				STPlay.haveChip[i] = dis.readInt();
			}
			STPlay.useChipIndex = dis.readInt();

			STPlay.ecoLevel = dis.readInt();
			STPlay.maxHpLevel = dis.readInt(); // 最大生命值
			STPlay.engineLevel = dis.readInt(); // 引擎强化
			STPlay.eatRateLevel = dis.readInt(); // 金币吃取范围
			STPlay.addMoneyLevel = dis.readInt(); // 金币增益
			STPlay.highScore = dis.readInt();

			// 是否初次进入游戏
			STPlay.isFirst = dis.readInt();

			// Any bytes left after isFirst are ignored.
			return true;
		}
		return false;

	}

	protected static void save_PlayerData() throws IOException {
		// DataOutputStream writes straight into this in-memory buffer, so toByteArray after the
		// last writeInt holds every field; closing a ByteArrayOutputStream does not discard its
		// contents.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(2048);
		DataOutputStream dos = new DataOutputStream(buffer);
		dos.writeInt(STPlay.myScore);

		for (int i = 0; i < STPlay.haveRocket.length; i++) {
			dos.writeInt(STPlay.haveRocket[i]);
		}
		dos.writeInt(STPlay.useRocketIndex);

		for (int i = 0; i < STPlay.haveEngine.length; i++) {
			dos.writeInt(STPlay.haveEngine[i]);
		}
		dos.writeInt(STPlay.useEngineIndex);

		for (int i = 0; i < STPlay.haveBoosters.length; i++) {
			dos.writeInt(STPlay.haveBoosters[i]);
		}
		dos.writeInt(STPlay.useBoostersIndex);

		for (int i = 0; i < STPlay.haveChip.length; i++) {
			dos.writeInt(STPlay.haveChip[i]);
		}
		dos.writeInt(STPlay.useChipIndex);

		dos.writeInt(STPlay.ecoLevel);
		dos.writeInt(STPlay.maxHpLevel); // 最大生命值
		dos.writeInt(STPlay.engineLevel); // 引擎强化
		dos.writeInt(STPlay.eatRateLevel); // 金币吃取范围
		dos.writeInt(STPlay.addMoneyLevel); // 金币增益
		dos.writeInt(STPlay.highScore);

		dos.writeInt(STPlay.isFirst);
		buffer.close();
		// A false result from saveFile becomes an IOException, so callers handle it the same way
		// as a write error.
		if (!saveFile("huojian.dat", buffer.toByteArray())) {
			throw new IOException("huojian.dat was not saved");
		}

	}

	/**
	 * 设置下一游戏状态
	 * 
	 * @param nextstate
	 *            下一游戏状态
	 */
	public static final void set_state_game(int nextstate, boolean isLevel) {
		// Only records the target; the actual switch happens on the next nextState call.
		nextGameState = nextstate;
		State.isLevel = isLevel;
	}

	/**
	 * 绘制游戏逻辑
	 */
	public void draw() {

	}

	private static boolean isLevel;

	/**
	 * 检查并切换画面状态
	 */
	public static final void nextState() {
		// Locking on State.class stops two concurrent calls from both running the leave/enter
		// sequence.
		synchronized (State.class) {
			if (gamestate != nextGameState) {
				// The target screen is created before the old one leaves. leave runs only when
				// isLevel is set and gamestate is not -1. Images and draw state are cleared before
				// enter, so the new screen starts without the old screen's resources.
				RenderBase next = State.getST(State.nextGameState);
				if (isLevel && gamestate != -1) {
					RenderBase current = State.getST(gamestate);
					current.leave();
				}
				State.cleanImageAll();
				State.cleanDraw();
				lastgamestate = gamestate;
				gamestate = State.nextGameState;
				next.enter();
				GameView.setRenderBase(next);
			}
		}
	}

	public boolean enter() {
		System.out.println("进入:" + this);
		// Sets the flag so the first isPaint after entering returns true.
		repaint();
		return true;
	}

	public void leave() {
		System.out.println("退出:" + this);
	}

	/** 对游戏进行处理方法 */
	public void process() {
		// Marks a repaint on every processing step.
		this.repaint();
	}

	public void onTouch(final int type, final float x, final float y, final long down, final long curr) {
		System.out.println(String.format("onTouch[type=%s,x=%s,y=%s,downTime=%s,eventTime=%s]", type, x, y, down, curr));
	}

	public static void exit() {
		MyActivity.context.showAppWidget("YOUR_APP_WIDGET_ID");
		// The positive button, labelled cancel, has an empty listener, so it only closes the
		// dialog; the negative button, labelled exit, finishes the activity.
		new AlertDialog.Builder(MyActivity.context).setMessage("是否退出游戏？").setPositiveButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}

		}).setNegativeButton("退出", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				MyActivity.context.finish();
			}
		}).show();
	}

	public static void exitDemo() {
		new AlertDialog.Builder(MyActivity.context).setMessage("游戏试玩已结束!").setPositiveButton("退出", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(final DialogInterface dialog, final int which) {
				// Finishes the activity, frees all images and logs, then System.exit ends the
				// whole process.
				MyActivity.context.finish();
				State.cleanImageAll();
				Log.v("游戏状态", "退出游戏!");
				System.exit(0);

			}
		}).show();
	}
}
