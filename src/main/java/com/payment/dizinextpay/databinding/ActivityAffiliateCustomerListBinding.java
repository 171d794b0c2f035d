/*
 * Holds typed references to the views of the activity_affiliate_customer_list layout. An instance
 * comes either from inflate, which builds the layout and hands its root to bind, or from bind on a
 * view already inflated. bind looks up each child by id and builds the instance only when all are
 * found, so every public field is non-null afterward.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ActivityAffiliateCustomerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bankRecycler;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout secBankContainer;

  @NonNull
  public final LinearLayout secToolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityAffiliateCustomerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bankRecycler, @NonNull ImageView imgBack,
      @NonNull LinearLayout secBankContainer, @NonNull LinearLayout secToolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bankRecycler = bankRecycler;
    this.imgBack = imgBack;
    this.secBankContainer = secBankContainer;
    this.secToolbar = secToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffiliateCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-generated layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffiliateCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand; inflating attached would
    // return the parent instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_affiliate_customer_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffiliateCustomerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the first id not
    // found; later lookups are skipped.
    missingId: {
      id = R.id.bankRecycler;
      // findChildViewById searches the root's descendants, not the root itself.
      RecyclerView bankRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankRecycler == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // The root is used directly as secBankContainer with no lookup, so this step cannot fail and
      // leaves id unchanged.
      LinearLayout secBankContainer = (LinearLayout) rootView;

      id = R.id.secToolbar;
      LinearLayout secToolbar = ViewBindings.findChildViewById(rootView, id);
      if (secToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAffiliateCustomerListBinding((LinearLayout) rootView, bankRecycler,
          imgBack, secBankContainer, secToolbar, tvTitle);
    }
    // getResourceName gives the full name in the form package:type/entry, which the message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
