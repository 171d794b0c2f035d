/*
 * Holds typed references to the views of the layout_bottom_sheet_share layout, whose root is a
 * RelativeLayout: three buttons, a text field, two icons, several section containers, a title and
 * a nested binding for an included frame. Inflating goes through inflate and then bind, or an
 * existing view goes straight to bind. bind looks up each id in field order, wraps the secFrame
 * view in its own binding on the way, and throws on the first view that is missing. The resulting
 * references are final and set once.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutBottomSheetShareBinding implements ViewBinding {
  /**
   * This root is a RelativeLayout, unlike the LinearLayout roots of the sibling bindings, and bind
   * casts the passed view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnOtherOpen;

  @NonNull
  public final AppCompatButton btnSms;

  @NonNull
  public final AppCompatButton btnWhatsApp;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView imgSms;

  @NonNull
  public final ImageView imgwhatsApp;

  @NonNull
  public final LinearLayout secButtons;

  /**
   * This holds a binding object rather than a view. bind builds it by passing the found secFrame
   * view to LayoutShareContentFrameBinding.bind.
   */
  @NonNull
  public final LayoutShareContentFrameBinding secFrame;

  @NonNull
  public final RelativeLayout secLoader;

  @NonNull
  public final LinearLayout secOther;

  @NonNull
  public final LinearLayout secShareCustomer;

  @NonNull
  public final LinearLayout secShareNetwork;

  @NonNull
  public final LinearLayout secWithCustomer;

  @NonNull
  public final TextView tvTitle;

  private LayoutBottomSheetShareBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnOtherOpen, @NonNull AppCompatButton btnSms,
      @NonNull AppCompatButton btnWhatsApp, @NonNull EditText etMobile, @NonNull ImageView imgSms,
      @NonNull ImageView imgwhatsApp, @NonNull LinearLayout secButtons,
      @NonNull LayoutShareContentFrameBinding secFrame, @NonNull RelativeLayout secLoader,
      @NonNull LinearLayout secOther, @NonNull LinearLayout secShareCustomer,
      @NonNull LinearLayout secShareNetwork, @NonNull LinearLayout secWithCustomer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOtherOpen = btnOtherOpen;
    this.btnSms = btnSms;
    this.btnWhatsApp = btnWhatsApp;
    this.etMobile = etMobile;
    this.imgSms = imgSms;
    this.imgwhatsApp = imgwhatsApp;
    this.secButtons = secButtons;
    this.secFrame = secFrame;
    this.secLoader = secLoader;
    this.secOther = secOther;
    this.secShareCustomer = secShareCustomer;
    this.secShareNetwork = secShareNetwork;
    this.secWithCustomer = secWithCustomer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create matching layout params
    // without adding the view. The addView below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetShareBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break exits with the id of the first missing view.
    // Because the order is fixed, if btnSms and tvTitle are both absent, btnSms is reported.
    missingId: {
      id = R.id.btnOtherOpen;
      AppCompatButton btnOtherOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherOpen == null) {
        break missingId;
      }

      id = R.id.btnSms;
      AppCompatButton btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      AppCompatButton btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.imgSms;
      ImageView imgSms = ViewBindings.findChildViewById(rootView, id);
      if (imgSms == null) {
        break missingId;
      }

      id = R.id.imgwhatsApp;
      ImageView imgwhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (imgwhatsApp == null) {
        break missingId;
      }

      id = R.id.secButtons;
      LinearLayout secButtons = ViewBindings.findChildViewById(rootView, id);
      if (secButtons == null) {
        break missingId;
      }

      id = R.id.secFrame;
      // The lookup is typed as a plain View here, because the nested binding, not this class,
      // decides what that view must contain.
      View secFrame = ViewBindings.findChildViewById(rootView, id);
      if (secFrame == null) {
        break missingId;
      }
      // The nested bind runs before secLoader and the views after it are looked up. Any exception
      // it raises escapes before those later views are checked.
      LayoutShareContentFrameBinding binding_secFrame = LayoutShareContentFrameBinding.bind(secFrame);

      id = R.id.secLoader;
      RelativeLayout secLoader = ViewBindings.findChildViewById(rootView, id);
      if (secLoader == null) {
        break missingId;
      }

      id = R.id.secOther;
      LinearLayout secOther = ViewBindings.findChildViewById(rootView, id);
      if (secOther == null) {
        break missingId;
      }

      id = R.id.secShareCustomer;
      LinearLayout secShareCustomer = ViewBindings.findChildViewById(rootView, id);
      if (secShareCustomer == null) {
        break missingId;
      }

      id = R.id.secShareNetwork;
      LinearLayout secShareNetwork = ViewBindings.findChildViewById(rootView, id);
      if (secShareNetwork == null) {
        break missingId;
      }

      id = R.id.secWithCustomer;
      LinearLayout secWithCustomer = ViewBindings.findChildViewById(rootView, id);
      if (secWithCustomer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups and the nested bind succeed. The root cast
      // requires a RelativeLayout.
      return new LayoutBottomSheetShareBinding((RelativeLayout) rootView, btnOtherOpen, btnSms,
          btnWhatsApp, etMobile, imgSms, imgwhatsApp, secButtons, binding_secFrame, secLoader,
          secOther, secShareCustomer, secShareNetwork, secWithCustomer, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so a missing secLoader gives a message
    // ending in id/secLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
