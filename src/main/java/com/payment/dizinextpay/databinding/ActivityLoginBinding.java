/*
 * Binds the activity_login layout. inflate builds the tree and passes its root to bind, which
 * looks up eight required descendants by ID in a fixed order and passes them to the private
 * constructor. The root itself fills a ninth field, msvLoginSignupRoot, with no lookup, so that
 * field and getRoot always return the same LinearLayout. A missing descendant stops bind with a
 * NullPointerException naming its ID, and no binding is produced.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_login.xml; the root LinearLayout is also exposed as msvLoginSignupRoot.
 */
public final class ActivityLoginBinding implements ViewBinding {

  /**
   * Same object as msvLoginSignupRoot; both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final EditText etPassword;

  /**
   * Not a looked-up child: bind fills it from the root view, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout msvLoginSignupRoot;

  @NonNull
  public final LinearLayout secLoginContainer;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final TextView tvLinkAgreement;

  @NonNull
  public final AppCompatTextView tvSignup;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull CheckBox check,
      @NonNull AppCompatEditText etMobile, @NonNull EditText etPassword,
      @NonNull LinearLayout msvLoginSignupRoot, @NonNull LinearLayout secLoginContainer,
      @NonNull AppCompatTextView tvForgot, @NonNull TextView tvLinkAgreement,
      @NonNull AppCompatTextView tvSignup) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.check = check;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.msvLoginSignupRoot = msvLoginSignupRoot;
    this.secLoginContainer = secLoginContainer;
    this.tvForgot = tvForgot;
    this.tvLinkAgreement = tvLinkAgreement;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams here; attaching happens next, so bind gets
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // Breaking out jumps to the throw with id set to the lookup that failed. The order of lookups
    // decides which ID is reported when several are missing: with etMobile and tvSignup both
    // absent, etMobile is named.
    missingId: {
      id = R.id.btnContinue;
      @Nullable MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.check;
      @Nullable CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.etMobile;
      @Nullable AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      @Nullable EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The root is taken as this field directly, so id is not updated and no missing-view check
      // applies.
      LinearLayout msvLoginSignupRoot = (LinearLayout) rootView;

      id = R.id.secLoginContainer;
      @Nullable LinearLayout secLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (secLoginContainer == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      @Nullable AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.tvLinkAgreement;
      @Nullable TextView tvLinkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkAgreement == null) {
        break missingId;
      }

      id = R.id.tvSignup;
      @Nullable AppCompatTextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root is cast a second time for rootView.
      return new ActivityLoginBinding((LinearLayout) rootView, btnContinue, check, etMobile,
          etPassword, msvLoginSignupRoot, secLoginContainer, tvForgot, tvLinkAgreement, tvSignup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
