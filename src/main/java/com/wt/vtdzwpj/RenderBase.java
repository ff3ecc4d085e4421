package com.wt.vtdzwpj;

/**
 * 绘制类处理主线程的基类作用
 */
public interface RenderBase {
	// 接口函数定义
	
	/**
	 * 当进入这个主线程的时候，这个函数被调用
	 * 
	 * @return 是否正确进入 true 表示绘制正常进行 false 表示退出游戏
	 */
	boolean enter();

	/**
	 * 主要进行逻辑的处理
	 */
	void process();

	/**
	 * 当重新绘制时该函数被调用
	 */
	void draw();

	/**
	 * 当退出线程时该函数被调用
	 */
	void leave();

	/**
	 * 设置是否需要重绘屏幕
	 */
	void repaint();

	/**
	 * 当前线程通知，已经绘制过了，无需再绘
	 */
	boolean isPaint();

	// 触屏事件
	void onTouch(int eventType, float x, float y, long downTime, long eventTime,
			int pointCount, int touchIndex);
	
	/**
	 * Pause hook, paired with callResume below.
	 */
	void callPause();

	void callResume();
}
