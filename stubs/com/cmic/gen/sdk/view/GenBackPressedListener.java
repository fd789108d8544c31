// Stand-in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk.view), which no registry serves:
// the back key on the carrier page.
package com.cmic.gen.sdk.view;

public interface GenBackPressedListener {
    void onBackPressed();
}
