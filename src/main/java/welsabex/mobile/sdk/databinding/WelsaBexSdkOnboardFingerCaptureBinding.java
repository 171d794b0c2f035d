/*
 * Binds a finger-capture onboarding layout, holding seven typed children of a RelativeLayout root.
 * The structure matches the other bindings here: inflate methods feed bind, bind looks up each
 * child in order, and the constructor only stores what bind found. A missing child stops binding
 * with a NullPointerException that carries the resource name of the first absent view.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welsabex.mobile.sdk.R;

/**
 * Fields are public and final, so callers read the views directly but cannot swap them after
 * binding.
 */
public final class WelsaBexSdkOnboardFingerCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final LinearLayout secBottom;

  /**
   * Private. bind is the only caller and passes the root first, then the children in the order
   * they were looked up.
   */
  private WelsaBexSdkOnboardFingerCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnNext,
      @NonNull ImageView imgFinger, @NonNull View line1, @NonNull View line2,
      @NonNull RecyclerView rvDevice, @NonNull LinearLayout secBottom) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.imgFinger = imgFinger;
    this.line1 = line1;
    this.line2 = line2;
    this.rvDevice = rvDevice;
    this.secBottom = secBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaBexSdkOnboardFingerCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaBexSdkOnboardFingerCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches separately, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.ipay_aeps_sdk_onboard_finger_capture, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaBexSdkOnboardFingerCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id follows the current lookup. If imgFinger is absent, the block exits with id equal to
    // R.id.imgFinger and the later lookups are skipped.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgFinger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.rvDevice;
      RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.secBottom;
      LinearLayout secBottom = ViewBindings.findChildViewById(rootView, id);
      if (secBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new WelsaBexSdkOnboardFingerCaptureBinding((RelativeLayout) rootView, btnClose,
          btnNext, imgFinger, line1, line2, rvDevice, secBottom);
    }
    // The message holds the readable resource name, not the raw integer id, e.g.
    // "<package>:id/rvDevice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
