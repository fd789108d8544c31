/*
 * Image view that passes setImageResource straight through to the AppCompat image view.
 */
package ej.easyjoy.ej.easyjoy.toolsoundtest;

import android.support.v7.widget.AppCompatImageView;

public class RotateAnimView extends AppCompatImageView {
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    protected RotateAnimView() {
        super(null);
    }
}
