/*
 * Gives typed access to the views of layout activity_mirror. The inflate overloads build the tree
 * and call bind. bind resolves twenty-three views by id in field declaration order, takes
 * drawerLayout as the root itself, and wraps the main_divider_view subtree in a
 * MainDividerLayoutBinding. The first lookup that finds nothing ends the search and throws with
 * that id's resource name, so a single missing view blocks the whole binding. A successful bind
 * returns an instance whose twenty-five final fields are fixed for its lifetime.
 */
package ej.easyjoy.easymirror.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.view.FaceView;
import ej.easyjoy.easymirror.view.MirrorFrameLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivityMirrorBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout and stores the same object as
   * drawerLayout, so getRoot and drawerLayout return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ageButton;

  @NonNull
  public final TextView ageStateTipsView;

  @NonNull
  public final LinearLayout bannerGroup;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final ImageView dividerButton;

  /**
   * Never looked up by id, so this field can never be the one named in the missing-view error.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ImageView faceButton;

  @NonNull
  public final FaceView faceView;

  @NonNull
  public final ImageView flashLightButton;

  @NonNull
  public final ImageView frameButton;

  @NonNull
  public final RecyclerView frameRecyclerView;

  /**
   * Typed as MainDividerLayoutBinding, not View: bind finds the view under R.id.main_divider_view
   * and passes it to MainDividerLayoutBinding.bind, storing the result.
   */
  @NonNull
  public final MainDividerLayoutBinding mainDividerView;

  @NonNull
  public final MirrorFrameLayout mirrorLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout ourWaterView;

  @NonNull
  public final FrameLayout previewPauseGroup;

  @NonNull
  public final ImageView previewPauseStart;

  @NonNull
  public final LinearLayout rightSeekBarGroup;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SeekBar seekbarDistance;

  @NonNull
  public final VerticalSeekBar seekbarLight;

  @NonNull
  public final ImageView takePic;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final LinearLayout topArea;

  /**
   * Takes all twenty-five references positionally in field order. Eight parameters are ImageViews
   * and seven are LinearLayouts, so swapping two of the same type in bind's call would still
   * compile but wire the wrong views to the fields.
   */
  private ActivityMirrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ageButton,
      @NonNull TextView ageStateTipsView, @NonNull LinearLayout bannerGroup,
      @NonNull LinearLayout bottomArea, @NonNull ImageView dividerButton,
      @NonNull LinearLayout drawerLayout, @NonNull ImageView faceButton,
      @NonNull FaceView faceView, @NonNull ImageView flashLightButton,
      @NonNull ImageView frameButton, @NonNull RecyclerView frameRecyclerView,
      @NonNull MainDividerLayoutBinding mainDividerView, @NonNull MirrorFrameLayout mirrorLayout,
      @NonNull ImageView moreButton, @NonNull LinearLayout ourWaterView,
      @NonNull FrameLayout previewPauseGroup, @NonNull ImageView previewPauseStart,
      @NonNull LinearLayout rightSeekBarGroup, @NonNull FrameLayout rootLayout,
      @NonNull SeekBar seekbarDistance, @NonNull VerticalSeekBar seekbarLight,
      @NonNull ImageView takePic, @NonNull TextView timeView, @NonNull LinearLayout topArea) {
    this.rootView = rootView;
    this.ageButton = ageButton;
    this.ageStateTipsView = ageStateTipsView;
    this.bannerGroup = bannerGroup;
    this.bottomArea = bottomArea;
    this.dividerButton = dividerButton;
    this.drawerLayout = drawerLayout;
    this.faceButton = faceButton;
    this.faceView = faceView;
    this.flashLightButton = flashLightButton;
    this.frameButton = frameButton;
    this.frameRecyclerView = frameRecyclerView;
    this.mainDividerView = mainDividerView;
    this.mirrorLayout = mirrorLayout;
    this.moreButton = moreButton;
    this.ourWaterView = ourWaterView;
    this.previewPauseGroup = previewPauseGroup;
    this.previewPauseStart = previewPauseStart;
    this.rightSeekBarGroup = rightSeekBarGroup;
    this.rootLayout = rootLayout;
    this.seekbarDistance = seekbarDistance;
    this.seekbarLight = seekbarLight;
    this.takePic = takePic;
    this.timeView = timeView;
    this.topArea = topArea;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params, with attachToParent false. Attaching
   * happens afterwards through parent.addView, so attachToParent true with a null parent throws
   * there, before bind runs.
   */
  @NonNull
  public static ActivityMirrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mirror, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMirrorBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the fields; every break lands on the error path after this
    // block, so the reported id is always the earliest one missing.
    missingId: {
      id = R.id.age_button;
      ImageView ageButton = ViewBindings.findChildViewById(rootView, id);
      if (ageButton == null) {
        break missingId;
      }

      id = R.id.age_state_tips_view;
      TextView ageStateTipsView = ViewBindings.findChildViewById(rootView, id);
      if (ageStateTipsView == null) {
        break missingId;
      }

      id = R.id.banner_group;
      LinearLayout bannerGroup = ViewBindings.findChildViewById(rootView, id);
      if (bannerGroup == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.divider_button;
      ImageView dividerButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerButton == null) {
        break missingId;
      }

      // The root view is used as drawerLayout directly, with no id check. id keeps
      // R.id.divider_button until the face_button lookup overwrites it, which is harmless because
      // no break can happen in between.
      LinearLayout drawerLayout = (LinearLayout) rootView;

      id = R.id.face_button;
      ImageView faceButton = ViewBindings.findChildViewById(rootView, id);
      if (faceButton == null) {
        break missingId;
      }

      id = R.id.face_view;
      FaceView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.flash_light_button;
      ImageView flashLightButton = ViewBindings.findChildViewById(rootView, id);
      if (flashLightButton == null) {
        break missingId;
      }

      id = R.id.frame_button;
      ImageView frameButton = ViewBindings.findChildViewById(rootView, id);
      if (frameButton == null) {
        break missingId;
      }

      id = R.id.frame_recycler_view;
      RecyclerView frameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (frameRecyclerView == null) {
        break missingId;
      }

      // Found as a plain View because the field stores a binding built over this subtree, not a
      // widget.
      id = R.id.main_divider_view;
      View mainDividerView = ViewBindings.findChildViewById(rootView, id);
      if (mainDividerView == null) {
        break missingId;
      }
      // An exception thrown by MainDividerLayoutBinding.bind is not a break: it propagates
      // straight out of this method and bypasses the missing-view message below.
      MainDividerLayoutBinding binding_mainDividerView = MainDividerLayoutBinding.bind(mainDividerView);

      id = R.id.mirror_layout;
      MirrorFrameLayout mirrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mirrorLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.our_water_view;
      LinearLayout ourWaterView = ViewBindings.findChildViewById(rootView, id);
      if (ourWaterView == null) {
        break missingId;
      }

      id = R.id.preview_pause_group;
      FrameLayout previewPauseGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewPauseGroup == null) {
        break missingId;
      }

      id = R.id.preview_pause_start;
      ImageView previewPauseStart = ViewBindings.findChildViewById(rootView, id);
      if (previewPauseStart == null) {
        break missingId;
      }

      id = R.id.right_seek_bar_group;
      LinearLayout rightSeekBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightSeekBarGroup == null) {
        break missingId;
      }

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.seekbar_distance;
      SeekBar seekbarDistance = ViewBindings.findChildViewById(rootView, id);
      if (seekbarDistance == null) {
        break missingId;
      }

      id = R.id.seekbar_light;
      VerticalSeekBar seekbarLight = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLight == null) {
        break missingId;
      }

      id = R.id.take_pic;
      ImageView takePic = ViewBindings.findChildViewById(rootView, id);
      if (takePic == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.top_area;
      LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      // Casting rootView again here cannot fail, because the same cast for drawerLayout already
      // succeeded earlier; a root that is not a LinearLayout would have thrown ClassCastException
      // there.
      return new ActivityMirrorBinding((LinearLayout) rootView, ageButton, ageStateTipsView,
          bannerGroup, bottomArea, dividerButton, drawerLayout, faceButton, faceView,
          flashLightButton, frameButton, frameRecyclerView, binding_mainDividerView, mirrorLayout,
          moreButton, ourWaterView, previewPauseGroup, previewPauseStart, rightSeekBarGroup,
          rootLayout, seekbarDistance, seekbarLight, takePic, timeView, topArea);
    }
    // For example, if face_view is missing, the lookups through face_button succeed, and id
    // becomes R.id.face_view before the break. The message then names face_view even if later
    // views such as take_pic are also absent, since their lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
