package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the mirror's settings rows. setSwitch sets the state without telling the
 * listener; a tap (or any later state change) calls checkedChanged with the new state.
 */
public class SwitchButton extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void checkedChanged(SwitchButton v, boolean isChecked);
    }

    private OnCheckedChangeListener listener;
    private boolean silent;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((button, isChecked) -> {
            if (!silent && listener != null) {
                listener.checkedChanged(SwitchButton.this, isChecked);
            }
        });
    }

    public void setSwitch(boolean on) {
        silent = true;
        setChecked(on);
        silent = false;
    }

    public void setOnCheckedListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
