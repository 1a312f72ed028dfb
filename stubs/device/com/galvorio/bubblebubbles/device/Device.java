/*
 * Device stand-in, test side: gives the game view of a started AndroidLauncher a 480x800 surface,
 * draws frames and taps it. On that surface the stage is not scaled: screen x = stage x and
 * screen y = 800 - stage y.
 */
package com.galvorio.bubblebubbles.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public class Device {
    public static final int WIDTH = 480, HEIGHT = 800;
    private static final GL10 GL10_STAND_IN = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[]{GL10.class}, (proxy, method, args) -> null);
    private final AndroidGraphics graphics;

    /** Creates the surface, which runs the game's create and resize, and draws the first frame. */
    public Device(AndroidApplication activity) {
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(new StandInGL());
        graphics.onSurfaceChanged(GL10_STAND_IN, WIDTH, HEIGHT);
        frame();
    }

    /** One frame, 20 ms after the last; then the main looper runs what was posted to it. */
    public void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        graphics.onDrawFrame(GL10_STAND_IN);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    public void press(float stageX, float stageY) {
        touch(MotionEvent.ACTION_DOWN, stageX, stageY);
    }

    public void release(float stageX, float stageY) {
        touch(MotionEvent.ACTION_UP, stageX, stageY);
    }

    public void tap(float stageX, float stageY) {
        press(stageX, stageY);
        release(stageX, stageY);
    }

    private void touch(int action, float stageX, float stageY) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, stageX, HEIGHT - stageY, 0);
        graphics.getView().dispatchTouchEvent(e);
        e.recycle();
        frame();
    }
}
