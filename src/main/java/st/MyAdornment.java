/*
 * Models one on-screen object of many kinds, chosen by a type code: setType sizes it and its hit
 * box from that type's image, run moves it once per tick, and drawAdornment paints it. Each tick
 * run either scrolls the object against the given speeds, animates or drifts some types, and,
 * after setGoldMove, steers collectible types towards a target point; or, after hitFastRocket,
 * sends it up and sideways while spinning. The collectible types are the seven listed in isEat,
 * beHit and runEatMove. Objects set isCanRemove once they travel far enough away.
 */
package st;

import android.graphics.Matrix;
import android.graphics.Paint;

import wt.Adornment;
import wt.ImageName;

public class MyAdornment extends Adornment {
	public static final byte TYPE_BIANFU = 0;
	public static final byte TYPE_DAFEIDIE = 10;
	public static final byte TYPE_DALINGDANG = 4;
	public static final byte TYPE_DAQIQIU = 7;
	public static final byte TYPE_DAYOUXIANG = 2;
	public static final byte TYPE_FEIJI = 1;
	public static final byte TYPE_JIASU = 23;
	public static final byte TYPE_LIWU = 6;
	public static final byte TYPE_WEIXING = 12;
	public static final byte TYPE_WUYUN = 13;
	public static final byte TYPE_XIAOFEIDIE = 11;
	public static final byte TYPE_XIAOLINGDANG = 5;
	public static final byte TYPE_XIAOQIQIU = 8;
	public static final byte TYPE_XIAOYOUXIANG = 3;
	public static final byte TYPE_XIULI = 9;
	public static final byte TYPE_YUN0 = 14;
	public static final byte TYPE_YUN1 = 15;
	public static final byte TYPE_YUN2 = 16;
	public static final byte TYPE_YUN3 = 20;
	public static final byte TYPE_YUN4 = 21;
	public static final byte TYPE_YUN5 = 22;
	public static final byte TYPE_YUNSHI0 = 17;
	public static final byte TYPE_YUNSHI1 = 18;
	public static final byte TYPE_YUNSHI2 = 19;
	
	/**
	 * Homing heading in whole degrees for goldMove: 0 moves up (y falls), 90 right, 180 down, 270
	 * left. Starts at 0.
	 */
	private int angle;
	/**
	 * Frame index shared by bianfuImg and jiasuImg; both hold four images, so it stays within
	 * 0..3.
	 */
	private int aniFrame;
	/**
	 * Spin in degrees used only while isHitFastRocket is set, kept in 0..359 by runHitFast.
	 */
	private int flyAngle;
	private int[] bianfuImg = {ImageName.IMG_ADO_BIANFU0,ImageName.IMG_ADO_BIANFU1,ImageName.IMG_ADO_BIANFU2,ImageName.IMG_ADO_BIANFU3};
	private int[] jiasuImg = {ImageName.IMG_ADO_JIASU0,ImageName.IMG_ADO_JIASU1,ImageName.IMG_ADO_JIASU2,ImageName.IMG_ADO_JIASU3};
	/**
	 * Starts as 0, which is GOLDSTATE_STOP, so homing is off until setGoldMove.
	 */
	private int goldState;
	private int randomDir;
	private boolean isHitFastRocket;
	/**
	 * Degrees the heading turns per tick in goldMove(tx, ty). Because angle is an int, each
	 * compound assignment changes it by exactly 20.
	 */
	private float angle_speed = 20;
	/**
	 * Per-tick travel while homing, shared between the x and y steps in goldMove().
	 */
	private float gold_speed = scaleSzieX(40);
	
	private final int GOLDSTATE_STOP = 0;
	private final int GOLDSTATE_MOVE = 1;
	
	public MyAdornment(Huojian h) {
		super(h);
	}
	
	/**
	 * Must run before drawing or hit tests, since it fills w, h, hitW and hitH. Types with no case
	 * here (TYPE_YUN3 to TYPE_YUN5) leave those fields as they were.
	 */
	public void setType(byte type,float x,float y){
		this.type = type;
		this.x = x;
		this.y = y;
		switch (this.type) {
		case TYPE_BIANFU:
			w = getMyImage(ImageName.IMG_ADO_BIANFU0).getWidth();
			h = getMyImage(ImageName.IMG_ADO_BIANFU0).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_DAFEIDIE:
			w = getMyImage(ImageName.IMG_ADO_UFO_BIG).getWidth();
			h = getMyImage(ImageName.IMG_ADO_UFO_BIG).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_DALINGDANG:
			w = getMyImage(ImageName.IMG_ADO_LINGDANG_BIG).getWidth();
			h = getMyImage(ImageName.IMG_ADO_LINGDANG_BIG).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_DAQIQIU:
			w = getMyImage(ImageName.IMG_ADO_QIQIU_BIG).getWidth();
			h = getMyImage(ImageName.IMG_ADO_QIQIU_BIG).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_DAYOUXIANG:
			w = getMyImage(ImageName.IMG_ADO_GAS_BIG).getWidth();
			h = getMyImage(ImageName.IMG_ADO_GAS_BIG).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_FEIJI:
			w = getMyImage(ImageName.IMG_ADO_FEIJI).getWidth();
			h = getMyImage(ImageName.IMG_ADO_FEIJI).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_JIASU:
			w = getMyImage(ImageName.IMG_ADO_JIASU0).getWidth();
			h = getMyImage(ImageName.IMG_ADO_JIASU0).getHeight();
			hitW = w;
			hitH = h;
			// Shifts the hit box left by half the image width. This is the only type with an
			// offset, and the only type drawn with 17 instead of 20.
			hitPosX = -w/2f;
			break;
		case TYPE_LIWU:
			w = getMyImage(ImageName.IMG_ADO_LIWU).getWidth();
			h = getMyImage(ImageName.IMG_ADO_LIWU).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_WEIXING:
			w = getMyImage(ImageName.IMG_ADO_WEIXING).getWidth();
			h = getMyImage(ImageName.IMG_ADO_WEIXING).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_WUYUN:
			w = getMyImage(ImageName.IMG_ADO_WUYUN).getWidth();
			h = getMyImage(ImageName.IMG_ADO_WUYUN).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_XIAOFEIDIE:
			w = getMyImage(ImageName.IMG_ADO_UFO_SMALL).getWidth();
			h = getMyImage(ImageName.IMG_ADO_UFO_SMALL).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_XIAOLINGDANG:
			w = getMyImage(ImageName.IMG_ADO_LINGDANG_SMALL).getWidth();
			h = getMyImage(ImageName.IMG_ADO_LINGDANG_SMALL).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_XIAOQIQIU:
			w = getMyImage(ImageName.IMG_ADO_QIQIU_SMALL).getWidth();
			h = getMyImage(ImageName.IMG_ADO_QIQIU_SMALL).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_XIAOYOUXIANG:
			w = getMyImage(ImageName.IMG_ADO_GAS_SMALL).getWidth();
			h = getMyImage(ImageName.IMG_ADO_GAS_SMALL).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_XIULI:
			w = getMyImage(ImageName.IMG_ADO_REPAIR).getWidth();
			h = getMyImage(ImageName.IMG_ADO_REPAIR).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_YUN0:
			w = getMyImage(ImageName.IMG_ADO_YUN0).getWidth();
			h = getMyImage(ImageName.IMG_ADO_YUN0).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_YUN1:
			w = getMyImage(ImageName.IMG_ADO_YUN1).getWidth();
			h = getMyImage(ImageName.IMG_ADO_YUN1).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_YUN2:
			w = getMyImage(ImageName.IMG_ADO_YUN2).getWidth();
			h = getMyImage(ImageName.IMG_ADO_YUN2).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_YUNSHI0:
			w = getMyImage(ImageName.IMG_ADO_YUNSHI0).getWidth();
			h = getMyImage(ImageName.IMG_ADO_YUNSHI0).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_YUNSHI1:
			w = getMyImage(ImageName.IMG_ADO_YUNSHI1).getWidth();
			h = getMyImage(ImageName.IMG_ADO_YUNSHI1).getHeight();
			hitW = w;
			hitH = h;
			break;
		case TYPE_YUNSHI2:
			w = getMyImage(ImageName.IMG_ADO_YUNSHI2).getWidth();
			h = getMyImage(ImageName.IMG_ADO_YUNSHI2).getHeight();
			hitW = w;
			hitH = h;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Types with a rotating branch draw spun by flyAngle once hit by the fast rocket. The other
	 * types ignore that flag and keep drawing upright.
	 */
	public void drawAdornment(Paint paint){
		switch (type) {
		case TYPE_BIANFU:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				// Translating first and then pre-rotating around (w/2, h/2) spins the bitmap about
				// its own centre, with its top-left corner still placed at (x, y).
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(bianfuImg[aniFrame]), m, paint);
			}else{
				drawMyImage(bianfuImg[aniFrame], x, y, 20, 0);
			}
			break;
		case TYPE_DAFEIDIE:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_UFO_BIG), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_UFO_BIG, x, y, 20, 0);
			}
			break;
		case TYPE_DALINGDANG:
			drawMyImage(ImageName.IMG_ADO_LINGDANG_BIG, x, y, 20, 0);
			break;
		case TYPE_DAQIQIU:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_QIQIU_BIG), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_QIQIU_BIG, x, y, 20, 0);
			}
			break;
		case TYPE_DAYOUXIANG:
			drawMyImage(ImageName.IMG_ADO_GAS_BIG, x, y, 20, 0);
			break;
		case TYPE_FEIJI:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_FEIJI), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_FEIJI, x, y, 20, 0);
			}
			break;
		case TYPE_JIASU:
			// The frame comes from jiasuImg, advanced in run every second tick.
			drawMyImage(jiasuImg[aniFrame], x, y, 17, 0);
			break;
		case TYPE_LIWU:
			drawMyImage(ImageName.IMG_ADO_LIWU, x, y, 20, 0);
			break;
		case TYPE_WEIXING:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_WEIXING), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_WEIXING, x, y, 20, 0);
			}
			break;
		case TYPE_WUYUN:
			drawMyImage(ImageName.IMG_ADO_WUYUN, x, y, 20, 0);
			break;
		case TYPE_XIAOFEIDIE:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_UFO_SMALL), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_UFO_SMALL, x, y, 20, 0);
			}
			break;
		case TYPE_XIAOLINGDANG:
			drawMyImage(ImageName.IMG_ADO_LINGDANG_SMALL, x, y, 20, 0);
			break;
		case TYPE_XIAOQIQIU:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_QIQIU_SMALL), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_QIQIU_SMALL, x, y, 20, 0);
			}
			break;
		case TYPE_XIAOYOUXIANG:
			drawMyImage(ImageName.IMG_ADO_GAS_SMALL, x, y, 20, 0);
			break;
		case TYPE_XIULI:
			drawMyImage(ImageName.IMG_ADO_REPAIR, x, y, 20, 0);
			break;
		case TYPE_YUN0:
			drawMyImage(ImageName.IMG_ADO_YUN0, x, y, 20, 0);
			break;
		case TYPE_YUN1:
			drawMyImage(ImageName.IMG_ADO_YUN1, x, y, 20, 0);
			break;
		case TYPE_YUN2:
			drawMyImage(ImageName.IMG_ADO_YUN2, x, y, 20, 0);
			break;
		case TYPE_YUN3:
			// TYPE_YUN3 to TYPE_YUN5 reuse the TYPE_YUN0 to TYPE_YUN2 images, drawn through
			// drawAMyImage with one extra argument.
			drawAMyImage(ImageName.IMG_ADO_YUN0, x, y, 0x90000000, 20, 0);
			break;
		case TYPE_YUN4:
			drawAMyImage(ImageName.IMG_ADO_YUN1, x, y, 0x90000000, 20, 0);
			break;
		case TYPE_YUN5:
			drawAMyImage(ImageName.IMG_ADO_YUN2, x, y, 0x90000000, 20, 0);
			break;
		case TYPE_YUNSHI0:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_YUNSHI0), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_YUNSHI0, x, y, 20, 0);
			}
			break;
		case TYPE_YUNSHI1:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_YUNSHI1), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_YUNSHI1, x, y, 20, 0);
			}
			break;
		case TYPE_YUNSHI2:
			if(isHitFastRocket){
				Matrix m = new Matrix();
				m.preTranslate(x, y);
				m.preRotate(flyAngle, w/2f, h/2f);
				canvas.drawBitmap(getMyImage(ImageName.IMG_ADO_YUNSHI2), m, paint);
			}else{
				drawMyImage(ImageName.IMG_ADO_YUNSHI2, x, y, 20, 0);
			}
			break;
		default:
			break;
		}
		
	}

	/**
	 * xSpeed and ySpeed are subtracted from the position each tick. (tx, ty) is the homing target
	 * and is only used when the object is in the move state.
	 */
	public void run(float xSpeed,float ySpeed,float tx,float ty) {
		// Once hit, the superclass step, scrolling and homing are all skipped. runHitFast alone
		// moves the object.
		if(isHitFastRocket){
			runHitFast();
		}else{
			super.run();
			switch (type) {
			case TYPE_BIANFU:
				// Advances the frame every third tick of STPlay.gameTimer: frames 0,1,2,3,0 take
				// twelve ticks.
				if(STPlay.gameTimer%3 == 0){
					aniFrame++;
					aniFrame %= bianfuImg.length;
				}
				// These types also drift left by a scaled 2 units per tick on top of the scroll.
				x-=scaleSzieX(2);
				break;
			case TYPE_JIASU:
				if(STPlay.gameTimer%2 == 0){
					aniFrame++;
					aniFrame %= jiasuImg.length;
				}
				break;
			case TYPE_FEIJI:
			case TYPE_DAFEIDIE:
			case TYPE_XIAOFEIDIE:
				x-=scaleSzieX(2);
				break;
			default:
				break;
			}
			x -= xSpeed;
			y -= ySpeed;
			// Only the move state does anything here, and runEatMove filters it further by type.
			if(goldState == GOLDSTATE_MOVE){
				runEatMove(tx, ty);
			}
			// Removal is measured from the point (SCREEN_WIDTH_H, SCREEN_HEIGHT_H). For example,
			// with SCREEN_HEIGHT 800 the object goes once (x, y) lies more than 2400 units away.
			if(Math.hypot(x-SCREEN_WIDTH_H, y-SCREEN_HEIGHT_H) > SCREEN_HEIGHT * 3){
				isCanRemove = true;
			}
		}
	}
	
	/**
	 * randomDir 0 moves up-left and 1 moves up-right, each by a scaled 30 per tick. Any other
	 * value only spins the object.
	 */
	private void runHitFast(){
		switch (randomDir) {
		case 0:
			x -= scaleSzieX(30);
			y -= scaleSzieY(30);
			break;
		case 1:
			x += scaleSzieX(30);
			y -= scaleSzieY(30);
			break;
		default:
			break;
		}
		// At 10 degrees per tick, a full turn takes 36 ticks.
		flyAngle+=10;
		flyAngle %= 360;
		// Only x is tested, so removal here relies on the sideways motion. An object that does not
		// move sideways stays until isCanRemove is set elsewhere.
		if(x < -SCREEN_WIDTH_H || x > SCREEN_WIDTH_H*3){
			isCanRemove = true;
		}
	}
	
	/**
	 * Only the collectible types home in on (tx, ty). Other types ignore the move state.
	 */
	private void runEatMove(float tx,float ty){
		switch (type) {
		case TYPE_DAYOUXIANG:
		case TYPE_XIAOYOUXIANG:
		case TYPE_DALINGDANG:
		case TYPE_XIAOLINGDANG:
		case TYPE_LIWU:
		case TYPE_XIULI:
		case TYPE_JIASU:
			goldMove(tx, ty);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void beHit() {
		// Collectible types are removed on contact. Other types, apart from TYPE_WUYUN, are
		// unaffected.
		switch (type) {
		case TYPE_DAYOUXIANG:
		case TYPE_XIAOYOUXIANG:
		case TYPE_DALINGDANG:
		case TYPE_XIAOLINGDANG:
		case TYPE_LIWU:
		case TYPE_XIULI:
		case TYPE_JIASU:
			isCanRemove = true;
			break;
		// Clearing isCanHit makes this cloud raise TYPE_SHANDIAN only once. The effect is centred
		// horizontally and placed 1.5 heights below y.
		case TYPE_WUYUN:
			isCanHit = false;
			STPlay.addEffect(Effect.TYPE_SHANDIAN, x + w/2f, y + h*1.5f);
			break;
		default:
			break;
		}
	}
	
	// Turns the heading towards (tx, ty) step by step, then moves along it.
	private void goldMove(float tx , float ty){
		// The aim starts from hitX and hitY rather than x and y. dist is computed but not used
		// below.
		float dy = Math.abs(ty-hitY);
		float dist = (float) Math.hypot(tx - hitX, ty - hitY);
		float dx =  Math.abs(tx - hitX);
		// tempAngle is the angle above or below the horizontal, 0..90. For example, hitX=100,
		// hitY=100, tx=200, ty=0 gives dx=dy=100 and tempAngle=45.
		float tempAngle =(float) (Math.atan(dy/dx) * 180 / Math.PI);
		// Maps tempAngle onto the heading scale by quadrant: up-left 270+t, down-left 270-t,
		// up-right 90-t, down-right 90+t. In the example (target up-right) tAngle=45, so from
		// angle 0 the heading becomes 20 after one tick. If hitX equals tx or hitY equals ty, no
		// branch runs and the heading is kept.
		if(hitX > tx){
			if(hitY > ty){
				float tAngle = 270 + tempAngle;
				// A gap over 180 degrees means turning the other way round the circle is shorter.
				// The ±2 band stops turning once the heading is close to the target.
				if(Math.abs(angle - tAngle) > 180){
					angle -= angle_speed;
				}else if(angle > tAngle+2){
					angle -= angle_speed;
				}else if(angle < tAngle - 2){
					angle += angle_speed;
				}
			}else if(hitY < ty){
				float tAngle = 270 - tempAngle;
				if(Math.abs(angle - tAngle) > 180){
					// In this quadrant the wrap-around turn happens only when angle is below
					// tAngle.
					if(angle < tAngle){
						angle -= angle_speed;
					}
				}else if(angle < tAngle-2){
					angle += angle_speed;
				}else if(angle > tAngle +2){
					angle -= angle_speed;
				}
			}
		}else if(hitX < tx){
			if(hitY > ty){
				float tAngle = 90 - tempAngle;
				if( Math.abs(angle - tAngle) > 180){ 
					angle += angle_speed;
				}else if(angle < tAngle - 2){
					angle += angle_speed;
				}else if(angle > tAngle +2){
					angle -= angle_speed;
				}
			}else if(hitY < ty){
				float tAngle = 90 + tempAngle;
				if(Math.abs(angle - tAngle) > 180){
					angle += angle_speed;
				}else if(angle < tAngle-2){
					angle += angle_speed;
				}else if(angle > tAngle +2){
					angle -= angle_speed;
				}
			}
		}
		
		// Moves one step along the updated heading, even when the heading did not change.
		goldMove();
	}
	
	/**
	 * Splits gold_speed linearly between the axes, not by sine and cosine, so |dx|+|dy| always
	 * equals gold_speed. For example, at 45 degrees x grows by half and y shrinks by half.
	 */
	private void goldMove(){
		// Any negative heading becomes 359, not the true wrapped value: 0 minus 20 gives 359
		// instead of 340.
		if(angle < 0){
			angle = 359;
		}
		angle %= 360;
		if(angle == 0||angle == 360){
			y-=gold_speed;
		}else if(angle > 0 && angle< 90){
			x += (angle/90f) * gold_speed;
			y-=(90-angle)/90f * gold_speed;
		}else if(angle == 90){
			x += gold_speed;
		}else if(angle > 90 && angle< 180){
			x += (180-angle)/90f * gold_speed;
			y+=(angle-90)/90f * gold_speed;
		}else if(angle == 180){
			y+=gold_speed;
		}else if(angle > 180 && angle< 270){
			x -= (angle - 180)/90f * gold_speed;
			y+=(270-angle)/90f * gold_speed;
		}else if(angle == 270){
			x -= gold_speed;
		}else if(angle > 270 && angle< 360){
			x -= (360-angle)/90f * gold_speed;
			y-=(angle-270)/90f * gold_speed;
		}
	}
	
	/**
	 * Turns on homing for later run calls. Only collectible types react to it, and no shown method
	 * switches it back off.
	 */
	public void setGoldMove(){
		goldState = GOLDSTATE_MOVE;
	}

	/**
	 * True for the same seven types that beHit removes and runEatMove steers.
	 */
	public boolean isEat() {
		switch (type) {
		case TYPE_DAYOUXIANG:
		case TYPE_XIAOYOUXIANG:
		case TYPE_DALINGDANG:
		case TYPE_XIAOLINGDANG:
		case TYPE_LIWU:
		case TYPE_XIULI:
		case TYPE_JIASU:
			return true;
		default:
			return false;
		}
	}

	/**
	 * Locks the object into runHitFast from the next run call on. The flag is never cleared here,
	 * and nextInt(2) picks the sideways direction.
	 */
	public void hitFastRocket() {
		isHitFastRocket = true;
		randomDir = nextInt(2);
	}
	
}
