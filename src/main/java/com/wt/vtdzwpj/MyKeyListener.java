package com.wt.vtdzwpj;

import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 简单的按键事件处理接口
 */
public interface MyKeyListener 
{
	/**
	 * 触屏事件处理
	 * @param event
	 * @return true表示处理完成了这一事件，否则交给其他处理器处理
	 */
	boolean onTouchEvent(MotionEvent event);
	
	/**
	 * 按键事件处理
	 * @param keyCode 按键编码
	 * @param event 事件描述
	 * @return true表示处理完成了这一事件，否则交给其他处理器处理
	 */
	boolean onKeyDown(int keyCode, KeyEvent event);
}
