/*
 * Sends a bitmap to a remote face-analysis service and returns each detected face's age, gender
 * and center point. getFaceAge keeps at most one pending bitmap in mBitmap and runs the encoding
 * on TaskManager's executor. A newer call recycles the older bitmap and makes the older task stop,
 * so only the latest image is uploaded. The reply arrives through a Retrofit callback and is
 * copied into FaceAttr objects for FaceInfoListener.
 */
package ej.easyjoy.faceeyekey;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneFaceAge {
    private Bitmap mBitmap;
    public OneFaceAge(Context context) {
        CheckAPI.init(context);
    }

    public class FaceAttr {
        public int age = 0;
        public String sex = "Male";
        public int centerX = 0;
        public int centerY = 0;

        @Override
        public String toString() {
            return "age:" + age + "," + sex + ",x-y:" + centerX + "-" + centerY;
        }
    }

    public interface FaceInfoListener {
        void getData(List<FaceAttr> faceAttrs);
    }

    /**
     * The caller gives up the bitmap: it is recycled after encoding, or when a later call replaces
     * it. A null bitmap still recycles and drops any pending one.
     */
    public synchronized void getFaceAge(final Bitmap bitmap, final FaceInfoListener listener) {
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (bitmap == null) {
            return;
        }
        mBitmap = bitmap;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (OneFaceAge.this) {
                        // If a later call replaced mBitmap, that call already recycled this
                        // bitmap, so the task stops. Otherwise clearing the field keeps a later
                        // call from recycling the bitmap while it is being compressed.
                        if (mBitmap != bitmap) {
                            return;
                        }
                        mBitmap = null;
                    }

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The image is sent to CheckAPI.checkingImageByBase64 as JPEG at quality 80,
                    // encoded as Base64 text.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    String imgBase64 = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
                    bitmap.recycle();

                    CheckAPI.checkingImageByBase64(imgBase64, null, null).enqueue(new Callback<FaceAttrs>() {
                        @Override
                        public void onResponse(Call<FaceAttrs> call, Response<FaceAttrs> response) {
                            if (response == null) {
                                return;
                            }
                            if (response.body() == null) {
                                return;
                            }
                            if (response.body().getFace() == null) {
                                return;
                            }
                            // The listener is not called for a null body, an empty face list or a
                            // failed request (onFailure is empty), so callers get no result in
                            // those cases.
                            if (listener != null && response.body().getFace().size() > 0) {
                                List<FaceAttr> faceAttrList = new ArrayList<>();
                                for (Face face:response.body().getFace()) {
                                    FaceAttr faceAttr = new FaceAttr();
                                    faceAttr.age = face.getAttribute().getAge();
                                    faceAttr.sex = face.getAttribute().getGender();
                                    faceAttr.centerX = face.getPosition().getCenter().getX();
                                    faceAttr.centerY = face.getPosition().getCenter().getY();
                                    faceAttrList.add(faceAttr);
                                }
                                listener.getData(faceAttrList);
                            }
                        }

                        @Override
                        public void onFailure(Call<FaceAttrs> call, Throwable t) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    System.gc();
                }
            }
        };
        TaskManager.getManager().executeTask(runnable);
    }
}
