/*
 * Plays one short visual effect in the game world. Each instance holds a type code, a position and
 * a frame index. The owner calls run once per tick with the map's scroll for that tick, then calls
 * drawEffect, and can discard the instance once canRemove returns true. Animated types step
 * through a fixed frame table and stop on its last frame. Background and win types only scroll and
 * end once they are far from the screen centre, while the money label ends after a set number of
 * ticks.
 */
package st;

import android.graphics.Color;
import android.graphics.Paint;

import com.wt.tool.Tools;

import wt.ImageName;

public class Effect extends Tools {

	public static final byte TYPE_PENGQI = 0;

	/** 背景特效 */
	public static final byte TYPE_BG_EFFECT0 = 1;
	public static final byte TYPE_BG_EFFECT1 = 2;
	public static final byte TYPE_BG_EFFECT2 = 3;
	public static final byte TYPE_BG_EFFECT3 = 4;
	public static final byte TYPE_BG_EFFECT4 = 5;
	public static final byte TYPE_BG_EFFECT5 = 6;
	public static final byte TYPE_BG_EFFECT6 = 7;
	public static final byte TYPE_BG_EFFECT7 = 8;
	public static final byte TYPE_BG_EFFECT8 = 9;
	public static final byte TYPE_BG_EFFECT9 = 10;
	public static final byte TYPE_BG_EFFECT10 = 11;
	public static final byte TYPE_BG_EFFECT11 = 12;
	
	/** 胜利 */
	public static final byte TYPE_WIN = 13;
	
	/**闪电*/
	public static final byte TYPE_SHANDIAN = 14;
	/**碰气2级*/
	public static final byte TYPE_PENGQI_LEVEL2 = 15;
	/**碰气3级*/
	public static final byte TYPE_PENGQI_LEVEL3 = 16;
	/**碰气4级*/
	public static final byte TYPE_PENGQI_LEVEL4 = 17;
	/**爆炸*/
	public static final byte TYPE_BOOM = 18;
	/**加钱*/
	public static final byte TYPE_ADDMONEY = 19;
	
	/**
	 * Compared against the TYPE_ constants in both switches; a value matching none of them is
	 * neither drawn nor advanced, so it is never flagged for removal.
	 */
	private byte type;
	private float x;
	private float y;
	/**
	 * Neither constructor nor any method sets w or h, so they keep their default 0; the TYPE_BOOM
	 * draw offset and isHit read them.
	 */
	private float w;
	private float h;
	
	/**
	 * Index into the current type's frame table; each run method clamps it to the last index, so
	 * drawEffect never reads past the end.
	 */
	private int aniFrame;
	/**
	 * Seven frames that rise and fall back. From 0, six runs reach index 6, and the seventh run
	 * overshoots, clamps back to 6 and flags removal.
	 */
	private int[] penqiImg = {ImageName.IMG_EFFECT_PENGQI0, ImageName.IMG_EFFECT_PENGQI1, ImageName.IMG_EFFECT_PENGQI2,ImageName.IMG_EFFECT_PENGQI3,ImageName.IMG_EFFECT_PENGQI2,ImageName.IMG_EFFECT_PENGQI1,ImageName.IMG_EFFECT_PENGQI0};
	private int[] shandianImg = {ImageName.IMG_EFFECT_SHANDIAN0,ImageName.IMG_EFFECT_SHANDIAN1,ImageName.IMG_EFFECT_SHANDIAN2,ImageName.IMG_EFFECT_SHANDIAN3};
	private int[]penqi2Img={ImageName.IMG_LEVEL2_FAST2,ImageName.IMG_LEVEL2_FAST3,ImageName.IMG_LEVEL2_FAST2,ImageName.IMG_LEVEL2_FAST1,ImageName.IMG_LEVEL2_FAST0,ImageName.IMG_LEVEL2_FAST};
	private int[]penqi3Img={ImageName.IMG_LEVEL3_FAST0,ImageName.IMG_LEVEL3_FAST1,ImageName.IMG_LEVEL3_FAST2,ImageName.IMG_LEVEL3_FAST1,ImageName.IMG_LEVEL3_FAST0};
	private int[]penqi4Img={ImageName.IMG_LEVEL4_FAST0,ImageName.IMG_LEVEL4_FAST1,ImageName.IMG_LEVEL4_FAST2,ImageName.IMG_LEVEL4_FAST3,ImageName.IMG_LEVEL4_FAST2,ImageName.IMG_LEVEL4_FAST1,ImageName.IMG_LEVEL4_FAST0};
	private int[]dieImg={ImageName.IMG_ROCKET_BOOM0,ImageName.IMG_ROCKET_BOOM1,ImageName.IMG_ROCKET_BOOM2,ImageName.IMG_ROCKET_BOOM3,ImageName.IMG_ROCKET_BOOM4};
	private boolean isCanRemove;

	private int mod;
	public static final int MOD_DOWN = 0;
	public static final int MOD_UP = 1;

	private static final float SPEED = 10;
	
	private int showTimer;
	/**
	 * Set only by the four-argument constructor and shown as "+ num" for TYPE_ADDMONEY; the
	 * three-argument constructor leaves it 0.
	 */
	private int num;
	
	public Effect(byte type, float x, float y){
		this.type = type;
		this.x = x;
		this.y = y;
	}
	public Effect(byte type, float x, float y,int num){
		this.type = type;
		this.x = x;
		this.y = y;
		this.num=num;
	}

	public void drawEffect(Paint paint){
		switch(type){
		case TYPE_PENGQI:
			drawMyImage(penqiImg[aniFrame], x, y, 3, 0);
			break;
			
		case TYPE_BG_EFFECT0:
			drawMyImage(ImageName.IMG_BG_EFFECT0, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT1:
			drawMyImage(ImageName.IMG_BG_EFFECT1, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT2:
			drawMyImage(ImageName.IMG_BG_EFFECT2, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT3:
			drawMyImage(ImageName.IMG_BG_EFFECT3, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT4:
			drawMyImage(ImageName.IMG_BG_EFFECT4, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT5:
			drawMyImage(ImageName.IMG_BG_EFFECT5, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT6:
			drawMyImage(ImageName.IMG_BG_EFFECT6, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT7:
			drawMyImage(ImageName.IMG_BG_EFFECT7, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT8:
			drawMyImage(ImageName.IMG_BG_EFFECT8, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT9:
			drawMyImage(ImageName.IMG_BG_EFFECT9, x, y, 20, 0);
			break;
			
		case TYPE_BG_EFFECT10:
			drawMyImage(ImageName.IMG_BG_EFFECT10, x, y, 20, 0);
			break;
		case TYPE_BG_EFFECT11:
			drawMyImage(ImageName.IMG_BG_EFFECT11, x, y, 20, 0);
			break;
			
		case TYPE_WIN:
			drawMyImage(ImageName.IMG_LEVEL4,  x,  y,  17, 0);
			break;
		case TYPE_SHANDIAN:
			drawMyImage(shandianImg[aniFrame], x, y, 3, 0);
			break;
		case TYPE_PENGQI_LEVEL2:
			drawMyImage(penqi2Img[aniFrame], x, y, 3, 0);
			break;
		case TYPE_PENGQI_LEVEL3:
			drawMyImage(penqi3Img[aniFrame],x,y,3,0);
			break;
		case TYPE_PENGQI_LEVEL4:
			drawMyImage(penqi4Img[aniFrame],x,y,3,0);
			break;
		case TYPE_BOOM:
			// Shifts the anchor by half of w and h so the explosion is centred on the box.
			drawMyImage(dieImg[aniFrame], x+w/2, y+h/2, 3, 0);
			break;
		case TYPE_ADDMONEY:
			drawString("+ "+num,x,y,Color.YELLOW,scaleSzieX(30),20);
			break;
		}
	}
	
	/**
	 * The offsets are subtracted from the position, so they are this tick's scroll, not absolute
	 * coordinates; the boom and money types ignore them and stay put on screen.
	 */
	public void run(float mapX, float mapY){
		switch(type){
		case TYPE_PENGQI:
			runPengqi(mapX, mapY);
			break;
			
		case TYPE_BG_EFFECT0:
		case TYPE_BG_EFFECT1:
		case TYPE_BG_EFFECT2:
		case TYPE_BG_EFFECT3:	
		case TYPE_BG_EFFECT4:
		case TYPE_BG_EFFECT5:
		case TYPE_BG_EFFECT6:	
		case TYPE_BG_EFFECT7:
		case TYPE_BG_EFFECT8:
		case TYPE_BG_EFFECT9:
		case TYPE_BG_EFFECT10:
		case TYPE_BG_EFFECT11:
		case TYPE_WIN:
			runBgEffect(mapX, mapY);
			break;
		case TYPE_SHANDIAN:
			runShandian(mapX, mapY);
			break;
		case TYPE_PENGQI_LEVEL2:
			runPengqi_level2(mapX, mapY);
			break;
		case TYPE_PENGQI_LEVEL3:
			runPengqi_level3(mapX,mapY);
			break;
		case TYPE_PENGQI_LEVEL4:
			runPengqi_level4(mapX, mapY);
			break;
		case TYPE_BOOM:
			runBoom();
			break;
		case TYPE_ADDMONEY:
			runAddmoney();
			break;
		}
	}
	private void runAddmoney() {
		showTimer++;
		// Strictly greater than 120, so removal is flagged on the 121st call.
		if(showTimer>120){
			isCanRemove=true;
		}
		
	}
	private void runBoom() {
		// Advances only on even values of the shared STPlay.gameTimer counter, so the five frames
		// take about ten ticks; the exact count depends on the timer's parity at creation.
		if(STPlay.gameTimer%2==0){
			aniFrame++;
			if(aniFrame>dieImg.length-1){
				aniFrame=dieImg.length-1;
				isCanRemove=true;
			}
			}
		}
	

	private void runPengqi_level4(float sx, float sy) {
		x -= sx;
		y -= sy;
		aniFrame++;
		if (aniFrame > penqi4Img.length-1){
			aniFrame = penqi4Img.length-1;
			isCanRemove = true;
		}
	
	}
	private void runPengqi_level3(float sx, float sy) {
		x -= sx;
		y -= sy;
		aniFrame++;
		if (aniFrame > penqi3Img.length-1){
			aniFrame = penqi3Img.length-1;
			isCanRemove = true;
		}
		
	}
	private void runPengqi_level2(float sx, float sy) {
		x -= sx;
		y -= sy;
		aniFrame++;
		if (aniFrame > penqi2Img.length-1){
			aniFrame = penqi2Img.length-1;
			isCanRemove = true;
		}
	}

	private void runShandian(float sx, float sy) {
		x -= sx;
		y -= sy;
		// Same every-other-tick pacing as the boom, spread over four frames.
		if (STPlay.gameTimer%2==0){
			aniFrame++;
			if (aniFrame>shandianImg.length-1){
			aniFrame = shandianImg.length-1;
			isCanRemove = true;
			}
		}
		
	}
	private void runBgEffect(float sx, float sy) {
		x -= sx;
		y -= sy;
		// Removes the effect once it is more than three screen heights from the screen centre; on
		// an 800-pixel-high screen, that is beyond 2400 pixels. TYPE_WIN also ends here.
		if	(Math.hypot(x-SCREEN_WIDTH_H, y-SCREEN_HEIGHT_H) > SCREEN_HEIGHT * 3){
			isCanRemove = true;
		}
	}

	private void runPengqi(float sx, float sy){
		x -= sx;
		y -= sy;
		aniFrame++;
		if (aniFrame > penqiImg.length-1){
			aniFrame = penqiImg.length-1;
			isCanRemove = true;
		}
	}

	public boolean canRemove(){
		return isCanRemove;
	}

	/**
	 * Axis-aligned rectangle overlap with strict comparisons, so rectangles that only touch at an
	 * edge do not count as a hit.
	 */
	public boolean isHit(float rx, float ry, float rw, float rh) {
		return x + w > rx && x < rx + rw && y + h > ry && y < ry + rh;
	}
	
	public byte getType(){
		return type;
	}

}
