/*
 * Binds the activity_poetry_details layout, which holds author, title and content text views, a
 * LinearLayout named content_group, last and next image views, and sixteen numbered tips text
 * views. Both inflate overloads end in bind, which checks all twenty-two children by id and
 * constructs the binding only when every one exists. The first absent child stops the search and
 * becomes the subject of a NullPointerException. Because the constructor is private, a binding
 * object carries a full, non-null set of views fixed for its lifetime.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ej.easyjoy.wxpay.cn.R;

public final class ActivityPoetryDetailsBinding {
  /**
   * Private root, reachable only through getRoot. It is the view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorView;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final ImageView lastButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView poetryContentView;

  @NonNull
  public final TextView poetryTitleView;

  /**
   * Field order, constructor parameter order and lookup order all run tips10 through tips16, then
   * tips1 through tips9. The constructor takes them by position, so reordering one list without
   * the others would put views in the wrong fields.
   */
  @NonNull
  public final TextView tips10View;

  @NonNull
  public final TextView tips11View;

  @NonNull
  public final TextView tips12View;

  @NonNull
  public final TextView tips13View;

  @NonNull
  public final TextView tips14View;

  @NonNull
  public final TextView tips15View;

  @NonNull
  public final TextView tips16View;

  @NonNull
  public final TextView tips1View;

  @NonNull
  public final TextView tips2View;

  @NonNull
  public final TextView tips3View;

  @NonNull
  public final TextView tips4View;

  @NonNull
  public final TextView tips5View;

  @NonNull
  public final TextView tips6View;

  @NonNull
  public final TextView tips7View;

  @NonNull
  public final TextView tips8View;

  @NonNull
  public final TextView tips9View;

  /**
   * Arguments are matched to fields by position. With this many TextView parameters, a swapped
   * argument in bind's call would still compile and bind the wrong view.
   */
  private ActivityPoetryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authorView, @NonNull LinearLayout contentGroup,
      @NonNull ImageView lastButton, @NonNull ImageView nextButton,
      @NonNull TextView poetryContentView, @NonNull TextView poetryTitleView,
      @NonNull TextView tips10View, @NonNull TextView tips11View, @NonNull TextView tips12View,
      @NonNull TextView tips13View, @NonNull TextView tips14View, @NonNull TextView tips15View,
      @NonNull TextView tips16View, @NonNull TextView tips1View, @NonNull TextView tips2View,
      @NonNull TextView tips3View, @NonNull TextView tips4View, @NonNull TextView tips5View,
      @NonNull TextView tips6View, @NonNull TextView tips7View, @NonNull TextView tips8View,
      @NonNull TextView tips9View) {
    this.rootView = rootView;
    this.authorView = authorView;
    this.contentGroup = contentGroup;
    this.lastButton = lastButton;
    this.nextButton = nextButton;
    this.poetryContentView = poetryContentView;
    this.poetryTitleView = poetryTitleView;
    this.tips10View = tips10View;
    this.tips11View = tips11View;
    this.tips12View = tips12View;
    this.tips13View = tips13View;
    this.tips14View = tips14View;
    this.tips15View = tips15View;
    this.tips16View = tips16View;
    this.tips1View = tips1View;
    this.tips2View = tips2View;
    this.tips3View = tips3View;
    this.tips4View = tips4View;
    this.tips5View = tips5View;
    this.tips6View = tips6View;
    this.tips7View = tips7View;
    this.tips8View = tips8View;
    this.tips9View = tips9View;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoetryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoetryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return this layout's root instead of parent, so bind
    // receives the view that holds the children.
    View root = inflater.inflate(R.layout.activity_poetry_details, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoetryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id first, then looks it up, so at a break id names the failing view.
      // Lookups follow the field order.
      id = R.id.author_view;
      TextView authorView = ViewBindings.findChildViewById(rootView, id);
      if (authorView == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.last_button;
      ImageView lastButton = ViewBindings.findChildViewById(rootView, id);
      if (lastButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.poetry_content_view;
      TextView poetryContentView = ViewBindings.findChildViewById(rootView, id);
      if (poetryContentView == null) {
        break missingId;
      }

      id = R.id.poetry_title_view;
      TextView poetryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (poetryTitleView == null) {
        break missingId;
      }

      // Lookups continue with tips_10 through tips_16 before tips_1. If both tips_2_view and
      // tips_12_view are missing, the exception names tips_12_view, because it is checked first.
      id = R.id.tips_10_view;
      TextView tips10View = ViewBindings.findChildViewById(rootView, id);
      if (tips10View == null) {
        break missingId;
      }

      id = R.id.tips_11_view;
      TextView tips11View = ViewBindings.findChildViewById(rootView, id);
      if (tips11View == null) {
        break missingId;
      }

      id = R.id.tips_12_view;
      TextView tips12View = ViewBindings.findChildViewById(rootView, id);
      if (tips12View == null) {
        break missingId;
      }

      id = R.id.tips_13_view;
      TextView tips13View = ViewBindings.findChildViewById(rootView, id);
      if (tips13View == null) {
        break missingId;
      }

      id = R.id.tips_14_view;
      TextView tips14View = ViewBindings.findChildViewById(rootView, id);
      if (tips14View == null) {
        break missingId;
      }

      id = R.id.tips_15_view;
      TextView tips15View = ViewBindings.findChildViewById(rootView, id);
      if (tips15View == null) {
        break missingId;
      }

      id = R.id.tips_16_view;
      TextView tips16View = ViewBindings.findChildViewById(rootView, id);
      if (tips16View == null) {
        break missingId;
      }

      id = R.id.tips_1_view;
      TextView tips1View = ViewBindings.findChildViewById(rootView, id);
      if (tips1View == null) {
        break missingId;
      }

      id = R.id.tips_2_view;
      TextView tips2View = ViewBindings.findChildViewById(rootView, id);
      if (tips2View == null) {
        break missingId;
      }

      id = R.id.tips_3_view;
      TextView tips3View = ViewBindings.findChildViewById(rootView, id);
      if (tips3View == null) {
        break missingId;
      }

      id = R.id.tips_4_view;
      TextView tips4View = ViewBindings.findChildViewById(rootView, id);
      if (tips4View == null) {
        break missingId;
      }

      id = R.id.tips_5_view;
      TextView tips5View = ViewBindings.findChildViewById(rootView, id);
      if (tips5View == null) {
        break missingId;
      }

      id = R.id.tips_6_view;
      TextView tips6View = ViewBindings.findChildViewById(rootView, id);
      if (tips6View == null) {
        break missingId;
      }

      id = R.id.tips_7_view;
      TextView tips7View = ViewBindings.findChildViewById(rootView, id);
      if (tips7View == null) {
        break missingId;
      }

      id = R.id.tips_8_view;
      TextView tips8View = ViewBindings.findChildViewById(rootView, id);
      if (tips8View == null) {
        break missingId;
      }

      id = R.id.tips_9_view;
      TextView tips9View = ViewBindings.findChildViewById(rootView, id);
      if (tips9View == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivityPoetryDetailsBinding((LinearLayout) rootView, authorView, contentGroup,
          lastButton, nextButton, poetryContentView, poetryTitleView, tips10View, tips11View,
          tips12View, tips13View, tips14View, tips15View, tips16View, tips1View, tips2View,
          tips3View, tips4View, tips5View, tips6View, tips7View, tips8View, tips9View);
    }
    // id still holds the failed lookup. For example, a layout lacking next_button stops here with
    // id equal to R.id.next_button, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
