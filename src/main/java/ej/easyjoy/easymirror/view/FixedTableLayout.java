/*
 * Lays out the items of a list as table rows, with a fixed number of stretched cells in each row.
 * Each cell view comes from the caller's CreateItemViewCall, and each row gets a layout animation.
 * The row count is list.size() / N + 1, so 9 items with N = 4 give rows of 4, 4 and 1, and 8 items
 * give a third row with no cells.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TableLayout;
import android.widget.TableRow;

import ej.easyjoy.easymirror.R;

import java.util.List;

public class FixedTableLayout extends TableLayout {

    /**
     * Cells per row, 4 unless setLineMaxNum changes it before setTableList; zero would make the
     * integer divisions throw ArithmeticException.
     */
    private int ONE_LINE_TAG_MAX_NUM = 4;

    public FixedTableLayout(Context context) {
        super(context);
    }

    public FixedTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineMaxNum(int lineMaxNum){
        ONE_LINE_TAG_MAX_NUM = lineMaxNum;
    }

    public <ResultClass> void setTableList(final Context context,final List<ResultClass> list, final CreateItemViewCall<ResultClass> createItemViewCall, final int totalNum){
        setStretchAllColumns(true);
        for (int i = 0; i < list.size() / ONE_LINE_TAG_MAX_NUM + 1; i++) {
            TableRow tableRow = new TableRow(context);
            LayoutAnimationController lac = new LayoutAnimationController(
                    AnimationUtils.loadAnimation(context, R.anim.table_item_anim), 0.5f);
            tableRow.setLayoutAnimation(lac);
            for (int j = ONE_LINE_TAG_MAX_NUM * i; j < ONE_LINE_TAG_MAX_NUM * (i + 1) && j < list.size(); j++) {
                // The length argument is an integer quotient, e.g. totalNum 10 with 4 per row
                // gives 2, and top is always 0.
                View itemView = createItemViewCall.createItemView(list.get(j), j, totalNum / ONE_LINE_TAG_MAX_NUM, 0);
                tableRow.addView(itemView);
            }
            addView(tableRow);
        }
    }


    public interface CreateItemViewCall<ResultClass> {
        View createItemView(ResultClass model, int index, int length, int top);
    }
}
