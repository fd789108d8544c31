/*
 * Shows a full-screen popup, inflated from popup_support_us, that contains a rotating image. The
 * rotation starts only when setRotateAnim is called and is stopped when the popup is dismissed.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import ej.easyjoy.wxpay.cn.R;

public class SupportUsPopup extends BasePopup{

    private View view;
    private RotateAnimView rotateAnimView;

    public SupportUsPopup(Context context) {
        super(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createDialogView(Context context, LayoutInflater inflater) {
        view = inflater.inflate(R.layout.popup_support_us, null);
        rotateAnimView = view.findViewById(R.id.support_us_rotate_anim);
        rotateAnimView.setImageResource(R.drawable.rotate_anim_img);
        return view;
    }

    @Override
    protected void onDismissDialog() {
        rotateAnimView.stopRotateAnim();
    }

    /**
     * Relies on rotateAnimView, which is assigned only in createDialogView, so the dialog view
     * must already have been created.
     */
    public void setRotateAnim(){
        rotateAnimView.startRotateAnim();
    }
}
