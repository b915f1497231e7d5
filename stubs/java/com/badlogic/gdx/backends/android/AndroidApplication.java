/* Stand-in for the libGDX engine (its early API): only what the game calls. It renders nothing. */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

/**
 * The engine's Android backend: the activity is the application, its graphics, input and files.
 * render() runs once a frame (every 16 ms on the main looper) while the activity is resumed;
 * the activity's touches go to the input processor as pointer 0. GL calls do nothing.
 */
public class AndroidApplication extends Activity implements Application, Graphics, Input, Files {
	private static final long FRAME_MILLIS = 16;

	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Every GL call does nothing here, whereas the engine's backend passes them to OpenGL ES.
	 */
	private final GL10 gl = new GL10() {
		public void glViewport(int x, int y, int width, int height) {
		}

		public void glClearColor(float red, float green, float blue, float alpha) {
		}

		public void glClear(int mask) {
		}
	};
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			handler.postDelayed(this, FRAME_MILLIS);
		}
	};
	private ApplicationListener listener;
	private InputProcessor inputProcessor;
	private int touchX, touchY;
	private long lastFrame;
	private float deltaTime;

	/**
	 * useGL20 is ignored here, and create and resize run at once on the calling thread; the
	 * engine's backend uses useGL20 to ask for GL ES 2.0 and calls them from its GL thread once
	 * the surface exists.
	 */
	public void initialize(ApplicationListener listener, boolean useGL20) {
		this.listener = listener;
		Gdx.app = this;
		Gdx.graphics = this;
		Gdx.input = this;
		Gdx.files = this;
		listener.create();
		listener.resize(getWidth(), getHeight());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null)
			return;
		listener.resume();
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, FRAME_MILLIS);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(frame);
		if (listener != null)
			listener.pause();
		super.onPause();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = (int) event.getX();
		touchY = (int) event.getY();
		if (inputProcessor == null)
			return false;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return inputProcessor.touchDown(touchX, touchY, 0, 0);
		case MotionEvent.ACTION_MOVE:
			return inputProcessor.touchDragged(touchX, touchY, 0);
		case MotionEvent.ACTION_UP:
			return inputProcessor.touchUp(touchX, touchY, 0, 0);
		}
		return false;
	}

	public void log(String tag, String message) {
		Log.i(tag, message);
	}

	public Preferences getPreferences(String name) {
		return new Preferences(getSharedPreferences(name, MODE_PRIVATE));
	}

	public GL10 getGL10() {
		return gl;
	}

	public int getWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public int getX() {
		return touchX;
	}

	public int getY() {
		return touchY;
	}

	public void setInputProcessor(InputProcessor processor) {
		inputProcessor = processor;
	}

	public FileHandle internal(String path) {
		return new FileHandle(path, getAssets());
	}
}
