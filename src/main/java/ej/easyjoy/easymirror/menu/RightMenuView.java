/*
 * Builds the right side menu: it inflates its layout into itself and forwards clicks on the exit
 * button to the MenuListener held by BaseMenuView. It also sets up the frame_list RecyclerView as
 * a vertical three-column grid.
 */
package ej.easyjoy.easymirror.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.adapter.FrameAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 右边菜单
 */
public class RightMenuView extends BaseMenuView {

    private Context context;
    private View view;
    private FrameAdapter frameAdapter;
    private LinearLayout bannerView;
    private LinearLayout adContainer;

    public RightMenuView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public RightMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // With this view as root, inflate attaches the layout to this view and returns this view,
        // so view is the menu itself.
        view = LayoutInflater.from(context).inflate(R.layout.menu_mirror_right, this);
        view.findViewById(R.id.right_menu_exit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener comes from setMenuListener; with none set, the click is ignored.
                if(menuListener != null) {
                    menuListener.exit();
                }
            }
        });
        // frameAdapter is still null when init runs from a constructor, so this block runs once
        // per view.
        if(frameAdapter == null) {
            RecyclerView listView = view.findViewById(R.id.frame_list);
            // Three spans in vertical orientation put items in rows of three that scroll
            // vertically.
            LinearLayoutManager layoutManager = new GridLayoutManager(context, 3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            List<Integer> resList = new ArrayList();
            int id = R.mipmap.menu_frame_a;
            for(int i = 0; i < 6; i++) {
                resList.add(id++);
            }
        }
        // Both views are looked up in the inflated menu layout; the cast needs ad_view to be a
        // LinearLayout.
        adContainer = (LinearLayout) view.findViewById(R.id.ad_view);
        bannerView = view.findViewById(R.id.banner_area);
    }

    public void closeView() {
    }

    public void openView() {
    }
}
