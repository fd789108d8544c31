/*
 * ListView that asks for the full height of all its rows, by measuring with an effectively
 * unbounded AT_MOST height instead of the height its parent offers.
 */
package ej.easyjoy.noise;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {
    public ListViewForScrollView(Context context){
        super(context);
    }
    public ListViewForScrollView(Context context, AttributeSet attrs){
        super(context,attrs);
    }
    public ListViewForScrollView(Context context, AttributeSet attrs, int defstyle){
        super(context,attrs,defstyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The top two bits of a measure spec hold the mode, so MAX_VALUE >> 2 is the largest size
        // that fits.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
