/*
 * Holds typed references to the views of the cpu_native_list_item layout: a title row, author,
 * comment count, update time, three small images and their container, a large picture, a video
 * play image, an icon image and two logo images. Callers get a binding from either inflate method,
 * which inflates the layout unattached, adds it to the parent if asked, and delegates to bind;
 * they can also call bind directly on an existing root. bind checks fourteen child IDs in the
 * order they are listed and throws a NullPointerException naming the first one not found. The
 * cpuNativeAdContainer field is the root LinearLayout, not a child.
 */
package ej.easyjoy.wxpay.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.wxpay.cn.R;

import androidx.viewbinding.ViewBindings;

public final class CpuNativeListItemBinding {
  private final LinearLayout rootView;

  public final TextView commentNum;

  /**
   * Same object as the root returned by getRoot, assigned from a cast of rootView rather than an
   * ID lookup.
   */
  public final LinearLayout cpuNativeAdContainer;

  public final ImageView imageBigPic;

  public final ImageView imageLeft;

  public final ImageView imageMid;

  public final ImageView imageRight;

  public final LinearLayout imagesContainer;

  public final ImageView nativeAdlogo;

  public final TextView nativeAuthor;

  public final ImageView nativeBaidulogo;

  public final ImageView nativeIconImage;

  public final TextView nativeTitle;

  public final LinearLayout nativeTitleContainer;

  public final TextView updateTime;

  public final ImageView videoPlay;

  private CpuNativeListItemBinding(LinearLayout rootView, TextView commentNum,
      LinearLayout cpuNativeAdContainer, ImageView imageBigPic,
      ImageView imageLeft, ImageView imageMid, ImageView imageRight,
      LinearLayout imagesContainer, ImageView nativeAdlogo,
      TextView nativeAuthor, ImageView nativeBaidulogo,
      ImageView nativeIconImage, TextView nativeTitle,
      LinearLayout nativeTitleContainer, TextView updateTime,
      ImageView videoPlay) {
    this.rootView = rootView;
    this.commentNum = commentNum;
    this.cpuNativeAdContainer = cpuNativeAdContainer;
    this.imageBigPic = imageBigPic;
    this.imageLeft = imageLeft;
    this.imageMid = imageMid;
    this.imageRight = imageRight;
    this.imagesContainer = imagesContainer;
    this.nativeAdlogo = nativeAdlogo;
    this.nativeAuthor = nativeAuthor;
    this.nativeBaidulogo = nativeBaidulogo;
    this.nativeIconImage = nativeIconImage;
    this.nativeTitle = nativeTitle;
    this.nativeTitleContainer = nativeTitleContainer;
    this.updateTime = updateTime;
    this.videoPlay = videoPlay;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static CpuNativeListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only for layout parameters; attaching is done by addView afterwards, so
   * attachToParent true with a null parent throws a NullPointerException.
   */
  public static CpuNativeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cpu_native_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order and stop at the first failure, so when several children are
   * missing only the earliest one in this sequence is reported.
   */
  public static CpuNativeListItemBinding bind(View rootView) {
    // Any missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      // The root is cast in place of a lookup; a root that is not a LinearLayout throws
      // ClassCastException before any further IDs are checked, so that case surfaces as a cast
      // error rather than a missing-ID error.
      LinearLayout cpuNativeAdContainer = (LinearLayout) rootView;

      id = R.id.image_big_pic;
      ImageView imageBigPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBigPic == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_mid;
      ImageView imageMid = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMid == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.images_container;
      // Cast to LinearLayout; a view with this ID of another class fails with ClassCastException,
      // not the missing-view error.
      LinearLayout imagesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.native_adlogo;
      ImageView nativeAdlogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAdlogo == null) {
        break missingId;
      }

      id = R.id.native_author;
      TextView nativeAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeAuthor == null) {
        break missingId;
      }

      id = R.id.native_baidulogo;
      ImageView nativeBaidulogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeBaidulogo == null) {
        break missingId;
      }

      id = R.id.native_icon_image;
      ImageView nativeIconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nativeIconImage == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.native_title_container;
      LinearLayout nativeTitleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeTitleContainer == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every field of the returned binding
      // is non-null.
      return new CpuNativeListItemBinding((LinearLayout) rootView, commentNum,
          cpuNativeAdContainer, imageBigPic, imageLeft, imageMid, imageRight, imagesContainer,
          nativeAdlogo, nativeAuthor, nativeBaidulogo, nativeIconImage, nativeTitle,
          nativeTitleContainer, updateTime, videoPlay);
    }
    // id still holds the value set just before the failing lookup; for example, if
    // images_container is absent after the four image views were found, getResourceName turns that
    // ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
