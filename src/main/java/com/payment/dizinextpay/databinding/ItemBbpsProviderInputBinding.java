/*
 * Inflates the item_bbps_provider_input layout, or wraps an existing view of it, and exposes the
 * LinearLayout root and its single etInput edit field. The inflate overloads delegate to bind,
 * which finds etInput once by ID and fails fast if the layout lacks it.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ItemBbpsProviderInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  private ItemBbpsProviderInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput) {
    this.rootView = rootView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbpsProviderInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbpsProviderInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true the view is added
    // manually, so a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_bbps_provider_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbpsProviderInputBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists here, so reaching the throw always means etInput was not found under
    // the root.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemBbpsProviderInputBinding((LinearLayout) rootView, etInput);
    }
    // The resource name of the missing ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
