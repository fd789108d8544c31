/*
 * Serves a fixed list of ready-made views as ViewPager pages. instantiateItem adds the view at a
 * position to the container and returns that view as the page key, destroyItem removes it, and
 * isViewFromObject matches the two by identity.
 */
package ej.easyjoy.cal.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MainPageAdapter extends PagerAdapter {
    private List<View> datas;

    public MainPageAdapter(List<View> datas) {
        this.datas = datas;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(datas.get(position));
    }

    @Override
    public int getCount() {
        return datas.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = datas.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
