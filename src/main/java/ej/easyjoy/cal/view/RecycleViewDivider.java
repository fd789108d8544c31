/*
 * Reserves room beside each list item in getItemOffsets and paints the divider drawable into that
 * room in onDraw. The constructor fixes the orientation and the line thickness, which both methods
 * share.
 */
package ej.easyjoy.cal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the rows of a list. With HORIZONTAL the divider is a horizontal line
 * under each row (its height is the drawable's intrinsic height, at least 1 px); with VERTICAL it
 * is a vertical line right of each item.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int orientation;
    private final int size;

    public RecycleViewDivider(Context context, int orientation, @DrawableRes int drawableId) {
        // Only the two LinearLayoutManager orientation values are accepted; any other value fails
        // at once.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
        // Thickness is the drawable's extent across the line; without a drawable it is 1.
        int intrinsic = divider == null ? 1
                : (orientation == LinearLayoutManager.HORIZONTAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
        // Drawables with no intrinsic size, such as a plain colour drawable, report -1, so the
        // floor of 1 keeps the line visible.
        this.size = Math.max(1, intrinsic);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            // Space goes below every item, the last one included; with a null drawable the space
            // remains but nothing is drawn.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int count = parent.getChildCount();
        // Only attached, visible children are visited; onDraw runs before the children draw, so an
        // item that overlaps the reserved space covers the line.
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Starts below the item's bottom margin and spans the list's padded width.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
