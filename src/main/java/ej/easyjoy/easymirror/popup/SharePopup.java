/*
 * Shows a full-screen popup from the bottom that previews an image file and lets the user share or
 * open it. showDialog decodes the file and sizes the preview to the screen width minus two
 * paddings, keeping the aspect ratio. It then shows the popup with a scale-in animation and wires
 * a preview click that notifies PicClickListener and then opens the file in a viewer. The share
 * button only forwards to the ShareCall given through sharePicTo, and the cancel area dismisses
 * after a short delay.
 */
package ej.easyjoy.easymirror.popup;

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
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import ej.easyjoy.cal.view.BasePopup;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.easymirror.view.FixedTableLayout;

import java.io.File;

public class SharePopup extends BasePopup {

    private FixedTableLayout fixedTableLayout;
    private ImageView sharePic;
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout shareRootLayout;
    private ShareCall shareCall;
    private PicClickListener picClickListener;
    /**
     * Kept for showDialog, which needs resources, the screen width and startActivity outside
     * createDialogView.
     */
    private Context context;
    private LinearLayout adContainer;

    public SharePopup(Context context) {
        super(context, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        this.context = context;
        setOutSideDismiss();
        setBackBtnDismiss();
    }

    @Override
    protected void onDismissDialog() {

    }

    @Override
    protected View createDialogView(final Context context, LayoutInflater inflater) {
        View v  = inflater.inflate(R.layout.mirror_popup_share_menu, null);

        FrameLayout cancelView = v.findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss is posted to run 100 ms after the click rather than inside it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                },100);
            }
        });
        sharePic = v.findViewById(R.id.share_pic_imageview);

        LinearLayout adRoot = v.findViewById(R.id.ad_root);
        // Giving the ad area a click listener makes it clickable, so taps on it are consumed there
        // instead of reaching views beneath.
        adRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        FrameLayout sharePicLayout = v.findViewById(R.id.share_pic_layout);

        ImageView shareButton = v.findViewById(R.id.share_button);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a ShareCall set through sharePicTo, the share button does nothing.
                if(shareCall != null) {
                    shareCall.shareTo();
                }
            }
        });
        adContainer = v.findViewById(R.id.ad_container);

        return v;
    }

    public void setPicClickListener(PicClickListener picClickListener) { this.picClickListener = picClickListener; }

    public void sharePicTo(ShareCall shareCall) {
        this.shareCall = shareCall;
    }

    public void showDialog(final String path) {

        // A file that cannot be decoded gives null, and then no popup is shown at all.
        Bitmap bitmap = BitmapFactory.decodeFile(path);

        if (bitmap != null) {
            int picWidth = Utils.getWidth(context) - (int) context.getResources().getDimension(R.dimen.padding_30) * 2;

            sharePic.setImageBitmap(bitmap);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sharePic.getLayoutParams();

            // Height keeps the bitmap's aspect ratio using integer division: a 1080×1920 bitmap
            // with picWidth 1000 gives 1920×1000/1080 = 1777.
            int h = (bitmap.getHeight() * picWidth) / bitmap.getWidth();

            layoutParams.height = h;
            layoutParams.width = picWidth;

            sharePic.setLayoutParams(layoutParams);

            showDialogAtBottom(R.style.share_popup_anim);

            // With this constructor the pivot values are pixel offsets, so the preview grows from
            // near its top-left corner over 500 ms.
            Animation rotation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 0.5f, 0.5f);
            rotation.setDuration(500);
            sharePic.startAnimation(rotation);
            rotation.start();

            sharePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // setPicClickListener must be called before the preview is tapped, since
                    // showPic is called here without a check.
                    picClickListener.showPic();

                    Intent intent = new Intent();
                    // From Android N on, file URIs must be shared through a content URI
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Log.e("999999", "context.getPackageName()=" + context.getPackageName());
                        // The authority is the package name plus .fileprovider, which must match a
                        // FileProvider declared for the app whose paths cover this file; the
                        // read-grant flag lets the viewer open the content URI.
                        Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(contentUri, "image/*");
                    } else {
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Notified when the preview is tapped, just before the viewer activity is started.
     */
    public interface PicClickListener {
        void showPic();
    }

    /** Called by the share button; the caller sends the picture to another app. */
    public interface ShareCall {
        void shareTo();
    }
}
