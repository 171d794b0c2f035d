/*
 * Wraps one inflated onboarding layout so callers reach its ten child views through typed final
 * fields instead of repeated id lookups. Callers either use an inflate method, which inflates the
 * layout resource and passes the new root to bind, or call bind directly on a root they already
 * hold. bind looks up every child by id in a fixed order. It then either builds the instance or
 * throws, naming the first child it could not find. The fields are final, so an instance stays
 * tied to the one view tree it was bound to.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkOnboardEkycBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows the ViewBinding contract
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animLottie;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final EditText etAdhar;

  @NonNull
  public final EditText etOTP;

  @NonNull
  public final EditText etPan;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout secBottom;

  @NonNull
  public final LinearLayout secInput;

  @NonNull
  public final LinearLayout secOTP;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private WelsaBexSdkOnboardEkycBinding(@NonNull RelativeLayout rootView,
                                        @NonNull LottieAnimationView animLottie, @NonNull AppCompatButton btnClose,
                                        @NonNull AppCompatButton btnNext, @NonNull EditText etAdhar, @NonNull EditText etOTP,
                                        @NonNull EditText etPan, @NonNull View line1, @NonNull LinearLayout secBottom,
                                        @NonNull LinearLayout secInput, @NonNull LinearLayout secOTP) {
    this.rootView = rootView;
    this.animLottie = animLottie;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.etAdhar = etAdhar;
    this.etOTP = etOTP;
    this.etPan = etPan;
    this.line1 = line1;
    this.secBottom = secBottom;
    this.secInput = secInput;
    this.secOTP = secOTP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaBexSdkOnboardEkycBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaBexSdkOnboardEkycBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. The parent still supplies layout params, but attaching is
    // done by addView below. Inflating with true would return the parent instead of the layout's
    // own root, and bind needs that root.
    View root = inflater.inflate(R.layout.ipay_aeps_sdk_onboard_ekyc, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaBexSdkOnboardEkycBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. Checks run
    // in field order: with btnClose and etPan both absent, only btnClose is reported.
    missingId: {
      id = R.id.animLottie;
      LottieAnimationView animLottie = ViewBindings.findChildViewById(rootView, id);
      if (animLottie == null) {
        break missingId;
      }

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

      id = R.id.etAdhar;
      EditText etAdhar = ViewBindings.findChildViewById(rootView, id);
      if (etAdhar == null) {
        break missingId;
      }

      id = R.id.etOTP;
      EditText etOTP = ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.etPan;
      EditText etPan = ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.secBottom;
      LinearLayout secBottom = ViewBindings.findChildViewById(rootView, id);
      if (secBottom == null) {
        break missingId;
      }

      id = R.id.secInput;
      LinearLayout secInput = ViewBindings.findChildViewById(rootView, id);
      if (secInput == null) {
        break missingId;
      }

      id = R.id.secOTP;
      LinearLayout secOTP = ViewBindings.findChildViewById(rootView, id);
      if (secOTP == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a RelativeLayout.
      return new WelsaBexSdkOnboardEkycBinding((RelativeLayout) rootView, animLottie, btnClose,
          btnNext, etAdhar, etOTP, etPan, line1, secBottom, secInput, secOTP);
    }
    // getResourceName returns the package:type/entry form, so a missing etOTP is reported as
    // "<package>:id/etOTP".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
