/*
 * Gives typed access to the activity_video_preview layout: a back image, two share images, a share
 * section, a YouTube player view, and an included frame whose view is wrapped in its own
 * LayoutShareContentFrameBinding. inflate builds the tree and hands it to bind; bind checks the
 * ids in a fixed order, throws with the name of the first one absent, and otherwise returns an
 * instance whose fields are all set.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOtherShare;

  @NonNull
  public final ImageView imgWShare;

  /**
   * Holds a nested binding rather than a raw view, so the frame's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutShareContentFrameBinding secFrame;

  @NonNull
  public final LinearLayout secShare;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityVideoPreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgOtherShare, @NonNull ImageView imgWShare,
      @NonNull LayoutShareContentFrameBinding secFrame, @NonNull LinearLayout secShare,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgOtherShare = imgOtherShare;
    this.imgWShare = imgWShare;
    this.secFrame = secFrame;
    this.secShare = secShare;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added by hand below so bind receives
    // the inflated root rather than parent, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Stays in scope after the labeled block so the throw below can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOtherShare;
      ImageView imgOtherShare = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherShare == null) {
        break missingId;
      }

      id = R.id.imgWShare;
      ImageView imgWShare = ViewBindings.findChildViewById(rootView, id);
      if (imgWShare == null) {
        break missingId;
      }

      id = R.id.secFrame;
      // Found as a plain View because only its presence is checked here; the typed wrapper is
      // built on the next line.
      View secFrame = ViewBindings.findChildViewById(rootView, id);
      if (secFrame == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never given a null view.
      LayoutShareContentFrameBinding binding_secFrame = LayoutShareContentFrameBinding.bind(secFrame);

      id = R.id.secShare;
      LinearLayout secShare = ViewBindings.findChildViewById(rootView, id);
      if (secShare == null) {
        break missingId;
      }

      // The lookup id uses the layout's underscore form while the field is named
      // youtubePlayerView; the two are tied only by this line.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after every lookup has succeeded, so a root of another
      // type fails with ClassCastException here.
      return new ActivityVideoPreviewBinding((RelativeLayout) rootView, imgBack, imgOtherShare,
          imgWShare, binding_secFrame, secShare, youtubePlayerView);
    }
    // id holds the last value assigned before the break, which is the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
