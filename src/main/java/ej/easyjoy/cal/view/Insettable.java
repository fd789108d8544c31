/*
 * Declares the single callback through which such a child receives the inset rectangle.
 */
package ej.easyjoy.cal.view;

import android.graphics.Rect;

/**
 * A child of FitDrawerLayout that takes the system-window insets itself instead of having its
 * margins shifted by them.
 */
public interface Insettable {
    void setInsets(Rect insets);
}
