/*
 * Holds the position, size and hit box of one placed object tied to a Huojian instance. run()
 * moves the hit box to follow x and y, and isHit() tests a rectangle against it. remove() only
 * sets a flag that canRemove() reports.
 */
package wt;

import com.wt.tool.Tools;

import st.Huojian;

public class Adornment extends Tools {
	public int type;
	protected int aniFrame;
	protected float hitPosX;
	protected float hitPosY;
	protected float hitPosRX;
	public float x;
	public float y;
	public float w;
	public float h;
	public float worldH;
	public float sortY;
	public float hitX;
	public float hitY;
	public float hitW;
	public float hitH;

	protected boolean isCanHit = true;
	protected Huojian huojian;
	protected int state;
	protected boolean isCanRemove;
	protected int onType;

	public Adornment(Huojian huojian) {
		this.huojian = huojian;
	}

	public boolean canRemove() {
		return this.isCanRemove;
	}

	public void remove() {
		this.isCanRemove = true;
	}

	public float getW() {
		return this.w;
	}

	public float getH() {
		return this.h;
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setState(int state) {
		this.state = state;
	}

	protected void run() {
		// The hit box follows x and y by fixed offsets. Call this after setXY so that isHit sees
		// the new spot: x=100 with hitPosX=8 gives hitX=108.
		this.hitX = this.x + this.hitPosX;
		this.hitY = this.y + this.hitPosY;
	}

	public void setOnType(int onType) {
		this.onType = onType;
	}

	public void beHit() {

	}

	/**
	 * All four comparisons are strict, so boxes that only touch edges do not count. With px=0,
	 * pw=10 and hitX=10, the test 10 > 10 fails. The result is also false whenever isCanHit is
	 * false.
	 */
	public boolean isHit(float px, float py, float pw, float ph) {
		return this.isCanHit && px + pw > this.hitX && px < this.hitX + this.hitW
				&& py + ph > this.hitY && py < this.hitY + this.hitH;
	}
}
