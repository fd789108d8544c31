/*
 * Shows a two-row picker in a focusable PopupWindow that chooses between the HouseLoanView result
 * modes. Tapping a row moves the check mark to it, passes HouseLoanView.EQUALS_PRINCIPAL_INTEREST
 * or HouseLoanView.EQUALS_PRINCIPAL to the registered listener and closes the popup. setPosition
 * sets the mark from those same constants, and each show method records the anchor view that
 * getShowView returns.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import ej.easyjoy.wxpay.cn.R;

/**
 *
 * @description 房贷结果展示方式的选择弹窗
 *
 */
public class HouseLoanResultModelPopupView {

    /**
     * Created last in the constructor; the key and click handlers only read it later, when they
     * fire.
     */
    private PopupWindow mPopup;
    private Context mContext;
    private View view;
    /**
     * Stays null until showAsDropDown or showAtLocation is called.
     */
    private View showView;

    /**
     * Check-mark images; after a tap or a setPosition call, exactly one of them is visible.
     */
    private ImageView choose1View, choose2View;

    public interface OnclickListener {
        void onClick(int index);
    }
    private OnclickListener onclickListener;

    /**
     * public constructor
     */
    public HouseLoanResultModelPopupView(Context context) {
        this(context, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public HouseLoanResultModelPopupView(Context context, int width, int height) {
        mContext = context;
        view = View.inflate(context, R.layout.house_loan_result_model_popup_layout, null);

        LinearLayout rootView = view.findViewById(R.id.root_view);
        rootView.setBackgroundResource(R.drawable.frame_bg_1);
        // Measures with no size limits so the content has a measured size before the popup is
        // shown.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // The back key closes the popup and consumes the event; other keys are left unhandled.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopup.dismiss();
                    return true;
                }
                return false;
            }
        });

        // The local names say "cal", but these are the result-mode rows of this layout.
        LinearLayout calModel1View = view.findViewById(R.id.result_model_1_view);
        LinearLayout calModel2View = view.findViewById(R.id.result_model_2_view);

        choose1View = view.findViewById(R.id.choose_1_view);
        choose2View = view.findViewById(R.id.choose_2_view);

        // 选项编号：5 为第一种结果方式，6 为第二种
        calModel1View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choose1View.setVisibility(View.VISIBLE);
                choose2View.setVisibility(View.INVISIBLE);
                // The listener must be registered with setOnClickListener before a row can be
                // tapped, since it is called here without a check. The value passed is the same
                // constant that setPosition compares against.
                onclickListener.onClick(HouseLoanView.EQUALS_PRINCIPAL_INTEREST);
                mPopup.dismiss();
            }
        });

        calModel2View.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choose1View.setVisibility(View.INVISIBLE);
                choose2View.setVisibility(View.VISIBLE);
                onclickListener.onClick(HouseLoanView.EQUALS_PRINCIPAL);
                mPopup.dismiss();
            }
        });

        // Passing true makes the popup focusable, so it can receive the back key through the key
        // listener above.
        mPopup = new PopupWindow(view, width, height, true);
        mPopup.setOutsideTouchable(true);
        mPopup.setTouchable(true);
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Measures the content again now that it is attached to the popup.
        mPopup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    }

    /**
     * 销毁当前view
     */
    public void dismiss()
    {
        mPopup.dismiss();
    }

    /**
     * 获取当前view显示时所依附的view
     */
    public View getShowView(){
        return showView;
    }

    /**
     * 当前view是否展示
     */
    public boolean isShowing()
    {
        return mPopup.isShowing();
    }

    /**
     * 设置动画
     */
    public void setAnimationStyle(int animationStyle){
        mPopup.setAnimationStyle(animationStyle);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(OnclickListener onclickListener){
        this.onclickListener=onclickListener;
    }

    /**
     * 根据选择的位置，设置对号的位置
     */
    public void setPosition(int position){
        // Returns without doing anything if either check-mark view was not found in the layout.
        if(choose1View==null||choose2View==null){
            return;
        }
        // Only EQUALS_PRINCIPAL_INTEREST marks the first row; EQUALS_PRINCIPAL or any other value
        // marks the second.
        if(position==HouseLoanView.EQUALS_PRINCIPAL_INTEREST){
            choose1View.setVisibility(View.VISIBLE);
            choose2View.setVisibility(View.INVISIBLE);
        }else{
            choose1View.setVisibility(View.INVISIBLE);
            choose2View.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the anchor before showing, so getShowView can return it.
     */
    public void showAsDropDown(View view){
        showView=view;
        mPopup.showAsDropDown(view);
    }

    /**
     * With Gravity.NO_GRAVITY, x and y are offsets from the top-left of the window that holds the
     * anchor.
     */
    public void showAtLocation(View view,int x, int y){
        showView=view;
        mPopup.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }
}
