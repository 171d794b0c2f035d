/*
 * Binds the views of the dialog_progress layout, whose root is a CardView holding a ProgressBar
 * under the id progressBar. Both inflate overloads end in bind, which looks up that child and
 * builds a holder of final references; getRoot returns the card.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView constraint;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which calls it only after the ProgressBar lookup
   * has returned non-null.
   */
  private DialogProgressBinding(@NonNull CardView rootView, @NonNull CardView constraint,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout params; attaching
    // happens next through addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    CardView constraint = (CardView) rootView;

    int id;
    // id is set before the lookup, so a break leaves it naming the missing ProgressBar for the
    // message below.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // constraint and rootView are the same CardView object, cast separately.
      return new DialogProgressBinding((CardView) rootView, constraint, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
