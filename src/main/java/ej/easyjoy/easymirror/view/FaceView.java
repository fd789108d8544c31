/*
 * Overlay view that draws corner brackets around camera-detected faces and labels each one with an
 * age and an age/sex description. setFaces stores the Camera.Face array and redraws. setFaceData
 * supplies FaceAttr records, which onDraw matches to each face by nearest centre. The label of the
 * last face drawn is kept in ageData for getAgeData, and clearAgeData empties the records so that
 * later draws show empty labels.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.faceeyekey.OneFaceAge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FaceView extends View {
    private Paint mPaint;
    private Camera.Face[] mFaces;
    private Context context;
    private String ageData;
    private Rect eyeRect;
    private Matrix eyeMatrix = new Matrix();
    private float degrees = 0;
    /**
     * A CopyOnWriteArrayList lets onDraw iterate over a snapshot without
     * ConcurrentModificationException, even if setFaceData or clearAgeData changes the list at the
     * same time.
     */
    private CopyOnWriteArrayList<OneFaceAge.FaceAttr> attrLists;

    public FaceView(Context context) {
        super(context);
        init(context);

    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private String getAgeSexData(int age, String sex) {
        // Ages up to 10 match regardless of sex. Above that, sex must be non-null and equal "male"
        // or "female" ignoring case, or the result is an empty string. Example: 20 and "Female"
        // give age_16_22_female.
        if (age <= 10) {
            return context.getResources().getString(R.string.age_1_10);
        } else if (age <= 15 && sex.toLowerCase().equals("male")) {
            return context.getResources().getString(R.string.age_10_15_male);
        } else if (age <= 15 && sex.toLowerCase().equals("female")) {
            return context.getResources().getString(R.string.age_10_15_female);
        } else if (age <= 22 && sex.toLowerCase().equals("male")) {
            return context.getResources().getString(R.string.age_16_22_male);
        } else if (age <= 22 && sex.toLowerCase().equals("female")) {
            return context.getResources().getString(R.string.age_16_22_female);
        } else if (age <= 35 && sex.toLowerCase().equals("male")) {
            return context.getResources().getString(R.string.age_23_35_male);
        } else if (age <= 35 && sex.toLowerCase().equals("female")) {
            return context.getResources().getString(R.string.age_23_35_female);
        } else if (age >= 36 && sex.toLowerCase().equals("male")) {
            return context.getResources().getString(R.string.age_36_male);
        } else if (age >= 36 && sex.toLowerCase().equals("female")) {
            return context.getResources().getString(R.string.age_36_female);
        }
        return "";
    }

    private void init(Context context) {
        this.context = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(context.getResources().getColor(R.color.face_frame));
        mPaint.setStyle(Paint.Style.FILL);
        // The style is FILL, but drawLine always strokes, so the 6 px width sets the bracket
        // thickness. CENTER alignment makes drawText's x the label's midpoint.
        mPaint.setStrokeWidth(6);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(40);
    }

    private float spacing(float x1, float y1, float x2, float y2) {
        // Plain Euclidean distance; for example, (0,0) to (3,4) gives 5.
        float cx = x1 - x2;
        float cy = y1 - y2;
        float dis = (float) Math.sqrt(cx * cx + cy * cy);
        return dis;
    }

    public void clearAgeData() {
        if (attrLists != null) {
            attrLists.clear();
        }
    }

    public void clearEyes() {
        eyeRect = null;
        invalidate();
    }

    public String getAgeData() {
        return ageData;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFaces != null) {
            int len = mFaces.length;
            for (int i = 0; i < len; i++) {
                // Faces scoring below 50 on Camera.Face's 1 to 100 confidence scale are not drawn.
                if (mFaces[i].score >= 50) {
                    // corner brackets, each a sixth of the face size
                    float edgeLength = 6;
                    int left, right, top, bottom;
                    right = mFaces[i].rect.right;
                    left = mFaces[i].rect.left;
                    bottom = mFaces[i].rect.bottom;
                    top = mFaces[i].rect.top;
                    // Example: a 120 x 60 rect gives w 20 and h 10, and each of the eight lines
                    // below draws one arm of the four L-shaped corners.
                    float w = (right - left) / edgeLength;
                    canvas.drawLine(left, top, left + w, top, mPaint);
                    float h = (bottom - top) / edgeLength;
                    canvas.drawLine(mFaces[i].rect.left, mFaces[i].rect.top, mFaces[i].rect.left, mFaces[i].rect.top + h, mPaint);
                    canvas.drawLine(mFaces[i].rect.right - w, mFaces[i].rect.top, mFaces[i].rect.right, mFaces[i].rect.top, mPaint);
                    canvas.drawLine(mFaces[i].rect.right, mFaces[i].rect.top + h, mFaces[i].rect.right, mFaces[i].rect.top, mPaint);
                    canvas.drawLine(mFaces[i].rect.right - w, mFaces[i].rect.bottom, mFaces[i].rect.right, mFaces[i].rect.bottom, mPaint);
                    canvas.drawLine(mFaces[i].rect.right, mFaces[i].rect.bottom - h, mFaces[i].rect.right, mFaces[i].rect.bottom, mPaint);
                    canvas.drawLine(mFaces[i].rect.left, mFaces[i].rect.bottom, mFaces[i].rect.left + w, mFaces[i].rect.bottom, mPaint);
                    canvas.drawLine(mFaces[i].rect.left, mFaces[i].rect.bottom, mFaces[i].rect.left, mFaces[i].rect.bottom - h, mPaint);
                    String ageContent = "";
                    if (attrLists != null && attrLists.size() > 0) {
                        // Starts at 10000, so a record is chosen only when its centre lies closer
                        // than that. Each closer record overwrites the label, which leaves the
                        // nearest one.
                        float disVal = 10000;
                        for (OneFaceAge.FaceAttr one : attrLists) {
                            // The face centre is computed with integers and so truncated; for
                            // example, left 3 and right 8 give 5.
                            float dis = spacing((mFaces[i].rect.right + mFaces[i].rect.left) / 2
                                    , (mFaces[i].rect.top + mFaces[i].rect.bottom) / 2, one.centerX, one.centerY);
                            if (disVal > dis) {
                                ageContent = one.age + " " + getAgeSexData(one.age, one.sex);
                                disVal = dis;
                            }
                        }
                        // ageData is overwritten for each drawn face, so with several faces it
                        // holds the last one's label, and an empty string when no records are set.
                        ageData = ageContent;
                    }else {
                        ageData = ageContent;
                    }
                    // Drawn 30 px above the rect's top, centred horizontally on the face.
                    canvas.drawText(ageContent, (mFaces[i].rect.right + mFaces[i].rect.left) / 2, mFaces[i].rect.top - 30, mPaint);
                }
            }
        }
    }

    public void setEyes(float[] leftEyes, float[] rightEyes) {
        eyeMatrix.setRotate(0.0f);
        if (eyeRect == null) {
            eyeRect = new Rect();
        }
        float dis = (float) Math.sqrt((rightEyes[0] - leftEyes[0]) * (rightEyes[0] - leftEyes[0])
                + (rightEyes[1] - leftEyes[1]) * (rightEyes[1] - leftEyes[1]));
        degrees = (float) Math.toDegrees(Math.atan((rightEyes[1] - leftEyes[1]) / (rightEyes[0] - leftEyes[0])));
        Log.i("MirrorOne", "degrees:" + degrees);
        eyeRect.right = (int) (rightEyes[0] + dis / 2.0f + dis);
        eyeRect.left = (int) (rightEyes[0] - dis / 2.0f);
        eyeRect.top = (int) (rightEyes[1] - dis / 3.0f);
        eyeRect.bottom = (int) (rightEyes[1] + dis / 3.0f);
        invalidate();
    }

    public void setFaceData(List<OneFaceAge.FaceAttr> attrs) {
        // The list is created once and then refilled in place, so clearAgeData and later calls all
        // act on the same instance.
        if (attrLists == null) {
            attrLists = new CopyOnWriteArrayList<>();
        } else {
            attrLists.clear();
        }
        attrLists.addAll(attrs);
    }

    public void setFaces(Camera.Face[] faces) {
        mFaces = faces;
        // Passing null stops all drawing on the next frame, since onDraw skips a null array.
        invalidate();
    }
}
