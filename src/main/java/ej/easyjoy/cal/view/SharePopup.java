/*
 * Full-screen popup that shows a captured image for sharing. showDialog loads the image file,
 * sizes it to the screen width, and shows the popup from the bottom with a scale-in animation.
 * Tapping the image notifies PicClickListener and opens the file in an external image viewer,
 * while the share button hands off to ShareCall. A native ad is loaded into the ad container when
 * the view is built, and outside taps, the back button or the cancel area close the popup.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import ej.easyjoy.common.newAd.AdListener;
import ej.easyjoy.common.newAd.AdManager;
import ej.easyjoy.noise.easyjoy.toolsoundtest.Utils;
import ej.easyjoy.wxpay.cn.R;

import java.io.File;

public class SharePopup extends BasePopup {

    private Context context;

    private ImageView sharePic;

    private PicClickListener picClickListener;

    private ShareCall shareCall;

    private LinearLayout adContainer;

    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public SharePopup(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        setOutSideDismiss();
        setBackBtnDismiss();
    }

    @Override
    protected void onDismissDialog() {

    }

    @Override
    protected View createDialogView(Context context, final LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.popup_share_menu, null);
        FrameLayout cancelView = view.findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal waits 100 ms after the tap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 100);
            }
        });
        sharePic = view.findViewById(R.id.share_pic_imageview);
        LinearLayout rootLayout = view.findViewById(R.id.ad_root);
        // Setting even an empty listener makes the ad area clickable, so taps on it are consumed
        // there instead of falling through to views beneath.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        FrameLayout shareLayout = view.findViewById(R.id.share_pic_layout);
        ImageView shareButton = view.findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no ShareCall registered the button does nothing.
                if (shareCall != null) {
                    shareCall.shareTo();
                }
            }
        });
        adContainer = view.findViewById(R.id.ad_container);
        AdManager.Companion.getInstance().showQQNativeAd(context, adContainer, "YOUR_AD_PLACEMENT_ID", new AdListener() {
            @Override
            public void adError(String msg) {

            }

            @Override
            public void adClose() {
                super.adClose();
            }
        });
        return view;
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public void sharePicTo(ShareCall shareCall) {
        this.shareCall = shareCall;
    }

    public void showDialog(final String path) {
        final Bitmap bp = BitmapFactory.decodeFile(path);

        Log.e("fdjfjfjfjfj","bp="+bp);
        // A missing or undecodable file gives a null bitmap and leaves the popup hidden.
        if(bp!=null) {
            int width = Utils.getWidth(context);
            int padding = (int) context.getResources().getDimension(ej.easyjoy.common.R.dimen.padding_30);
            width = width-padding*2;
            sharePic.setImageBitmap(bp);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sharePic.getLayoutParams();
            // Height keeps the bitmap's aspect ratio at the padded screen width. For example, a
            // 1080 px screen with 90 px padding gives 900 px, and a 1000 by 2000 bitmap becomes
            // 900 by 1800. Multiplying before dividing keeps integer precision until the final
            // truncation.
            lp.height = width * bp.getHeight() / bp.getWidth();
            lp.width = width;
            sharePic.setLayoutParams(lp);
            showDialogAtBottom(R.style.share_popup_anim);

            // Grows the image from zero to full size about its centre over 500 ms.
            Animation animation = new ScaleAnimation(0, 1, 0, 1, 0.5f, 0.5f);
            animation.setDuration(500);
            sharePic.startAnimation(animation);
            animation.start();
            sharePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // picClickListener is used without a null check, so setPicClickListener must
                    // be called before the image can be tapped.
                    picClickListener.showPic();
                    Intent intent = new Intent();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        String authority = "ej.easyjoy.multicalculator.cn.fileprovider";
                        Uri uri = FileProvider.getUriForFile(context,authority,new File(path));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "image/*");
                    } else {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    public interface PicClickListener {
        void showPic();
    }

    public interface ShareCall {
        void shareTo();
    }

}
