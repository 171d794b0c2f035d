/*
 * Gives typed access to the demo_ui layout, whose root is a LinearLayout holding a CardView, three
 * images, a RelativeLayout section and four text views. Both inflate forms build the tree and then
 * call bind; bind runs the nine lookups in order, stops at the first one that returns null and
 * throws with that id's resource name. A returned binding therefore has all nine public fields
 * non-null.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class DemoUiBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which is also the type bind casts the root to, so getRoot needs no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout secInfo;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMyCard;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private so an instance exists only after bind has found every view it receives.
   */
  private DemoUiBinding(@NonNull LinearLayout rootView, @NonNull CardView cardUser,
      @NonNull ImageView imgBanner, @NonNull ImageView imgChat, @NonNull ImageView imgShare,
      @NonNull RelativeLayout secInfo, @NonNull TextView tvBarCode, @NonNull TextView tvDone,
      @NonNull TextView tvMyCard, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.cardUser = cardUser;
    this.imgBanner = imgBanner;
    this.imgChat = imgChat;
    this.imgShare = imgShare;
    this.secInfo = secInfo;
    this.tvBarCode = tvBarCode;
    this.tvDone = tvDone;
    this.tvMyCard = tvMyCard;
    this.tvNickName = tvNickName;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, letting callers use layout
   * methods directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * params from a container.
   */
  @NonNull
  public static DemoUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the view returned is this
    // layout's root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.demo_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoUiBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the id of a failed lookup survives the break.
    int id;
    missingId: {
      // Each block assigns id first; if cardUser is found but imgBanner is not, the break leaves
      // id equal to R.id.imgBanner and the remaining seven lookups are skipped.
      id = R.id.cardUser;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgChat;
      ImageView imgChat = ViewBindings.findChildViewById(rootView, id);
      if (imgChat == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a RelativeLayout fails here with ClassCastException rather than being treated
      // as missing.
      id = R.id.secInfo;
      RelativeLayout secInfo = ViewBindings.findChildViewById(rootView, id);
      if (secInfo == null) {
        break missingId;
      }

      id = R.id.tvBarCode;
      TextView tvBarCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarCode == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvMyCard;
      TextView tvMyCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCard == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root cast runs only when all nine views were found; a root of another type throws
      // ClassCastException at this point.
      return new DemoUiBinding((LinearLayout) rootView, cardUser, imgBanner, imgChat, imgShare,
          secInfo, tvBarCode, tvDone, tvMyCard, tvNickName);
    }
    // The int id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
