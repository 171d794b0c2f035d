/*
 * Binds the item_recharge_plan_type layout, exposing a LinearLayout root, a secTitle container and
 * a tvTitle text. Only tvTitle is looked up by ID inside bind; secTitle is the root itself, so it
 * and getRoot return the same object. The inflate overloads lead to bind, which throws naming
 * tvTitle if it is absent.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ItemRechargePlanTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout secTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemRechargePlanTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout secTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.secTitle = secTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent triggers a manual addView that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recharge_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePlanTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // secTitle is taken from the root by cast, not by ID search, so it cannot be reported
      // missing, but the root must be a LinearLayout.
      LinearLayout secTitle = (LinearLayout) rootView;

      // tvTitle is the only child searched, so any exception from this block names it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and secTitle refer to one view, so changes made through either field are seen
      // through the other.
      return new ItemRechargePlanTypeBinding((LinearLayout) rootView, secTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
