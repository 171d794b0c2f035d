/*
 * Binds the activity_select_plan layout, a LinearLayout holding two RecyclerViews, a ProgressBar,
 * an EditText, a Button, an ImageView and several TextViews, to typed fields. bind performs eleven
 * lookups in declaration order and creates the binding only when every one succeeds. A gap stops
 * the sequence at the first absent ID and raises a NullPointerException naming it. inflate only
 * builds the tree, optionally adds it to a parent, and forwards the root to bind.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.payment.dizinextpay.R;

/**
 * Binding for activity_select_plan.xml (LinearLayout root).
 */
public final class ActivitySelectPlanBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final EditText etAmount;

  /**
   * Declared as a TextView despite sharing the rv prefix with the RecyclerViews, so code using it
   * must treat it as text, not a list.
   */
  @NonNull
  public final TextView rvNoData;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final RecyclerView rvPlanCategory;

  /**
   * Bound as a ProgressBar, not a RecyclerView; the view with this ID must be a ProgressBar or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar rvPlanLoader;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSelectCircle;

  @NonNull
  public final TextView tvSelectOperator;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all eleven views unchecked; they are non-null only because bind is the sole caller.
   */
  private ActivitySelectPlanBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay, @NonNull ImageView cardBack, @NonNull EditText etAmount, @NonNull TextView rvNoData, @NonNull RecyclerView rvPlan, @NonNull RecyclerView rvPlanCategory, @NonNull ProgressBar rvPlanLoader, @NonNull TextView tvNumber, @NonNull TextView tvSelectCircle, @NonNull TextView tvSelectOperator, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardBack = cardBack;
    this.etAmount = etAmount;
    this.rvNoData = rvNoData;
    this.rvPlan = rvPlan;
    this.rvPlanCategory = rvPlanCategory;
    this.rvPlanLoader = rvPlanLoader;
    this.tvNumber = tvNumber;
    this.tvSelectCircle = tvSelectCircle;
    this.tvSelectOperator = tvSelectOperator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that instead, and bind then runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.activity_select_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // The same ID can exist in several layouts, but lookups are confined to the views under this
    // rootView, so R.id.tvTitle finds only a title inside this tree.
    missingId: {
      id = R.id.btnPay;
      @Nullable Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardBack;
      @Nullable ImageView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.etAmount;
      @Nullable EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.rvNoData;
      @Nullable TextView rvNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.rvPlan;
      @Nullable RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.rvPlanCategory;
      @Nullable RecyclerView rvPlanCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanCategory == null) {
        break missingId;
      }

      id = R.id.rvPlanLoader;
      @Nullable ProgressBar rvPlanLoader = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanLoader == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      @Nullable TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectCircle;
      @Nullable TextView tvSelectCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCircle == null) {
        break missingId;
      }

      id = R.id.tvSelectOperator;
      @Nullable TextView tvSelectOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOperator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      @Nullable TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If only tvTitle is absent, all ten earlier lookups succeed and the block still breaks
      // before this line, so a partial binding is never returned.
      return new ActivitySelectPlanBinding((LinearLayout) rootView, btnPay, cardBack, etAmount, rvNoData, rvPlan, rvPlanCategory, rvPlanLoader, tvNumber, tvSelectCircle, tvSelectOperator, tvTitle);
    }
    // For a missing rvPlanLoader, the name ends with :id/rvPlanLoader after the resource package
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
