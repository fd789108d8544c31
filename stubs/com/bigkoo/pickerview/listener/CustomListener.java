// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView library, not
// served by the Maven registry): gets the inflated custom picker layout to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
