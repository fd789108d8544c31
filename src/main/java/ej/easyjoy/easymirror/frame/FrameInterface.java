/*
 * Tracks which decorative frame is shown over a MirrorFrameLayout and keeps the choice across
 * runs. The constructor loads the saved id stored under mirror_frame. setFrameIndex,
 * switchFrameRight, switchFrameLeft and defaultFrame change curFrameId and update the layout,
 * clearing its foreground and then either adding a frame image as a watermark view or hiding the
 * watermark. They then report the new and previous id to the FrameListener, if one is set. Nothing
 * is written back until saveCurFrame is called.
 */
package ej.easyjoy.easymirror.frame;

import android.content.Context;
import android.graphics.Bitmap;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.easymirror.view.MirrorFrameLayout;

/**
 * 装饰接口
 */
public class FrameInterface {

    /**
     * Preference key shared by the read in the constructor and the write in saveCurFrame.
     */
    private final static String MIRROR_FRAME = "mirror_frame";
    private MirrorFrameLayout frameLayout;
    private FrameListener frameListener;
    /**
     * Current frame id; only 0 to 6 have view changes in the switches below.
     */
    private int curFrameId = 0;
    private Context context;

    public FrameInterface(Context context, MirrorFrameLayout mirrorFrameLayout) {
        this.frameLayout = mirrorFrameLayout;
        this.context = context;
        curFrameId = (int) Utils.get(context, MIRROR_FRAME, 0);
        // Stored ids above 13 fall back to NONE. Anything up to 13 is kept as read, though the
        // switches below handle only NONE through FRAME_6.
        if(curFrameId > 13) {
            curFrameId = 0;
        }
    }

    public static final int NONE = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;
    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_8 = 8;
    public static final int FRAME_9 = 9;
    public static final int FRAME_10 = 10;
    public static final int FRAME_11 = 11;
    public static final int FRAME_12 = 12;
    public static final int FRAME_13 = 13;
    public static final int FRAME_14 = 14;

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public int getCurFrameId() {
        return curFrameId;
    }

    /**
     * curFrameId takes frameIndex before the switch. An index without a case, for example 9, is
     * therefore stored and reported to the listener while the layout keeps whatever it showed.
     */
    public void setFrameIndex(int frameIndex) {

        int lastId = curFrameId;
        curFrameId = frameIndex;
        switch (frameIndex) {
            // 无装饰
            case NONE:
                frameLayout.setForeground(null);
                frameLayout.hideWaterMark();
                break;
            case FRAME_1:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_1);
                break;
            case FRAME_2:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_2);
                break;
            case FRAME_3:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_3);
                break;
            case FRAME_4:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_4);
                break;
            case FRAME_5:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_5);
                break;
            case FRAME_6:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_6);
                break;
        }

        // The listener is called after the layout change, even when frameIndex equals the previous
        // id.
        if (frameListener != null) {
            frameListener.frameChange(curFrameId, lastId);
        }
    }

    /**
     * Steps forward through the cycle NONE, FRAME_1 ... FRAME_6 and back to NONE, returning the
     * new id. Example: at FRAME_6 the watermark is hidden and 0 is returned. If curFrameId is
     * outside 0 to 6, no case matches, the id comes back unchanged and the listener is told old
     * and new are equal.
     */
    public int switchFrameRight() {
        int lastId = curFrameId;
        switch (curFrameId) {
            case NONE:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_1);
                curFrameId = FRAME_1;
                break;
            case FRAME_1:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_2);
                curFrameId = FRAME_2;
                break;
            case FRAME_2:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_3);
                curFrameId = FRAME_3;
                break;
            case FRAME_3:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_4);
                curFrameId = FRAME_4;
                break;
            case FRAME_4:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_5);
                curFrameId = FRAME_5;
                break;
            case FRAME_5:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_6);
                curFrameId = FRAME_6;
                break;
            case FRAME_6:
                frameLayout.setForeground(null);
                frameLayout.hideWaterMark();
                curFrameId = NONE;
                break;
        }

        if (frameListener != null) {
            frameListener.frameChange(curFrameId, lastId);
        }
        return curFrameId;
    }

    /**
     * Reverse of switchFrameRight: NONE goes to FRAME_6 and FRAME_1 goes to NONE, so a left step
     * followed by a right step returns to the starting frame.
     */
    public int switchFrameLeft() {
        int lastId = curFrameId;
        switch (curFrameId) {
            case NONE:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_6);
                curFrameId = FRAME_6;
                break;
            case FRAME_1:
                frameLayout.setForeground(null);
                frameLayout.hideWaterMark();
                curFrameId = NONE;
                break;
            case FRAME_2:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_1);
                curFrameId = FRAME_1;
                break;
            case FRAME_3:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_2);
                curFrameId = FRAME_2;
                break;
            case FRAME_4:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_3);
                curFrameId = FRAME_3;
                break;
            case FRAME_5:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_4);
                curFrameId = FRAME_4;
                break;
            case FRAME_6:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_5);
                curFrameId = FRAME_5;
                break;
        }

        if (frameListener != null) {
            frameListener.frameChange(curFrameId, lastId);
        }
        return curFrameId;
    }

    /**
     * Drops to NONE whatever the current id is, whereas setFrameIndex changes the layout only for
     * ids that have a case.
     */
    public void defaultFrame() {
        int lastId = curFrameId;
        frameLayout.setForeground(null);
        frameLayout.hideWaterMark();
        curFrameId = NONE;
        if (frameListener != null) {
            frameListener.frameChange(curFrameId, lastId);
        }
    }

    public Bitmap getFrame() {
        return null;
    }

    /**
     * Writes the current id under mirror_frame so the next constructor call restores it; ids above
     * 13 are reset to NONE on that read.
     */
    public void saveCurFrame() {
        Utils.put(context, MIRROR_FRAME, curFrameId);
    }

    /**
     * Receives frameId as the new value and lastFrameId as the value before the change.
     */
    public interface FrameListener {
        void frameChange(int frameId, int lastFrameId);
    }
}
