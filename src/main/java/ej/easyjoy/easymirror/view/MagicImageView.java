/*
 * Shows a bitmap passed through ImageUtils.MagicMirror around the point where a finger first
 * touches the view. The touch path computes the image at once on the main thread. A worker thread,
 * started on attach and interrupted on detach, turns queued messages into images and posts them to
 * the main thread.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import ej.easyjoy.easymirror.common.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class MagicImageView extends ImageView {

    /**
     * Source image for every MagicMirror call; setResultBp must run before the first touch-down,
     * since its width is read there.
     */
    private Bitmap resultBp;

    private List<Message> taskList = new ArrayList<>();

    private final Object taskLock = new Object();

    private Handler handler = new Handler(Looper.getMainLooper());

    private Thread worker;

    public MagicImageView(Context context) {
        super(context);
    }

    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The worker only exists once onAttachedToWindow has run init, and the interrupt ends its
        // wait so the thread returns.
        worker.interrupt();
        super.onDetachedFromWindow();
    }

    /**
     * The worker takes taskList entries oldest first under taskLock, then waits on it. Results go
     * to setImageBitmap through the main-thread handler, since views are updated there. It runs
     * while the view is attached: started on attach, it ends when detaching interrupts it.
     */
    private void init(){
        worker = new Thread(){
            @Override
            public void run() {
                while (true){
                    synchronized (taskLock){
                        while (taskList.size()>0){
                            Message message = taskList.get(0);
                            taskList.remove(message);
                            // The second argument is a fifth of the source width, e.g. 100 for a
                            // 500 px wide bitmap.
                            final Bitmap magicBp = ImageUtils.MagicMirror(resultBp, resultBp.getWidth() / 5, message.arg1, message.arg2);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    setImageBitmap(magicBp);
                                }
                            });
                        }
                        try {
                            taskLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            }
        };
        worker.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The message only carries the touch point, with x in arg1 and y in arg2, both
            // truncated to ints.
            Message message = handler.obtainMessage();
            message.arg1 = (int) event.getX();
            message.arg2 = (int) event.getY();
            setImageBitmap(ImageUtils.MagicMirror(resultBp, resultBp.getWidth() / 5, message.arg1, message.arg2));
        }
        // Every event is consumed without calling super, so the view keeps the whole gesture and
        // its own touch and click handling never runs.
        return true;
    }

    public void setResultBp(Bitmap resultBp) {
        this.resultBp = resultBp;
    }
}
