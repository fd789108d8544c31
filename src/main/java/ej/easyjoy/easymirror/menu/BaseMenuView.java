/*
 * Base LinearLayout for the side menus. It holds the MenuListener that subclasses call back on
 * item clicks and exit, and it can widen itself to the display width.
 */
package ej.easyjoy.easymirror.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * 菜单接口基类
 */
public abstract class BaseMenuView extends LinearLayout {
    // 菜单接口监听者
    protected MenuListener menuListener;

    public BaseMenuView(Context context) {
        super(context);
    }

    public BaseMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 让宽度和屏幕宽度一致
     */
    public void setMenuFullScreen(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = activity.getWindowManager();
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the full display size, including areas used by system bars, so the
        // menu takes the whole screen width.
        display.getRealSize(point);
        // The view must already have DrawerLayout.LayoutParams, as a child of a DrawerLayout.
        // Otherwise the cast fails, and if no layout params are set yet, getLayoutParams returns
        // null.
        DrawerLayout.LayoutParams para = (DrawerLayout.LayoutParams) getLayoutParams();
        para.width = point.x;
        this.setLayoutParams(para);
    }

    public void setMenuListener (MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public interface MenuListener {
        void clickItem(int menuId, int imgRes);
        void exit();
    }
}
