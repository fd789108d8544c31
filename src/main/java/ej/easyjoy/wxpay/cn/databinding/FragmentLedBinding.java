/*
 * Binds the LED settings screen's inflated layout to typed fields: inflate builds the view tree
 * from R.layout.fragment_led and hands its root to bind, which finds 33 required child views by id
 * and passes them, plus the root, to the private constructor. A caller either inflates through
 * this class or binds an already inflated tree, then reads views straight from the public final
 * fields. A missing id stops binding with a NullPointerException that names the id. A view of an
 * unexpected type stops it with a ClassCastException at its cast. No state is kept beyond the
 * references stored at construction.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import ej.easyjoy.led.CustomRadioButtonView;
import ej.easyjoy.led.LedCustomView;
import ej.easyjoy.led.ScrollTextView;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. bind calls it only after every
 * lookup has returned a view, so every view field of a returned binding is non-null.
 */
public final class FragmentLedBinding {

    /**
     * Holds the root returned by getRoot, filled from the constructor's first parameter rather
     * than from the parameter with the same trailing underscore.
     */
    private final LinearLayout rootView_;

    /**
     * bgCheck1 to bgCheck6 come from ids bg_check_1 to bg_check_6 in that order. Their position in
     * the constructor's parameter list must match the arguments bind passes.
     */
    public final CustomRadioButtonView bgCheck1;

    public final CustomRadioButtonView bgCheck2;

    public final CustomRadioButtonView bgCheck3;

    public final CustomRadioButtonView bgCheck4;

    public final CustomRadioButtonView bgCheck5;

    public final CustomRadioButtonView bgCheck6;

    public final RadioButton bgStyleCheck1;

    public final RadioButton bgStyleCheck2;

    public final RadioButton bgStyleCheck3;

    public final RadioGroup bgStyleGroup;

    public final FrameLayout bgView;

    public final ScrollTextView ledContentView;

    public final LedCustomView ledCustomView;

    /**
     * Filled from the constructor's rootView_ parameter, which bind sets to the same root cast to
     * LinearLayout, so this field and getRoot refer to one object.
     */
    public final LinearLayout rootView;

    public final TextView showButton;

    public final LinearLayout speechBetweenTimeGroup;

    public final TextView speechBetweenTimeView;

    public final LinearLayout speechSettingsGroup;

    public final LinearLayout speechStateGroup;

    public final Switch speechStateView;

    public final SeekBar speedProcessView;

    /**
     * textColorCheck1 to textColorCheck6 come from ids text_color_check_1 to text_color_check_6.
     * They share their type with the six bgCheck fields.
     */
    public final CustomRadioButtonView textColorCheck1;

    public final CustomRadioButtonView textColorCheck2;

    public final CustomRadioButtonView textColorCheck3;

    public final CustomRadioButtonView textColorCheck4;

    public final CustomRadioButtonView textColorCheck5;

    public final CustomRadioButtonView textColorCheck6;

    public final EditText textContentView;

    public final RadioGroup textOrientationGroup;

    public final RadioButton textOrientationH;

    public final RadioButton textOrientationV;

    public final SeekBar textSizeProcessView;

    public final LinearLayout textStyleGroup;

    public final TextView textStyleView;

    /**
     * Parameters are positional, and many share a type: twelve are CustomRadioButtonView, five
     * RadioButton and five LinearLayout. Swapping two of the same type still compiles but binds
     * the wrong view. Note the crossing: parameter rootView feeds the private rootView_ field, and
     * parameter rootView_ feeds the public rootView field.
     */
    private FragmentLedBinding(LinearLayout rootView,
            CustomRadioButtonView bgCheck1, CustomRadioButtonView bgCheck2,
            CustomRadioButtonView bgCheck3, CustomRadioButtonView bgCheck4,
            CustomRadioButtonView bgCheck5, CustomRadioButtonView bgCheck6,
            RadioButton bgStyleCheck1, RadioButton bgStyleCheck2,
            RadioButton bgStyleCheck3, RadioGroup bgStyleGroup,
            FrameLayout bgView, ScrollTextView ledContentView,
            LedCustomView ledCustomView, LinearLayout rootView_,
            TextView showButton, LinearLayout speechBetweenTimeGroup,
            TextView speechBetweenTimeView, LinearLayout speechSettingsGroup,
            LinearLayout speechStateGroup, Switch speechStateView,
            SeekBar speedProcessView, CustomRadioButtonView textColorCheck1,
            CustomRadioButtonView textColorCheck2,
            CustomRadioButtonView textColorCheck3,
            CustomRadioButtonView textColorCheck4,
            CustomRadioButtonView textColorCheck5,
            CustomRadioButtonView textColorCheck6, EditText textContentView,
            RadioGroup textOrientationGroup, RadioButton textOrientationH,
            RadioButton textOrientationV, SeekBar textSizeProcessView,
            LinearLayout textStyleGroup, TextView textStyleView) {
        this.rootView_ = rootView;
        this.bgCheck1 = bgCheck1;
        this.bgCheck2 = bgCheck2;
        this.bgCheck3 = bgCheck3;
        this.bgCheck4 = bgCheck4;
        this.bgCheck5 = bgCheck5;
        this.bgCheck6 = bgCheck6;
        this.bgStyleCheck1 = bgStyleCheck1;
        this.bgStyleCheck2 = bgStyleCheck2;
        this.bgStyleCheck3 = bgStyleCheck3;
        this.bgStyleGroup = bgStyleGroup;
        this.bgView = bgView;
        this.ledContentView = ledContentView;
        this.ledCustomView = ledCustomView;
        this.rootView = rootView_;
        this.showButton = showButton;
        this.speechBetweenTimeGroup = speechBetweenTimeGroup;
        this.speechBetweenTimeView = speechBetweenTimeView;
        this.speechSettingsGroup = speechSettingsGroup;
        this.speechStateGroup = speechStateGroup;
        this.speechStateView = speechStateView;
        this.speedProcessView = speedProcessView;
        this.textColorCheck1 = textColorCheck1;
        this.textColorCheck2 = textColorCheck2;
        this.textColorCheck3 = textColorCheck3;
        this.textColorCheck4 = textColorCheck4;
        this.textColorCheck5 = textColorCheck5;
        this.textColorCheck6 = textColorCheck6;
        this.textContentView = textContentView;
        this.textOrientationGroup = textOrientationGroup;
        this.textOrientationH = textOrientationH;
        this.textOrientationV = textOrientationV;
        this.textSizeProcessView = textSizeProcessView;
        this.textStyleGroup = textStyleGroup;
        this.textStyleView = textStyleView;
    }

    /**
     * Returns the top-level LinearLayout given to bind. It is the same instance as the public
     * rootView field.
     */
    public LinearLayout getRoot() {
        return rootView_;
    }

    /**
     * With no parent, the layout's root gets no parent-derived layout params and stays detached.
     * The caller must add it to a hierarchy itself.
     */
    public static FragmentLedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater only uses parent to create layout params,
        // and inflate returns the layout's own root rather than parent. That root is what bind
        // needs. Attaching, when asked for, is done separately below.
        View root = inflater.inflate(R.layout.fragment_led, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return FragmentLedBinding.bind(root);
    }

    /**
     * Checks required ids one at a time in a fixed order and returns a binding only if all 33 are
     * found. The first absent id ends the search, so only that one is reported, even if later ids
     * are absent too.
     */
    public static FragmentLedBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break leaves this labeled block, skipping the return and falling through to the error
        // lines with id still set to the failed lookup. Example: if led_content_view is absent,
        // the eleven lookups before it succeed, id becomes R.id.led_content_view, and that value
        // reaches getResourceName.
        missingId: {
            // findChildViewById gives null when no view with this id exists under rootView. Each
            // null check below tests only that case; a wrong type fails at the cast instead.
            id = R.id.bg_check_1;
            CustomRadioButtonView bgCheck1 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (bgCheck1 == null) {
                break missingId;
            }

            id = R.id.bg_check_2;
            CustomRadioButtonView bgCheck2 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (bgCheck2 == null) {
                break missingId;
            }

            id = R.id.bg_check_3;
            CustomRadioButtonView bgCheck3 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (bgCheck3 == null) {
                break missingId;
            }

            id = R.id.bg_check_4;
            CustomRadioButtonView bgCheck4 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (bgCheck4 == null) {
                break missingId;
            }

            id = R.id.bg_check_5;
            CustomRadioButtonView bgCheck5 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (bgCheck5 == null) {
                break missingId;
            }

            id = R.id.bg_check_6;
            CustomRadioButtonView bgCheck6 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (bgCheck6 == null) {
                break missingId;
            }

            id = R.id.bg_style_check_1;
            RadioButton bgStyleCheck1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (bgStyleCheck1 == null) {
                break missingId;
            }

            id = R.id.bg_style_check_2;
            RadioButton bgStyleCheck2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (bgStyleCheck2 == null) {
                break missingId;
            }

            id = R.id.bg_style_check_3;
            RadioButton bgStyleCheck3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (bgStyleCheck3 == null) {
                break missingId;
            }

            id = R.id.bg_style_group;
            RadioGroup bgStyleGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (bgStyleGroup == null) {
                break missingId;
            }

            id = R.id.bg_view;
            FrameLayout bgView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.led_content_view;
            ScrollTextView ledContentView = (ScrollTextView) ViewBindings.findChildViewById(rootView, id);
            if (ledContentView == null) {
                break missingId;
            }

            id = R.id.led_custom_view;
            LedCustomView ledCustomView = (LedCustomView) ViewBindings.findChildViewById(rootView, id);
            if (ledCustomView == null) {
                break missingId;
            }

            // The root is cast, not looked up by id. This cast runs after the first thirteen
            // lookups, bg_check_1 through led_custom_view. So a root that is not a LinearLayout
            // reports a missing view if one of those is absent, and a ClassCastException here
            // otherwise.
            LinearLayout rootView_ = (LinearLayout) rootView;

            id = R.id.show_button;
            TextView showButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (showButton == null) {
                break missingId;
            }

            id = R.id.speech_between_time_group;
            LinearLayout speechBetweenTimeGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (speechBetweenTimeGroup == null) {
                break missingId;
            }

            id = R.id.speech_between_time_view;
            TextView speechBetweenTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (speechBetweenTimeView == null) {
                break missingId;
            }

            id = R.id.speech_settings_group;
            LinearLayout speechSettingsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (speechSettingsGroup == null) {
                break missingId;
            }

            id = R.id.speech_state_group;
            LinearLayout speechStateGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (speechStateGroup == null) {
                break missingId;
            }

            id = R.id.speech_state_view;
            Switch speechStateView = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (speechStateView == null) {
                break missingId;
            }

            id = R.id.speed_process_view;
            SeekBar speedProcessView = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (speedProcessView == null) {
                break missingId;
            }

            id = R.id.text_color_check_1;
            CustomRadioButtonView textColorCheck1 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (textColorCheck1 == null) {
                break missingId;
            }

            id = R.id.text_color_check_2;
            CustomRadioButtonView textColorCheck2 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (textColorCheck2 == null) {
                break missingId;
            }

            id = R.id.text_color_check_3;
            CustomRadioButtonView textColorCheck3 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (textColorCheck3 == null) {
                break missingId;
            }

            id = R.id.text_color_check_4;
            CustomRadioButtonView textColorCheck4 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (textColorCheck4 == null) {
                break missingId;
            }

            id = R.id.text_color_check_5;
            CustomRadioButtonView textColorCheck5 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (textColorCheck5 == null) {
                break missingId;
            }

            id = R.id.text_color_check_6;
            CustomRadioButtonView textColorCheck6 = (CustomRadioButtonView) ViewBindings.findChildViewById(rootView, id);
            if (textColorCheck6 == null) {
                break missingId;
            }

            id = R.id.text_content_view;
            EditText textContentView = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (textContentView == null) {
                break missingId;
            }

            id = R.id.text_orientation_group;
            RadioGroup textOrientationGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (textOrientationGroup == null) {
                break missingId;
            }

            id = R.id.text_orientation_h;
            RadioButton textOrientationH = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (textOrientationH == null) {
                break missingId;
            }

            id = R.id.text_orientation_v;
            RadioButton textOrientationV = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (textOrientationV == null) {
                break missingId;
            }

            id = R.id.text_size_process_view;
            SeekBar textSizeProcessView = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (textSizeProcessView == null) {
                break missingId;
            }

            id = R.id.text_style_group;
            LinearLayout textStyleGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textStyleGroup == null) {
                break missingId;
            }

            id = R.id.text_style_view;
            TextView textStyleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textStyleView == null) {
                break missingId;
            }

            // The first argument casts rootView again, and rootView_ is that same object, so the
            // private root field and the public rootView field get one instance. The argument
            // order must follow the constructor's parameter list exactly.
            return new FragmentLedBinding((LinearLayout) rootView, bgCheck1, bgCheck2, bgCheck3,
                    bgCheck4, bgCheck5, bgCheck6, bgStyleCheck1, bgStyleCheck2, bgStyleCheck3,
                    bgStyleGroup, bgView, ledContentView, ledCustomView, rootView_, showButton,
                    speechBetweenTimeGroup, speechBetweenTimeView, speechSettingsGroup,
                    speechStateGroup, speechStateView, speedProcessView, textColorCheck1,
                    textColorCheck2, textColorCheck3, textColorCheck4, textColorCheck5,
                    textColorCheck6, textContentView, textOrientationGroup, textOrientationH,
                    textOrientationV, textSizeProcessView, textStyleGroup, textStyleView);
        }
        // getResourceName turns the stored int into a name of the form package:id/entry, so the
        // message shows the layout's id name (for example one ending in id/show_button) rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException for a layout that lacks a required view. Its message
        // is the fixed prefix joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
