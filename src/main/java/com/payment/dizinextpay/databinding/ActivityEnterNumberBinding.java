/*
 * Gives typed access to the four child views of the activity_enter_number layout under its
 * LinearLayout root. inflate builds the tree and always delegates to bind. Whichever entry point
 * is used, all four views are checked before a binding exists, and a missing one surfaces as a
 * NullPointerException carrying its resource name.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_enter_number.xml (LinearLayout root).
 */
public final class ActivityEnterNumberBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as an ImageView; if the view with this ID is some other class, the assignment in bind
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvTitle;

  private ActivityEnterNumberBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue, @NonNull ImageView cardBack, @NonNull EditText etNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardBack = cardBack;
    this.etNumber = etNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater give the root layout params for
    // that parent before addView runs.
    View root = inflater.inflate(R.layout.activity_enter_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Checks run in the order the fields are declared, so btnContinue is reported first if several
    // views are gone.
    missingId: {
      id = R.id.btnContinue;
      @Nullable Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardBack;
      @Nullable ImageView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.etNumber;
      @Nullable EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      @Nullable TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEnterNumberBinding((LinearLayout) rootView, btnContinue, cardBack, etNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
