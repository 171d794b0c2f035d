/*
 * Binds activity_support.xml. Both inflate overloads build the tree and pass its root to bind.
 * Bind resolves three image views and two text views by id and keeps them in final fields beside
 * the LinearLayout root. A layout missing any of the five ids fails inside bind with a
 * NullPointerException naming the first absent id, so a binding that exists always has every field
 * set.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_support.xml (LinearLayout root).
 */
public final class ActivitySupportBinding implements ViewBinding {

  /**
   * Held as LinearLayout because bind casts the root to that class, so a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final TextView tvSupportEmail;

  @NonNull
  public final TextView tvSupportMobile;

  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCall, @NonNull ImageView imgClose, @NonNull ImageView imgEmail, @NonNull TextView tvSupportEmail, @NonNull TextView tvSupportMobile) {
    this.rootView = rootView;
    this.imgCall = imgCall;
    this.imgClose = imgClose;
    this.imgEmail = imgEmail;
    this.tvSupportEmail = tvSupportEmail;
    this.tvSupportMobile = tvSupportMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that the returned view is the layout root that bind needs, not the parent. A
    // non-null parent still shapes the layout params, and the add to the parent happens below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The lookup order is imgCall, imgClose, imgEmail, tvSupportEmail, tvSupportMobile, and id is
    // updated before each one. If imgEmail and tvSupportMobile are both missing, the error reports
    // imgEmail.
    missingId: {
      id = R.id.imgCall;
      @Nullable ImageView imgCall = ViewBindings.findChildViewById(rootView, id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgClose;
      @Nullable ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgEmail;
      @Nullable ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportEmail;
      @Nullable TextView tvSupportEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportEmail == null) {
        break missingId;
      }

      id = R.id.tvSupportMobile;
      @Nullable TextView tvSupportMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportMobile == null) {
        break missingId;
      }

      return new ActivitySupportBinding((LinearLayout) rootView, imgCall, imgClose, imgEmail, tvSupportEmail, tvSupportMobile);
    }
    // Turns the failing numeric id into its full resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
