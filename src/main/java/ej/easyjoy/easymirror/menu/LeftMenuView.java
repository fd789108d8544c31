/*
 * Builds the left side menu: it inflates its layout into itself, wires the exit button to the
 * MenuListener, and fills a three-column grid with six feature items. The item icons reflect the
 * current settings read from MirrorManager. The LeftMenuItem objects held by the FunAdapter are
 * shared state: setListItemFocus changes one item's icon and checkAllState recomputes all of them.
 * Both change the items in place and then call notifyDataSetChanged so the grid redraws. Item ids
 * are the MENU_ constants below.
 */
package ej.easyjoy.easymirror.menu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.easymirror.MirrorManager;
import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.adapter.FunAdapter;
import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.easymirror.frame.FrameInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 左边菜单
 */
public class LeftMenuView extends BaseMenuView {

    // 左边菜单功能，可对应item
    public static final int MENU_FACE_CHECK = 0;
    public static final int MENU_AGE_CHECK = 1;
    public static final int MENU_SHAKE_CHECK = 2;
    public static final int MENU_FRAME_CHECK = 3;
    public static final int MENU_WATER_MARK = 4;
    public static final int MENU_SUPPORT_US = 5;
    /**
     * Kept from the constructor for the MirrorManager lookups in checkAllState.
     */
    private Context context;
    private LinearLayout bannerView;
    private LinearLayout adContainer;
    private FunAdapter funAdapter;

    public LeftMenuView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public LeftMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // view is the menu itself.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_mirror_left, this);
        view.findViewById(R.id.left_menu_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are ignored.
                if(menuListener != null) {
                    menuListener.exit();
                }
            }
        });
        // init runs only from the constructors, where funAdapter is still null, so the grid is
        // built once per view.
        if(funAdapter == null) {
            RecyclerView listView = view.findViewById(R.id.fun_list);
            // GridLayoutManager extends LinearLayoutManager; three spans in vertical orientation
            // lay the six items out as two rows of three.
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            List<LeftMenuItem> resList = new ArrayList();

            // 人脸识别状态
            LeftMenuItem item = new LeftMenuItem(MENU_FACE_CHECK, R.mipmap.menu_face_check_n, context.getResources().getString(R.string.face_check_state));
            // Each stateful item starts with its off icon and switches to the on icon when
            // MirrorManager reports the feature enabled.
            if(MirrorManager.getInstance(context).isFaceCheck()) {
                item.imageRes = R.mipmap.menu_face_check_f;
            }
            resList.add(item);

            // 年龄识别状态
            LeftMenuItem item1 = new LeftMenuItem(MENU_AGE_CHECK, R.mipmap.menu_face_age_check_n, context.getResources().getString(R.string.face_age_check_state));
            if(MirrorManager.getInstance(context).isAgeCheck()) {
                item1.imageRes = R.mipmap.menu_face_age_check_f;
            }
            resList.add(item1);

            // 是否有加速度传感器，如果没有，该功能将不可以使用
            LeftMenuItem item2 = new LeftMenuItem(MENU_SHAKE_CHECK, R.mipmap.btn_menu_shake_n, context.getResources().getString(R.string.shake_setting));
            SensorManager mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            // Without an accelerometer, the shake item gets its unavailable icon whatever the
            // saved setting is.
            if (mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                item2.imageRes = R.mipmap.btn_menu_shake_no;
                if(MirrorManager.getInstance(context).isShakeOn()) {
                    // Overwrites the saved shake setting with the string off.
                    Utils.put(context, "mirror_shake_check_open_state", "off");
                }
            } else {
                if(MirrorManager.getInstance(context).isShakeOn()) {
                    item2.imageRes = R.mipmap.btn_menu_shake_p;
                }
            }
            resList.add(item2);

            // The frame item always starts with its off icon; it follows the frame state only once
            // checkAllState is given a FrameInterface.
            resList.add(new LeftMenuItem(MENU_FRAME_CHECK, R.mipmap.btn_menu_frame_n, context.getResources().getString(R.string.frame_switch)));

            LeftMenuItem item3 = new LeftMenuItem(MENU_WATER_MARK, R.mipmap.menu_water_mark_n, context.getResources().getString(R.string.water_mark_state));
            if(MirrorManager.getInstance(context).isEasyJoyWaterMarkOpen()) {
                item3.imageRes = R.mipmap.menu_water_mark_p;
            }
            resList.add(item3);
            // The support item uses a drawable, and neither setListItemFocus nor checkAllState
            // ever changes it.
            resList.add(new LeftMenuItem(MENU_SUPPORT_US, R.drawable.left_menu_support_us, context.getResources().getString(R.string.support_us)));

            funAdapter = new FunAdapter(context, resList);
            listView.setAdapter(funAdapter);
        }
        adContainer = (LinearLayout) view.findViewById(R.id.ad_view);
        bannerView = view.findViewById(R.id.banner_area);
    }

    /**
     * Sets the on or off icon of the first item whose id equals funType. Example:
     * setListItemFocus(MENU_WATER_MARK, true) gives that item menu_water_mark_p. MENU_SUPPORT_US
     * and unknown ids change nothing, though the adapter is still notified. For shake, false
     * always gives btn_menu_shake_n, not the unavailable icon chosen in init.
     */
    public void setListItemFocus(int funType, boolean isFocus) {
        // 设置Item条目的图标
        for(LeftMenuItem item : funAdapter.getmRes()) {
            if(item.id != funType) {
                continue;
            }
            if(funType == MENU_FACE_CHECK) {
                item.imageRes = isFocus ? R.mipmap.menu_face_check_f : R.mipmap.menu_face_check_n;
            } else if(funType == MENU_AGE_CHECK) {
                item.imageRes = isFocus ? R.mipmap.menu_face_age_check_f : R.mipmap.menu_face_age_check_n;
            } else if(funType == MENU_SHAKE_CHECK) {
                item.imageRes = isFocus ? R.mipmap.btn_menu_shake_p : R.mipmap.btn_menu_shake_n;
            } else if(funType == MENU_FRAME_CHECK) {
                item.imageRes = isFocus ? R.mipmap.btn_menu_frame_p : R.mipmap.btn_menu_frame_n;
            } else if(funType == MENU_WATER_MARK) {
                item.imageRes = isFocus ? R.mipmap.menu_water_mark_p : R.mipmap.menu_water_mark_n;
            }
            // Each id appears once in the list built by init, so the search stops at the first
            // match.
            break;
        }
        funAdapter.notifyDataSetChanged();
    }

    /**
     * 检查每一个菜单状态
     */
    public void checkAllState(FrameInterface frameInterface) {
        // 按当前状态设置Item条目的图标
        for(LeftMenuItem item : funAdapter.getmRes()) {
            // Every item is recomputed from MirrorManager, so icons set earlier by
            // setListItemFocus are replaced by the stored state.
            if(item.id == MENU_FACE_CHECK) {
                item.imageRes = MirrorManager.getInstance(context).isFaceCheck() ? R.mipmap.menu_face_check_f : R.mipmap.menu_face_check_n;
            } else if(item.id == MENU_AGE_CHECK) {
                item.imageRes = MirrorManager.getInstance(context).isAgeCheck() ? R.mipmap.menu_face_age_check_f : R.mipmap.menu_face_age_check_n;
            } else if(item.id == MENU_SHAKE_CHECK) {
                item.imageRes = MirrorManager.getInstance(context).isShakeOn() ? R.mipmap.btn_menu_shake_p : R.mipmap.btn_menu_shake_n;
            } else if(item.id == MENU_FRAME_CHECK) {
                // 切换装饰，响应的图标也需要更改
                if(frameInterface != null) {
                    // Any frame other than NONE counts as on; with a null frameInterface, the
                    // frame icon keeps its previous value.
                    item.imageRes = frameInterface.getCurFrameId() != FrameInterface.NONE ? R.mipmap.btn_menu_frame_p : R.mipmap.btn_menu_frame_n;
                }
            } else if(item.id == MENU_WATER_MARK) {
                item.imageRes = MirrorManager.getInstance(context).isEasyJoyWaterMarkOpen() ? R.mipmap.menu_water_mark_p : R.mipmap.menu_water_mark_n;
            }
        }
        // One notify after the loop redraws all changed items at once.
        funAdapter.notifyDataSetChanged();
    }

    public void closeView() {

    }
}
