/*
 * Runs a tilt- and touch-steered vertical flight game as one State subclass. process() advances a
 * byte-coded state machine each tick, draw() renders whichever screen that state selects, and
 * onTouch, onKeyDown and onSensorChanged write input into the same fields. Play goes from the main
 * menu through the shop, a loading step and a ready countdown into a scrolling run, where the
 * Huojian instance, background tiles, Effect and MyAdornment objects all move against
 * screenX/screenY. A run ends in STATE_GAMEOVER, where calcGameover turns height, time and
 * checkpoints into myScore and saves it; the shop spends myScore on items and talent levels.
 * Dialogs are not built by the callers: they post a message code to the static Handler, whose
 * handleMessage opens the matching AlertDialog.
 */
package st;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wt.vtdzwpj.MyActivity;
import com.wt.vtdzwpj.MyKeyListener;
import com.wt.vtdzwpj.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

import wt.ImageName;

/**
 * Most game data lives in static fields: score, owned items, talent levels, screen offsets, the
 * Huojian and the effect and adornment vectors. A second STPlay therefore sees and overwrites the
 * first one's state. The static helpers addEffect, addAdornment and setErrorMessage depend on a
 * constructed instance having already set huojian and handler.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {
	/**
	 * Height of the whole course in screen units. drawBg splits it into quarters for the four
	 * background bands, and checkPointLong divides it into twelve checkpoint spacings.
	 */
	private static final float MAXHIGH = scaleSzieY(51000);
	/**
	 * Stays 0 until the first press during play, which sets it to 1 and saves. While it is 0,
	 * drawPlay covers the scene with the help image and process() skips the play tick entirely.
	 */
	public static int isFirst = 0;
	/**
	 * drawHighScore draws its marker only once this value exceeds SCREEN_HEIGHT.
	 */
	public static int highScore = 0;
	public static final int MAX_TOUCHNUM = 2;
	public static float screenX;
	public static float screenY;
	/**
	 * Currency and score in one value. calcGameover and addScore add ten times their points, the
	 * shop subtracts prices, and drawShop and drawUI print it. The initializer gives 1500 before
	 * load_PlayerData runs in the constructor.
	 */
	public static int myScore = 1500;
    /**
     * Incremented once per unpaused process() tick. Several timings key off it: gameTimer % 5 for
     * background effects, gameTimer % (13 - bgLevel) for adornment spawns, and gameTimer % 3 for
     * the blinking Auto label.
     */
    public static int gameTimer;

    /**
     * Row index bgIndexY last seen while each background band was active. After the screen climbs
     * into the next band, drawBg keeps drawing the finished band's tiles and a transition tile at
     * these remembered rows.
     */
    private int lastLevel0Index;
    private int lastLevel1Index;
    private int lastLevel2Index;
    /**
     * State codes stored in state. The values are not contiguous (SHOP is 17 while SHOP_LOAD_READY
     * is 19), so draw(), process() and onTouch each switch on the names. A code missing from one
     * of those switches does nothing in that method.
     */
    public static final byte STATE_CG = -1;
    public static final byte STATE_MENU = 0;
    public static final byte STATE_PLAY = 1;
    public static final byte STATE_START = 2;
    public static final byte STATE_GAMEOVER = 3;
    public static final byte STATE_GAMEWIN = 4;
    public static final byte STATE_ABOUT = 5;
    public static final byte STATE_HELP = 6;
    public static final byte STATE_HIGHSCORE = 9;
    /**
     * Shop tab indices held in shopState. Each tab has five rows, drawn at y = 216 + i*115 scaled,
     * and the rows are bought or selected through buyLevel0Item to buyLevel4Item.
     */
    private static final int SHOPSTATE_WAIGUAN = 0;
    private static final int SHOPSTATE_YINQIN = 1;
    private static final int SHOPSTATE_BOOSTERS = 2;
    private static final int SHOPSTATE_CHIP = 3;
    private static final int SHOPSTATE_TIANFU = 4;
	public static final byte STATE_INIT = -4;
	public static final byte STATE_OPTION = 7;
	public static final byte STATE_LOADING = 8;
	public static final byte STATE_START_HELP = 10;
	public static final byte STATE_PLAY_LOAD = 11;
	public static final byte STATE_MISSION_COMPLET = 12;
	public static final byte STATE_CHANGE_TO_MENU = 13;
	public static final byte STATE_SELECT_BG = 14;
	public static final byte STATE_SELECT_MISSION = 15;
	public static final byte STATE_SELECT_MOD = 16;
    public static final byte STATE_SHOP_LOAD_READY = 19;
    public static final byte STATE_SHOP = 17;
    public static final byte STATE_SHOP_LOAD = 20;
    static final float RCDISTANCE = SCREEN_WIDTH;
    public static final byte STATE_START_LOAD_LOGO0 = -2;
    public static final byte STATE_START_LOAD_LOGO1 = -3;


    /**
     * Talent levels from 0 to 10, bought on the SHOPSTATE_TIANFU tab. Each level indexes
     * TIANFU_NEEDMONEY for its next price, and the buy methods stop offering an upgrade once a
     * level reaches 10. eatRateLevel also widens the pull radius in runXifu.
     */
    public static int addMoneyLevel;
    public static int eatRateLevel;
    public static int engineLevel;
    public static int ecoLevel;
    public static int maxHpLevel;

    public static final byte STATE_PLAY_LOAD_READY = 18;

    /**
     * runUI turns nowSpeed/maxSpeed into speedIndex, the number of the ten speed-dial segments
     * that drawUI shows. For example, 4.5 of 9 gives (int)(0.5 * 10) = 5 segments.
     */
    public static float nowSpeed;
	public static float maxSpeed;
	/**
	 * Last coordinates per pointer for the STATE_TEST screen, indexed by touchIndex. Only pointer
	 * indices 0 and 1 fit the two-element arrays.
	 */
	private float x[] = new float[MAX_TOUCHNUM];
	private float y[] = new float[MAX_TOUCHNUM];

	private static int missionIndex;

    public static final byte STATE_TEST = -100;
    public static final byte STATE_DEMOEND = 23;
    public static final byte STATE_RETURNMENU_READY = 22;
    public static final byte STATE_SHANGCHENG = 21;

    public static final byte MESSAGE_RETURN_MENU_PLAY = 3;

    /**
     * Formats elapsed milliseconds wrapped in a Date. The constructor sets UTC, so a Date of 83000
     * ms prints as 01:23 with no local time-zone offset added.
     */
    private SimpleDateFormat sDateFormat = new SimpleDateFormat("mm:ss");
    private static String errorMessage;
    /**
     * Created in the constructor and held statically. setErrorMessage and setGameMessage post to
     * the handler of the most recently constructed instance, so no message can be sent before any
     * STPlay exists.
     */
    private static Handler handler;
    /**
     * Values of Message.what that the switch in the constructor's Handler dispatches on.
     */
    public static final byte MESSAGE_EXIT = 0;
    public static final byte MESSAGE_RETURN_MENU = 1;
    public static final byte MESSAGE_DEMO_END = 2;
    public static final byte MESSAGE_BUY_NORMALITEM = 4;
    public static final byte MESSAGE_BUY_NOMONEY = 5;
    public static final byte MESSAGE_WAITGAME = 6;
    public static final byte MESSAGE_REPORTERROR = 100;
    /**
     * Gate for accelerometer steering: onSensorChanged writes controlDir only while this is true.
     * enterPlay and the retry button set it; BACK during play or at game over clears it.
     */
    private static boolean isCanCtrl;
    private int demo_index;
    /**
     * Printed on the game-over panel and divided by 50 in calcGameover. A value of 5000
     * contributes 100 points before the ×10 applied to myScore.
     */
    public static int flyY;
    private int overScore;
    public static float maxHP;

	/**
	 * Current state code. setState is the usual writer, but the handler's MESSAGE_DEMO_END case
	 * assigns the field directly and so skips setState's side effects.
	 */
	private byte state; 
	private float zx, zy, zz;
	/**
	 * Steering request read by runControl on every play tick: 0 steers left, 1 steers right, and
	 * any other value leaves the rocket unsteered. Other values come from −1 after a release, a
	 * level tilt or a win. Touch drags and the accelerometer both write this field, so the most
	 * recent writer wins.
	 */
	public int controlDir;
	/**
	 * This tick's scroll amount, copied from the rocket's inertia in autoScreen. runEffect and
	 * runAdornment move their objects by it, so autoScreen has to run before them in runPlay.
	 */
	private float screenXspeed,screenYspeed;
    private String loadStr;
	private Paint paint;
    SlidingOperation so = SlidingOperation.getSo();
    private boolean isTouchMenuShop;
	/**
	 * Static so that the static addAdornment can hand it to each new MyAdornment. The constructor
	 * creates it before any code that reads it.
	 */
	private static Huojian huojian;

    /**
     * Each item type keeps an owned flag per slot (1 owned, 0 not) and the index of the slot in
     * use. The five slots line up with the five-entry price arrays. useChipIndex starts at −1, so
     * no chip row shows the in-use mark until a chip is bought or picked.
     */
    public static int useRocketIndex = 0;
    public static int[] haveRocket = new int[5];

    public static int useEngineIndex = 0;
    public static int[] haveEngine = new int[5];

    public static int useBoostersIndex = 0;
    public static int[] haveBoosters = new int[5];

    public static int useChipIndex = -1;
    public static int[] haveChip = new int[5];

	/**
	 * Levels derived in calcHuojianPower from the selected slots and pushed into the Huojian
	 * instance through its setters.
	 */
	private static int flyPowerLevel;
    private static int boosterPowerLevel;
    private static int flySpeedLevel;
    private static int hpLevel;

	public static int checkPointMoney;

	/**
	 * Full-tank values captured in initData. runUI divides the rocket's current flyPower and
	 * boosterPower by them to size the two gauges.
	 */
	private float allPower;
    private float allBoosterPower;
	/**
	 * Loading progress for missions 1 to 3. loadRate climbs by one per tick toward loadIndex, and
	 * each milestone it reaches sets a new loadIndex and loadStr.
	 */
	private int loadRate;
	private int loadIndex;
	/**
	 * Where BACK from the shop returns. touchMenu sets it to 0 (STATE_MENU) before opening the
	 * shop.
	 */
	private byte lastState;
	private byte logoIndex;
	private byte logoRate;
	private int mod;
	private int startFrame;
	private int testFrame;
	private float screenMoveY;
	private boolean isShowhua_fan;

	private int selectBgIndex;
    private boolean isTouchMenuSound;
    private int buyItemIndex;
    private String useTimer;
    private int speedIndex;
    /**
     * Ten dial segments, drawn in array order. drawUI draws the first speedIndex of them.
     */
    private int[] speedImg = {ImageName.IMG_UI_YIBIAO0,ImageName.IMG_UI_YIBIAO1,ImageName.IMG_UI_YIBIAO2,ImageName.IMG_UI_YIBIAO3,ImageName.IMG_UI_YIBIAO4,ImageName.IMG_UI_YIBIAO5,ImageName.IMG_UI_YIBIAO6,ImageName.IMG_UI_YIBIAO7,ImageName.IMG_UI_YIBIAO8,ImageName.IMG_UI_YIBIAO9};
    private boolean isTouchRetry;
    /**
     * readyX, readyIndex, readyWaitTime and isCanMove together drive the pre-run countdown in
     * runReady and drawReady.
     */
    private float readyX;
    private int readyIndex;
    private int readyWaitTime;
    private boolean isCanMove;
    /**
     * Wall-clock start of the run and the elapsed time derived from it. Resuming from pause moves
     * curDateStart forward so the paused span is not counted.
     */
    private long curDateStart;
    private long curDateUse;
    private Date useTime;
    private Bitmap nextPageImg_small;
    private boolean isTouchNextPage;
    private boolean isTouchLastPage;
    private Bitmap lastPageImg_small;
    private boolean isTouchNextGuanka;
    private boolean isTouchPoint0,isTouchPoint1;
    private static boolean isSoundOpen=true;
    private static boolean isMusicOpen=true;
    private boolean isTouchStartGame;
    private boolean isTouchResume;
    /**
     * Height of the altitude marker on the side gauge, ranging from 0 to scaleSzieY(390).
     */
    private float flyHigh;
    private int helpPage;
    private Bitmap nextGuankaImg_small;
    private float addStartX;
    private float addStartY;
    /**
     * Static so that addEffect and addAdornment can be called without an instance. clearAll and
     * initData empty both vectors between screens and runs.
     */
    private static Vector<Effect> vecEffects = new Vector<Effect>();
    private static Vector<MyAdornment> vecAdornments = new Vector<MyAdornment>();
    /**
     * Tile column and row under the screen origin. drawBg draws three columns (bgIndexX−1 to
     * bgIndexX+1) by two rows (bgIndexY and bgIndexY+1) around them.
     */
    private int bgIndexX;
    private int bgIndexY;
    /**
     * Visible pixel heights of the power and booster gauges, clamped at 0 by runUI.
     */
    private float powerH;
    private float boosterH;
    /**
     * Price per slot for each item tab, indexed 0 to 4 like the have* arrays. drawShop prints
     * these values, and the buy methods compare myScore against them.
     */
    private final int[] WAIGUAN_NEEDMONEY = {1000,3000,7500,12000,25000};
    private final int[] ENGINE_NEEDMONEY={800,2000,5000,10000,22000};
    private final int[] BOOSTERS_NEEDMONEY={500,1500,4000,8500,18000};
    private final int[] CHIP_NEEDMONEY={10000,10000,15000,15000,25000};
    // the last entry is shown once a talent reaches level 10
    private final int[] TIANFU_NEEDMONEY={100,200,400,800,1500,2500,3800,5600,8000,13000,0};

    /**
     * Bonus per reached checkpoint, parallel to checkPoint. Reaching the first three adds 150 × 3
     * = 450 to overScore in calcGameover.
     */
    private final int[] checkPointAddMoney = {150,150,150,250,250,250,350,350,350,500,500,500};
    /**
     * Rocket position at the last spawn attempt; autoScreen shifts it by the scroll every tick.
     * addAdornment only spawns again once the rocket is more than scaleSzieY(50) away from this
     * point.
     */
    private float addAdorX;
    private float addAdorY;
    private boolean isEnter;
    /**
     * Spacing between checkpoint lines, MAXHIGH/12, which places the twelfth line at MAXHIGH.
     */
    private final float checkPointLong =MAXHIGH/12f;
    /**
     * Reached flags for the twelve checkpoints, reset by initData. runCheckPoint sets each flag at
     * most once per run.
     */
    private boolean[] checkPoint=new boolean[12];
    private boolean isWin;
    /**
     * Background band from 0 to 3, assigned inside drawBg from screenY. addAdornment reads it for
     * both the spawn rate and the spawn table, so the draw pass feeds the next process tick.
     */
    private int bgLevel;
    private boolean isTouchStop;
    /**
     * While true, process() only repaints, and touches during play go to touchPause. The pause
     * button or BACK sets it; resume, retry or returning to the menu clears it.
     */
    private boolean isPause;
    private boolean isTouchReturnMainMenu;
    private boolean isCtrlRole;
    /**
     * Current shop tab, one of the SHOPSTATE_* values. enterShop resets it to SHOPSTATE_WAIGUAN
     * each time the shop is entered through runShopLoad.
     */
    private int shopState;


    /**
     * The accelerometer listener is registered in the constructor, then dropped and registered
     * again by callPause and callResume.
     */
    private SensorManager sensorMgr;
	private Sensor sensor;
    /**
     * Single on/off switch for both sound and music, changed only through setShengyin.
     */
    private boolean isShengyinOpen;
    /**
     * Order matters here. huojian must exist before any adornment is spawned or any power is
     * computed, and sounds are loaded before their first use. Saved data is read before the state
     * machine starts at STATE_INIT, and the Handler is created last. A failing load_PlayerData is
     * only printed, and construction continues.
     */
    public STPlay() {
        so.setMoveDistance(SCREEN_WIDTH);
        so.setMoveIndexLen(3);
        music_play(R.raw.gamestart, true);
		loadStr = "\u52a0\u8f7d\u4e2d...";
        huojian =new Huojian();
		sensorMgr = (SensorManager) MyActivity.context
				.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorMgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		paint = new Paint();
		paint.setAntiAlias(true);
        sDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        initGame();
        initSound();
		try {
			load_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
        setState(STATE_INIT);
        demo_index++;
        // The no-argument Handler binds to the Looper of the thread that runs this constructor.
        // handleMessage therefore runs there, and that is where every AlertDialog in this class
        // gets built.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what)
                {
                    case MESSAGE_WAITGAME:
                        z_message_waitNormalGame();
                        break;
                    case MESSAGE_EXIT:
                        exit();
                        break;
                    case MESSAGE_RETURN_MENU:
                        reTurnMenu();
                        break;
                    case MESSAGE_DEMO_END:
                        state=STATE_DEMOEND;
                        break;
                    case MESSAGE_BUY_NORMALITEM:
                        z_Message_buyNormalItem();
                        break;
                    case MESSAGE_BUY_NOMONEY:
                        z_Message_nomoney();
                        break;
                    case MESSAGE_REPORTERROR:
                        errorReport();
                        break;
                }
            }
        };
        // Each new STPlay starts with both sound and music switched on.
        setShengyin(true);
	}

    /**
     * Converts the selected slots into levels: fly power = rocket slot + engine slot + 2, fly
     * speed = engine slot + 1, booster power = booster slot + 1, and hp = 2 × (rocket slot + 1).
     * With rocket slot 2 and engine slot 1, this gives power 5, speed 2 and hp 6. The Huojian
     * setters then apply them, followed by setChip and setTianfu.
     */
    private void calcHuojianPower()
    {
        flyPowerLevel = 0;
        flyPowerLevel = flyPowerLevel+(useRocketIndex+1);
        flyPowerLevel = flyPowerLevel+(useEngineIndex+1);
        flySpeedLevel = 0;
        flySpeedLevel = flySpeedLevel+(useEngineIndex+1);
        boosterPowerLevel = 0;
        boosterPowerLevel = useBoostersIndex+1;
        hpLevel = 0;
        hpLevel = hpLevel+(useRocketIndex+1);
        hpLevel = hpLevel+(useRocketIndex+1);
        huojian.setFlyPower(flyPowerLevel);
        huojian.setFlySpeed(flySpeedLevel);
        huojian.setBoosterPower(boosterPowerLevel);
        huojian.setHp(hpLevel);
        huojian.setChip();
        huojian.setTianfu();
    }

    /**
     * Keeps isShengyinOpen, isSoundOpen and isMusicOpen equal, so gameResume restores exactly the
     * on/off state chosen here.
     */
    private void setShengyin(boolean isOpen)
    {
        isShengyinOpen = isOpen;
        isSoundOpen = isMusicOpen = isOpen;
        sound_open(isShengyinOpen);
        music_open(isShengyinOpen);
    }
    /**
     * Appends to the shared effect list. During play, runEffect moves and removes the effect and
     * drawEffect draws it.
     */
    public static void addEffect(byte type, float x,float y)
    {
        Effect e = new Effect(type, x, y);
        vecEffects.add(e);
    }
    public static void addEffect(byte type, float x,float y,int num)
    {
        Effect e = new Effect(type, x, y,num);
        vecEffects.add(e);
    }
    /**
     * Each adornment receives the current Huojian instance, so this must not be called before an
     * STPlay has been constructed.
     */
    public static void addAdornment(byte type,float x,float y)
    {
        MyAdornment ado = new MyAdornment(huojian);
        ado.setType(type,x,y);
        vecAdornments.add(ado);
    }
    private void initImg() {


    }

    /**
     * The list includes every sound this class passes to sound_play, so those calls play files
     * that were loaded at construction.
     */
    private void initSound()
    {
        sound_load(R.raw.engine);
        sound_load(R.raw.booster);
        sound_load(R.raw.button);
        sound_load(R.raw.flydowm);
        sound_load(R.raw.shandian);
        sound_load(R.raw.hit);
        sound_load(R.raw.jumpdown);
        sound_load(R.raw.nogas);
        sound_load(R.raw.checkpoint);
        sound_load(R.raw.boom);
        sound_load(R.raw.touchstart);
        sound_load(R.raw.changepage);
        sound_load(R.raw.gamepass);
        sound_load(R.raw.eatmoney);
    }
	/**
	 * Stores the new state. Entering STATE_GAMEOVER also asks the activity to show its app widget.
	 */
	private void setState(byte state) {
		this.state = state;
        switch (state)
        {
            case STATE_GAMEOVER:
                MyActivity.context.showAppWidget("YOUR_APP_WIDGET_ID");
                break;
        }
	}

	/**
	 * Mostly a dispatch on state. The GAMEOVER and GAMEWIN screens redraw the frozen play scene
	 * underneath their overlays, and STATE_PLAY adds the pause overlay while isPause is set. A
	 * state with no case here draws nothing new that frame.
	 */
	@Override
	public void draw() {
		switch (state) {
		case STATE_INIT:
			drawStartLoad();
			break;
		case STATE_MENU:
			drawMainMenu();
			break;

		case STATE_START:
			drawStart();
			break;
		case STATE_PLAY:
			drawPlay(paint);
			if(isPause){
                drawPause();
            }
			break;
		case STATE_HELP:
		case STATE_START_HELP:
			drawHelp();
			break;
        case STATE_PLAY_LOAD_READY:
        case STATE_PLAY_LOAD:
        case STATE_SHOP_LOAD_READY:
        case STATE_RETURNMENU_READY:
			draw_play_load();
			break;
		case STATE_GAMEOVER:
			drawPlay(paint);
			drawGameOver();
			break;
		case STATE_GAMEWIN:
			drawPlay(paint);
			drawGameWin();
			break;
		case STATE_CG:
			drawCG();
			break;
		case STATE_ABOUT:
			drawAbout();
			break;
		case STATE_START_LOAD_LOGO0:
            canvas.drawColor(Color.WHITE);
			break;
		case STATE_START_LOAD_LOGO1:
			canvas.drawColor(Color.WHITE);
			break;
		case STATE_LOADING:
			drawLoading();
			break;
		case STATE_MISSION_COMPLET:
			drawMissionComplet();
			break;
		case STATE_SHOP:
			drawShop();
			break;
			case STATE_SHANGCHENG:
				drawShangcheng();
				break;
        case STATE_SELECT_BG:
            drawSelectBG();
            break;
        case STATE_SELECT_MISSION:
            drawSelectMission();
            break;
        case STATE_SELECT_MOD:
            drawSelectMod();
            break;
			case STATE_DEMOEND:
				canvas.drawColor(Color.BLACK);
				// The message is drawn over black, and any press on this screen moves to
				// STATE_RETURNMENU_READY.
				drawString("\u8bd5\u73a9\u7ed3\u675f\uff0c\u66f4\u591a\u80fd\u5bb9\u8bf7\u8d2d\u4e70\u6b63\u5f0f\u7248\u6e38\u620f\uff01", SCREEN_WIDTH_H, scaleSzieY(100), Color.WHITE, scaleSzieX(26), 17);
				break;
		}
	}

	/**
	 * Static panel with four numbered rows. touchShangcheng tests taps in circles at x = 400
	 * scaled near these rows, plus a fifth circle that returns to the shop.
	 */
	private void drawShangcheng() {
		drawMyImage(ImageName.IMG_BG_FLYUP,0,0,20,0);
        if (isShengyinOpen)
		drawMyImage(ImageName.IMG_UI_SOUNDOPEN,0,SCREEN_HEIGHT,36,0);
		else
			drawMyImage(ImageName.IMG_UI_SOUNDOFF,0,SCREEN_HEIGHT,36,0);

		drawMyImage(ImageName.IMG_SHANGCHENG_BG,SCREEN_WIDTH_H,SCREEN_HEIGHT_H,3,0);
		drawString("2",scaleSzieX(80),scaleSzieY(235),Color.YELLOW,scaleSzieX(25),20);
		drawString("\u83b7\u5f9710000\u91d1\u5e01",scaleSzieX(155),scaleSzieY(195),Color.YELLOW,scaleSzieX(30),20);
		drawString("3",scaleSzieX(80),scaleSzieY(348),Color.YELLOW,scaleSzieX(25),20);
		drawString("\u83b7\u5f9718000\u91d1\u5e01",scaleSzieX(155),scaleSzieY(310),Color.YELLOW,scaleSzieX(30),20);
		drawString("4",scaleSzieX(80),scaleSzieY(462),Color.YELLOW,scaleSzieX(25),20);
		drawString("\u83b7\u5f9728000\u91d1\u5e01",scaleSzieX(155),scaleSzieY(425),Color.YELLOW,scaleSzieX(30),20);
		drawString("5",scaleSzieX(80),scaleSzieY(578),Color.YELLOW,scaleSzieX(25),20);
		drawString("\u83b7\u5f9745000\u91d1\u5e01",scaleSzieX(155),scaleSzieY(530),Color.YELLOW,scaleSzieX(30),20);
	}

	private void drawHelp() {
		drawImage(R.drawable.gamehelp, 0, 0, 20, 0);
	}

	private void drawAbout() {
	}

	private void drawTest() {
	}

	/**
	 * Draws the shared background and sound icon, then the active tab's header with the other four
	 * headers dimmed. After that come the per-row prices and marks, and finally the balance and
	 * the lit start button while it is held.
	 */
	private void drawShop() {
        drawMyImage(ImageName.IMG_BG_FLYUP,0,0,20,0);
        if (isShengyinOpen)
            drawMyImage(ImageName.IMG_UI_SOUNDOPEN,0,SCREEN_HEIGHT,36,0);
        else
            drawMyImage(ImageName.IMG_UI_SOUNDOFF,0,SCREEN_HEIGHT,36,0);
		drawImage(R.drawable.help,scaleSzieX(80),SCREEN_HEIGHT,36,0);
		switch (shopState)
		{
			case SHOPSTATE_WAIGUAN:
                drawMyImage(ImageName.IMG_SHOP_BG0,0,0,20,0);
				drawMyImage(ImageName.IMG_SHOP_BG1_DARK,scaleSzieX(107),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG2_DARK,scaleSzieX(196),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG3_DARK,scaleSzieX(285),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG4_DARK, scaleSzieX(374), scaleSzieY(44), 20, 0);
				for (int i=0;i<WAIGUAN_NEEDMONEY.length;i++)
				{
					drawString(WAIGUAN_NEEDMONEY[i]+"",scaleSzieX(74),scaleSzieY(216)+i*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
				}
                // Per-row marks: a lock when the previous slot is not owned, the owned mark when
                // haveRocket[i] is 1, and the in-use mark on useRocketIndex. An owned, selected
                // row gets both marks drawn at the same spot.
                for (int i=0;i<WAIGUAN_NEEDMONEY.length;i++){
                    if (i>0&&haveRocket[i-1]==0){
                        drawImage(R.drawable.lock,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (haveRocket[i]==1){
                        drawMyImage(ImageName.IMG_EQU,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (useRocketIndex==i){
                        drawMyImage(ImageName.IMG_USE,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                }
				break;
			case SHOPSTATE_YINQIN:
				drawMyImage(ImageName.IMG_SHOP_BG1,0,0,20,0);
                drawMyImage(ImageName.IMG_SHOP_BG0_DARK,scaleSzieX(18),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG2_DARK,scaleSzieX(196),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG3_DARK, scaleSzieX(285), scaleSzieY(44), 20, 0);
                drawMyImage(ImageName.IMG_SHOP_BG4_DARK,scaleSzieX(374),scaleSzieY(44),20,0);
				for (int i=0;i<ENGINE_NEEDMONEY.length;i++)
				{
					drawString(ENGINE_NEEDMONEY[i]+"",scaleSzieX(74),scaleSzieY(216)+i*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
				}
                // Same lock, owned and in-use marks as the first tab, driven by haveEngine and
                // useEngineIndex.
                for (int i=0;i<ENGINE_NEEDMONEY.length;i++){
                    if (i>0&&haveEngine[i-1]==0){
                        drawImage(R.drawable.lock,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (haveEngine[i]==1){
                        drawMyImage(ImageName.IMG_EQU,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (useEngineIndex==i){
                        drawMyImage(ImageName.IMG_USE,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                }
				break;
			case SHOPSTATE_BOOSTERS:
                drawMyImage(ImageName.IMG_SHOP_BG2,0,0,20,0);
                drawMyImage(ImageName.IMG_SHOP_BG0_DARK,scaleSzieX(18),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG1_DARK,scaleSzieX(107),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG3_DARK, scaleSzieX(285), scaleSzieY(44), 20, 0);
                drawMyImage(ImageName.IMG_SHOP_BG4_DARK,scaleSzieX(374),scaleSzieY(44),20,0);
				for (int i=0;i<BOOSTERS_NEEDMONEY.length;i++)
				{
					drawString(BOOSTERS_NEEDMONEY[i]+"",scaleSzieX(74),scaleSzieY(216)+i*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
				}
                for (int i=0;i<BOOSTERS_NEEDMONEY.length;i++){
                    // an item stays locked until the one before it is bought
                    if (i>0&&haveBoosters[i-1]==0){
                        drawImage(R.drawable.lock,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (haveBoosters[i]==1){
                        drawMyImage(ImageName.IMG_EQU,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (useBoostersIndex==i){
                        drawMyImage(ImageName.IMG_USE,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                }
				break;
			case SHOPSTATE_CHIP:
				drawMyImage(ImageName.IMG_SHOP_BG3,0,0,20,0);
                drawMyImage(ImageName.IMG_SHOP_BG0_DARK,scaleSzieX(18),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG1_DARK,scaleSzieX(107),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG2_DARK,scaleSzieX(196),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG4_DARK,scaleSzieX(374),scaleSzieY(44),20,0);
				for (int i=0;i<CHIP_NEEDMONEY.length;i++)
				{
					drawString(CHIP_NEEDMONEY[i]+"",scaleSzieX(74),scaleSzieY(216)+i*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
				}
                for (int i=0;i<CHIP_NEEDMONEY.length;i++){
                    // an item stays locked until the one before it is bought
                    if (i>0&&haveChip[i-1]==0){
                        drawImage(R.drawable.lock,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (haveChip[i]==1){
                        drawMyImage(ImageName.IMG_EQU,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                    if (useChipIndex==i){
                        drawMyImage(ImageName.IMG_USE,scaleSzieX(364),scaleSzieY(157) + i * scaleSzieY(115),20,0);
                    }
                }
				break;
			case SHOPSTATE_TIANFU:
				drawMyImage(ImageName.IMG_SHOP_BG4,0,0,20,0);
                drawMyImage(ImageName.IMG_SHOP_BG0_DARK,scaleSzieX(18),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG1_DARK,scaleSzieX(107),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG2_DARK,scaleSzieX(196),scaleSzieY(44),20,0);
                drawMyImage(ImageName.IMG_SHOP_BG3_DARK, scaleSzieX(285), scaleSzieY(44), 20, 0);
                // A talent row's price is TIANFU_NEEDMONEY at its current level, so a row at level
                // 3 shows 800.
                drawString(TIANFU_NEEDMONEY[ecoLevel]+"",scaleSzieX(74),scaleSzieY(216)+0*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
                drawString(TIANFU_NEEDMONEY[maxHpLevel]+"",scaleSzieX(74),scaleSzieY(216)+1*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
                drawString(TIANFU_NEEDMONEY[engineLevel]+"",scaleSzieX(74),scaleSzieY(216)+2*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
                drawString(TIANFU_NEEDMONEY[eatRateLevel]+"",scaleSzieX(74),scaleSzieY(216)+3*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
                drawString(TIANFU_NEEDMONEY[addMoneyLevel]+"",scaleSzieX(74),scaleSzieY(216)+4*scaleSzieY(115),Color.YELLOW,scaleSzieX(20),20);
                // One bar per level, each drawn 8 scaled pixels above the previous one, starting
                // at the row's baseline (226, 340, 455, 569 and 684 scaled).
                for (int i=0;i<ecoLevel;i++){
                    drawMyImage(ImageName.IMG_SHOP_GANG,scaleSzieX(145),scaleSzieY(226)-i*scaleSzieY(8),20,0);
                }
                for (int i=0;i<maxHpLevel;i++){
                    drawMyImage(ImageName.IMG_SHOP_GANG,scaleSzieX(145),scaleSzieY(340)-i*scaleSzieY(8),20,0);
                }
                for (int i=0;i<engineLevel;i++){
                    drawMyImage(ImageName.IMG_SHOP_GANG,scaleSzieX(145),scaleSzieY(455)-i*scaleSzieY(8),20,0);
                }
                for (int i=0;i<eatRateLevel;i++){
                    drawMyImage(ImageName.IMG_SHOP_GANG,scaleSzieX(145),scaleSzieY(569)-i*scaleSzieY(8),20,0);
                }
                for (int i=0;i<addMoneyLevel;i++){
                    drawMyImage(ImageName.IMG_SHOP_GANG,scaleSzieX(145),scaleSzieY(684)-i*scaleSzieY(8),20,0);
                }

                // Only talent rows at level 10 get the max-level badge. The loop runs over the
                // five rows, using the length of CHIP_NEEDMONEY as its count.
                for (int i=0;i<CHIP_NEEDMONEY.length;i++){
                    switch (i)
                    {
                        case 0:
                            if (ecoLevel==10)
                                drawMyImage(ImageName.IMG_LEVELMAX,scaleSzieX(364),scaleSzieY(157)+i*scaleSzieY(115),20,0);
                            break;
                        case 1:
                            if (maxHpLevel==10)
                                drawMyImage(ImageName.IMG_LEVELMAX,scaleSzieX(364),scaleSzieY(157)+i*scaleSzieY(115),20,0);
                            break;
                        case 2:
                            if (engineLevel==10)
                                drawMyImage(ImageName.IMG_LEVELMAX,scaleSzieX(364),scaleSzieY(157)+i*scaleSzieY(115),20,0);
                            break;
                        case 3:
                            if (eatRateLevel==10)
                                drawMyImage(ImageName.IMG_LEVELMAX,scaleSzieX(364),scaleSzieY(157)+i*scaleSzieY(115),20,0);
                            break;
                        case 4:
                            if (addMoneyLevel==10)
                                drawMyImage(ImageName.IMG_LEVELMAX,scaleSzieX(364),scaleSzieY(157)+i*scaleSzieY(115),20,0);
                            break;
                    }
                }

				break;
		}
        drawString(myScore+"", scaleSzieX(80), scaleSzieY(747), Color.YELLOW, scaleSzieX(25), 20);
        if (isTouchStartGame)
            drawMyImage(ImageName.IMG_STARTGAME_LIGHT,scaleSzieX(321),scaleSzieY(709),20,0);
	}

	/**
	 * Redraws the main menu when that was the previous state; any other lastState draws nothing.
	 */
	private void drawLastState() {
		switch (lastState) {
		case STATE_MENU:
			drawMainMenu();
			break;
		}
	}

	private void drawSelectMod() {

	}

	private void drawSelectMission() {
	}

	private void drawSelectBG() {

	}

	private void drawStartLoad() {

	}

	private void drawMissionComplet() {
	}

	private void draw_play_load() {
		drawLoading();
	}


	/**
	 * Draws nothing until highScore exceeds SCREEN_HEIGHT. After that, the marker bar is placed at
	 * y = −highScore.
	 */
	private void drawHighScore() {
		if(highScore>SCREEN_HEIGHT) {
            fillRect(0, -highScore, SCREEN_WIDTH, scaleSzieY(10), 0x90FF0000, 20);
            drawString("\u6700\u9ad8\u7eaa\u5f55", SCREEN_HEIGHT, highScore, Color.RED, scaleSzieX(35), 24);
        }
	}

	private void drawCG() {

	}

	/**
	 * Shared loading screen: the play background, dimmed by a translucent black fill, with the
	 * loading image at the screen-centre coordinates.
	 */
	private void drawLoading() {
		drawMyImage(ImageName.IMG_BG_FLYUP,0,0,20,0);
        canvas.drawColor(0x90000000);
		drawImage(R.drawable.loading,SCREEN_WIDTH_H,SCREEN_HEIGHT_H,3,0);

	}

	/**
	 * Shows overScore from calcGameover, the current flyY, and the run time. useTime holds the
	 * last value runPlay set before the rocket died.
	 */
	private void drawGameOver() {
        canvas.drawColor(0x90000000);
        drawMyImage(ImageName.IMG_UI_GAMEOVER_BG,SCREEN_WIDTH_H,SCREEN_HEIGHT_H, 3,0);
        drawString(overScore+"", scaleSzieX(287), scaleSzieY(426), Color.YELLOW, scaleSzieX(30), 20);
        drawString(flyY+"", scaleSzieX(138), scaleSzieY(478), Color.YELLOW, scaleSzieX(30), 20);
        drawString(sDateFormat.format(useTime), scaleSzieX(142),scaleSzieY(426), Color.WHITE, scaleSzieX(25), 20);

	}

	private void drawGameWin() {
		canvas.drawColor(0x90000000);

	}
    /**
     * Each of the three buttons shows its light image only while its touch flag from touchPause is
     * set. This gives press feedback until the finger is released.
     */
    private void drawPause()
    {
    canvas.drawColor(0x99000000);

        drawMyImage(ImageName.IMG_UI_PAUSE_BG,SCREEN_WIDTH_H,SCREEN_HEIGHT_H-scaleSzieY(20),3,0);
        if (!isTouchReturnMainMenu)
        drawMyImage(ImageName.IMG_UI_RETURNMAIN_DARK,SCREEN_WIDTH_H,scaleSzieY(420),3,0);
        else
            drawMyImage(ImageName.IMG_UI_RETURNMAIN_LIGHT,SCREEN_WIDTH_H,scaleSzieY(420),3,0);
        if (!isTouchRetry)
        drawMyImage(ImageName.IMG_UI_RETRY_DRAK,scaleSzieX(165),scaleSzieY(472),3,0);
        else
            drawMyImage(ImageName.IMG_UI_RETRY_LIGHT,scaleSzieX(165),scaleSzieY(472),3,0);
        if (!isTouchResume)
        drawMyImage(ImageName.IMG_UI_RESUME_DARK,scaleSzieX(320),scaleSzieY(472),3,0);
        else
            drawMyImage(ImageName.IMG_UI_RESUME_LIGHT,scaleSzieX(320),scaleSzieY(472),3,0);
    }
	/**
	 * Draws back to front: background tiles, adornments other than the front clouds, effects, the
	 * rocket, clouds YUN3 to YUN5, then the HUD, checkpoint lines, countdown and high-score
	 * marker. The help image covers everything until isFirst becomes 1.
	 */
	private void drawPlay(Paint g) {
            drawBg();
            drawAdornment(g);
            drawEffect();
            huojian.drawHuojian(g);
            drawOtherAdo(g);
            drawUI();
            drawCheckPoint();
            drawReady();
            drawHighScore();
        if (isFirst==0)
            drawImage(R.drawable.gamehelp, 0, 0, 20, 0);
	}

    /**
     * Line i is drawn at screenY − SCREEN_HEIGHT_H − (i+1)·checkPointLong, so it moves down the
     * screen as screenY grows. All twelve lines are drawn every frame, whether or not they are on
     * screen.
     */
    private void drawCheckPoint()
    {
        for (int i=0;i<checkPoint.length;i++)
        {
            fillRect(0,screenY - SCREEN_HEIGHT_H + (i + 1) * (checkPointLong) * -1, SCREEN_WIDTH, scaleSzieY(10), 0x90FFFF00, 20);
            drawMyImage(ImageName.IMG_CHECKPOINT,SCREEN_WIDTH,screenY-SCREEN_HEIGHT_H  + (i + 1) * (checkPointLong) * -1,24,0);
        }
    }

    /**
     * Draws only the three front cloud types, and does so after the rocket, so these clouds pass
     * in front of it.
     */
    private void drawOtherAdo(Paint g) {
        for (int i=0;i<vecAdornments.size();i++)
        {
            MyAdornment ado = vecAdornments.elementAt(i);
            if (ado.type==MyAdornment.TYPE_YUN3||ado.type==MyAdornment.TYPE_YUN4||ado.type==MyAdornment.TYPE_YUN5) {
                ado.drawAdornment(g);
            }
        }
    }

    /**
     * Draws every adornment except YUN3, YUN4 and YUN5, before the rocket and effects are painted
     * over them.
     */
    private void drawAdornment(Paint g) {
        for (int i=0;i<vecAdornments.size();i++)
        {
            MyAdornment ado = vecAdornments.elementAt(i);
            if (ado.type!=MyAdornment.TYPE_YUN3&&ado.type!=MyAdornment.TYPE_YUN4&&ado.type!=MyAdornment.TYPE_YUN5) {
                ado.drawAdornment(g);
            }
        }
    }

    /**
     * Chooses the band by comparing screenY with MAXHIGH/4, MAXHIGH/2 and 3·MAXHIGH/4, then tiles
     * that band's image over the 3×2 grid around bgIndexX/bgIndexY, each tile offset by whole
     * screens plus screenX/screenY. From band 1 upward it also redraws the previous band's tiles
     * and a transition tile at the row saved in lastLevelNIndex, so the boundary stays drawn
     * below.
     */
    private void drawBg() {
        for (int i=bgIndexX-1;i<bgIndexX+2;i++){
            for (int j=bgIndexY;j<bgIndexY+2;j++){
                if (screenY<MAXHIGH/4){
                    bgLevel=0;
                    // Because the row is stored on every frame while still in band 0,
                    // lastLevel0Index holds band 0's last row once band 1 begins.
                    lastLevel0Index = bgIndexY;
                    drawMyImage(ImageName.IMG_LEVEL0,-1*i*SCREEN_WIDTH+screenX,screenY-j*SCREEN_HEIGHT,20,0);
                }else if(screenY<MAXHIGH/2){
                    bgLevel=1;
                    lastLevel1Index = bgIndexY;
                    drawMyImage(ImageName.IMG_LEVEL1_1,-1*i*SCREEN_WIDTH+screenX,screenY-j*SCREEN_HEIGHT ,20,0);
                    drawMyImage(ImageName.IMG_LEVEL0,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel0Index-1)*SCREEN_HEIGHT,20,0);
                    drawMyImage(ImageName.IMG_LEVEL0,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel0Index)*SCREEN_HEIGHT,20,0);
                    drawMyImage(ImageName.IMG_LEVEL1_0,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel0Index+1)*SCREEN_HEIGHT,20,0);

                }else if(screenY<MAXHIGH-MAXHIGH/4){
                    bgLevel=2;
                    lastLevel2Index = bgIndexY;
                    drawMyImage(ImageName.IMG_LEVEL2_1,-1*i*SCREEN_WIDTH+screenX,screenY-j*SCREEN_HEIGHT ,20,0);
                    drawMyImage(ImageName.IMG_LEVEL1_1,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel1Index-1)*SCREEN_HEIGHT,20,0);
                    drawMyImage(ImageName.IMG_LEVEL1_1,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel1Index)*SCREEN_HEIGHT,20,0);
                    drawMyImage(ImageName.IMG_LEVEL2_0,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel1Index+1)*SCREEN_HEIGHT,20,0);
                }else
                {
                    bgLevel=3;
                    drawMyImage(ImageName.IMG_LEVEL3_1,-1*i*SCREEN_WIDTH+screenX,screenY-j*SCREEN_HEIGHT ,20,0);
                    drawMyImage(ImageName.IMG_LEVEL2_1,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel2Index-1)*SCREEN_HEIGHT,20,0);
                    drawMyImage(ImageName.IMG_LEVEL2_1,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel2Index)*SCREEN_HEIGHT,20,0);
                    drawMyImage(ImageName.IMG_LEVEL3_0,-1*i*SCREEN_WIDTH+screenX,screenY-(lastLevel2Index+1)*SCREEN_HEIGHT,20,0);

                }
            }
        }
        // A ground strip is repeated across the three columns, plus one extra ground piece at the
        // start column. Both sit at SCREEN_HEIGHT + screenY and scroll off the bottom as screenY
        // grows.
        for (int i=bgIndexX-1;i<bgIndexX+2;i++) {
            drawMyImage(ImageName.IMG_BG_DI1, -1 * i * SCREEN_WIDTH +0+screenX, SCREEN_HEIGHT+screenY, 36, 0);
        }
        drawMyImage(ImageName.IMG_BG_DI0, 0+screenX, SCREEN_HEIGHT+screenY, 36, 0);


    }

    /**
     * Shows the three countdown images in order for readyIndex 0, 1 and 2. Values of 3 and above
     * draw nothing.
     */
    private void drawReady()
    {
        if (readyIndex<3)
            switch (readyIndex)
            {
                case 0:
                    drawMyImage(ImageName.IMG_READY2,readyX,SCREEN_HEIGHT_H,3,0);
                    break;
                case 1:
                    drawMyImage(ImageName.IMG_READY1,readyX,SCREEN_HEIGHT_H,3,0);
                    break;
                case 2:
                    drawMyImage(ImageName.IMG_READY0,readyX,SCREEN_HEIGHT_H,3,0);
                    break;
            }
    }

    /**
     * The gauges are drawn as source-rectangle crops. The fuel and booster bars keep their bottom
     * powerH/boosterH pixels and shift down by the cropped amount, so they shrink from the top.
     * The health bar's width is hp/maxHP of the full image, so 3 of 6 hp shows half.
     */
    private void drawUI() {
        drawMyImage(ImageName.IMG_UI_YIBIAO,0,SCREEN_HEIGHT,36,0);
        drawMyImage(ImageName.IMG_UI_FLY_HIGH,SCREEN_WIDTH,SCREEN_HEIGHT,40,0);
        drawMyImage(ImageName.IMG_UI_GAODUZHISHI,scaleSzieX(395),scaleSzieY(825)-flyHigh,20,0);
        drawMyImage(ImageName.IMG_UI_PAUSE,SCREEN_WIDTH,0,24,0);
        drawImage(getMyImage(ImageName.IMG_UI_HUANGGANG),0,getMyImage(ImageName.IMG_UI_HUANGGANG).getHeight()-powerH,getMyImage(ImageName.IMG_UI_HUANGGANG).getWidth(),powerH,scaleSzieX(6),scaleSzieY(661)+(getMyImage(ImageName.IMG_UI_HUANGGANG).getHeight()-powerH),20,0);
        drawImage(getMyImage(ImageName.IMG_UI_CHENGGANG),0,getMyImage(ImageName.IMG_UI_CHENGGANG).getHeight()-boosterH,getMyImage(ImageName.IMG_UI_CHENGGANG).getWidth(),boosterH,scaleSzieX(35),scaleSzieY(687)+(getMyImage(ImageName.IMG_UI_CHENGGANG).getHeight()-boosterH),20,0);
        drawImage(getMyImage(ImageName.IMG_UI_LVGANG),0,0,huojian.hp/maxHP*getMyImage(ImageName.IMG_UI_LVGANG).getWidth(),getMyImage(ImageName.IMG_UI_LVGANG).getHeight(),scaleSzieX(74),scaleSzieY(825),20,0);
        drawMyImage(ImageName.IMG_UI_LINGDANG,scaleSzieX(10),scaleSzieY(10),20,0);
        drawString(myScore+"", scaleSzieX(70), scaleSzieY(20), Color.YELLOW, scaleSzieX(25), 20);
        drawMyImage(ImageName.IMG_UI_SHIJIAN,scaleSzieX(10),scaleSzieY(80),20,0);
		if (useTime!=null)
        drawString(sDateFormat.format(useTime), scaleSzieX(73),scaleSzieY(95), Color.WHITE, scaleSzieX(30), 20);
        drawImage(R.drawable.flyy,scaleSzieX(10),scaleSzieY(160),20,0);
        drawString((int)screenY+"", scaleSzieX(52),scaleSzieY(170), Color.WHITE, scaleSzieX(25), 20);
        if (isTouchStop)
        drawImage(R.drawable.ui_stop_dark,SCREEN_WIDTH_H,scaleSzieY(655),3,0);
        else
            drawImage(R.drawable.ui_stop_light,SCREEN_WIDTH_H,scaleSzieY(655),3,0);
        // Draws segments 0 to speedIndex−1, so speedIndex 0 shows none and 10 shows all ten.
        for (int i=0;i<speedImg.length;i++)
        {
            if (i<speedIndex) {
                drawMyImage(speedImg[i], 0, SCREEN_HEIGHT, 36, 0);
            }
        }
        // While the rocket's autoFlyTimer is positive, the Auto label blinks: it is drawn only on
        // ticks where gameTimer is a multiple of 3.
        if (huojian.autoFlyTimer>0&&gameTimer%3==0)
            drawString("Auto",SCREEN_WIDTH_H,SCREEN_HEIGHT_H,Color.RED,scaleSzieX(30),20);
        if (isShengyinOpen)
            drawMyImage(ImageName.IMG_UI_SOUNDOPEN,scaleSzieX(445),scaleSzieY(120),3,0);
        else
            drawMyImage(ImageName.IMG_UI_SOUNDOFF,scaleSzieX(445),scaleSzieY(120),3,0);

    }
    private void drawEffect() {
        for (int i=0;i<vecEffects.size();i++)
        {
            Effect e = vecEffects.elementAt(i);
            e.drawEffect(paint);
        }
    }
	private void drawStart() {
	}

	private void runInit() {
		setState(STATE_MENU);
	}

	private void init() {

	}

	private void drawMainMenu() {
        drawMyImage(ImageName.IMG_MAIN_MENU,0,0, 20,0);
        if (!isTouchMenuShop) {
            drawMyImage(ImageName.IMG_MENU_START, SCREEN_WIDTH,scaleSzieY(487),24,0);
        }else
            drawMyImage(ImageName.IMG_MENU_START_DARK, SCREEN_WIDTH,scaleSzieY(487),24,0);
        if (isShengyinOpen)
            drawMyImage(ImageName.IMG_UI_SOUNDOPEN,scaleSzieX(440),scaleSzieY(600),3,0);
        else
            drawMyImage(ImageName.IMG_UI_SOUNDOFF,scaleSzieX(440),scaleSzieY(600),3,0);
	}

	/**
	 * repaint() runs first on every tick, paused or not. The rest of the tick, including the
	 * gameTimer increment, is skipped while paused, so spawn timing and the countdown freeze
	 * together.
	 */
	@Override
	public void process() {
		repaint();
        if (!isPause) {
            gameTimer++;
            switch (state) {
                case STATE_TEST:
                    runTest();
                    break;
                case STATE_START_LOAD_LOGO0:
                    runStartLoad();
                    break;
                case STATE_START_LOAD_LOGO1:
                    initImg();
                    setState(STATE_START);
                    break;
                case STATE_CG:
                    runCG();
                    break;
                case STATE_INIT:
                    runInit();
                    break;
                case STATE_MENU:
                    runMenu();
                    break;
                case STATE_PLAY:
                    // Play does nothing until the help overlay is dismissed (isFirst becomes 1).
                    // After that, the countdown runs until readyIndex passes 3, and then runPlay
                    // takes over.
                    if (isFirst==1) {
                        if (readyIndex > 3)
                            runPlay();
                        else
                            runReady();
                    }
                    break;
                case STATE_START:
                    runStart();
                    break;
                case STATE_LOADING:
                    runLoading();
                    break;
                case STATE_MISSION_COMPLET:
                    runMissionComplet();
                    break;
                case STATE_PLAY_LOAD:
                    runPlay_load();
                    break;
                // Each *_READY state lasts one tick, during which draw() already shows the loading
                // screen. Only after that does the loading work in runPlay_load or runShopLoad
                // start.
                case STATE_PLAY_LOAD_READY:
                    setState(STATE_PLAY_LOAD);
                    break;
                case STATE_SHOP_LOAD_READY:
                    setState(STATE_SHOP_LOAD);
                    break;
                case STATE_SHOP_LOAD:
                    runShopLoad();
                    break;
                case STATE_RETURNMENU_READY:
                    runReturnMenuReady();
                    break;

            }
        }
	}

    /**
     * clearAll drops effects, adornments and cached images before the menu returns, and the menu
     * music restarts in a loop.
     */
    private void runReturnMenuReady() {
        clearAll();
        setState(STATE_MENU);
        music_play(R.raw.gamestart, true);
    }

    /**
     * Clears the play scene, requests the shop tab images, and then enters the shop on its first
     * tab.
     */
    private void runShopLoad() {
        clearAll();
        getMyImage(ImageName.IMG_SHOP_BG0);
        getMyImage(ImageName.IMG_SHOP_BG0_DARK);
        getMyImage(ImageName.IMG_SHOP_BG1);
        getMyImage(ImageName.IMG_SHOP_BG1_DARK);
        getMyImage(ImageName.IMG_SHOP_BG2);
        getMyImage(ImageName.IMG_SHOP_BG2_DARK);
        getMyImage(ImageName.IMG_SHOP_BG3);
        getMyImage(ImageName.IMG_SHOP_BG3_DARK);

        enterShop();
    }

    /**
     * Empties both shared object lists and calls cleanImageAll. It is called on the way to the
     * shop, to the menu, into play, and from the game-over tap.
     */
    private void clearAll() {
        vecAdornments.removeAllElements();
        vecEffects.removeAllElements();
        cleanImageAll();
    }

    private void enterShop() {
        shopState=SHOPSTATE_WAIGUAN;
        setState(STATE_SHOP);
    }

    /**
     * Debug output for STATE_TEST: prints the stored coordinates of each pointer whose flag
     * touchTest has set.
     */
    private void runTest() {
    if (isTouchPoint0){
        System.out.println("x0:"+x[0]);
        System.out.println("y0:"+y[0]);
    }
        if (isTouchPoint1)
        {
            System.out.println("x1:"+x[1]);
            System.out.println("y1:"+y[1]);
        }
    }

    /**
     * Each countdown image slides in from the right at 50 scaled pixels per tick. The first time
     * readyX passes the screen centre, it is pinned there for 40 ticks; then it slides off, and
     * once past −150 readyIndex advances and readyX resets beyond the right edge. Index 3 has no
     * image but still takes a full slide and wait. On reaching 4, the run clock restarts so
     * countdown time is not counted.
     */
    private void runReady() {
        if (readyWaitTime==0) {
            readyX -= scaleSzieX(50);
            if (!isCanMove) {
                if (readyX < SCREEN_WIDTH_H) {
                    readyX = SCREEN_WIDTH_H;
                    readyWaitTime = 40;
                    isCanMove=true;
                }
            } else
            if (readyX < -scaleSzieX(150)) {
                readyIndex++;
                if (readyIndex>3)
                curDateStart = System.currentTimeMillis();
                readyX = SCREEN_WIDTH+ scaleSzieX(150);
                isCanMove=false;
            }
        }
        if (readyWaitTime>0)
            readyWaitTime--;
    }

    private void runMissionComplet() {

	}

	private void unLockMission() {
	}

	private void enterTiaozhanMod() {

	}

	private void runStartLoad() {

	}

	/**
	 * The order of steps matters. The clock updates first; autoScreen then sets this tick's scroll
	 * before effects and adornments are moved by it. Spawns come after the rocket moves, and
	 * collisions come after movement. Death switches to STATE_GAMEOVER and scores once, because
	 * later ticks no longer reach runPlay; runXifu still runs in that last tick.
	 */
	private void runPlay() {
        curDateUse = System.currentTimeMillis() - curDateStart;
        // Elapsed milliseconds become a Date only so that sDateFormat can format them; 65000 ms
        // shows as 01:05.
        useTime = new Date(curDateUse);
        autoScreen();
        runControl();
        runEffect();
        huojian.run();
        runBG();
        runAdornment();
        runUI();
        runCheckPoint();
        if (huojian.isDie){
            setState(STATE_GAMEOVER);
            music_play(R.raw.gamestart, true);
            calcGameover();
        }
        runXifu();
	}

    /**
     * When eatRateLevel is above 0, pickups whose isEat is true and whose centre lies within
     * scaleSzieX(50) + eatRateLevel × scaleSzieX(10) of the rocket's centre are switched into
     * setGoldMove. At level 3, that radius is 80 scaled pixels.
     */
    private void runXifu() {
        if (eatRateLevel>0){
            for (int i=0;i<vecAdornments.size();i++) {
                MyAdornment ado = vecAdornments.elementAt(i);
                if (ado.isEat()) {
                    if (Math.hypot(ado.x + ado.w / 2.0f - (huojian.x + huojian.w / 2.0f), ado.y + ado.h / 2.0f - (huojian.y + huojian.h / 2.0f)) < (scaleSzieX(50) + eatRateLevel * scaleSzieX(10))) {
                        ado.setGoldMove();
                    }
                }
            }
        }
    }

    /**
     * Checkpoint k counts as reached once screenY − SCREEN_HEIGHT exceeds (k+1)·checkPointLong.
     * With checkPointLong 1000 and SCREEN_HEIGHT 800, checkpoint 0 is reached above screenY 1800.
     * The else-if chain marks at most one checkpoint per tick, so a fast climb past several lines
     * registers them on consecutive ticks, each playing its two sounds once.
     */
    private void runCheckPoint() {
        if (screenY-SCREEN_HEIGHT>(1f*checkPointLong)&&!checkPoint[0]) {
            checkPoint[0] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(2f*checkPointLong)&&!checkPoint[1]) {
            checkPoint[1] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(3f*checkPointLong)&&!checkPoint[2]) {
            checkPoint[2] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(4f*checkPointLong)&&!checkPoint[3]) {
            checkPoint[3] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(5f*checkPointLong)&&!checkPoint[4]) {
            sound_play(R.raw.checkpoint);
            checkPoint[4] = true;
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(6f*checkPointLong)&&!checkPoint[5]) {
            checkPoint[5] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(7f*checkPointLong)&&!checkPoint[6]) {
            checkPoint[6] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(8f*checkPointLong)&&!checkPoint[7]) {
            checkPoint[7] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(9f*checkPointLong)&&!checkPoint[8]) {
            checkPoint[8] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(10f*checkPointLong)&&!checkPoint[9]) {
            checkPoint[9] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(11f*checkPointLong)&&!checkPoint[10]) {
            checkPoint[10] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }else
        if (screenY-SCREEN_HEIGHT>(12f*checkPointLong)&&!checkPoint[11]) {
            checkPoint[11] = true;
            sound_play(R.raw.checkpoint);
            sound_play(R.raw.eatmoney);
        }
    }

    /**
     * overScore = flyY/50 + whole seconds of the run + the bonus of each reached checkpoint, and
     * myScore then grows by ten times that. Example: flyY 5000, 90 s and checkpoints 0 to 2 give
     * 100 + 90 + 450 = 640, which adds 6400. The result is saved immediately; a failed save is
     * only printed.
     */
    private void calcGameover() {
        overScore=0;
        overScore=overScore+(flyY/50);
        overScore=(int)(overScore+(curDateUse/1000));
        for (int i=0;i<checkPoint.length;i++)
        if (checkPoint[i])
            overScore = overScore + checkPointAddMoney[i];
        myScore = myScore + (overScore * 10);
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void runUI() {
		// The marker follows screenY only while it is below its top. Once it reaches
		// scaleSzieY(390), it stays there even if the rocket falls back.
		if(flyHigh<scaleSzieY(390)){
			flyHigh = screenY/MAXHIGH*scaleSzieY(390);
		}
        // Gauge height is the remaining fraction times the image height: half of allPower left on
        // a 200-pixel image gives 100.
        powerH = (huojian.flyPower/allPower)*getMyImage(ImageName.IMG_UI_HUANGGANG).getHeight();

        boosterH = (huojian.boosterPower/allBoosterPower)*getMyImage(ImageName.IMG_UI_CHENGGANG).getHeight();
		if (powerH<0)
			powerH=0;
		if (boosterH<0)
			boosterH=0;
        // The float ratio is scaled to the ten segments and truncated, so 0.97 gives 9 and only a
        // full ratio of 1 gives 10.
        speedIndex = (int) ((nowSpeed / maxSpeed) * speedImg.length);
    }

    /**
     * Runs three passes per tick, in order: removal of adornments reporting canRemove, movement by
     * the scroll and the rocket's hit point, then a hit test against the rocket's hit box, where
     * both the rocket and the adornment receive beHit. An adornment removed here is neither moved
     * nor tested on this tick.
     */
    private void runAdornment() {
        for (int i=0;i<vecAdornments.size();i++)
        {
            MyAdornment e = vecAdornments.elementAt(i);
            if (e.canRemove())
                vecAdornments.removeElementAt(i);
        }
        for (int i=0;i<vecAdornments.size();i++)
        {
            MyAdornment e=vecAdornments.elementAt(i);
            e.run(screenXspeed,screenYspeed,huojian.hitX,huojian.hitY);
        }
        for (int i=0;i<vecAdornments.size();i++)
        {
            MyAdornment e=vecAdornments.elementAt(i);
            if (e.isHit(huojian.hitX,huojian.hitY,huojian.hitW,huojian.hitH))
            {
                huojian.beHit(e);
                e.beHit();
            }
        }
    }

    /**
     * Background effects are spawned before adornments; both depend on gameTimer and on travel
     * since their own last spawn point.
     */
    private void runBG() {
		addBgStart();
        addAdornment();
    }

    private void addAdornment() {
		// Spawns at most one object every (13 − bgLevel) ticks, which is every 13th tick in band 0
		// and every 10th tick in band 3. Both the rate and the table depend on bgLevel, which
		// drawBg sets.
		if (gameTimer%(13 - bgLevel)==0)
		{

            // spawn just outside the screen edge the rocket is moving towards
            float tempX = nextInt(SCREEN_WIDTH_H)+SCREEN_WIDTH_H * 1.5f;
            float tempY = nextInt(SCREEN_HEIGHT_H)+SCREEN_HEIGHT_H * 1.5f;
            // Negative inertia on an axis puts the spawn on that axis's low side, 200 scaled
            // pixels out. Each diagonal picks one of its two leading edges with nextInt(2). Zero
            // inertia on either axis falls to the final else, which spawns above the screen.
            if (huojian.inertiaX < 0 && huojian.inertiaY < 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = -scaleSzieY(200);
                        break;
                    case 1:
                        tempX = -scaleSzieX(200);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                }
            }
            else if (huojian.inertiaX < 0 && huojian.inertiaY > 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = SCREEN_HEIGHT + scaleSzieY(200);
                        break;
                    case 1:
                        tempX = -scaleSzieX(200);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                }
            } else if (huojian.inertiaX > 0 && huojian.inertiaY < 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = SCREEN_WIDTH + scaleSzieX(200);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                    case 1:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = -scaleSzieY(200);
                        break;
                }
            } else if (huojian.inertiaX > 0 && huojian.inertiaY > 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = SCREEN_HEIGHT + scaleSzieY(200);
                        break;
                    case 1:
                        tempX = SCREEN_WIDTH + scaleSzieX(200);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                }
            }else {
                tempX = nextInt(SCREEN_WIDTH);
                tempY = -scaleSzieY(200);
            }
			// The spawn point is updated on every attempt, so the distance test measures travel
			// since the last attempt even when the chosen case adds nothing.
			if (Math.hypot(addAdorX - huojian.x, addAdorY - huojian.y) > scaleSzieY(50)) {
				addAdorX = huojian.x;
				addAdorY = huojian.y;
				// Twenty-way table per band; types listed in more cases appear more often. In band
				// 0, XIAOQIQIU and BIANFU each own four cases, and pickups need a second roll,
				// with LIWU passing only on nextInt(10) < 3.
				if (bgLevel == 0) {
					switch (nextInt(20)) {
						case 0:
							addAdornment(MyAdornment.TYPE_XIAOQIQIU, tempX, tempY);
							break;
						case 1:
							addAdornment(MyAdornment.TYPE_BIANFU, tempX, tempY);
							break;
						case 2:
							addAdornment(MyAdornment.TYPE_FEIJI, tempX, tempY);
							break;
						case 3:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOLINGDANG, tempX, tempY);
							break;
						case 4:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DALINGDANG, tempX, tempY);
							break;
						case 5:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOYOUXIANG, tempX, tempY);
							break;
						case 6:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DAYOUXIANG, tempX, tempY);
							break;
						case 7:
							if (nextInt(10) < 3)
								addAdornment(MyAdornment.TYPE_LIWU, tempX, tempY);
							break;
						case 8:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIULI, tempX, tempY);
							break;
						case 9:
							addYun(tempX, tempY);
							break;
						case 10:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_JIASU, tempX, tempY);
							break;
						case 11:
							addAdornment(MyAdornment.TYPE_XIAOQIQIU, tempX, tempY);
							break;
						case 12:
							addAdornment(MyAdornment.TYPE_XIAOQIQIU, tempX, tempY);
							break;
						case 13:
							addAdornment(MyAdornment.TYPE_XIAOQIQIU, tempX, tempY);
							break;
						case 14:
							addAdornment(MyAdornment.TYPE_BIANFU, tempX, tempY);
							break;
						case 15:
							addAdornment(MyAdornment.TYPE_BIANFU, tempX, tempY);
							break;
						case 16:
							addAdornment(MyAdornment.TYPE_BIANFU, tempX, tempY);
							break;
						case 17:
							addAdornment(MyAdornment.TYPE_FEIJI, tempX, tempY);
							break;
						case 18:
							addAdornment(MyAdornment.TYPE_WUYUN, tempX, tempY);
							break;
						case 19:
							addAdornment(MyAdornment.TYPE_WUYUN, tempX, tempY);
							break;
					}
				} else if (bgLevel == 1) {
					// Band 1 replaces XIAOQIQIU with DAQIQIU (cases 2, 13 and 16) and gives FEIJI
					// four cases. It also makes XIULI unconditional and raises LIWU's second roll
					// to nextInt(10) < 7.
					switch (nextInt(20)) {
						case 0:
							addAdornment(MyAdornment.TYPE_BIANFU, tempX, tempY);
							break;
						case 1:
							addAdornment(MyAdornment.TYPE_FEIJI, tempX, tempY);
							break;
						case 2:
							addAdornment(MyAdornment.TYPE_DAQIQIU, tempX, tempY);
							break;
						case 3:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOLINGDANG, tempX, tempY);
							break;
						case 4:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DALINGDANG, tempX, tempY);
							break;
						case 5:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOYOUXIANG, tempX, tempY);
							break;
						case 6:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DAYOUXIANG, tempX, tempY);
							break;
						case 7:
							if (nextInt(10) < 7)
								addAdornment(MyAdornment.TYPE_LIWU, tempX, tempY);
							break;
						case 8:
							addAdornment(MyAdornment.TYPE_XIULI, tempX, tempY);
							break;
						case 9:
							addYun(tempX, tempY);
							break;
						case 10:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_JIASU, tempX, tempY);
							break;
						case 11:
							addAdornment(MyAdornment.TYPE_BIANFU, tempX, tempY);
							break;
						case 12:
							addAdornment(MyAdornment.TYPE_FEIJI, tempX, tempY);
							break;
						case 13:
							addAdornment(MyAdornment.TYPE_DAQIQIU, tempX, tempY);
							break;
						case 14:
							addAdornment(MyAdornment.TYPE_BIANFU, tempX, tempY);
							break;
						case 15:
							addAdornment(MyAdornment.TYPE_FEIJI, tempX, tempY);
							break;
						case 16:
							addAdornment(MyAdornment.TYPE_DAQIQIU, tempX, tempY);
							break;
						case 17:
							addAdornment(MyAdornment.TYPE_WUYUN, tempX, tempY);
							break;
						case 18:
							addAdornment(MyAdornment.TYPE_FEIJI, tempX, tempY);
							break;
						case 19:
							addAdornment(MyAdornment.TYPE_WUYUN, tempX, tempY);
							break;
					}
				} else if (bgLevel == 2) {
					// Band 2 switches to WEIXING, XIAOFEIDIE and the three YUNSHI types; YUNSHI1
					// and YUNSHI2 own three cases each. LIWU needs nextInt(10) < 4.
					switch (nextInt(20)) {
						case 0:
							addAdornment(MyAdornment.TYPE_WEIXING, tempX, tempY);
							break;
						case 1:
							addAdornment(MyAdornment.TYPE_XIAOFEIDIE, tempX, tempY);
							break;
						case 2:
							addAdornment(MyAdornment.TYPE_YUNSHI0, tempX, tempY);
							break;
						case 3:
							addAdornment(MyAdornment.TYPE_YUNSHI1, tempX, tempY);
							break;
						case 4:
							addAdornment(MyAdornment.TYPE_YUNSHI2, tempX, tempY);
							break;
						case 5:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOLINGDANG, tempX, tempY);
							break;
						case 6:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DALINGDANG, tempX, tempY);
							break;
						case 7:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOYOUXIANG, tempX, tempY);
							break;
						case 8:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DAYOUXIANG, tempX, tempY);
							break;
						case 9:
							if (nextInt(10) < 4)
								addAdornment(MyAdornment.TYPE_LIWU, tempX, tempY);
							break;
						case 10:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIULI, tempX, tempY);
							break;
						case 11:
							addYun(tempX, tempY);
							break;
						case 12:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_JIASU, tempX, tempY);
							break;
						case 13:
							addAdornment(MyAdornment.TYPE_WEIXING, tempX, tempY);
							break;
						case 14:
							addAdornment(MyAdornment.TYPE_XIAOFEIDIE, tempX, tempY);
							break;
						case 15:
							addAdornment(MyAdornment.TYPE_YUNSHI0, tempX, tempY);
							break;
						case 16:
							addAdornment(MyAdornment.TYPE_YUNSHI1, tempX, tempY);
							break;
						case 17:
							addAdornment(MyAdornment.TYPE_YUNSHI2, tempX, tempY);
							break;
						case 18:
							addAdornment(MyAdornment.TYPE_YUNSHI1, tempX, tempY);
							break;
						case 19:
							addAdornment(MyAdornment.TYPE_YUNSHI2, tempX, tempY);
							break;
					}
				} else if (bgLevel == 3) {
					// In band 3, XIAOFEIDIE owns four cases (0, 1, 14 and 15) and XIULI is
					// unconditional.
					switch (nextInt(20)) {
						case 0:
							addAdornment(MyAdornment.TYPE_XIAOFEIDIE, tempX, tempY);
							break;
						case 1:
							addAdornment(MyAdornment.TYPE_XIAOFEIDIE, tempX, tempY);
							break;
						case 2:
							addAdornment(MyAdornment.TYPE_WEIXING, tempX, tempY);
							break;
						case 3:
							addAdornment(MyAdornment.TYPE_YUNSHI0, tempX, tempY);
							break;
						case 4:
							addAdornment(MyAdornment.TYPE_YUNSHI1, tempX, tempY);
							break;
						case 5:
							addAdornment(MyAdornment.TYPE_YUNSHI2, tempX, tempY);
							break;
						case 6:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOLINGDANG, tempX, tempY);
							break;
						case 7:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DALINGDANG, tempX, tempY);
							break;
						case 8:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_XIAOYOUXIANG, tempX, tempY);
							break;
						case 9:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_DAYOUXIANG, tempX, tempY);
							break;
						case 10:
							if (nextInt(10) < 4)
								addAdornment(MyAdornment.TYPE_LIWU, tempX, tempY);
							break;
						case 11:
							addAdornment(MyAdornment.TYPE_XIULI, tempX, tempY);
							break;
						case 12:
							addYun(tempX, tempY);
							break;
						case 13:
							if (nextInt(2) < 1)
								addAdornment(MyAdornment.TYPE_JIASU, tempX, tempY);
							break;
						case 14:
							addAdornment(MyAdornment.TYPE_XIAOFEIDIE, tempX, tempY);
							break;
						case 15:
							addAdornment(MyAdornment.TYPE_XIAOFEIDIE, tempX, tempY);
							break;
						case 16:
							addAdornment(MyAdornment.TYPE_WEIXING, tempX, tempY);
							break;
						case 17:
							addAdornment(MyAdornment.TYPE_YUNSHI0, tempX, tempY);
							break;
						case 18:
							addAdornment(MyAdornment.TYPE_YUNSHI1, tempX, tempY);
							break;
						case 19:
							addAdornment(MyAdornment.TYPE_YUNSHI2, tempX, tempY);
							break;
					}
				}
			}
        }
    }

    /**
     * Picks one of six cloud types; YUN3 to YUN5 are the ones drawOtherAdo draws in front of the
     * rocket.
     */
    private void addYun(float tempX, float tempY) {
        switch (nextInt(6))
        {
            case 0:
                addAdornment(MyAdornment.TYPE_YUN0, tempX, tempY);
                break;
            case 1:
                addAdornment(MyAdornment.TYPE_YUN1, tempX, tempY);
                break;
            case 2:
                addAdornment(MyAdornment.TYPE_YUN2, tempX, tempY);
                break;
            case 3:
                addAdornment(MyAdornment.TYPE_YUN3, tempX, tempY);
                break;
            case 4:
                addAdornment(MyAdornment.TYPE_YUN4, tempX, tempY);
                break;
            case 5:
                addAdornment(MyAdornment.TYPE_YUN5, tempX, tempY);
                break;
        }
    }

    /**
     * Uses the same edge choice as addAdornment, but only 30 scaled pixels beyond the edge. It is
     * tried every fifth tick and gated by scaleSzieY(20) of travel. The effect type is nextInt(11)
     * + 1, so a roll of 0 to 10 gives types 1 to 11.
     */
    private void addBgStart() {
        if (gameTimer%5 == 0){
            float tempX = nextInt(SCREEN_WIDTH_H)+SCREEN_WIDTH_H * 1.5f;
            float tempY = nextInt(SCREEN_HEIGHT_H)+SCREEN_HEIGHT_H * 1.5f;
            if (huojian.inertiaX < 0 && huojian.inertiaY < 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = -scaleSzieY(30);
                        break;
                    case 1:
                        tempX = -scaleSzieX(30);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                }
            }
            else if (huojian.inertiaX < 0 && huojian.inertiaY > 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = SCREEN_HEIGHT + scaleSzieY(30);
                        break;
                    case 1:
                        tempX = -scaleSzieX(30);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                }
            } else if (huojian.inertiaX > 0 && huojian.inertiaY < 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = SCREEN_WIDTH + scaleSzieX(30);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                    case 1:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = -scaleSzieY(30);
                        break;
                }
            } else if (huojian.inertiaX > 0 && huojian.inertiaY > 0)
            {
                switch (nextInt(2)) {
                    case 0:
                        tempX = nextInt(SCREEN_WIDTH);
                        tempY = SCREEN_HEIGHT + scaleSzieY(30);
                        break;
                    case 1:
                        tempX = SCREEN_WIDTH + scaleSzieX(30);
                        tempY = nextInt(SCREEN_HEIGHT);
                        break;
                }
            }else
            {
                tempX = nextInt(SCREEN_WIDTH);
                tempY = -scaleSzieY(30);
            }

            if (Math.hypot(addStartX - huojian.x, addStartY - huojian.y) > scaleSzieY(20)) {
                addStartX = huojian.x;
                addStartY = huojian.y;
                addEffect((byte)((nextInt(11)+1)), tempX, tempY);
            }
        }
    }
    /**
     * Scrolls the world opposite to the rocket's inertia: screenX/screenY and both spawn markers
     * shift by −inertia. screenY is floored at 0.
     */
    private void autoScreen() {
        screenXspeed = huojian.inertiaX;
        screenYspeed = huojian.inertiaY;
        screenX -= screenXspeed;
        screenY -= screenYspeed;
		addStartX -=screenXspeed;
        addStartY -= screenYspeed;
        addAdorX -= screenXspeed;
        addAdorY -= screenYspeed;
        if (screenY<0)
            screenY=0;
        // The win fires once, when screenY passes 12·checkPointLong + SCREEN_HEIGHT_H. It adds the
        // win effect, plays the sound, calls setWin and clears steering, and isWin keeps it from
        // repeating.
        if (screenY>(12*checkPointLong)+SCREEN_HEIGHT_H&&!isWin) {
            addEffect(Effect.TYPE_WIN, SCREEN_WIDTH_H, -SCREEN_HEIGHT);
            sound_play(R.raw.gamepass);
            huojian.setWin();
            controlDir = -1;
            isWin=true;
        }
        // Tile indices only move in the direction of travel: moving right they can only drop,
        // otherwise they can only rise. For example, screenX at −2.5 screen widths while moving
        // right gives (int)(−2.5) = −2.
        if (huojian.isMoveRight()){
            if ((int)(screenX/SCREEN_WIDTH)<bgIndexX)
                bgIndexX=(int)(screenX/SCREEN_WIDTH);
        }else
        {
            if ((int)(screenX/SCREEN_WIDTH)>bgIndexX)
                bgIndexX=(int)(screenX/SCREEN_WIDTH);
        }
        // When moving down, bgIndexY can only drop. The screenY == 0 check sits inside this
        // branch: on reaching 0 it stops this tick's vertical scroll and calls huojian.moveDown().
        if (huojian.isMoveDown()){

            if ((int)(screenY/SCREEN_HEIGHT)<bgIndexY) {

                bgIndexY = (int) (screenY / SCREEN_HEIGHT);

            }
        if (screenY==0) {
            screenYspeed = 0;
            huojian.moveDown();
        }
        } else
        if ((int)(screenY/SCREEN_HEIGHT)>bgIndexY) {

                bgIndexY = (int) (screenY / SCREEN_HEIGHT);

        }
    }

    /**
     * Applies controlDir once per tick. Steering continues every tick until a release, a tilt back
     * into the dead zone, or a win resets controlDir.
     */
    private void runControl()
    {
        switch (controlDir)
        {
            case 0:
                huojian.controlLeft();
                break;
            case 1:
                huojian.controlRight();
                break;
        }

    }

    /**
     * Removal pass first, then every remaining effect moves by this tick's scroll, which
     * autoScreen set earlier in runPlay.
     */
    private void runEffect() {
        for (int i=0;i<vecEffects.size();i++)
        {
            Effect e = vecEffects.elementAt(i);
            if (e.canRemove())
                vecEffects.removeElementAt(i);
        }
        for (int i=0;i<vecEffects.size();i++)
        {
            Effect e=vecEffects.elementAt(i);
            e.run(screenXspeed,screenYspeed);
        }
    }

    private void runCG() {
	}

	private void runLoading() {
	}

	/**
	 * Dispatches by missionIndex. Case 0 loads images and enters play in one call; cases 1 to 3
	 * step loadRate and loadStr.
	 */
	private void runPlay_load() {
            switch (missionIndex) {
                case 0:
                    runMission0_load();
                    break;
                case 1:
                    runMission1_load();
                    break;
                case 2:
                    runMission2_load();
                    break;
                case 3:
                    runMission3_load();
                    break;
            }
	}

	/**
	 * Progress state machine. loadRate starts at 0, where the target becomes 4 with a new loadStr;
	 * it climbs one per tick to 4, where the target becomes 5, and so on through 39, 40, 59 and
	 * later milestones up to 100. Values between milestones match no case and only increment. Once
	 * loadRate reaches 100, nothing further changes.
	 */
	private void runMission3_load() {
		switch (loadRate) {
		case 0:
			loadStr = "\u521d\u59cb\u5316...";
			loadIndex = 4;
			break;
		case 4:
			loadStr = "\u51c6\u5907\u8d44\u6e90...";
			loadIndex = 5;
			break;
		case 5:
            loadIndex = 39;
            break;
        case 39:
            loadStr = "\u52a0\u8f7d\u573a\u666f\u8d44\u6e90...";
			loadIndex = 40;
			break;
		case 40:
			loadIndex = 59;
			break;
        case 59:
            loadStr = "\u52a0\u8f7d\u89d2\u8272\u5bf9\u8c61...";
            loadIndex = 60;
            break;
        case 60:
            loadIndex = 69;
            break;
        case 69:
            loadStr = "\u52a0\u8f7d\u9053\u5177...";
            loadIndex = 70;
            break;
        case 70:
            loadIndex = 74;
            break;
        case 74:
            loadStr = "\u52a0\u8f7d\u97f3\u6548...";
            loadIndex = 75;
            break;
        case 75:
            loadIndex = 84;
            break;
        case 84:
            loadStr = "\u52a0\u8f7d\u654c\u4eba...";
            loadIndex = 85;
            break;
        case 85:
            loadIndex = 94;
            break;
        case 94:
            loadStr = "\u521d\u59cb\u5316\u5173\u5361...";
            loadIndex = 95;
            break;
        case 95:
            loadIndex = 100;
            break;
		}
		if (loadRate < loadIndex)
			loadRate++;
	}

	/**
	 * Same milestone sequence and step rule as runMission3_load.
	 */
	private void runMission2_load() {
        switch (loadRate) {
            case 0:
                loadStr = "\u521d\u59cb\u5316...";
                loadIndex = 4;
                break;
            case 4:
                loadStr = "\u51c6\u5907\u8d44\u6e90...";
                loadIndex = 5;
                break;
            case 5:
                loadIndex = 39;
                break;
            case 39:
                loadStr = "\u52a0\u8f7d\u573a\u666f\u8d44\u6e90...";
                loadIndex = 40;
                break;
            case 40:
                loadIndex = 59;
                break;
            case 59:
                loadStr = "\u52a0\u8f7d\u89d2\u8272\u5bf9\u8c61...";
                loadIndex = 60;
                break;
            case 60:
                loadIndex = 69;
                break;
            case 69:
                loadStr = "\u52a0\u8f7d\u9053\u5177...";
                loadIndex = 70;
                break;
            case 70:
                loadIndex = 74;
                break;
            case 74:
                loadStr = "\u52a0\u8f7d\u97f3\u6548...";
                loadIndex = 75;
                break;
            case 75:
                loadIndex = 84;
                break;
            case 84:
                loadStr = "\u52a0\u8f7d\u654c\u4eba...";
                loadIndex = 85;
                break;
            case 85:
                loadIndex = 94;
                break;
            case 94:
                loadStr = "\u521d\u59cb\u5316\u5173\u5361...";
                loadIndex = 95;
                break;
            case 95:
                loadIndex = 100;
                break;
        }
        if (loadRate < loadIndex)
            loadRate++;
	}

	/**
	 * Same milestone sequence and step rule as runMission3_load.
	 */
	private void runMission1_load() {
        switch (loadRate) {
            case 0:
                loadStr = "\u521d\u59cb\u5316...";
                loadIndex = 4;
                break;
            case 4:
                loadStr = "\u51c6\u5907\u8d44\u6e90...";
                loadIndex = 5;
                break;
            case 5:
                loadIndex = 39;
                break;
            case 39:
                loadStr = "\u52a0\u8f7d\u573a\u666f\u8d44\u6e90...";
                loadIndex = 40;
                break;
            case 40:
                loadIndex = 59;
                break;
            case 59:
                loadStr = "\u52a0\u8f7d\u89d2\u8272\u5bf9\u8c61...";
                loadIndex = 60;
                break;
            case 60:
                loadIndex = 69;
                break;
            case 69:
                loadStr = "\u52a0\u8f7d\u9053\u5177...";
                loadIndex = 70;
                break;
            case 70:
                loadIndex = 74;
                break;
            case 74:
                loadStr = "\u52a0\u8f7d\u97f3\u6548...";
                loadIndex = 75;
                break;
            case 75:
                loadIndex = 84;
                break;
            case 84:
                loadStr = "\u52a0\u8f7d\u654c\u4eba...";
                loadIndex = 85;
                break;
            case 85:
                loadIndex = 94;
                break;
            case 94:
                loadStr = "\u521d\u59cb\u5316\u5173\u5361...";
                loadIndex = 95;
                break;
            case 95:
                loadIndex = 100;
                break;
        }
        if (loadRate < loadIndex)
            loadRate++;
	}

	/**
	 * In one tick: clears the previous scene, requests each image the play screens use, places the
	 * rocket at the screen-centre coordinates, and enters play.
	 */
	private void runMission0_load() {
        clearAll();
        getMyImage(ImageName.IMG_ROLE_LEVEL0_NORMAL);
        getMyImage(ImageName.IMG_ROLE_LEVEL0_SPEEDUP);
        getMyImage(ImageName.IMG_BG_DI0);
        getMyImage(ImageName.IMG_BG_DI1);
        getMyImage(ImageName.IMG_LEVEL0);
        getMyImage(ImageName.IMG_ADO_BIANFU0);
        getMyImage(ImageName.IMG_ADO_BIANFU1);
        getMyImage(ImageName.IMG_ADO_BIANFU2);
        getMyImage(ImageName.IMG_ADO_BIANFU3);
        getMyImage(ImageName.IMG_ADO_FEIJI);
        getMyImage(ImageName.IMG_ADO_GAS_BIG);
        getMyImage(ImageName.IMG_ADO_GAS_SMALL);
        getMyImage(ImageName.IMG_ADO_GAS_BIG);
        getMyImage(ImageName.IMG_ADO_LINGDANG_BIG);
        getMyImage(ImageName.IMG_ADO_LINGDANG_SMALL);
        getMyImage(ImageName.IMG_ADO_LIWU);
        getMyImage(ImageName.IMG_ADO_QIQIU_BIG);
        getMyImage(ImageName.IMG_ADO_QIQIU_SMALL);
        getMyImage(ImageName.IMG_ADO_REPAIR);
        getMyImage(ImageName.IMG_ADO_UFO_BIG);
        getMyImage(ImageName.IMG_ADO_UFO_SMALL);
        getMyImage(ImageName.IMG_ADO_WEIXING);
        getMyImage(ImageName.IMG_ADO_WUYUN);
        getMyImage(ImageName.IMG_ADO_YUN0);
        getMyImage(ImageName.IMG_ADO_YUN1);
        getMyImage(ImageName.IMG_ADO_YUN2);
        getMyImage(ImageName.IMG_ADO_YUNSHI0);
        getMyImage(ImageName.IMG_ADO_YUNSHI1);
        getMyImage(ImageName.IMG_ADO_YUNSHI2);
        getMyImage(ImageName.IMG_BG_EFFECT0);
        getMyImage(ImageName.IMG_BG_EFFECT1);
        getMyImage(ImageName.IMG_BG_EFFECT2);
        getMyImage(ImageName.IMG_BG_EFFECT3);
        getMyImage(ImageName.IMG_BG_EFFECT4);
        getMyImage(ImageName.IMG_BG_EFFECT5);
        getMyImage(ImageName.IMG_BG_EFFECT6);
        getMyImage(ImageName.IMG_BG_EFFECT7);
        getMyImage(ImageName.IMG_BG_EFFECT8);
        getMyImage(ImageName.IMG_BG_EFFECT9);
        getMyImage(ImageName.IMG_BG_EFFECT10);
        getMyImage(ImageName.IMG_BG_EFFECT11);
        getMyImage(ImageName.IMG_UI_CHENGGANG);
        getMyImage(ImageName.IMG_UI_FLY_HIGH);
        getMyImage(ImageName.IMG_UI_GAODUZHISHI);
        getMyImage(ImageName.IMG_UI_HUANGGANG);
        getMyImage(ImageName.IMG_UI_LINGDANG);
        getMyImage(ImageName.IMG_UI_LVGANG);
        getMyImage(ImageName.IMG_UI_PAUSE);
        getMyImage(ImageName.IMG_UI_SHIJIAN);
        getMyImage(ImageName.IMG_UI_SHIJIANMAOHAO);
        getMyImage(ImageName.IMG_UI_SUDU);
        getMyImage(ImageName.IMG_UI_YIBIAO);
        getMyImage(ImageName.IMG_EFFECT_SHANDIAN0);
        getMyImage(ImageName.IMG_EFFECT_SHANDIAN1);
        getMyImage(ImageName.IMG_EFFECT_SHANDIAN2);
        getMyImage(ImageName.IMG_EFFECT_SHANDIAN3);
        getMyImage(ImageName.IMG_ROCKET_HIT0);
        getMyImage(ImageName.IMG_ROCKET_HIT1);
        getMyImage(ImageName.IMG_ROCKET_HIT2);
        getMyImage(ImageName.IMG_ROCKET_HIT3);
        getMyImage(ImageName.IMG_UI_GAMEOVER_BG);
        huojian.setXY(SCREEN_WIDTH_H,SCREEN_HEIGHT_H);
        enterPlay();
	}

    /**
     * Enables tilt steering before initData resets the run, then switches to play with the in-game
     * music looping.
     */
    private void enterPlay()
    {
        setCanCtrl(true);
        initData();
        setState(STATE_PLAY);
        music_play(R.raw.gamebg, true);
    }

    /**
     * Resets everything a new or retried run needs: checkpoints, countdown, clock, object lists,
     * scroll and tile indices, spawn markers and the win flag. It then derives the rocket's power
     * and takes the gauge maxima.
     */
    private void initData() {
        for (int i=0;i<checkPoint.length;i++)
            checkPoint[i]=false;
        readyIndex = 0;
        curDateStart = System.currentTimeMillis();
        vecAdornments.removeAllElements();
        vecEffects.removeAllElements();
        bgIndexX=0;
        bgIndexY=0;
        screenX=0;
        screenY=0;
        // Starting the spawn markers at the rocket's position means the first spawns wait until
        // the scroll has carried it the threshold distance.
        addStartX = huojian.x;
        addStartY = huojian.y;
        addAdorX = huojian.x;
        addAdorY = huojian.y;
        flyHigh=0;
        isWin=false;
        // calcHuojianPower has to run before the three maxima are read from the rocket, and
        // huojian.initData() comes after them. Reordering would change what runUI and drawUI treat
        // as a full gauge.
        calcHuojianPower();
        allPower = huojian.flyPower;
        allBoosterPower = huojian.boosterPower;
        maxHP=huojian.hp;
        huojian.initData();
        System.out.println("\u8bbe\u7f6e\u6cb9\u6599\u4e3a\uff1a" + huojian.flyPower);
        System.out.println("\u7ecf\u6d4e\u7b49\u7ea7\u4e3a:" + ecoLevel);
        System.out.println("\u901f\u5ea6\u7b49\u7ea7\u4e3a:" + flySpeedLevel);
        System.out.println("\u8bbe\u7f6e\u6a2a\u5411\u901f\u5ea6\u4e3a\uff1a" + huojian.xSpeed);
        System.out.println("\u8bbe\u7f6e\u7eb5\u5411\u901f\u5ea6\u4e3a\uff1a" + huojian.ySpeed);
        System.out.println("\u8840\u91cf\u4e3a\uff1a" + huojian.hp);
        System.out.println("\u55b7\u5c04\u6cb9\u6599\u4e3a:" + huojian.boosterPower);
    }
    private void initUI()
    {

    }


	/**
	 * Sorts in place into descending order by swapping whenever a later element is larger. {3, 9,
	 * 5} becomes {9, 3, 5} on i = 0, then {9, 5, 3} on i = 1.
	 */
	private void sort(int s[]) {
		int temp = 0;
		for (int i = 0; i < s.length; i++) {
			for (int j = i + 1; j < s.length; j++) {
				if (s[i] < s[j]) {
					temp = s[i];
					s[i] = s[j];
					s[j] = temp;
				}
			}
		}
	}

	private void initGame() {
	}

	private void runMenu() {
        so.run();
	}
	private void enterSelectMod() {
        setState(STATE_SELECT_MOD);
	}
	private void enterSelectBg() {
        setState(STATE_SELECT_BG);
		selectBgIndex = -1;
	}
	private void enterSelectMission() {

	}

	private void runStart() {
	}

    // eventType: 0 = press, 1 = release, 2 = drag
    @Override
    public void onTouch(int eventType, float x, float y, long downTime,
                        long eventTime, int pointCount, int touchIndex) {
        // Routes each touch to the handler for the current state. During play, a paused game sends
        // touches to touchPause instead of touchPlay.
        switch (state) {
		case STATE_CG:
			touchCG(eventType, x, y);
			break;
		case STATE_MENU:
			touchMenu(eventType, x, y);
			break;
		case STATE_START:
			touchStart(eventType, x, y);
			break;
		case STATE_PLAY:
            if (!isPause) {
                touchPlay(eventType, x, y, pointCount);
            }else
            {
                touchPause(eventType,x,y);
            }
			break;
		case STATE_HELP:
			touchHelp(eventType, x, y);
			break;
		case STATE_HIGHSCORE:
			touchHighScore(eventType, x, y);
			break;
		case STATE_START_HELP:
			touchStartHelp(eventType, x, y);
			break;
		case STATE_GAMEOVER:
			touchGameOver(eventType, x, y);
			break;
		case STATE_GAMEWIN:
			touchGameWin(eventType, x, y);
			break;
            case STATE_DEMOEND:
				if (eventType == MotionEvent.ACTION_DOWN) {
					setState(STATE_RETURNMENU_READY);
					isPause=false;
				}
                break;
		case STATE_SELECT_BG:
			touchSelectBg(eventType, x, y);
			break;
		case STATE_SELECT_MISSION:
			touchSelectMission(eventType, x, y);
			break;
		case STATE_SELECT_MOD:
			touchSelectMod(eventType, x, y);
			break;
		case STATE_SHOP:
			touchShop(eventType, x, y);
			break;
			case STATE_SHANGCHENG:
				touchShangcheng(eventType, x, y);
				break;
		case STATE_TEST:
			touchTest(eventType, x, y, pointCount, touchIndex);
			break;
		}

    }

    /**
     * A press inside one of four scaleSzieX(40) circles at x = 400 adds 10000, 18000, 28000 or
     * 45000 to myScore; a fifth circle at (418, 676) returns to the shop. The sound toggle is
     * tested separately, so it works alongside those buttons.
     */
    private void touchShangcheng(int eventType, float x, float y) {
		switch (eventType)
		{
			case MotionEvent.ACTION_DOWN:
				if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(210)) < scaleSzieX(40)) {
					myScore+=10000;
				}else
					if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(327)) < scaleSzieX(40)) {
						myScore+=18000;
					}else
						if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(441)) < scaleSzieX(40)) {
							myScore+=28000;
						}else
							if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(556)) < scaleSzieX(40)) {
								myScore+=45000;
							}else
								if (Math.hypot(x - scaleSzieX(418), y - scaleSzieY(676)) < scaleSzieX(40)) {
									setState(STATE_SHOP);
								}

				if (Math.hypot(x - scaleSzieX(26), y - scaleSzieY(825)) < scaleSzieX(30)) {
					setShengyin(!isShengyinOpen);
				}
				break;
			case MotionEvent.ACTION_UP:
				isTouchPoint0=false;
				isTouchPoint1=false;
				break;
		}
	}

	/**
	 * touchindex must be 0 or 1 to fit the two-element coordinate arrays.
	 */
	private void touchTest(int eventType, float x, float y, int pointCount, int touchindex) {
        switch (eventType){
            case MotionEvent.ACTION_DOWN:
            isTouchPoint0=true;
            isTouchPoint1=true;
                this.x[touchindex] = x;
                this.y[touchindex] = y;
                break;
            case MotionEvent.ACTION_UP:
            isTouchPoint0=false;
            isTouchPoint1=false;
                break;
            case MotionEvent.ACTION_MOVE:
                this.x[touchindex] = x;
                this.y[touchindex] = y;
                break;
        }
    }

    /**
     * A press tests the tab headers, the start button, the five row buttons, sound and help
     * independently, so one press can hit more than one. A release starts loading only if the
     * start button was pressed and the release is still inside its rectangle; the pressed flag
     * clears either way.
     */
    private void touchShop(int eventType, float x, float y) {
		switch (eventType) {
			case MotionEvent.ACTION_DOWN:
				// Tab headers are scaleSzieX(40) circles at y = 82; the page-change sound plays
				// only when the tab actually changes.
				if (Math.hypot(x - scaleSzieX(62), y - scaleSzieY(82)) < scaleSzieX(40)) {
					if (shopState != SHOPSTATE_WAIGUAN) {
						shopState = SHOPSTATE_WAIGUAN;
						sound_play(R.raw.changepage);
					}
				} else
					if (Math.hypot(x - scaleSzieX(152), y - scaleSzieY(82)) < scaleSzieX(40)) {
						if (shopState != SHOPSTATE_YINQIN) {
							shopState = SHOPSTATE_YINQIN;
							sound_play(R.raw.changepage);
						}
					} else
						if (Math.hypot(x - scaleSzieX(241), y - scaleSzieY(82)) < scaleSzieX(40)) {
							if (shopState != SHOPSTATE_BOOSTERS) {
								shopState = SHOPSTATE_BOOSTERS;
								sound_play(R.raw.changepage);
							}
						} else
							if (Math.hypot(x - scaleSzieX(330), y - scaleSzieY(82)) < scaleSzieX(40)) {
								if (shopState != SHOPSTATE_CHIP) {
									shopState = SHOPSTATE_CHIP;
									sound_play(R.raw.changepage);
								}
							} else
								if (Math.hypot(x - scaleSzieX(419), y - scaleSzieY(82)) < scaleSzieX(40)) {
									if (shopState != SHOPSTATE_TIANFU) {
										shopState = SHOPSTATE_TIANFU;
										sound_play(R.raw.changepage);
									}
								}
                // start game button
                if (x > scaleSzieX(322) && y > scaleSzieY(711) && x < scaleSzieX(442) && y < scaleSzieY(783))
                {
                    isTouchStartGame = true;
                }
				// Row buttons are scaleSzieX(30) circles at x = 400, and which item they buy or
				// select depends on shopState.
				if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(190)) < scaleSzieX(30)) {
					buyLevel0Item();
				} else
					if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(305)) < scaleSzieX(30)) {
						buyLevel1Item();
					} else
						if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(425)) < scaleSzieX(30)) {
							buyLevel2Item();
						} else
							if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(535)) < scaleSzieX(30)) {
								buyLevel3Item();
							} else
								if (Math.hypot(x - scaleSzieX(400), y - scaleSzieY(650)) < scaleSzieX(30)) {
									buyLevel4Item();
								}
				if (Math.hypot(x - scaleSzieX(26), y - scaleSzieY(825)) < scaleSzieX(30)) {
					setShengyin(!isShengyinOpen);
				}
				if (Math.hypot(x - scaleSzieX(453), y - scaleSzieY(825)) < scaleSzieX(30)) {
				}
				// Help replaces the shop screen; touchHelp returns to STATE_SHOP on the next
				// press.
				if (Math.hypot(x - scaleSzieX(106), y - scaleSzieY(825)) < scaleSzieX(30)) {
					setState(STATE_HELP);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (isTouchStartGame && x > scaleSzieX(322) && y > scaleSzieY(711) && x < scaleSzieX(442) && y < scaleSzieY(783))
				{
					setState(STATE_PLAY_LOAD_READY);
				}
				isTouchStartGame=false;
				break;
		}

	}

    /**
     * On an item tab, an unowned slot can only be bought when slot 3 is owned. With enough
     * myScore, the item index is stored and the confirm dialog requested; otherwise the no-money
     * dialog is posted. If slot 3 is not owned, the tap does nothing, because the else belongs to
     * the inner price test. An owned slot is selected instead. On the talent tab, this row raises
     * addMoneyLevel while it is below 10.
     */
    private void buyLevel4Item() {
        switch (shopState)
        {
            case SHOPSTATE_WAIGUAN:
                if (haveRocket[4]==0){
                    if (haveRocket[3]==1)
                        if (myScore >= WAIGUAN_NEEDMONEY[4]) {
                            buyItemIndex = 4;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useRocketIndex = 4;
                }
                break;
            case SHOPSTATE_YINQIN:
                if (haveEngine[4]==0){
                    if (haveEngine[3]==1)
                        if (myScore >= ENGINE_NEEDMONEY[4]) {
                            buyItemIndex = 9;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useEngineIndex = 4;
                }                break;
            case SHOPSTATE_BOOSTERS:
                if (haveBoosters[4]==0){
                    if (haveBoosters[3]==1)
                        if (myScore >= BOOSTERS_NEEDMONEY[4]) {
                            buyItemIndex = 14;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useBoostersIndex = 4;
                }
                break;
            case SHOPSTATE_CHIP:
                if (haveChip[4]==0){
                    if (haveChip[3]==1)
                        if (myScore >= CHIP_NEEDMONEY[4]) {
                            buyItemIndex = 19;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useChipIndex = 4;
                }
                break;
            case SHOPSTATE_TIANFU:
                if (addMoneyLevel<10){
                    if (myScore >= TIANFU_NEEDMONEY[addMoneyLevel]) {
                        buyItemIndex = 24;
                        setGameMessage(MESSAGE_BUY_NORMALITEM);
                    }else
                        setGameMessage(MESSAGE_BUY_NOMONEY);
                }
                break;
        }
    }

    /**
     * Same rules as buyLevel4Item, with slot 2 as the prerequisite for slot 3 and eatRateLevel as
     * this row's talent.
     */
    private void buyLevel3Item() {
        switch (shopState)
        {
            case SHOPSTATE_WAIGUAN:
                if (haveRocket[3]==0){
                    if (haveRocket[2]==1)
                        if (myScore >= WAIGUAN_NEEDMONEY[3]) {
                            buyItemIndex = 3;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useRocketIndex = 3;
                }
                break;
            case SHOPSTATE_YINQIN:
                if (haveEngine[3]==0){
                    if (haveEngine[2]==1)
                        if (myScore >= ENGINE_NEEDMONEY[3]) {
                            buyItemIndex = 8;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useEngineIndex = 3;
                }                break;
            case SHOPSTATE_BOOSTERS:
                if (haveBoosters[3]==0){
                    if (haveBoosters[2]==1)
                        if (myScore >= BOOSTERS_NEEDMONEY[3]) {
                            buyItemIndex = 13;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useBoostersIndex = 3;
                }
                break;
            case SHOPSTATE_CHIP:
                if (haveChip[3]==0){
                    if (haveChip[2]==1)
                        if (myScore >= CHIP_NEEDMONEY[3]) {
                            buyItemIndex = 18;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useChipIndex = 3;
                }
                break;
            case SHOPSTATE_TIANFU:
                if (eatRateLevel<10){
                    if (myScore >= TIANFU_NEEDMONEY[eatRateLevel]) {
                        buyItemIndex = 23;
                        setGameMessage(MESSAGE_BUY_NORMALITEM);
                    }else
                        setGameMessage(MESSAGE_BUY_NOMONEY);
                }
                break;
        }
    }

    /**
     * Same rules as buyLevel4Item, with slot 1 as the prerequisite for slot 2 and engineLevel as
     * this row's talent.
     */
    private void buyLevel2Item() {
        switch (shopState)
        {
            case SHOPSTATE_WAIGUAN:
                if (haveRocket[2]==0){
                    if (haveRocket[1]==1)
                        if (myScore >= WAIGUAN_NEEDMONEY[2]) {
                            buyItemIndex = 2;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useRocketIndex = 2;
                }
                break;
            case SHOPSTATE_YINQIN:
                if (haveEngine[2]==0){
                    if (haveEngine[1]==1)
                        if (myScore >= ENGINE_NEEDMONEY[2]) {
                            buyItemIndex = 7;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useEngineIndex = 2;
                }                break;
            case SHOPSTATE_BOOSTERS:
                if (haveBoosters[2]==0){
                    if (haveBoosters[1]==1)
                        if (myScore >= BOOSTERS_NEEDMONEY[2]) {
                            buyItemIndex = 12;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useBoostersIndex = 2;
                }
                break;
            case SHOPSTATE_CHIP:
                if (haveChip[2]==0){
                    if (haveChip[1]==1)
                        if (myScore >= CHIP_NEEDMONEY[2]) {
                            buyItemIndex = 17;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useChipIndex = 2;
                }
                break;
            case SHOPSTATE_TIANFU:
                if (engineLevel<10){
                    if (myScore >= TIANFU_NEEDMONEY[engineLevel]) {
                        buyItemIndex = 22;
                        setGameMessage(MESSAGE_BUY_NORMALITEM);
                    }else
                        setGameMessage(MESSAGE_BUY_NOMONEY);
                }
                break;
        }
    }

    /**
     * Same rules as buyLevel4Item, with slot 0 as the prerequisite for slot 1 and maxHpLevel as
     * this row's talent.
     */
    private void buyLevel1Item() {
        switch (shopState)
        {
            case SHOPSTATE_WAIGUAN:
                if (haveRocket[1]==0){
                    if (haveRocket[0]==1)
                        if (myScore >= WAIGUAN_NEEDMONEY[1]) {
                            buyItemIndex = 1;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useRocketIndex = 1;
                }
                break;
            case SHOPSTATE_YINQIN:
                if (haveEngine[1]==0){
                    if (haveEngine[0]==1)
                        if (myScore >= ENGINE_NEEDMONEY[1]) {
                            buyItemIndex = 6;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useEngineIndex = 1;
                }                break;
            case SHOPSTATE_BOOSTERS:
                if (haveBoosters[1]==0){
                    if (haveBoosters[0]==1)
                        if (myScore >= BOOSTERS_NEEDMONEY[1]) {
                            buyItemIndex = 11;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useBoostersIndex = 1;
                }
                break;
            case SHOPSTATE_CHIP:
                if (haveChip[1]==0){
                    if (haveChip[0]==1)
                        if (myScore >= CHIP_NEEDMONEY[1]) {
                            buyItemIndex = 16;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                }else {
                    sound_play(R.raw.button);
                    useChipIndex = 1;
                }
                break;
            case SHOPSTATE_TIANFU:
                if (maxHpLevel<10){
                    if (myScore >= TIANFU_NEEDMONEY[maxHpLevel]) {
                        buyItemIndex = 21;
                        setGameMessage(MESSAGE_BUY_NORMALITEM);
                    }else
                        setGameMessage(MESSAGE_BUY_NOMONEY);
                }
                break;
        }

    }

    /**
     * Row 0 has no prerequisite slot; otherwise it follows the same rules as the other rows, with
     * ecoLevel as the talent. Stored indices follow tab × 5 + row, so engines give 5 and chips
     * give 15.
     */
    private void buyLevel0Item() {
            switch (shopState)
            {
                case SHOPSTATE_WAIGUAN:
                    if (haveRocket[0]==0){
                        if (myScore >= WAIGUAN_NEEDMONEY[0]) {
                            buyItemIndex = 0;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                    }else {
                        sound_play(R.raw.button);
                        useRocketIndex = 0;
                    }
                    break;
                case SHOPSTATE_YINQIN:
                    if (haveEngine[0]==0){
                        if (myScore >= ENGINE_NEEDMONEY[0]) {
                            buyItemIndex = 5;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                    }else {
                        sound_play(R.raw.button);
                        useEngineIndex = 0;
                    }                    break;
                case SHOPSTATE_BOOSTERS:
                    if (haveBoosters[0]==0){
                        if (myScore >= BOOSTERS_NEEDMONEY[0]) {
                            buyItemIndex = 10;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                    }else {
                        sound_play(R.raw.button);
                        useBoostersIndex = 0;
                    }
                    break;
                case SHOPSTATE_CHIP:
                    if (haveChip[0]==0){
                        if (myScore >= CHIP_NEEDMONEY[0]) {
                            buyItemIndex = 15;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                    }else {
                        sound_play(R.raw.button);
                        useChipIndex = 0;
                    }
                    break;
                case SHOPSTATE_TIANFU:
                    if (ecoLevel<10){
                        if (myScore >= TIANFU_NEEDMONEY[ecoLevel]) {
                            buyItemIndex = 20;
                            setGameMessage(MESSAGE_BUY_NORMALITEM);
                        }else
                            setGameMessage(MESSAGE_BUY_NOMONEY);
                    }
                    break;
            }
    }

    private void touchSelectMission(int eventType, float x, float y) {
	}

	private void touchSelectMod(int eventType, float x, float y) {

	}

	private void touchSelectBg(int eventType, float x, float y) {
	}

	private void touchStartHelp(int eventType, float x, float y) {
	}

	/**
	 * Any press leaves the help image and returns to the shop.
	 */
	private void touchHelp(int eventType, float x, float y) {
		switch (eventType) {
		case MotionEvent.ACTION_DOWN:
            setState(STATE_SHOP);
			break;
		}
	}

	private void touchHighScore(int eventType, float x, float y) {
		switch (eventType) {
		case MotionEvent.ACTION_UP:
            setState(STATE_MENU);
			break;

		default:
			break;
		}
	}

	private void touchCG(int eventType, float x, float y) {
		switch (eventType) {
		case MotionEvent.ACTION_UP:
            setState(STATE_MENU);
			break;
		default:
			break;
		}
	}

	private void touchGameWin(int eventType, float x, float y) {
	}

	/**
	 * A press within scaleSzieX(100) of (335, 508) clears the scene and heads to the shop through
	 * its loading state. Any other touch is ignored.
	 */
	private void touchGameOver(int eventType, float x, float y) {

        switch (eventType){
            case MotionEvent.ACTION_DOWN:
                if (Math.hypot(x - scaleSzieX(335), y - scaleSzieY(508)) < scaleSzieX(100)) {
                    clearAll();
                    setState(STATE_SHOP_LOAD_READY);
                }
                break;
        }
	}

    /**
     * A press records which of the three buttons it hit. A release acts only if that same button
     * was pressed and the release is still inside it. All three flags then clear, so drawPause
     * shows the dark images again.
     */
    private void touchPause(int eventType, float x, float y) {
        switch (eventType){
            case MotionEvent.ACTION_DOWN:
                if (Math.hypot(x - SCREEN_WIDTH_H, y - scaleSzieY(420)) < scaleSzieX(50)) {
                    isTouchReturnMainMenu=true;
                    break;
                }else
                if (Math.hypot(x - scaleSzieX(165), y - scaleSzieY(472)) < scaleSzieX(50)) {
                    isTouchRetry=true;
                    break;
                }
                else
                if (Math.hypot(x - scaleSzieX(320), y - scaleSzieY(472)) < scaleSzieX(50)) {
                    isTouchResume=true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isTouchReturnMainMenu)
                if (Math.hypot(x - SCREEN_WIDTH_H, y - scaleSzieY(420)) < scaleSzieX(50)) {
                setGameMessage(MESSAGE_RETURN_MENU);
                }
                if (isTouchRetry)
                if (Math.hypot(x - scaleSzieX(165), y - scaleSzieY(472)) < scaleSzieX(50)) {
                    // Retry restarts the run through initData (countdown, clock, checkpoints,
                    // scroll) without reloading images.
                    retryGame();
                    isPause=false;
                    setCanCtrl(true);
                }
                if (isTouchResume)
                if (Math.hypot(x - scaleSzieX(320), y - scaleSzieY(472)) < scaleSzieX(50)) {
                    isPause=false;
                    // Example: 30000 ms counted before pausing puts curDateStart 30000 ms before
                    // now, so the clock resumes at 00:30.
                    curDateStart = System.currentTimeMillis() - curDateUse;
                    setCanCtrl(true);
                }

                isTouchReturnMainMenu=false;
                isTouchRetry=false;
                isTouchResume=false;
                break;
        }
    }

    private void retryGame() {
        initData();
    }

    private void initPlayer() {
    }

    /**
     * Before the help overlay is dismissed, the first press only sets isFirst and saves. After
     * that, a press hits, in priority order, pause, stop, the sound toggle, or the booster
     * anywhere in the lower half while a booster is selected. A release cancels steering, stop and
     * booster.
     */
    private void touchPlay(int eventType, float x, float y, int pointCount) {
        switch (eventType){
            case MotionEvent.ACTION_DOWN:
            if (isFirst==1){
                if (Math.hypot(x - scaleSzieX(445), y - scaleSzieY(32)) < scaleSzieX(50)) {
                    isPause = true;
                    break;
                }else
                if (Math.hypot(x - SCREEN_WIDTH_H, y - scaleSzieY(655)) < scaleSzieX(50)) {
                    isTouchStop=true;
                    huojian.stop(true);
                    break;
                }else
                    if (Math.hypot(x - scaleSzieX(445), y - scaleSzieY(120)) < scaleSzieX(50)) {
                        setShengyin(!isShengyinOpen);
                        break;
                    }
                else
                if (y>SCREEN_HEIGHT_H&&useBoostersIndex!=-1)
                    huojian.useBooster(true);
            }else
            {
                isFirst=1;
                try {
                    save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
                break;
            case MotionEvent.ACTION_UP:
                controlDir=-1;
                isTouchStop=false;
                huojian.useBooster(false);
                huojian.stop(false);
                break;
            case MotionEvent.ACTION_MOVE:
                // dragging in the upper half steers left or right
                if (y<SCREEN_HEIGHT_H)
                {
                    if (x<SCREEN_WIDTH_H)
                        controlDir=0;
                    else
                        controlDir=1;
                }
                break;
        }
	}

	/**
	 * A press on the start circle arms it and plays a sound. The shop opens on release only if the
	 * release is also inside that circle. The sound toggle circle is tested on every press,
	 * independently of the start circle.
	 */
	private void touchMenu(int eventType, float x, float y) {
		switch (eventType) {
		case MotionEvent.ACTION_DOWN:
            if (Math.hypot(x - scaleSzieX(427), y - scaleSzieY(520)) < scaleSzieX(60)) {
                isTouchMenuShop = true;
                sound_play(R.raw.touchstart);
            }else
			if (Math.hypot(x - scaleSzieX(449), y - scaleSzieY(606)) < scaleSzieX(60)) {
                isTouchMenuSound = true;
            }
                if (Math.hypot(x - scaleSzieX(440), y - scaleSzieY(600)) < scaleSzieX(30)) {
                    setShengyin(!isShengyinOpen);
                }
			break;
		case MotionEvent.ACTION_UP:
            if (isTouchMenuShop)
            if (Math.hypot(x - scaleSzieX(427), y - scaleSzieY(520)) < scaleSzieX(60)) {
                // BACK from the shop later returns to this state (0 is STATE_MENU).
                lastState=0;
                setState(STATE_SHOP_LOAD_READY);
			}
			isTouchMenuShop=false;
            isTouchMenuSound=false;
			break;
		}
	}

	private void touchStart(int eventType, float x, float y) {
	}

	/**
	 * Stops accelerometer updates while the game is paused by its host, so steering cannot change
	 * in the background.
	 */
	@Override
	public void callPause() {
		sensorMgr.unregisterListener(this);
	}

	/**
	 * Restores the accelerometer registration that callPause removed, using the same delay rate as
	 * the constructor.
	 */
	@Override
	public void callResume() {
		sensorMgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Handles only BACK, per state, and returns false in every case. During play, the first BACK
	 * pauses and turns off tilt steering, and a BACK while paused opens the return-to-menu dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCodet, KeyEvent event) {
		switch (state) { 

		case STATE_CG:
		case STATE_START:
		case STATE_CHANGE_TO_MENU:
			if (keyCodet == KeyEvent.KEYCODE_BACK) {
				exit();
			}
			break;
		case STATE_MENU:
			if (keyCodet == KeyEvent.KEYCODE_BACK) {
				exit();
			}
			break;
		case STATE_PLAY:
            if (!isPause){
                if (keyCodet == KeyEvent.KEYCODE_BACK)
                {
                    isPause=true;
                    setCanCtrl(false);
                }
            }else{
                if (keyCodet == KeyEvent.KEYCODE_BACK) {
                    reTurnMenu();
                }
            }
			break;

		case STATE_GAMEOVER:
		case STATE_GAMEWIN:
			if (keyCodet == KeyEvent.KEYCODE_BACK) {
				setCanCtrl(false);
				reTurnMenu();
			}
			break;
		case STATE_ABOUT:
		case STATE_HELP:
		case STATE_HIGHSCORE:
		case STATE_SELECT_MOD:
			if (keyCodet == KeyEvent.KEYCODE_BACK) {
				setState(STATE_MENU);
			}
			break;
		case STATE_SELECT_BG:
			if (keyCodet == KeyEvent.KEYCODE_BACK) {
				setState(STATE_SELECT_MOD);
			}
			break;
		case STATE_SELECT_MISSION:
			if (keyCodet == KeyEvent.KEYCODE_BACK) {
				setState(STATE_SELECT_BG);
			}
			break;
		// Returns to whichever state opened the shop, as recorded in lastState.
		case STATE_SHOP:
			if (keyCodet == KeyEvent.KEYCODE_BACK)
			setState(lastState);

			break;
            case STATE_SHANGCHENG:
                if (keyCodet == KeyEvent.KEYCODE_BACK) {
                    setState(STATE_SHOP);
                }
                break;
		}
		return false;
	}

	/**
	 * Returns false in every state without acting; touch handling happens in onTouch.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (state) {

		case STATE_PLAY:
            if (isPause){
                switch (event.getAction()) {
                    default:
                        break;
                }
            }
			break;
		}
		return false;
	}

	/**
	 * Confirmation dialog. The positive button only closes it; the negative button moves to
	 * STATE_RETURNMENU_READY and clears isPause so process() runs the transition on the next tick.
	 */
	private void reTurnMenu() {
		new AlertDialog.Builder(MyActivity.context).setMessage("\u662f\u5426\u8fd4\u56de\u4e3b\u83dc\u5355?")
				.setPositiveButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				}).setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        setState(STATE_RETURNMENU_READY);
                        isPause=false;
                    }
                }).show();
	}
    /**
     * Stores the text in a static field and posts MESSAGE_REPORTERROR. If a second error arrives
     * before the handler runs, both dialogs show the second text. An STPlay must have been
     * constructed first, so that handler is set.
     */
    public static void setErrorMessage(String msg)
    {
        errorMessage = msg;
        Message m = new Message();
        m.what = MESSAGE_REPORTERROR;
        handler.sendMessage(m);
    }
    /**
     * Shows the last stored errorMessage; the button only closes the dialog.
     */
    private void errorReport() {
        new AlertDialog.Builder(MyActivity.context).setMessage("\u6e38\u620f\u51fa\u73b0\u9519\u8bef\uff0c\u9519\u8bef\u4ee3\u7801\u5757\uff1a"+errorMessage)
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Shown when a buy method finds myScore below the price. It changes nothing and only closes.
     */
    private void z_Message_nomoney()
    {
        new AlertDialog.Builder(MyActivity.context).setMessage("\u9700\u8981\u66f4\u591a\u94c3\u94db\uff01")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }
    private void z_message_waitNormalGame()
    {
        new AlertDialog.Builder(MyActivity.context).setMessage("\u66f4\u591a\u5185\u5bb9\u8bf7\u8d2d\u4e70\u6b63\u5f0f\u7248\u6e38\u620f")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).show();
    }
    /**
     * Prices were checked in the buy methods before this dialog was requested. The confirm button
     * then reads buyItemIndex at click time, not when the dialog opened.
     */
    private void z_Message_buyNormalItem()
    {
        new AlertDialog.Builder(MyActivity.context).setMessage("\u786e\u5b9a\u8d2d\u4e70?")
                .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        sound_play(R.raw.button);
                        // 0-4 rockets, 5-9 engines, 10-14 boosters, 15-19 chips, 20-24 talents
                        switch (buyItemIndex)
                        {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            // On the first three tabs, slots 0 to 2 are charged and granted. Slots
                            // 3 and 4 charge nothing and post MESSAGE_WAITGAME instead. Chips in
                            // any slot are charged and granted.
                            if (buyItemIndex < 3) {
                                myScore -= WAIGUAN_NEEDMONEY[buyItemIndex];
                                addWaiguan(buyItemIndex);
                            } else {
                                setGameMessage(MESSAGE_WAITGAME);
                            }
                            break;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            if (buyItemIndex - 5 < 3) {
                                myScore -= ENGINE_NEEDMONEY[buyItemIndex - 5];
                                addEngine(buyItemIndex - 5);
                            } else {
                                setGameMessage(MESSAGE_WAITGAME);
                            }
                            break;
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            if (buyItemIndex - 10 < 3) {
                                myScore -= BOOSTERS_NEEDMONEY[buyItemIndex - 10];
                                addBoosters(buyItemIndex - 10);
                            } else {
                                setGameMessage(MESSAGE_WAITGAME);
                            }
                            break;
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                                myScore -= CHIP_NEEDMONEY[buyItemIndex - 15];
                                addChip(buyItemIndex - 15);
                                break;
                            case 20:
                                // Talent prices are read at the current level before it rises, so
                                // a level-2 talent costs 400 and ends at level 3.
                                myScore -= TIANFU_NEEDMONEY[ecoLevel];
                                addEcoLevelUP();
                                break;
                            case 21:
                                myScore -= TIANFU_NEEDMONEY[maxHpLevel];
                                addMaxHpLevel();
                                break;
                            case 22:
                                myScore -= TIANFU_NEEDMONEY[engineLevel];
                                addEngineLevel();
                                break;
                            case 23:
                                myScore -= TIANFU_NEEDMONEY[eatRateLevel];
                                addEatRateLevel();
                                break;
                            case 24:
                                myScore -= TIANFU_NEEDMONEY[addMoneyLevel];
                                addMoneyLevel();
                                break;
                        }
                        // Each confirmed purchase saves immediately; a failed save is only
                        // printed.
                        try
                        {
                            save_PlayerData();
                        }catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("\u53d6\u6d88",null).show();
    }

    private void addMoneyLevel() {
        addMoneyLevel++;
    }

    private void addEatRateLevel() {
        eatRateLevel++;
    }

    private void addEngineLevel() {
        engineLevel++;
    }

    private void addEcoLevelUP() {
        ecoLevel++;
    }

    private void addMaxHpLevel() {
        maxHpLevel++;
    }

    /**
     * Buying a slot also selects it, the same as for rockets, engines and boosters.
     */
    private void addChip(int i) {
        haveChip[i] = 1;
        useChipIndex = i;
    }

    private void addBoosters(int i) {
        haveBoosters[i] = 1;
        useBoostersIndex = i;
    }

    private void addEngine(int i) {
        haveEngine[i] = 1;
        useEngineIndex = i;
    }

    private void addWaiguan(int index) {
        haveRocket[index]=1;
        useRocketIndex = index;
    }

	/**
	 * Mutes both channels without touching isSoundOpen/isMusicOpen, so gameResume can restore the
	 * player's choice.
	 */
	public static void gamePause() {
        sound_open(false);
        music_open(false);
	}

	/**
	 * Reapplies the on/off choice saved by setShengyin.
	 */
	public static void gameResume() {
        sound_open(isSoundOpen);
        music_open(isMusicOpen);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * values[0] is the accelerometer's x axis in m/s². Beyond ±2, it steers (negative x steers
	 * right, positive x steers left); inside that dead zone, steering is cleared. No change
	 * happens while isCanCtrl is false.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		zx = event.values[0];
		zy = event.values[1];
		zz = event.values[2];

        if (canCtrl()){
            if (zx < -2) {
                controlDir = 1;
            } else if (zx > 2) {
                controlDir = 0;
            } else {
                controlDir =-1;
            }
        }
	}

    private boolean canCtrl()
    {
        return isCanCtrl;
    }
    public static void setCanCtrl(boolean isControl)
    {
        isCanCtrl = isControl;
    }

    /**
     * Posts the code to the handler so the dialog is built inside handleMessage. The buy methods
     * set buyItemIndex before posting, because the confirm dialog reads it later.
     */
    private void setGameMessage(int message) {
        Message msg = new Message();
        msg.what = message;
        handler.sendMessage(msg);
    }

    /**
     * Uses the same ×10 scale as calcGameover, so addScore(15) adds 150.
     */
    public static void addScore(int addScore)
    {
        myScore=myScore+(addScore*10);
    }
}
