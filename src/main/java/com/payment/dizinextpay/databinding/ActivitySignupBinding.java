/*
 * Binds activity_signup.xml, a registration form, by resolving fourteen child views: a button, a
 * check box, ten text inputs, an image and a text view. Both inflate overloads build the tree and
 * hand its root to bind. Bind finds each view by id and keeps it in a final field beside the
 * LinearLayout root. Nothing is copied, so each field is the live view inside the inflated layout,
 * and callers read or fill the form through these fields.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binding for activity_signup.xml (LinearLayout root).
 */
public final class ActivitySignupBinding implements ViewBinding {

  /**
   * Bind casts the given root to LinearLayout, so passing a view of another class throws
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPan;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etShopName;

  @NonNull
  public final EditText etState;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvLink;

  /**
   * Private, so instances come only from bind, which supplies only views it found under the root.
   * The parameter order here must match the argument order of the call in bind, so adding a view
   * means changing both places.
   */
  private ActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue, @NonNull CheckBox check, @NonNull EditText etAadhar, @NonNull EditText etAddress, @NonNull EditText etCity, @NonNull EditText etEmail, @NonNull EditText etMobile, @NonNull EditText etName, @NonNull EditText etPan, @NonNull EditText etPincode, @NonNull EditText etShopName, @NonNull EditText etState, @NonNull ImageView imgBack, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.check = check;
    this.etAadhar = etAadhar;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etPan = etPan;
    this.etPincode = etPincode;
    this.etShopName = etShopName;
    this.etState = etState;
    this.imgBack = imgBack;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself rather than the parent, because false is passed. The parent
    // still provides layout params. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The lookups run in alphabetical id order, from btnContinue to tvLink, and stop at the first
    // gap. With etCity and etEmail both missing, the exception names etCity.
    missingId: {
      id = R.id.btnContinue;
      @Nullable Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.check;
      @Nullable CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The ten EditText lookups share one pattern. The generic result of findChildViewById is
      // cast to the declared local type, so a view with the right id but a different class fails
      // with ClassCastException, not with the missing-id message.
      id = R.id.etAadhar;
      @Nullable EditText etAadhar = ViewBindings.findChildViewById(rootView, id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.etAddress;
      @Nullable EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCity;
      @Nullable EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etEmail;
      @Nullable EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      @Nullable EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etName;
      @Nullable EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPan;
      @Nullable EditText etPan = ViewBindings.findChildViewById(rootView, id);
      if (etPan == null) {
        break missingId;
      }

      id = R.id.etPincode;
      @Nullable EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etShopName;
      @Nullable EditText etShopName = ViewBindings.findChildViewById(rootView, id);
      if (etShopName == null) {
        break missingId;
      }

      id = R.id.etState;
      @Nullable EditText etState = ViewBindings.findChildViewById(rootView, id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.imgBack;
      @Nullable ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tvLink;
      @Nullable TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      return new ActivitySignupBinding((LinearLayout) rootView, btnContinue, check, etAadhar, etAddress, etCity, etEmail, etMobile, etName, etPan, etPincode, etShopName, etState, imgBack, tvLink);
    }
    // getResourceName returns the full package:type/entry form of the id. The message therefore
    // names the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
