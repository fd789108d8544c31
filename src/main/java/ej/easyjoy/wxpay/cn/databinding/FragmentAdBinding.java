/*
 * Binds the fragment_ad tree, whose FrameLayout root holds four LinearLayout containers exposed as
 * adContainer1 to adContainer4. Both inflate overloads funnel into bind, which looks the
 * containers up in order 1 to 4 and aborts at the first one missing, reporting its resource name
 * in a NullPointerException. The root is cast to FrameLayout only after all four lookups succeed.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The four containers are resolved in bind by ad_container_1 through ad_container_4 and are
   * non-null in any constructed instance.
   */
  @NonNull
  public final LinearLayout adContainer1;

  @NonNull
  public final LinearLayout adContainer2;

  @NonNull
  public final LinearLayout adContainer3;

  @NonNull
  public final LinearLayout adContainer4;

  private FragmentAdBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adContainer1,
      @NonNull LinearLayout adContainer2, @NonNull LinearLayout adContainer3,
      @NonNull LinearLayout adContainer4) {
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.adContainer4 = adContainer4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater; attaching is done below when requested,
    // and requesting it with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both ad_container_2 and ad_container_4 are
    // missing, the block breaks at 2 and only that name appears in the message.
    missingId: {
      id = R.id.ad_container_1;
      LinearLayout adContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.ad_container_2;
      LinearLayout adContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.ad_container_3;
      LinearLayout adContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer3 == null) {
        break missingId;
      }

      id = R.id.ad_container_4;
      LinearLayout adContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (adContainer4 == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new FragmentAdBinding((FrameLayout) rootView, adContainer1, adContainer2, adContainer3,
          adContainer4);
    }
    // getResourceName turns the numeric id into its full resource name, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
