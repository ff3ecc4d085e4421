/*
 * Runs the game on the main looper: a self-reposting frame advances State, then the static render,
 * and invalidates only when the render asks to paint. onDraw gives Tools the system canvas before
 * the render draws, and touches and keys go to that same render. GameResume starts the loop and
 * GamePause stops it; after GameExit it never restarts.
 */
package com.wt.vtdzwpj;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wt.tool.Tools;

import st.State;

/**
 * The game's view and frame loop. Frames run on the main looper, so the states, their dialogs and
 * the touches all share one thread.
 */
public class GameView extends View {
	/** Time between two frames, about 30 a second. */
	public static final long FRAME_MS = 33;

	public static RenderBase render;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;
	private boolean exited;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			State.nextState();
			render.process();
			if (render.isPaint()) {
				invalidate();
			}
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public GameView(Context context) {
		super(context);
	}

	public void SetRender(RenderBase render) {
		GameView.render = render;
	}

	public static void setRenderBase(RenderBase render) {
		GameView.render = render;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Tools.canvas = canvas;
		render.draw();
	}

	public void GamePause() {
		running = false;
		handler.removeCallbacks(frame);
	}

	public void GameResume() {
		// Without the running check a second resume would post a second frame chain, and the loop
		// would run twice per tick.
		if (!running && !exited) {
			running = true;
			handler.post(frame);
		}
	}

	public void GameExit() {
		GamePause();
		exited = true;
	}

	public void callPause() {
		render.callPause();
	}

	public void callResume() {
		render.callResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the pointer at the action index is passed on; returning true keeps the later events
		// of the gesture coming to this view.
		int index = event.getActionIndex();
		render.onTouch(event.getActionMasked(), event.getX(index), event.getY(index), event.getDownTime(),
				event.getEventTime(), event.getPointerCount(), index);
		if (render instanceof MyKeyListener) {
			((MyKeyListener) render).onTouchEvent(event);
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (render instanceof MyKeyListener) {
			return ((MyKeyListener) render).onKeyDown(keyCode, event);
		}
		return false;
	}
}
