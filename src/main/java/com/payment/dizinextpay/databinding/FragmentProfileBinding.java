/*
 * Binds the fragment_profile layout, a NestedScrollView root holding four RelativeLayout rows, a
 * LinearLayout and two TextViews. inflate builds the tree and delegates to bind. bind requires
 * each of the seven children and returns a holder of final references. If a child is absent, it
 * throws an exception naming the first one it could not find.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout secLogout;

  @NonNull
  public final RelativeLayout secPackage;

  @NonNull
  public final RelativeLayout secPassword;

  @NonNull
  public final RelativeLayout secPin;

  @NonNull
  public final LinearLayout secProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private and called only from bind after all seven lookups succeed, so no child field is null.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout secLogout, @NonNull RelativeLayout secPackage,
      @NonNull RelativeLayout secPassword, @NonNull RelativeLayout secPin,
      @NonNull LinearLayout secProfile, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.secLogout = secLogout;
    this.secPackage = secPackage;
    this.secPassword = secPassword;
    this.secPin = secPin;
    this.secProfile = secProfile;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the result stays detached until getRoot is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so addView below is the only attachment path;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup, so breaking out leaves it on the missing view and the code
    // after the block can name it; lookups run in field order, from secLogout to tvNumber.
    missingId: {
      id = R.id.secLogout;
      RelativeLayout secLogout = ViewBindings.findChildViewById(rootView, id);
      if (secLogout == null) {
        break missingId;
      }

      id = R.id.secPackage;
      RelativeLayout secPackage = ViewBindings.findChildViewById(rootView, id);
      if (secPackage == null) {
        break missingId;
      }

      id = R.id.secPassword;
      RelativeLayout secPassword = ViewBindings.findChildViewById(rootView, id);
      if (secPassword == null) {
        break missingId;
      }

      id = R.id.secPin;
      RelativeLayout secPin = ViewBindings.findChildViewById(rootView, id);
      if (secPin == null) {
        break missingId;
      }

      id = R.id.secProfile;
      LinearLayout secProfile = ViewBindings.findChildViewById(rootView, id);
      if (secProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a NestedScrollView, even when all seven
      // children were found.
      return new FragmentProfileBinding((NestedScrollView) rootView, secLogout, secPackage,
          secPassword, secPin, secProfile, tvName, tvNumber);
    }
    // Example: with secPin absent, secLogout, secPackage and secPassword resolve, id stays at
    // R.id.secPin, and the thrown message ends with its id/secPin resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
