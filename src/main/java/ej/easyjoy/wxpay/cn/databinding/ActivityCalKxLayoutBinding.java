/*
 * Builds the view tree of R.layout.activity_cal_kx_layout and wraps it in one object that holds a
 * typed reference to each widget listed as a field, so callers read fields rather than looking
 * views up themselves. Callers enter through either inflate overload, which creates the tree and
 * passes its root to bind, or they call bind directly on a tree they already have. bind looks up
 * each required id in a fixed order, stops at the first one that is absent, and reports that id by
 * name in a NullPointerException. Only when every lookup succeeds does it call the private
 * constructor, which copies the references into final fields; the object keeps no other state.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.cal.view.CalKxButton;
import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor, so an instance can only come from
 * inflate or bind. bind checks each field against null before the constructor runs, except
 * kxLayout, which is the root view itself.
 */
public final class ActivityCalKxLayoutBinding {
    /**
     * Bound from the resource id _drg and passed to the constructor as drgButton, so the field
     * name, the parameter name and the id name all differ, and a search for one will not find the
     * others.
     */
    public final CalKxButton Drg;
    /**
     * The top of the tree, already cast to LinearLayout by bind and the same object as kxLayout;
     * it is private and reached only through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Like the other CalKxButton fields, this holds the view the layout declares under the
     * matching id, abs_button here. Each public field's name is its id with the underscores
     * removed and the following letters capitalised, except Drg, which comes from _drg, and
     * kxLayout, which comes from no id.
     */
    public final CalKxButton absButton;
    public final CalKxButton add;
    /**
     * Checked for null like the buttons, so a layout without banner_group makes bind fail before
     * bksp is even looked up.
     */
    public final LinearLayout bannerGroup;
    public final CalKxButton bksp;
    public final CalKxButton brackets;
    /**
     * A container typed as LinearLayout; if the layout declares a different class under
     * button_layout, the typed assignment in bind throws ClassCastException instead of producing
     * this field.
     */
    public final LinearLayout buttonLayout;
    public final CalKxButton c;
    public final CalKxButton calButtonE;
    public final CalKxButton cos;
    public final CalKxButton cot;
    public final CalKxButton divide;
    public final CalKxButton dot;
    public final CalKxButton eight;
    public final CalKxButton equal;
    public final CalKxButton factorial;
    public final CalKxButton fan;
    public final CalKxButton fenzhiyi;
    public final CalKxButton five;
    public final CalKxButton four;
    public final CalKxButton fraction;
    /**
     * historyView, mem, numberConvertView, resultView and tip are typed as TextView, so the layout
     * may use TextView or any subclass of it for these ids; anything else fails the cast in bind.
     */
    public final TextView historyView;
    /**
     * The only EditText field, so it is the only one that exposes EditText methods without a cast;
     * its id, input, is looked up right after history_view.
     */
    public final EditText input;
    /**
     * Typed as plain View, so the lookup in bind accepts any view class under input_divider_view,
     * and callers get only View methods.
     */
    public final View inputDividerView;
    /**
     * A FrameLayout, and the last view looked up before the root cast that sets kxLayout.
     */
    public final FrameLayout inputGroup;
    /**
     * Not found by id: bind assigns the root view itself here, so kxLayout and the private
     * rootView refer to the same LinearLayout.
     */
    public final LinearLayout kxLayout;
    public final CalKxButton ln;
    public final CalKxButton log;
    public final TextView mem;
    public final CalKxButton mul;
    public final CalKxButton nine;
    public final TextView numberConvertView;
    public final CalKxButton one;
    /**
     * Bound from its own id, pai, separate from pi, so the two fields refer to two different
     * views.
     */
    public final CalKxButton pai;
    public final CalKxButton percentSign;
    public final CalKxButton pi;
    public final TextView resultView;
    public final CalKxButton seven;
    public final CalKxButton sin;
    public final CalKxButton six;
    public final CalKxButton sqrt;
    public final CalKxButton square;
    public final CalKxButton sub;
    public final CalKxButton tan;
    public final CalKxButton three;
    public final TextView tip;
    public final CalKxButton two;
    public final CalKxButton zero;
    /**
     * Private and called only from bind, which passes its arguments by position in exactly this
     * order. Because most parameters share the type CalKxButton, swapping two of them, here or in
     * the call in bind, would still compile but would attach the wrong view to a field. The root
     * and kxLayout arrive as two arguments that are the same object.
     */
    private ActivityCalKxLayoutBinding(LinearLayout rootView, CalKxButton drgButton, CalKxButton absButton,
            CalKxButton add, LinearLayout bannerGroup, CalKxButton bksp, CalKxButton brackets,
            LinearLayout buttonLayout, CalKxButton c, CalKxButton calButtonE, CalKxButton cos,
            CalKxButton cot, CalKxButton divide, CalKxButton dot, CalKxButton eight,
            CalKxButton equal, CalKxButton factorial, CalKxButton fan, CalKxButton fenzhiyi,
            CalKxButton five, CalKxButton four, CalKxButton fraction, TextView historyView,
            EditText input, View inputDividerView, FrameLayout inputGroup, LinearLayout kxLayout,
            CalKxButton ln, CalKxButton log, TextView mem, CalKxButton mul, CalKxButton nine,
            TextView numberConvertView, CalKxButton one, CalKxButton pai, CalKxButton percentSign,
            CalKxButton pi, TextView resultView, CalKxButton seven, CalKxButton sin,
            CalKxButton six, CalKxButton sqrt, CalKxButton square, CalKxButton sub,
            CalKxButton tan, CalKxButton three, TextView tip, CalKxButton two, CalKxButton zero) {
        // Each line copies one reference into its final field. The order of these assignments has
        // no effect, but Java requires each final field to be assigned exactly once here or the
        // class will not compile.
        this.rootView = rootView;
        // This is the one assignment where the parameter name differs from the field name.
        this.Drg = drgButton;
        this.absButton = absButton;
        this.add = add;
        this.bannerGroup = bannerGroup;
        this.bksp = bksp;
        this.brackets = brackets;
        this.buttonLayout = buttonLayout;
        this.c = c;
        this.calButtonE = calButtonE;
        this.cos = cos;
        this.cot = cot;
        this.divide = divide;
        this.dot = dot;
        this.eight = eight;
        this.equal = equal;
        this.factorial = factorial;
        this.fan = fan;
        this.fenzhiyi = fenzhiyi;
        this.five = five;
        this.four = four;
        this.fraction = fraction;
        this.historyView = historyView;
        this.input = input;
        this.inputDividerView = inputDividerView;
        this.inputGroup = inputGroup;
        this.kxLayout = kxLayout;
        this.ln = ln;
        this.log = log;
        this.mem = mem;
        this.mul = mul;
        this.nine = nine;
        this.numberConvertView = numberConvertView;
        this.one = one;
        this.pai = pai;
        this.percentSign = percentSign;
        this.pi = pi;
        this.resultView = resultView;
        this.seven = seven;
        this.sin = sin;
        this.six = six;
        this.sqrt = sqrt;
        this.square = square;
        this.sub = sub;
        this.tan = tan;
        this.three = three;
        this.tip = tip;
        this.two = two;
        this.zero = zero;
    }
    /**
     * Returns the LinearLayout that bind received, the same object as kxLayout, typed so that no
     * cast is needed when it is added to a parent.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * Passes a null parent and false. With a null parent, LayoutInflater creates no layout params
     * for the root from a parent, so the caller must supply them when it attaches the view.
     */
    public static ActivityCalKxLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * parent may be null only when attachToParent is false. With attachToParent true and a null
     * parent, parent.addView throws NullPointerException after the layout has already been
     * inflated.
     */
    public static ActivityCalKxLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. LayoutInflater then
        // returns the layout's own root rather than the parent, and that root is what bind must
        // receive; a non-null parent still supplies layout params for it.
        View root = inflater.inflate(R.layout.activity_cal_kx_layout, parent, false);
        if (attachToParent) {
            // Attaching by hand after inflating gives the same tree as attaching during inflation,
            // but root keeps pointing at the inflated view instead of the parent.
            parent.addView(root);
        }
        // bind can still throw if the layout lacks a required id. In that case, when
        // attachToParent was true, the view has already been added to parent.
        return bind(root);
    }
    /**
     * Looks up each required child by id in a fixed order, from _drg to zero, and builds the
     * binding only if every one is found. id always holds the id most recently tried, so when a
     * lookup returns null, the nested ifs are skipped, control falls out of the labeled block, and
     * the message names exactly that id. Example: if the layout lacks R.id.cos, the lookups of
     * _drg through cal_button_e succeed, id becomes R.id.cos, that lookup returns null, cot and
     * every later id are never tried, and the exception names the cos resource.
     */
    public static ActivityCalKxLayoutBinding bind(View rootView) {
        // Declared outside the labeled block so that the failure path after the block can read the
        // last id tried.
        int id;
        // Leaving this block by any route other than the return at its center means some lookup
        // came back null.
        missingId: {
            // Each step sets id before its lookup, so the value reported on failure always matches
            // the view that was missing.
            id = R.id._drg;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view with the right id but the wrong class fails here with
            // ClassCastException, not with the missing-id message.
            CalKxButton drgButton = ViewBindings.findChildViewById(rootView, id);
            // Every later lookup is nested inside this if, so a null here ends the whole chain.
            if (drgButton != null) {
                id = R.id.abs_button;
                CalKxButton absButton = ViewBindings.findChildViewById(rootView, id);
                if (absButton != null) {
                    id = R.id.add;
                    CalKxButton add = ViewBindings.findChildViewById(rootView, id);
                    if (add != null) {
                        id = R.id.banner_group;
                        // A LinearLayout lookup with the same null check as the buttons. Layout
                        // types and button types are checked in one sequence, in the order of the
                        // ids.
                        LinearLayout bannerGroup = ViewBindings.findChildViewById(rootView, id);
                        if (bannerGroup != null) {
                            id = R.id.bksp;
                            CalKxButton bksp = ViewBindings.findChildViewById(rootView, id);
                            if (bksp != null) {
                                id = R.id.brackets;
                                CalKxButton brackets = ViewBindings.findChildViewById(rootView, id);
                                if (brackets != null) {
                                    id = R.id.button_layout;
                                    LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (buttonLayout != null) {
                                        id = R.id.c;
                                        CalKxButton c = ViewBindings.findChildViewById(rootView, id);
                                        if (c != null) {
                                            id = R.id.cal_button_e;
                                            CalKxButton calButtonE = ViewBindings.findChildViewById(rootView, id);
                                            if (calButtonE != null) {
                                                id = R.id.cos;
                                                CalKxButton cos = ViewBindings.findChildViewById(rootView, id);
                                                if (cos != null) {
                                                    id = R.id.cot;
                                                    CalKxButton cot = ViewBindings.findChildViewById(rootView, id);
                                                    if (cot != null) {
                                                        id = R.id.divide;
                                                        CalKxButton divide = ViewBindings.findChildViewById(rootView, id);
                                                        if (divide != null) {
                                                            id = R.id.dot;
                                                            CalKxButton dot = ViewBindings.findChildViewById(rootView, id);
                                                            if (dot != null) {
                                                                id = R.id.eight;
                                                                CalKxButton eight = ViewBindings.findChildViewById(rootView, id);
                                                                if (eight != null) {
                                                                    id = R.id.equal;
                                                                    CalKxButton equal = ViewBindings.findChildViewById(rootView, id);
                                                                    if (equal != null) {
                                                                        id = R.id.factorial;
                                                                        CalKxButton factorial = ViewBindings.findChildViewById(rootView, id);
                                                                        if (factorial != null) {
                                                                            id = R.id.fan;
                                                                            CalKxButton fan = ViewBindings.findChildViewById(rootView, id);
                                                                            if (fan != null) {
                                                                                id = R.id.fenzhiyi;
                                                                                CalKxButton fenzhiyi = ViewBindings.findChildViewById(rootView, id);
                                                                                if (fenzhiyi != null) {
                                                                                    id = R.id.five;
                                                                                    CalKxButton five = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (five != null) {
                                                                                        id = R.id.four;
                                                                                        CalKxButton four = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (four != null) {
                                                                                            id = R.id.fraction;
                                                                                            CalKxButton fraction = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (fraction != null) {
                                                                                                id = R.id.history_view;
                                                                                                TextView historyView = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (historyView != null) {
                                                                                                    id = R.id.input;
                                                                                                    // The lookup that supplies the input field. Any
                                                                                                    // EditText subclass under this id passes the typed
                                                                                                    // assignment.
                                                                                                    EditText input = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (input != null) {
                                                                                                        id = R.id.input_divider_view;
                                                                                                        // The target type is View, so this assignment cannot
                                                                                                        // fail a cast; only a missing id stops the chain
                                                                                                        // here.
                                                                                                        View inputDividerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (inputDividerView != null) {
                                                                                                            id = R.id.input_group;
                                                                                                            FrameLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (inputGroup != null) {
                                                                                                                // Not a lookup: the root itself is cast to
                                                                                                                // LinearLayout here, in the middle of the chain. If
                                                                                                                // the root is not a LinearLayout, this throws
                                                                                                                // ClassCastException after the earlier lookups have
                                                                                                                // succeeded and before the remaining ids are tried,
                                                                                                                // so no missing-id message is produced.
                                                                                                                LinearLayout kxLayout = (LinearLayout) rootView;
                                                                                                                id = R.id.ln;
                                                                                                                CalKxButton ln = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ln != null) {
                                                                                                                    id = R.id.log;
                                                                                                                    CalKxButton log = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (log != null) {
                                                                                                                        id = R.id.mem;
                                                                                                                        TextView mem = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (mem != null) {
                                                                                                                            id = R.id.mul;
                                                                                                                            CalKxButton mul = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (mul != null) {
                                                                                                                                id = R.id.nine;
                                                                                                                                CalKxButton nine = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (nine != null) {
                                                                                                                                    id = R.id.number_convert_view;
                                                                                                                                    TextView numberConvertView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (numberConvertView != null) {
                                                                                                                                        id = R.id.one;
                                                                                                                                        CalKxButton one = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (one != null) {
                                                                                                                                            id = R.id.pai;
                                                                                                                                            CalKxButton pai = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (pai != null) {
                                                                                                                                                id = R.id.percent_sign;
                                                                                                                                                CalKxButton percentSign = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (percentSign != null) {
                                                                                                                                                    id = R.id.pi;
                                                                                                                                                    CalKxButton pi = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (pi != null) {
                                                                                                                                                        id = R.id.result_view;
                                                                                                                                                        TextView resultView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (resultView != null) {
                                                                                                                                                            id = R.id.seven;
                                                                                                                                                            CalKxButton seven = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (seven != null) {
                                                                                                                                                                id = R.id.sin;
                                                                                                                                                                CalKxButton sin = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (sin != null) {
                                                                                                                                                                    id = R.id.six;
                                                                                                                                                                    CalKxButton six = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (six != null) {
                                                                                                                                                                        id = R.id.sqrt;
                                                                                                                                                                        CalKxButton sqrt = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (sqrt != null) {
                                                                                                                                                                            id = R.id.square;
                                                                                                                                                                            CalKxButton square = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (square != null) {
                                                                                                                                                                                id = R.id.sub;
                                                                                                                                                                                CalKxButton sub = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (sub != null) {
                                                                                                                                                                                    id = R.id.tan;
                                                                                                                                                                                    CalKxButton tan = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tan != null) {
                                                                                                                                                                                        id = R.id.three;
                                                                                                                                                                                        CalKxButton three = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (three != null) {
                                                                                                                                                                                            id = R.id.tip;
                                                                                                                                                                                            TextView tip = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (tip != null) {
                                                                                                                                                                                                id = R.id.two;
                                                                                                                                                                                                CalKxButton two = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (two != null) {
                                                                                                                                                                                                    id = R.id.zero;
                                                                                                                                                                                                    // The last lookup. Only after zero is found do all
                                                                                                                                                                                                    // the references exist together.
                                                                                                                                                                                                    CalKxButton zero = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (zero != null) {
                                                                                                                                                                                                        // Reached only when every lookup above returned
                                                                                                                                                                                                        // non-null. The arguments must follow the
                                                                                                                                                                                                        // constructor's parameter order exactly, and the
                                                                                                                                                                                                        // root is passed twice, once cast here as rootView
                                                                                                                                                                                                        // and once as kxLayout.
                                                                                                                                                                                                        return new ActivityCalKxLayoutBinding((LinearLayout) rootView, drgButton,
                                                                                                                                                                                                                absButton, add, bannerGroup, bksp, brackets, buttonLayout, c, calButtonE,
                                                                                                                                                                                                                cos, cot, divide, dot, eight, equal, factorial, fan, fenzhiyi, five, four,
                                                                                                                                                                                                                fraction, historyView, input, inputDividerView, inputGroup, kxLayout, ln,
                                                                                                                                                                                                                log, mem, mul, nine, numberConvertView, one, pai, percentSign, pi,
                                                                                                                                                                                                                resultView, seven, sin, six, sqrt, square, sub, tan, three, tip, two,
                                                                                                                                                                                                                zero);
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the block, so id is the first required id whose view was
        // not found. getResourceName turns the integer id into its full package:type/entry name so
        // the message is readable; it throws Resources.NotFoundException if the resources do not
        // know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException that carries that name, so
        // bind never returns a binding with a null checked field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
