/*
 * Binds the cpu_native_list layout: two buttons, a Spinner and a LinearLayout container under a
 * RelativeLayout root. inflate builds the tree without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first absent ID, so each public field is non-null on a returned
 * binding.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CpuNativeListBinding {
  private final RelativeLayout rootView;

  public final Button btnLoad;

  public final Button btnShow;

  public final Spinner channel;

  public final LinearLayout cpuDataContainer;

  private CpuNativeListBinding(RelativeLayout rootView, Button btnLoad,
      Button btnShow, Spinner channel,
      LinearLayout cpuDataContainer) {
    this.rootView = rootView;
    this.btnLoad = btnLoad;
    this.btnShow = btnShow;
    this.channel = channel;
    this.cpuDataContainer = cpuDataContainer;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CpuNativeListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation; when attachToParent is true it must also
   * be non-null, since addView is called on it.
   */
  public static CpuNativeListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_native_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup also casts to the declared widget type, so a child with a matching ID but a
   * different class throws ClassCastException instead of the missing-view error.
   */
  public static CpuNativeListBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.btn_load;
      Button btnLoad = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btn_show;
      Button btnShow = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.channel;
      Spinner channel = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.cpuDataContainer;
      LinearLayout cpuDataContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cpuDataContainer == null) {
        break missingId;
      }

      return new CpuNativeListBinding((RelativeLayout) rootView, btnLoad, btnShow, channel,
          cpuDataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
