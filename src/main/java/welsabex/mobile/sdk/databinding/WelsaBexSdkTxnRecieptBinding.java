/*
 * Binds the transaction receipt layout, holding twelve typed children of a RelativeLayout root.
 * These are two buttons, an image, an animation view, two lists, three sections and three text
 * views. The inflate overloads create the root and hand it to bind. bind checks each child in
 * order and builds the instance only if all are found, so a caller never gets a binding with a
 * missing view. Otherwise it throws a NullPointerException naming the first id it could not
 * resolve.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class WelsaBexSdkTxnRecieptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LottieAnimationView lottie;

  /**
   * One of two separate RecyclerViews. miniStatement and rvTransaction are looked up under their
   * own ids, and each must be present.
   */
  @NonNull
  public final RecyclerView miniStatement;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final LinearLayout secBottom;

  @NonNull
  public final LinearLayout secInvoice;

  @NonNull
  public final LinearLayout secMS;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTopAmount;

  @NonNull
  public final TextView tvTxnId;

  /**
   * Private. Instances come only from bind, after every lookup has returned non-null.
   */
  private WelsaBexSdkTxnRecieptBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnShare,
      @NonNull ImageView imgBack, @NonNull LottieAnimationView lottie,
      @NonNull RecyclerView miniStatement, @NonNull RecyclerView rvTransaction,
      @NonNull LinearLayout secBottom, @NonNull LinearLayout secInvoice,
      @NonNull LinearLayout secMS, @NonNull TextView tvMsg, @NonNull TextView tvTopAmount,
      @NonNull TextView tvTxnId) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnShare = btnShare;
    this.imgBack = imgBack;
    this.lottie = lottie;
    this.miniStatement = miniStatement;
    this.rvTransaction = rvTransaction;
    this.secBottom = secBottom;
    this.secInvoice = secInvoice;
    this.secMS = secMS;
    this.tvMsg = tvMsg;
    this.tvTopAmount = tvTopAmount;
    this.tvTxnId = tvTxnId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaBexSdkTxnRecieptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaBexSdkTxnRecieptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind sees the layout's root and not the parent.
    View root = inflater.inflate(R.layout.ipay_aeps_sdk_txn_reciept, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaBexSdkTxnRecieptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id records the lookup in progress. If secInvoice is missing, the break leaves id at
    // R.id.secInvoice and the checks for secMS and the text views never run.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      // Searches only below rootView, so a view with this id elsewhere in the window is not found.
      id = R.id.miniStatement;
      RecyclerView miniStatement = ViewBindings.findChildViewById(rootView, id);
      if (miniStatement == null) {
        break missingId;
      }

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvTransaction == null) {
        break missingId;
      }

      id = R.id.secBottom;
      LinearLayout secBottom = ViewBindings.findChildViewById(rootView, id);
      if (secBottom == null) {
        break missingId;
      }

      id = R.id.secInvoice;
      LinearLayout secInvoice = ViewBindings.findChildViewById(rootView, id);
      if (secInvoice == null) {
        break missingId;
      }

      id = R.id.secMS;
      LinearLayout secMS = ViewBindings.findChildViewById(rootView, id);
      if (secMS == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTopAmount;
      TextView tvTopAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAmount == null) {
        break missingId;
      }

      id = R.id.tvTxnId;
      TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnId == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new WelsaBexSdkTxnRecieptBinding((RelativeLayout) rootView, btnClose, btnShare,
          imgBack, lottie, miniStatement, rvTransaction, secBottom, secInvoice, secMS, tvMsg,
          tvTopAmount, tvTxnId);
    }
    // Turns the integer id into its readable name, e.g. "<package>:id/tvTxnId", before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
