// Stand-in for dev.xesam.android.toolbox.timer.CountTimer (xesam toolbox, not served by the Maven
// registry): a count-up timer on the main looper. onTick receives the milliseconds counted so far;
// pause keeps them, cancel drops them.
package dev.xesam.android.toolbox.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Time comes from SystemClock.elapsedRealtime, so deep sleep also counts; ticks are posted on the
 * main looper every interval, at least 1 ms, and each pause adds its running span to the kept
 * total before resume restarts the clock.
 */
public abstract class CountTimer {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RUNNING = 1;
    private static final int STATE_PAUSED = 2;

    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long startAt;
    private long counted;
    private int state = STATE_IDLE;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_RUNNING) {
                return;
            }
            onTick(counted + SystemClock.elapsedRealtime() - startAt);
            if (state == STATE_RUNNING) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public CountTimer(long interval) {
        this.interval = Math.max(1, interval);
    }

    /** Starts from zero; a running timer starts over. */
    public void start() {
        handler.removeCallbacks(tick);
        counted = 0;
        startAt = SystemClock.elapsedRealtime();
        state = STATE_RUNNING;
        onStart(0);
        handler.postDelayed(tick, interval);
    }

    public void pause() {
        if (state != STATE_RUNNING) {
            return;
        }
        handler.removeCallbacks(tick);
        counted += SystemClock.elapsedRealtime() - startAt;
        state = STATE_PAUSED;
        onPause(counted);
    }

    public void resume() {
        if (state != STATE_PAUSED) {
            return;
        }
        startAt = SystemClock.elapsedRealtime();
        state = STATE_RUNNING;
        onResume(counted);
        handler.postDelayed(tick, interval);
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        long last = state == STATE_RUNNING ? counted + SystemClock.elapsedRealtime() - startAt : counted;
        counted = 0;
        state = STATE_IDLE;
        onCancel(last);
    }

    public boolean isRunning() {
        return state == STATE_RUNNING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    protected void onStart(long millisFly) {
    }

    protected void onPause(long millisFly) {
    }

    protected void onResume(long millisFly) {
    }

    protected void onCancel(long millisFly) {
    }

    public abstract void onTick(long millisFly);
}
