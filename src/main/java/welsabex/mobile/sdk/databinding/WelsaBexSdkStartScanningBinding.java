/*
 * Binds the scanning layout, the largest here, exposing twenty-three typed child views of a
 * RelativeLayout root. These cover three buttons, four input fields, an image, two divider views,
 * an animation view, a list, three sections and eight text views. inflate turns the layout
 * resource into a root and forwards it to bind. bind looks up each child in declaration order and
 * either builds the binding or throws. The failure names only the first missing id, so when
 * several views are gone, fixing one may reveal the next on the following run.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkStartScanningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnRetry;

  @NonNull
  public final EditText etAadhaar;

  @NonNull
  public final EditText etAmount;

  /**
   * Typed as AutoCompleteTextView, unlike the other et fields, which are EditText. The layout
   * element must match this type or binding fails with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etBank;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final LinearLayout secBottom;

  /**
   * The only section typed RelativeLayout. The other sec fields are LinearLayout, so changing this
   * element's type in the layout must be mirrored here.
   */
  @NonNull
  public final RelativeLayout secCapture;

  @NonNull
  public final LinearLayout secTxnDetails;

  /**
   * tvAP, tvBE, tvCW, tvFA and tvMS are five separate TextViews, each looked up and checked on its
   * own.
   */
  @NonNull
  public final TextView tvAP;

  @NonNull
  public final TextView tvBE;

  @NonNull
  public final TextView tvCW;

  @NonNull
  public final TextView tvFA;

  @NonNull
  public final TextView tvMS;

  @NonNull
  public final TextView tvResponseMsg;

  @NonNull
  public final TextView tvStatusMsg;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private and called once from bind. The argument order must match that call exactly, since
   * several parameters share a type and a swap would still compile.
   */
  private WelsaBexSdkStartScanningBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatButton btnRetry, @NonNull EditText etAadhaar, @NonNull EditText etAmount,
      @NonNull AutoCompleteTextView etBank, @NonNull EditText etMobile,
      @NonNull ImageView imgFinger, @NonNull View line1, @NonNull View line2,
      @NonNull LottieAnimationView lottie, @NonNull RecyclerView rvDevice,
      @NonNull LinearLayout secBottom, @NonNull RelativeLayout secCapture,
      @NonNull LinearLayout secTxnDetails, @NonNull TextView tvAP, @NonNull TextView tvBE,
      @NonNull TextView tvCW, @NonNull TextView tvFA, @NonNull TextView tvMS,
      @NonNull TextView tvResponseMsg, @NonNull TextView tvStatusMsg, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.etAadhaar = etAadhaar;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etMobile = etMobile;
    this.imgFinger = imgFinger;
    this.line1 = line1;
    this.line2 = line2;
    this.lottie = lottie;
    this.rvDevice = rvDevice;
    this.secBottom = secBottom;
    this.secCapture = secCapture;
    this.secTxnDetails = secTxnDetails;
    this.tvAP = tvAP;
    this.tvBE = tvBE;
    this.tvCW = tvCW;
    this.tvFA = tvFA;
    this.tvMS = tvMS;
    this.tvResponseMsg = tvResponseMsg;
    this.tvStatusMsg = tvStatusMsg;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaBexSdkStartScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaBexSdkStartScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own RelativeLayout, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.ipay_aeps_sdk_start_scanning, parent, false);
    // addView on a null parent throws, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaBexSdkStartScanningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run top to bottom and each sets id first. If etAmount and tvTimer are both missing,
    // the block exits at etAmount with id equal to R.id.etAmount.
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

      id = R.id.btnRetry;
      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.etAadhaar;
      EditText etAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhaar == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBank;
      // The result is assigned to the declared type, so a different widget under this id fails
      // with ClassCastException rather than returning null.
      AutoCompleteTextView etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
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

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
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

      // Same lookup as the others; a missing secCapture leaves id at R.id.secCapture and stops
      // before the text views.
      id = R.id.secCapture;
      RelativeLayout secCapture = ViewBindings.findChildViewById(rootView, id);
      if (secCapture == null) {
        break missingId;
      }

      id = R.id.secTxnDetails;
      LinearLayout secTxnDetails = ViewBindings.findChildViewById(rootView, id);
      if (secTxnDetails == null) {
        break missingId;
      }

      id = R.id.tvAP;
      TextView tvAP = ViewBindings.findChildViewById(rootView, id);
      if (tvAP == null) {
        break missingId;
      }

      id = R.id.tvBE;
      TextView tvBE = ViewBindings.findChildViewById(rootView, id);
      if (tvBE == null) {
        break missingId;
      }

      id = R.id.tvCW;
      TextView tvCW = ViewBindings.findChildViewById(rootView, id);
      if (tvCW == null) {
        break missingId;
      }

      id = R.id.tvFA;
      TextView tvFA = ViewBindings.findChildViewById(rootView, id);
      if (tvFA == null) {
        break missingId;
      }

      id = R.id.tvMS;
      TextView tvMS = ViewBindings.findChildViewById(rootView, id);
      if (tvMS == null) {
        break missingId;
      }

      id = R.id.tvResponseMsg;
      TextView tvResponseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseMsg == null) {
        break missingId;
      }

      id = R.id.tvStatusMsg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Runs only when all twenty-three lookups succeed, and casts the root to RelativeLayout.
      return new WelsaBexSdkStartScanningBinding((RelativeLayout) rootView, btnClose, btnNext,
          btnRetry, etAadhaar, etAmount, etBank, etMobile, imgFinger, line1, line2, lottie,
          rvDevice, secBottom, secCapture, secTxnDetails, tvAP, tvBE, tvCW, tvFA, tvMS,
          tvResponseMsg, tvStatusMsg, tvTimer);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know.
    // Otherwise it yields "<package>:id/<name>" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
