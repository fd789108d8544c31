/*
 * Binds the top_layout view tree to typed fields. inflate builds the tree from the layout resource
 * and hands its root to bind. bind looks up flash_light, seekbar_light and setting by id, and
 * throws a NullPointerException naming the first id it cannot find. The root must be a
 * LinearLayout, and it is exposed twice: through getRoot and as topArea.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.easymirror.R;

public final class TopLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView flashLight;

    @NonNull
    public final SeekBar seekbarLight;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final LinearLayout topArea;

    private TopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView flashLight,
            @NonNull SeekBar seekbarLight, @NonNull ImageView setting,
            @NonNull LinearLayout topArea) {
        this.rootView = rootView;
        this.flashLight = flashLight;
        this.seekbarLight = seekbarLight;
        this.setting = setting;
        this.topArea = topArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the returned View is the layout's own root
        // rather than parent; attaching is then done by hand. With attachToParent true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error can name the missing one
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; the block
        // returns only when all three children are found. Example: if seekbar_light is absent, the
        // message ends with the resource name of R.id.seekbar_light.
        missingId: {
            id = R.id.flash_light;
            ImageView flashLight = ViewBindings.findChildViewById(rootView, id);
            if (flashLight == null) {
                break missingId;
            }

            id = R.id.seekbar_light;
            SeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
            if (seekbarLight == null) {
                break missingId;
            }

            id = R.id.setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            // topArea is the root view itself, not a child lookup, so rootView must be a
            // LinearLayout or the casts throw ClassCastException.
            LinearLayout topArea = (LinearLayout) rootView;

            return new TopLayoutBinding((LinearLayout) rootView, flashLight, seekbarLight, setting,
                    topArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
