// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView library,
// not served by the Maven registry): receives the date the wheels show when returnData() runs.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
