/*
 * Simulates and draws one steerable flying craft: the upgrade setters size its flyPower, speeds,
 * booster reserve and hp, run advances one frame of physics and timers, and drawHuojian renders
 * the sprite for the current state. Steering keeps a whole-degree heading between 0 and 360, and
 * each frame move eases inertiaX and inertiaY toward targets split linearly between the axes by
 * that heading, while addPengqi spawns exhaust at the matching nozzle point. Normal flight
 * switches to the falling state when flyPower runs out or hp drops below zero, and repeated
 * moveDown calls then lead to the die state on landing. Much of the state is shared through STPlay
 * statics, which are read for the chosen rocket, booster and timer and written for speed, height
 * and high score. The upgrade setters must run before setTianfu and setChip, because those two
 * scale values that the setters overwrite.
 */
package st;

import android.graphics.Matrix;
import android.graphics.Paint;

import com.wt.tool.Tools;
import com.wt.vtdzwpj.R;

import java.io.IOException;

import wt.ImageName;

/**
 * Unqualified helpers used throughout, such as scaleSzieX, scaleSzieY, getMyImage, drawImage,
 * drawMyImage, sound_play, nextInt, canvas and the SCREEN_ constants, are not declared here and so
 * come from Tools or its ancestors. Every position and speed in the class goes through scaleSzieX
 * or scaleSzieY, so the raw numbers in the code are in unscaled units.
 */
public class Huojian extends Tools {
    /**
     * Base flyPower before upgrades. setFlyPower adds scaleSzieY(50) per level on top of this, so
     * level 0 starts at scaleSzieY(140) and level 2 at scaleSzieY(140) plus twice scaleSzieY(50).
     */
    private final float POWER = scaleSzieY(140);
    /**
     * Base booster reserve. setBoosterPower adds scaleSzieY(20) per level, so level 3 gives four
     * times scaleSzieY(20) in total.
     */
    private final float BOOSTERPOWER = scaleSzieY(20);
    /**
     * Amount drained from boosterPower on each runPower frame while the booster is on. A reserve
     * of 80 at a scale of 1 therefore lasts 800 frames of boosting.
     */
    private final float BOOSTERSPEED = 0.1f;
    private final float EATRATE = scaleSzieX(15);
    /**
     * Base per-axis target speed that setFlySpeed builds on. INERTIAXMAXX is also the fixed
     * sideways bound used by hitNormalAdo, and INERTIAXMAXY times 30 caps the falling inertia in
     * runPowerOver and moveDown.
     */
    public static final float INERTIAXMAXX = scaleSzieX(4);
    public static final float INERTIAXMAXY = scaleSzieY(4);
    public static final float BOOSTERSPEEDUPX = scaleSzieX(3);
    public static final float BOOSTERSPEEDUPY = scaleSzieY(3);
    /**
     * The field state changes only through setState. run and drawHuojian act on the normal,
     * power-over and die values, and setState is called here with exactly those three.
     */
    public static final int STATE_FLY_NORMAL = 0;
    public static final int STATE_FLY_SPEEDUP = 1;
    public static final int STATE_POWER_OVER = 2;
    public static final int STATE_DIE = 3;
    public static final int STATE_AUTOFLY = 4;

    /**
     * Per-frame acceleration step, indexed by STPlay.useRocketIndex + 1 so that rocket index -1
     * reads entry 0 and index 4 reads entry 5. An index outside -1..4 throws
     * ArrayIndexOutOfBoundsException wherever this array is read. All six entries hold 0.23, so
     * the rocket choice currently gives every rocket the same step.
     */
    private final float[] INERTIAXSPEED = {0.23f, 0.23f, 0.23f, 0.23f, 0.23f,
            0.23f};
    /**
     * Sprite size, taken once in the constructor from the level-0 normal image; the rotation
     * pivot, the half sizes and the hit box all derive from these two values.
     */
    public float w;
    public float h;
    public float x;
    public float y;
    /**
     * Extra target speed added on each axis while the booster runs. useBooster sets these from
     * boosterLevel, and both useBooster(false) and an empty reserve in runPower reset them to
     * zero.
     */
    public float boosterXspeed;
    public float boosterYspeed;
    /**
     * Current target speed per axis. setFlySpeed sets them, setTianfu and setChip scale them, and
     * eatFast and the fastTimer expiry in run overwrite them with the values setFlySpeed saved.
     */
    public float xSpeed;
    public float ySpeed;
    /**
     * Two-frame sprite pairs for boosters 0 and 1, one pair per rocket. The first digit follows
     * useRocketIndex + 1 and the second follows useBoostersIndex; drawFlyNormal indexes each pair
     * with boosterFrame, which only takes the values 0 and 1.
     */
    private int[] booster0_0Img;
    private int[] booster0_1Img;
    private int[] booster1_0Img;
    private int[] booster1_1Img;
    private int[] booster2_0Img;
    private int[] booster2_1Img;
    private int[] booster3_0Img;
    private int[] booster3_1Img;
    private int[] booster4_0Img;
    private int[] booster4_1Img;
    private int[] booster5_0Img;
    private int[] booster5_1Img;
    /**
     * Reset to 0 by every setState call.
     */
    private int aniFrame;
    private int state;
    /**
     * Half of w and half of h, used as the pivot offsets in addPengqi to place the exhaust around
     * the sprite centre.
     */
    private float w_h, h_h;
    /**
     * Heading in degrees, moving clockwise as it grows: 0 and 360 both point straight up, 90
     * right, 180 down and 270 left. Every change is by angleSpeed or an assignment of 0, so it
     * only holds whole numbers, which lets the exact == tests in move, addPengqi and hitNormalAdo
     * match.
     */
    private float angle;
    /**
     * Fuel for the main engine. runPower drains it each non-boost frame, fuel pickups in beHit add
     * to it, and when it goes below zero the craft drops into the power-over state.
     */
    public float flyPower;
    public float boosterPower;
    /**
     * Landing sequence used by moveDown: isHitDown turns on when the floor is reached and makes
     * drawFlyOver show the hit image, and hitDownTimer counts the frames before the die state
     * begins.
     */
    private int hitDownTimer;
    private boolean isHitDown;
    /**
     * Speeds saved by setFlySpeed. Normal values are restored when fastTimer runs out, and the
     * fast ones, three times larger, are applied by eatFast.
     */
    private float xSpeedNormal;
    private float ySpeedNormal;
    private float xSpeedFast;
    private float ySpeedFast;
    /**
     * Clock for the engine sound loop in addEngineSound. soundStartTimer holds the wall-clock
     * millisecond time when the current 4.6 second interval began.
     */
    private boolean isSoundStart;
    private long soundStartTimer;
    /**
     * Set on every run frame in the die state and cleared only by initData.
     */
    public boolean isDie;
    /**
     * hitX and hitY are refreshed at the start of each run call, while hitW and hitH stay at a
     * third of the sprite size. The box is therefore the middle third: a 90-wide sprite at x 0 has
     * a box from 30 to 60.
     */
    public float hitX, hitY, hitW, hitH;// 碰撞矩形坐标
    /**
     * Frames left in the speed boost from a TYPE_JIASU pickup. While it is above zero, obstacles
     * are handed to hitFastRocket instead of hurting the craft.
     */
    private int fastTimer;
    /**
     * Blink counter for the no-fuel sign; drawNogas shows the sign while it is even.
     */
    private int showNogasIndex;
    /**
     * Index 0 or 1 into the booster sprite pairs, toggled by runBoosterFrame.
     */
    private int boosterFrame;
    /**
     * Signed velocity per frame in screen axes, where positive x is right and positive y is down,
     * so flying up makes inertiaY negative. Only y is applied to the position, by moveXY and
     * moveDown; both values are also exposed through the public fields, isMoveRight, isMoveDown
     * and STPlay.nowSpeed.
     */
    public float inertiaX;
    public float inertiaY;
    /**
     * Set through stop. While it is true, runFlyNormal skips steering, fuel use and exhaust and
     * runs the power-over drift instead.
     */
    private boolean isStop;
    /**
     * Frames left in the damage cooldown: calcHp ignores further hits until it counts down to
     * zero.
     */
    private int calcTimer;
    /**
     * Degrees turned per controlLeft or controlRight call. It stays 1, which keeps the heading on
     * whole numbers.
     */
    private float angleSpeed;
    /**
     * Upgrade level saved by setBoosterPower; useBooster turns it into the booster's extra speed.
     */
    private int boosterLevel;
    /**
     * True while the booster is firing. It changes the sprite in drawFlyNormal, the drain in
     * runPower and the extra exhaust in addPengqi.
     */
    private boolean isUseBooster;
    /**
     * Health points. calcHp removes 20 per counted hit and ends the flight once the value goes
     * below zero.
     */
    public float hp;
    /**
     * Set only by setChip for chip index 4; run then regains 1 hp every tenth gameTimer tick.
     */
    private boolean isAutoRepair;
    public int autoFlyTimer;// 自动飞行的时间
    private float eatRate;
    private float eatMoneyRate;// 加钱专用

    /**
     * Builds the booster sprite pairs and measures the sprite. It places nothing and sets no
     * upgrade values, so initData and the upgrade setters are still needed before the first frame.
     */
    public Huojian() {
        booster0_0Img = new int[]{ImageName.IMG_ROCK0_FAST0_0, ImageName.IMG_ROCK0_FAST0_1};
        booster0_1Img = new int[]{ImageName.IMG_ROCK0_FAST1_0, ImageName.IMG_ROCK0_FAST1_1};
        booster1_0Img = new int[]{ImageName.IMG_ROCK1_FAST0_0, ImageName.IMG_ROCK1_FAST0_1};
        booster1_1Img = new int[]{ImageName.IMG_ROCK1_FAST1_0, ImageName.IMG_ROCK1_FAST1_1};
        booster2_0Img = new int[]{ImageName.IMG_ROCK2_FAST0_0, ImageName.IMG_ROCK2_FAST0_1};
        booster2_1Img = new int[]{ImageName.IMG_ROCK2_FAST1_0, ImageName.IMG_ROCK2_FAST1_1};
        booster3_0Img = new int[]{ImageName.IMG_ROCK3_FAST0_0, ImageName.IMG_ROCK3_FAST0_1};
        booster3_1Img = new int[]{ImageName.IMG_ROCK3_FAST1_0, ImageName.IMG_ROCK3_FAST1_1};
        booster4_0Img = new int[]{ImageName.IMG_ROCK4_FAST0_0, ImageName.IMG_ROCK4_FAST0_1};
        booster4_1Img = new int[]{ImageName.IMG_ROCK4_FAST1_0, ImageName.IMG_ROCK4_FAST1_1};
        booster5_0Img = new int[]{ImageName.IMG_ROCK5_FAST0_0, ImageName.IMG_ROCK5_FAST0_1};
        booster5_1Img = new int[]{ImageName.IMG_ROCK5_FAST1_0, ImageName.IMG_ROCK5_FAST1_1};
        // w and h come from the level-0 normal image alone and are used for every rocket sprite,
        // so the pivot and hit box assume all rocket images share this size.
        w = getMyImage(ImageName.IMG_ROLE_LEVEL0_NORMAL).getWidth();
        h = getMyImage(ImageName.IMG_ROLE_LEVEL0_NORMAL).getHeight();
        w_h = w / 2;
        h_h = h / 2;
        // The hit box is a third of the sprite on each axis; run places it at an offset of one
        // third, so it covers the central ninth of the sprite area.
        hitW = w / 3;
        hitH = h / 3;
        // A step of 1 degree means a full turn takes 360 control calls.
        angleSpeed = 1;
    }

    /**
     * Resets position, heading, inertia and the stop and die flags, and returns to normal flight.
     * flyPower, hp, the booster reserve and the timers are left alone, so the upgrade setters,
     * setTianfu and setChip must supply those values for a new flight.
     */
    public void initData() {
        isStop = false;
        isDie = false;
        angle = 0;
        inertiaX = 0;
        inertiaY = 0;
        // Starts the sprite centred on SCREEN_WIDTH_H and scaleSzieY(100) below SCREEN_HEIGHT_H.
        // moveXY only moves it up while y stays below that middle line, so the start lies inside
        // the range where upward movement is applied.
        this.setXY(SCREEN_WIDTH_H - w / 2, SCREEN_HEIGHT_H +scaleSzieY(100));
        // Going through setState also resets aniFrame.
        setState(STATE_FLY_NORMAL);
    }

    /**
     * Switches the booster on or off, but only while boosterPower is above zero. With an empty
     * reserve the call does nothing at all, even for false. Switching on plays the sound on every
     * call and sets the extra speed from boosterLevel, so setBoosterPower must have run first;
     * with level 0 the booster adds no speed but still drains the reserve.
     */
    public void useBooster(boolean is) {
        if (boosterPower > 0) {
            isUseBooster = is;
            if (is) {
                sound_play(R.raw.booster);
                // Level 3 adds scaleSzieX(3) and scaleSzieY(3) to the speed targets that move
                // steers toward, so boosting raises the cruising speed rather than pushing once.
                boosterXspeed = scaleSzieX(boosterLevel);
                boosterYspeed = scaleSzieY(boosterLevel);
            } else {
                boosterXspeed = 0;
                boosterYspeed = 0;
            }
        }
    }

    /**
     * 设置飞行力,初始和改装
     */
    public void setFlyPower(float flyPowerLevel) {
        // Overwrites any earlier flyPower value. At a scale of 1, level 2 gives 140 + 100 = 240,
        // which lasts about 1043 frames at 0.23 per frame when no pickups are collected.
        this.flyPower = POWER + scaleSzieY(50) * flyPowerLevel;
    }

    /**
     * 设置飞行速度,初始和改装
     */
    public void setFlySpeed(int flySpeedLevel) {
        // At a scale of 1, level 2 gives 4 + 2 = 6 on each axis.
        this.xSpeed = INERTIAXMAXX + flySpeedLevel * scaleSzieX(1);
        this.ySpeed = INERTIAXMAXY + flySpeedLevel * scaleSzieY(1);
        // These copies are taken before setTianfu and setChip scale xSpeed and ySpeed, so when a
        // speed boost later restores or triples speed from them, those later scalings are
        // replaced.
        xSpeedNormal = xSpeed;
        ySpeedNormal = ySpeed;
        // The TYPE_JIASU boost triples the setFlySpeed values: 6 becomes 18 for the length of
        // fastTimer.
        xSpeedFast = xSpeed * 3f;
        ySpeedFast = ySpeed * 3f;
        // Published as the sum of both axes, the same sum of absolute values that run writes to
        // STPlay.nowSpeed, so the two are directly comparable. The level-2 example gives 12.
        STPlay.maxSpeed = xSpeedNormal + ySpeedNormal;
    }

    public void setBoosterPower(int boosterPowerLevel) {
        boosterLevel = boosterPowerLevel;
        // Level 3 at a scale of 1 gives 20 + 60 = 80 units, which is 800 boosting frames at
        // BOOSTERSPEED.
        boosterPower = BOOSTERPOWER + boosterPowerLevel * scaleSzieY(20);
    }

    public void setHp(int hpLevel) {
        // Level 3 gives 130. setTianfu and chip 3 later scale this value, so they must run after
        // this call.
        hp = 100 + 10 * hpLevel;
    }

    /**
     * Scales the current flyPower, hp and xSpeed by the STPlay levels, so it must follow
     * setFlyPower, setHp and setFlySpeed; calling it twice compounds the factors.
     */
    public void setTianfu() {
        // Each ecoLevel adds 5%: level 4 turns a flyPower of 240 into 288.
        flyPower = (float) (flyPower * (STPlay.ecoLevel * 0.05 + 1));
        // Each maxHpLevel adds 5%: level 2 turns 130 hp into 143.
        hp = (float) (hp * (STPlay.maxHpLevel * 0.05 + 1));
        // Each engineLevel removes 5% from xSpeed only, so level 2 multiplies it by 0.9 while
        // ySpeed is left as it was.
        xSpeed = (float) (xSpeed * (1 - STPlay.engineLevel * 0.05));
        eatRate *= EATRATE * STPlay.eatRateLevel;
        eatMoneyRate = STPlay.addMoneyLevel;
    }

    /**
     * Applies the chip chosen in STPlay.useChipIndex to the values already set, so it must follow
     * the upgrade setters. Indexes other than 0 to 4 change nothing beyond clearing auto repair.
     */
    public void setChip() {
        // Cleared first so that an auto-repair flag from an earlier call does not carry over when
        // another chip is chosen.
        isAutoRepair = false;
        switch (STPlay.useChipIndex) {
            case 0:
                // Chip 0 trades 20% speed for 20% flyPower: speeds of 6 become 4.8 and flyPower
                // 240 becomes 288.
                this.xSpeed = (float) (xSpeed * 0.8);
                this.ySpeed = (float) (ySpeed * 0.8);
                this.flyPower = (float) (flyPower * 1.2);
                break;
            case 1:
                // Chip 1 is the reverse trade: speeds of 6 become 7.2 and flyPower 240 becomes
                // 192.
                this.xSpeed = (float) (xSpeed * 1.2);
                this.ySpeed = (float) (ySpeed * 1.2);
                this.flyPower = (float) (flyPower * 0.8);
                break;
            case 2:
                // Chip 2 raises flyPower by 20% with no speed cost.
                this.flyPower = (float) (flyPower * 1.2);
                break;
            case 3:
                // Chip 3 raises hp by 20%: 130 becomes 156.
                this.hp = (float) (hp * 1.2);
                break;
            case 4:
                // Chip 4 changes no values now; run reads the flag on every frame.
                isAutoRepair = true;
                break;
            default:
                break;
        }
    }

    /**
     * Draws only in the normal, power-over and die states; any other state value draws nothing.
     * The power-over case also draws the blinking no-fuel sign above the sprite.
     */
    public void drawHuojian(Paint g) {
        switch (state) {// 绘制
            case STATE_FLY_NORMAL:
                drawFlyNormal(g);
                break;
            case STATE_POWER_OVER:
                drawFlyOver(g);
                drawNogas();
                break;
            case STATE_DIE:
                drawDie();
                break;
        }
    }

    /**
     * Advances the blink once every third gameTimer value and draws the sign on even counts. If
     * there is one draw per timer value, that shows the sign for 3 frames and hides it for 3.
     */
    private void drawNogas() {
        if (STPlay.gameTimer % 3 == 0) {
            showNogasIndex++;
        }
        if (showNogasIndex % 2 == 0) {
            // The sign sits scaleSzieY(100) above the sprite's top edge, at x plus half the width.
            drawImage(R.drawable.nogas, x + w_h, y - scaleSzieY(100), 17, 0);
        }
    }

    /**
     * Chooses the sprite from the rocket index and, while boosting, the booster index. Boosters 0
     * and 1 use animated pairs and advance the frame; any other booster shows a single speed-up
     * image. A rocket index outside -1..4 matches no case and nothing is drawn.
     */
    private void drawFlyNormal(Paint g) {
        // preTranslate followed by preRotate makes the matrix rotate a point about the sprite
        // centre first and translate it to (x, y) afterwards, so the sprite turns in place. A new
        // Matrix is built on each call.
        Matrix m = new Matrix();
        m.preTranslate(x, y);
        m.preRotate(angle, w / 2, h / 2);
        // Rocket index -1 maps to the level-0 images and ROCK0 pairs, and each higher index shifts
        // one level up, to level 5 for index 4.
        switch (STPlay.useRocketIndex) {
            case -1:
                if (isUseBooster) {
                    if (STPlay.useBoostersIndex == 0) {
                        canvas.drawBitmap(getMyImage(booster0_0Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else if (STPlay.useBoostersIndex == 1) {
                        canvas.drawBitmap(getMyImage(booster0_1Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else {
                        canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL0_SPEEDUP), m, g);
                    }
                } else {
                    canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL0_NORMAL), m, g);
                }
                break;
            case 0:
                if (isUseBooster) {
                    if (STPlay.useBoostersIndex == 0) {
                        canvas.drawBitmap(getMyImage(booster1_0Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else if (STPlay.useBoostersIndex == 1) {
                        canvas.drawBitmap(getMyImage(booster1_1Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else {
                        canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL1_SPEEDUP), m, g);
                    }
                } else {
                    canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL1_NORMAL), m, g);
                }
                break;
            case 1:
                if (isUseBooster) {
                    if (STPlay.useBoostersIndex == 0) {
                        canvas.drawBitmap(getMyImage(booster2_0Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else if (STPlay.useBoostersIndex == 1) {
                        canvas.drawBitmap(getMyImage(booster2_1Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else {
                        canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL2_SPEEDUP), m, g);
                    }
                } else {
                    canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL2_NORMAL), m, g);
                }
                break;
            case 2:
                if (isUseBooster) {
                    if (STPlay.useBoostersIndex == 0) {
                        canvas.drawBitmap(getMyImage(booster3_0Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else if (STPlay.useBoostersIndex == 1) {
                        canvas.drawBitmap(getMyImage(booster3_1Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else {
                        canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL3_SPEEDUP), m, g);
                    }
                } else {
                    canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL3_NORMAL), m, g);
                }
                break;
            case 3:
                if (isUseBooster) {
                    if (STPlay.useBoostersIndex == 0) {
                        canvas.drawBitmap(getMyImage(booster4_0Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else if (STPlay.useBoostersIndex == 1) {
                        canvas.drawBitmap(getMyImage(booster4_1Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else {
                        canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL4_SPEEDUP), m, g);
                    }
                } else {
                    canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL4_NORMAL), m, g);
                }
                break;
            case 4:
                if (isUseBooster) {
                    if (STPlay.useBoostersIndex == 0) {
                        canvas.drawBitmap(getMyImage(booster5_0Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else if (STPlay.useBoostersIndex == 1) {
                        canvas.drawBitmap(getMyImage(booster5_1Img[boosterFrame]), m, g);
                        runBoosterFrame();
                    } else {
                        canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL5_SPEEDUP), m, g);
                    }
                } else {
                    canvas.drawBitmap(getMyImage(ImageName.IMG_ROLE_LEVEL5_NORMAL), m, g);
                }
                break;
        }
    }

    /**
     * Flips boosterFrame between 0 and 1 on every third gameTimer value. The modulo keeps the
     * value a valid index into the two-element sprite pairs.
     */
    private void runBoosterFrame() {
        if (STPlay.gameTimer % 3 == 0) {
            boosterFrame++;
            boosterFrame %= 2;
        }
    }

    /**
     * Draws the hit image unrotated at (x, y), unlike drawFlyOver, which rotates it by the
     * heading.
     */
    private void drawDie() {

        drawMyImage(ImageName.IMG_HITDOWN, x, y, 20, 0);
    }

    /**
     * Uses the same rotation about the centre as drawFlyNormal. It shows the falling image until
     * moveDown reports a landing through isHitDown, then the hit image.
     */
    private void drawFlyOver(Paint g) {
        Matrix m = new Matrix();
        m.preTranslate(x, y);
        m.preRotate(angle, w / 2, h / 2);
        if (!isHitDown) {
            canvas.drawBitmap(getMyImage(ImageName.IMG_FLYDOWN), m, g);
        } else {
            canvas.drawBitmap(getMyImage(ImageName.IMG_HITDOWN), m, g);
        }
    }

    /**
     * Advances one frame. The state step runs first, then the auto-fly countdown, damage cooldown,
     * auto repair and speed-boost countdown, and last the published speed.
     */
    public void run() {
        // The hit box is placed from the position before this frame's movement, so collision
        // checks made after run use a box one frame behind y.
        hitX = x + w / 3;
        hitY = y + h / 3;
        // Only normal flight, power-over and die have per-frame logic; in any other state only the
        // timers below run.
        switch (state) {
            case STATE_FLY_NORMAL:
                runFlyNormal();
                break;
            case STATE_POWER_OVER:
                runPowerOver();
                break;
            case STATE_DIE:
                runDie();
                break;
        }

        // Counts down in every state.
        runAutoFly();

        if (calcTimer > 0) {
            calcTimer--;
        }

        // Regains 1 hp on every tenth gameTimer tick while below STPlay.maxHP. Since the check
        // comes before the addition, hp can end above maxHP by less than one point.
        if (isAutoRepair) {
            if (hp < STPlay.maxHP) {
                if (STPlay.gameTimer % 10 == 0)
                    hp += 1;
            }
        }

        // When the boost runs out, speed returns to the setFlySpeed values. Because this comes
        // after the state step, the last boosted frame still moves at fast speed.
        if (fastTimer > 0) {
            fastTimer--;
            if (fastTimer == 0) {
                xSpeed = xSpeedNormal;
                ySpeed = ySpeedNormal;
            }
        }
        // Sum of absolute inertia on both axes, the same measure as STPlay.maxSpeed. With inertia
        // 2 and -4 this is 6.
        STPlay.nowSpeed = Math.abs(inertiaX) + Math.abs(inertiaY);
    }

    /**
     * After setWin starts a 200-frame countdown, control is given back on the frame it reaches
     * zero. Values of zero or below leave control alone.
     */
    private void runAutoFly() {
        if (autoFlyTimer > 0) {
            autoFlyTimer--;
            if (autoFlyTimer == 0) {
                STPlay.setCanCtrl(true);
            }
        }
    }

    /**
     * Only sets the flag; nothing else changes position or state while dying.
     */
    private void runDie() {
        isDie = true;
    }

    /**
     * Falling drift for the power-over state and for a stopped craft. x moves one step against the
     * sign of inertiaX each frame while inertiaX itself is unchanged, and inertiaY grows by one
     * step per frame until it reaches 30 times INERTIAXMAXY. No position update for y happens
     * here.
     */
    private void runPowerOver() {
        if (inertiaX > 0) {
            x -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
        } else if (inertiaX < 0) {
            x += INERTIAXSPEED[STPlay.useRocketIndex + 1];
        }
        // The cap is checked before adding, so inertiaY can end up to one step past 30 times
        // INERTIAXMAXY.
        if (inertiaY < INERTIAXMAXY * 30) {
            inertiaY += INERTIAXSPEED[STPlay.useRocketIndex + 1];
        }

    }

    /**
     * While stopped, the craft burns no fuel, ignores steering and emits no exhaust, but its
     * falling inertia still grows as in power-over.
     */
    private void runFlyNormal() {
        if (!isStop) {
            // Order within a frame: apply steering to inertia and position, then spend fuel, which
            // may end the flight, then draw exhaust at the position just reached.
            move();
            runPower();
            addPengqi();
        } else {
            runPowerOver();
        }
    }

    /**
     * Spends fuel. While boosting only the booster reserve drains; otherwise flyPower drains by
     * one step and the engine sound loop runs. The empty check on flyPower runs on both paths.
     */
    private void runPower() {
        if (isUseBooster) {
            boosterPower -= BOOSTERSPEED;
            // When the reserve runs dry, the booster shuts off by itself: the extra speed is
            // zeroed, and the next useBooster call is ignored because boosterPower is no longer
            // above zero.
            if (boosterPower <= 0) {
                System.out.println("喷射油料用完...");
                boosterXspeed = 0;
                boosterYspeed = 0;
                isUseBooster = false;
            }
        } else {
            addEngineSound();
            flyPower -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
        }
        // Strictly below zero. Because flyPower is then clamped to 0 and the state leaves normal
        // flight, this block runs once per flight.
        if (flyPower < 0) {
            // Records the height where the engine stopped, truncated: a screenY of 1234.7 is
            // stored as 1234.
            STPlay.flyY = (int) STPlay.screenY;
            // Only a new record is saved. A failed save is printed and the flight still ends
            // normally.
            if (STPlay.screenY > STPlay.highScore) {
                STPlay.highScore = (int) STPlay.screenY;
                System.out.println("添加最高点:" + STPlay.highScore);
                try {
                    STPlay.save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            flyPower = 0;
            STPlay.addEffect(Effect.TYPE_BOOM, x, y);
            // From here runPowerOver drives the craft each frame, and beHit ignores all further
            // collisions.
            setState(STATE_POWER_OVER);
            sound_play(R.raw.nogas);
            sound_play(R.raw.flydowm);
            System.out.println("结束高度 :" + STPlay.screenY);
        }
    }

    // 每隔4.6秒重新播放一次发动机声音
    private void addEngineSound() {
        // The first call in an interval stamps the start time. The call that finds more than 4600
        // ms gone plays the engine sound and clears the flag, so the following call starts a new
        // interval.
        if (!isSoundStart) {
            soundStartTimer = System.currentTimeMillis();
            isSoundStart = true;
        }

        // The interval runs on wall-clock time, so time spent boosting, when this method is not
        // called, still counts: after a boost longer than 4.6 s the sound plays on the first
        // engine frame.
        if ((System.currentTimeMillis() - soundStartTimer) > 4600) {
            isSoundStart = false;
            sound_play(R.raw.engine);
        }
    }

    /**
     * Assigning the same state again still resets aniFrame.
     */
    private void setState(int state) {
        this.state = state;
        aniFrame = 0;
    }

    /**
     * Spawns exhaust particles at the nozzle on every call. There are always eight TYPE_PENGQI
     * particles, plus eight more of TYPE_PENGQI_LEVEL2, 3 or 4 when booster 2, 3 or 4 is active.
     * Boosters 0 and 1 get no extra particles here because drawFlyNormal shows their flame as two-frame
     * sprites. The nozzle point follows the heading: bottom centre (x + w_h, y + h) when upright,
     * x - w_h at mid height at 90, top centre at 180, and x + w at mid height at 270. In the open
     * ranges both the point and the random spread are blended linearly by the angle's share of the
     * quadrant. An angle outside 0..360 gives no exhaust.
     */
    private void addPengqi() {
        if (STPlay.gameTimer % 1 == 0) {
            // Straight up, at 0 or 360: particles leave the bottom centre. With w 80 and h 120,
            // the point is (x + 40, y + 120), jittered on x only.
            if (angle == 0 || angle == 360) {
                // Subtracting scaleSzieX(10) before adding nextInt of scaleSzieX(20) moves the
                // jitter back toward the nozzle centre instead of only to one side. Each of the
                // eight calls draws its own nextInt value.
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y + h);
                // Boosters 2 to 4 have no animated sprite in drawFlyNormal, so their flame is
                // shown by a second batch of eight particles of the matching level type at the
                // same point.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            break;
                        case 3:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            break;
                        case 4:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y + h);
                            break;

                        default:
                            break;
                    }
                }
            } else if (angle > 0 && angle < 90) {
                // At angle 45 with w 80 and h 120, the base point is x + 20 and y + 90, and both
                // jitter terms are halved because each weight is 0.5. Toward 0 the x spread grows
                // and the y spread shrinks.
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                * scaleSzieX(10) + (90 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h - angle / 90 * h_h - angle / 90 * scaleSzieY(10)
                                + angle / 90 * nextInt((int) scaleSzieY(20)));
                // Same point and weights as the eight particles above, in the colour type chosen
                // by the booster.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 3:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 4:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x - (angle - 90) / 90 * w_h - (90 - angle) / 90
                                            * scaleSzieX(10) + (90 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h - angle / 90 * h_h - angle / 90
                                            * scaleSzieY(10) + angle / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;

                        default:
                            break;
                    }
                }
            } else if (angle == 90) {
                // Pointing right: particles leave at x - w_h, at mid height. Only y is jittered,
                // by scaleSzieY(10) either side.
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x - w_h, y + h / 2 - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                // Extra booster particles use the same left-side point.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            break;
                        case 3:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            break;
                        case 4:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4,
                                    x - w_h,
                                    y + h / 2 - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            break;

                        default:
                            break;
                    }
                }
            } else if (angle > 90 && angle < 180) {
                // At 135 with w 80 and h 120, the base point is x + 20 and y + 30. The x jitter
                // grows toward 180 and the y jitter, subtracted here, grows toward 90.
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + (angle - 90) / 90 * w_h - (angle - 90)
                                / 90 * scaleSzieX(10) + (angle - 90) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h - (angle - 90) / 90 * h_h + (180 - angle) / 90
                                * scaleSzieY(10) - (180 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));

                // Booster batch for the second quadrant, using the same formula as the base batch.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 3:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 4:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + (angle - 90) / 90 * w_h - (angle - 90)
                                            / 90 * scaleSzieX(10) + (angle - 90) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h - (angle - 90) / 90 * h_h
                                            + (180 - angle) / 90 * scaleSzieY(10) - (180 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;

                        default:
                            break;
                    }
                }
            } else if (angle == 180) {
                // Pointing down: particles leave the top centre at (x + w_h, y), jittered on x
                // only.
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w_h - scaleSzieX(10)
                        + nextInt((int) scaleSzieX(20)), y);

                // Extra booster particles use the same top-centre point.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            break;
                        case 3:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            break;
                        case 4:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w_h - scaleSzieX(10) + nextInt((int) scaleSzieX(20)), y);
                            break;

                        default:
                            break;
                    }
                }
            } else if (angle > 180 && angle < 270) {
                // At 225 with w 80 and h 120, the base point is x + 60 and y + 30. The x jitter
                // fades toward 270 and the y jitter grows toward it.
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                / 90 * scaleSzieX(10) - (270 - angle) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + (angle - 180) / 90 * h_h + (angle - 180) / 90
                                * scaleSzieY(10) - (angle - 180) / 90
                                * nextInt((int) scaleSzieY(20)));
                // Booster batch for the third quadrant, using the same formula as the base batch.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 3:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 4:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (angle - 180) / 90 * w_h + (270 - angle)
                                            / 90 * scaleSzieX(10) - (270 - angle) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + (angle - 180) / 90 * h_h
                                            + (angle - 180) / 90 * scaleSzieY(10) - (angle - 180) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;

                        default:
                            break;
                    }
                }
            } else if (angle == 270) {
                // Pointing left: particles leave the right edge, x + w, at mid height, jittered on
                // y only.
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(Effect.TYPE_PENGQI, x + w, y + h_h - scaleSzieY(10)
                        + nextInt((int) scaleSzieY(20)));
                // Extra booster particles use the same right-edge point.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL2, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            break;
                        case 3:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL3, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            break;
                        case 4:
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(Effect.TYPE_PENGQI_LEVEL4, x + w, y + h_h - scaleSzieY(10) + nextInt((int) scaleSzieY(20)));
                            break;

                        default:
                            break;
                    }
                }
            } else if (angle > 270 && angle < 360) {
                // At 315 with w 80 and h 120, the base point is x + 60 and y + 90. Near 360 it
                // approaches the bottom centre used for 0.
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                STPlay.addEffect(
                        Effect.TYPE_PENGQI,
                        x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                / 90 * scaleSzieX(10) - (angle - 270) / 90
                                * nextInt((int) scaleSzieX(20)),
                        y + h_h + (angle - 270) / 90 * h_h + (360 - angle)
                                / 90 * scaleSzieY(10) - (360 - angle) / 90
                                * nextInt((int) scaleSzieY(20)));
                // Booster batch for the fourth quadrant, using the same formula as the base batch.
                if (isUseBooster) {
                    switch (STPlay.useBoostersIndex) {
                        case 2:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL2,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 3:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL3,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;
                        case 4:
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            STPlay.addEffect(
                                    Effect.TYPE_PENGQI_LEVEL4,
                                    x + w_h + (360 - angle) / 90 * w_h + (angle - 270)
                                            / 90 * scaleSzieX(10) - (angle - 270) / 90
                                            * nextInt((int) scaleSzieX(20)),
                                    y + h_h + (angle - 270) / 90 * h_h
                                            + (360 - angle) / 90 * scaleSzieY(10) - (360 - angle) / 90
                                            * nextInt((int) scaleSzieY(20)));
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Turns one degree anticlockwise. Going below 0 wraps to 359, so from 0 the next left turn
     * gives 359 and 360 is never produced on this path.
     */
    public void controlLeft() {
        angle -= angleSpeed;
        if (angle < 0) {
            angle = 359;
        }
    }

    /**
     * Turns one degree clockwise. Passing 360 wraps to 1, so 360 is reached from 359 and the next
     * right turn gives 1, never 0.
     */
    public void controlRight() {
        angle += angleSpeed;
        if (angle > 360) {
            angle = 1;
        }
    }

    /**
     * Steers the inertia toward a target set by the heading, then applies it through moveXY.
     * Inside a quadrant the speed is split linearly, not with sine and cosine, so with equal axis
     * speeds the absolute targets always add up to that speed. Each frame moves a component by at
     * most one weighted step, so it settles within one step of its target, going back and forth
     * around it.
     */
    private void move() {
        // Straight up: inertiaX decays toward zero one step per frame, for example 0.5, 0.27,
        // 0.04, -0.19, and then swings around zero.
        if (angle == 0 || angle == 360) {
            if (inertiaX > 0) {
                inertiaX -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < 0) {
                inertiaX += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            // inertiaY only ever decreases here, toward minus the speed plus booster. An upward
            // speed already faster than that, for example one left over after the booster stops,
            // is kept.
            if (inertiaY > -ySpeed - boosterYspeed) {
                inertiaY -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        } else if (angle > 0 && angle < 90) {
            // At 30 degrees with both speeds 6, the targets are inertiaX 2 and inertiaY -4,
            // reached in steps of about 0.077 and 0.153. Each axis's step is weighted by the same
            // share of the heading as its target.
            if (inertiaX < angle / 90 * (xSpeed + boosterXspeed)) {
                inertiaX += angle / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX > angle / 90 * (xSpeed + boosterXspeed)) {
                inertiaX -= angle / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            if (inertiaY > -((90 - angle) / 90) * (ySpeed + boosterYspeed)) {
                inertiaY -= ((90 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY < -((90 - angle) / 90) * (ySpeed + boosterYspeed)) {
                inertiaY += ((90 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        } else if (angle == 90) {
            // At exactly 90, inertiaY is not damped. Instead y is nudged one step against the sign
            // of inertiaY, and inertiaX only grows toward the full speed plus booster.
            if (inertiaY > 0) {
                y -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY < 0) {
                y += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            if (inertiaX < xSpeed + boosterXspeed) {
                inertiaX += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        } else if (angle > 90 && angle < 180) {
            // At 120 with both speeds 6, the targets are inertiaX 4 to the right and inertiaY 2
            // downward.
            if (inertiaX < ((180 - angle) / 90) * (xSpeed + boosterXspeed)) {
                inertiaX += ((180 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX > ((180 - angle) / 90) * (xSpeed + boosterXspeed)) {
                inertiaX -= ((180 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }

            if (inertiaY > (angle - 90) / 90 * (ySpeed + boosterYspeed)) {
                inertiaY -= (angle - 90) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY < (angle - 90) / 90 * (ySpeed + boosterYspeed)) {
                inertiaY += (angle - 90) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        } else if (angle == 180) {
            // Straight down: x is nudged one step against the sign of inertiaX and inertiaY only
            // grows. moveXY never applies a positive inertiaY, so the sprite itself does not move
            // down here.
            if (inertiaX > 0) {
                x -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < 0) {
                x += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            if (inertiaY < xSpeed + boosterXspeed) {
                inertiaY += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        } else if (angle > 180 && angle < 270) {
            // At 210 with both speeds 6, the targets are inertiaX -2 and inertiaY 4.
            if (inertiaX > -((angle - 180) / 90) * (xSpeed + boosterXspeed)) {
                inertiaX -= ((angle - 180) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < -((angle - 180) / 90) * (xSpeed + boosterXspeed)) {
                inertiaX += ((angle - 180) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            if (inertiaY < ((270 - angle) / 90) * (ySpeed + boosterYspeed)) {
                inertiaY += ((270 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY > ((270 - angle) / 90) * (ySpeed + boosterYspeed)) {
                inertiaY -= ((270 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        } else if (angle == 270) {
            // At exactly 270, inertiaY is not damped. Instead y is nudged one step against its
            // sign, and inertiaX only falls toward minus the speed plus booster.
            if (inertiaY > 0) {
                y -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY < 0) {
                y += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            if (inertiaX > -xSpeed - boosterXspeed) {
                inertiaX -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        } else if (angle > 270 && angle < 360) {
            // At 300 with both speeds 6, the targets are inertiaX -4 and inertiaY -2.
            if (inertiaX > -(360 - angle) / 90 * (xSpeed + boosterXspeed)) {
                inertiaX -= (360 - angle) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < -(360 - angle) / 90 * (xSpeed + boosterXspeed)) {
                inertiaX += (360 - angle) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            if (inertiaY < -(angle - 270) / 90 * (ySpeed + boosterYspeed)) {
                inertiaY += (angle - 270) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY > -(angle - 270) / 90 * (ySpeed + boosterYspeed)) {
                inertiaY -= (angle - 270) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            moveXY();
        }
    }

    /**
     * Returns 0 unless the heading lies strictly between 180 and 270, where (angle + 180) % 360
     * falls between 0 and 90. It then returns angle / 90 times h / 2; with angle 225 and h 120
     * that is 2.5 × 60 = 150.
     */
    public float getPointX() {
        float i = (angle + 180) % 360;
        float j = 0;
        if (i == 0) {
            j = 0;
        } else if (i > 0 && i < 90) {
            j = angle / 90 * h / 2;
        }
        return j;
    }

    /**
     * Applies only vertical inertia, and only upward while the sprite is below SCREEN_HEIGHT_H.
     * Once y reaches that line, further climbing changes inertia but not y. x is never changed
     * here.
     */
    private void moveXY() {
        if (y > (SCREEN_HEIGHT_H) && inertiaY < 0)
            y += inertiaY;
    }

    /**
     * Sets the top-left corner of the sprite, the same origin that the drawing matrix and the hit
     * box use.
     */
    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean isMoveRight() {
        return inertiaX > 0;
    }

    public boolean isMoveDown() {
        return inertiaY > 0;
    }

    /**
     * One frame of the fall to the floor at SCREEN_HEIGHT minus scaleSzieY(100). Inertia grows as
     * in runPowerOver, y follows it until it is clamped at the floor, and after landing the
     * counter moves the craft into the die state.
     */
    public void moveDown() {
        // The cap is checked before adding, so inertiaY can end up to one step past 30 times
        // INERTIAXMAXY.
        if (inertiaY < INERTIAXMAXY * 30) {
            inertiaY += INERTIAXSPEED[STPlay.useRocketIndex + 1];
        }
        // y only moves while above the floor. Once clamped, this block is skipped, so the landing
        // sound and flag fire once per fall.
        if (y < (SCREEN_HEIGHT - scaleSzieY(100))) {
            y += inertiaY;
            // Landing resets the heading to 0, so the hit image is drawn upright.
            if (y > (SCREEN_HEIGHT - scaleSzieY(100))) {
                y = (SCREEN_HEIGHT - scaleSzieY(100));
                sound_play(R.raw.jumpdown);
                isHitDown = true;
                angle = 0;
            }
        }
        // The landing call already counts 1, so the state switches on the eleventh call including
        // that one. The counter and flag are then cleared for the next flight.
        if (isHitDown) {
            hitDownTimer++;
            if (hitDownTimer > 10) {
                setState(STATE_DIE);
                hitDownTimer = 0;
                isHitDown = false;
            }
        }
    }

    /**
     * Applies a collision with one MyAdornment according to its type. All collisions are ignored
     * in the power-over state and during auto-fly. Obstacles push and damage the craft unless a
     * speed boost is active, pickups add flyPower, score, hp or a boost, and TYPE_WUYUN always
     * costs hp.
     */
    public void beHit(MyAdornment ob) {
        if (state == STATE_POWER_OVER) return;
        if (autoFlyTimer > 0) return;
        int type = ob.type;
        float ty = ob.y;
        // Types not listed below have no effect.
        switch (type) {
            case MyAdornment.TYPE_BIANFU:
            case MyAdornment.TYPE_FEIJI:
            case MyAdornment.TYPE_DAQIQIU:
            case MyAdornment.TYPE_XIAOQIQIU:
            case MyAdornment.TYPE_DAFEIDIE:
            case MyAdornment.TYPE_XIAOFEIDIE:
            case MyAdornment.TYPE_WEIXING:
            case MyAdornment.TYPE_YUNSHI0:
            case MyAdornment.TYPE_YUNSHI1:
            case MyAdornment.TYPE_YUNSHI2:
                // During a speed boost the obstacle is handed its own hitFastRocket call and the
                // craft takes neither push nor damage.
                if (fastTimer > 0) {
                    ob.hitFastRocket();
                    break;
                }
                // On this path the velocity is cleared and hitNormalAdo pushes the craft away from
                // its heading. Otherwise inertiaY ends at 0 after the two assignments below.
                if (!isStop || y + h / 2 > ty || inertiaY < 0) {
                    inertiaX = 0;
                    inertiaY = 0;
                    hitNormalAdo();
                } else {
                    inertiaY -= h;
                    inertiaY = 0;
                }
                // Damage is limited by the calcTimer cooldown, but the push above is applied on
                // every call, so touching an obstacle for several frames pushes on each frame
                // while costing hp only once every 40 frames.
                calcHp();
                break;
            case MyAdornment.TYPE_DAYOUXIANG:
                // Fuel pickups add to flyPower with no upper limit; at a scale of 1, the large one
                // adds about 217 frames of engine time.
                flyPower += scaleSzieY(50);
                sound_play(R.raw.button);
                break;
            case MyAdornment.TYPE_XIAOYOUXIANG:
                flyPower += scaleSzieY(30);
                sound_play(R.raw.button);
                break;
            case MyAdornment.TYPE_DALINGDANG:
                // Coin value grows by 10% per addMoneyLevel and is truncated to int. With level 3,
                // 20 × 1.3 gives 26 and 10 × 1.3 gives 13. The same figure goes to TYPE_ADDMONEY.
                STPlay.addScore((int) (20 * (STPlay.addMoneyLevel * 0.1 + 1)));
                STPlay.addEffect(Effect.TYPE_ADDMONEY, scaleSzieX(250), scaleSzieY(20),
                        (int) (20 * (STPlay.addMoneyLevel * 0.1 + 1)));
                sound_play(R.raw.eatmoney);
                break;
            case MyAdornment.TYPE_XIAOLINGDANG:
                // Same 10% per addMoneyLevel growth as the large coin, starting from 10.
                STPlay.addScore((int) (10 * (STPlay.addMoneyLevel * 0.1 + 1)));
                STPlay.addEffect(Effect.TYPE_ADDMONEY, scaleSzieX(250), scaleSzieY(20),
                        (int) (10 * (STPlay.addMoneyLevel * 0.1 + 1)));
                sound_play(R.raw.eatmoney);
                break;
            case MyAdornment.TYPE_LIWU:
                // Fixed amount of 50; addMoneyLevel does not apply.
                STPlay.addScore(50);
                STPlay.addEffect(Effect.TYPE_ADDMONEY, scaleSzieX(250), scaleSzieY(20), 50);
                sound_play(R.raw.eatmoney);
                sound_play(R.raw.button);
                break;
            case MyAdornment.TYPE_XIULI:
                // Adds 30 whenever hp is below maxHP, so hp can pass the maximum: with hp 95 and
                // maxHP 100 it becomes 125.
                if (hp < STPlay.maxHP) {
                    hp += 3 * 10;
                }
                sound_play(R.raw.button);
                break;
            case MyAdornment.TYPE_WUYUN:
                // TYPE_WUYUN hurts the craft even during a speed boost, since it does not go
                // through the fastTimer check, but it still respects the calcTimer cooldown.
                calcHp();
                sound_play(R.raw.shandian);
                break;
            case MyAdornment.TYPE_JIASU:
                eatFast();
                break;
        }
    }

    /**
     * Starts or restarts a 400-frame boost at three times the setFlySpeed values. A second pickup
     * while boosted resets the count to 400 rather than adding to it.
     */
    private void eatFast() {
        fastTimer = 400;
        xSpeed = xSpeedFast;
        ySpeed = ySpeedFast;
    }

    /**
     * Removes 20 hp once per 40-frame cooldown. A value of exactly 0 does not end the flight: 100
     * hp survives five hits at 0 and falls on the sixth, at -20, which is clamped to 0.
     */
    private void calcHp() {
        if (calcTimer > 0) return;
        calcTimer = 40;
        hp -= 20;
        sound_play(R.raw.hit);
        if (hp < 0) {
            hp = 0;
            // 添加结束高度
            STPlay.flyY = (int) STPlay.screenY;
            // Same record handling as when flyPower runs out: flyY gets the truncated height, and
            // a new record is saved, with any IOException printed.
            if (STPlay.screenY > STPlay.highScore) {
                STPlay.highScore = (int) STPlay.screenY;
                System.out.println("添加最高点:" + STPlay.highScore);
                try {
                    STPlay.save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            STPlay.addEffect(Effect.TYPE_BOOM, x, y);
            sound_play(R.raw.flydowm);

            // Moves to the power-over state, where beHit ignores further hits and runPowerOver
            // makes the craft fall.
            setState(STATE_POWER_OVER);
        }
    }

    /**
     * Pushes the craft back after an obstacle hit. beHit has just zeroed both inertias, so every
     * branch starts from 0. The push along the heading is half the current target speed, in the
     * opposite direction, and the sideways part steps toward a bound based on INERTIAXMAXX rather
     * than xSpeed.
     */
    private void hitNormalAdo() {
        if (angle == 0 || angle == 360) {
            if (inertiaX > 0) {
                inertiaX -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < 0) {
                inertiaX += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            // Straight up, half the upward speed becomes downward inertia: with ySpeed 6 and no
            // booster, inertiaY goes from 0 to 3.
            inertiaY -= (-ySpeed - boosterYspeed) / 2;
            moveXY();
        } else if (angle > 0 && angle < 90) {
            // At 30 degrees, inertiaX takes one step of about 0.077 toward a third of
            // INERTIAXMAXX, and inertiaY becomes two thirds of half the upward speed, downward: 2
            // with ySpeed 6.
            if (inertiaX < angle / 90 * INERTIAXMAXX) {
                inertiaX += angle / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX > angle / 90 * INERTIAXMAXX) {
                inertiaX -= angle / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            inertiaY -= -((90 - angle) / 90) * (ySpeed + boosterYspeed) / 2;
            moveXY();
        } else if (angle == 90) {
            // At exactly 90, y is nudged against the sign of inertiaY, which is 0 after beHit, so
            // y stays put. inertiaX becomes minus half the sideways speed, pushing left.
            if (inertiaY > 0) {
                y -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY < 0) {
                y += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            inertiaX -= (xSpeed + boosterXspeed) / 2;

            moveXY();
        } else if (angle > 90 && angle < 180) {
            // At 120, inertiaX steps toward two thirds of INERTIAXMAXX, and inertiaY becomes minus
            // a third of half the speed, an upward push of 1 with ySpeed 6.
            if (inertiaX < ((180 - angle) / 90) * INERTIAXMAXX) {
                inertiaX += ((180 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX > ((180 - angle) / 90) * INERTIAXMAXX) {
                inertiaX -= ((180 - angle) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }

            inertiaY -= (angle - 90) / 90 * (ySpeed + boosterYspeed) / 2;
            moveXY();
        } else if (angle == 180) {
            // Straight down, x stays put because inertiaX is 0 after beHit, and inertiaY becomes
            // minus half of xSpeed plus booster, an upward push.
            if (inertiaX > 0) {
                x -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < 0) {
                x += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            inertiaY -= (xSpeed + boosterXspeed) / 2;
            moveXY();
        } else if (angle > 180 && angle < 270) {
            // At 210, inertiaX steps toward minus a third of INERTIAXMAXX, and inertiaY becomes
            // minus two thirds of half the speed, an upward push of 2 with ySpeed 6.
            if (inertiaX > -((angle - 180) / 90) * INERTIAXMAXX) {
                inertiaX -= ((angle - 180) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < -((angle - 180) / 90) * INERTIAXMAXX) {
                inertiaX += ((angle - 180) / 90) * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            inertiaY -= ((270 - angle) / 90) * (ySpeed + boosterYspeed) / 2;
            moveXY();
        } else if (angle == 270) {
            // At exactly 270, y stays put because inertiaY is 0 after beHit, and inertiaX becomes
            // half the sideways speed, pushing right.
            if (inertiaY > 0) {
                y -= INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaY < 0) {
                y += INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            inertiaX -= (-xSpeed - boosterXspeed) / 2;
            moveXY();
        } else if (angle > 270 && angle < 360) {
            // At 300, inertiaX steps toward minus two thirds of INERTIAXMAXX, and inertiaY becomes
            // a third of half the speed, a downward push of 1 with ySpeed 6.
            if (inertiaX > -(360 - angle) / 90 * INERTIAXMAXX) {
                inertiaX -= (360 - angle) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            } else if (inertiaX < -(360 - angle) / 90 * INERTIAXMAXX) {
                inertiaX += (360 - angle) / 90 * INERTIAXSPEED[STPlay.useRocketIndex + 1];
            }
            inertiaY -= -(angle - 270) / 90 * (ySpeed + boosterYspeed) / 2;
            moveXY();
        }
    }

    /**
     * While stopped, runFlyNormal swaps steering and fuel use for the power-over drift; the state
     * value itself does not change.
     */
    public void stop(boolean is) {
        this.isStop = is;
    }

    /**
     * Takes control away, points the craft straight up and starts a 200-frame countdown.
     * runAutoFly gives control back at zero, and beHit ignores every collision until then.
     */
    public void setWin() {
        STPlay.setCanCtrl(false);
        autoFlyTimer = 200;
        angle = 0;
    }
}
