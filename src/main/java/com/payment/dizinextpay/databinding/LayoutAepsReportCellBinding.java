/*
 * Binds the views of one AEPS report cell, a MaterialCardView holding thirteen named children, so
 * a list adapter or screen can fill the cell's fields directly. inflate creates the layout and
 * calls bind. bind takes the card from the root and then looks up each child in a fixed order. The
 * first lookup that returns null stops the process, and a NullPointerException names that id, so a
 * partly bound cell is never returned. cardView and getRoot refer to the same card.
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

import com.google.android.material.card.MaterialCardView;
import com.payment.dizinextpay.R;

public final class LayoutAepsReportCellBinding implements ViewBinding {
    /**
     * The card at the top of the inflated layout; getRoot hands it out so a caller can attach it
     * or pass it on as a list row.
     */
    @NonNull
    private final MaterialCardView rootView;

    /**
     * This is the root card itself, not a nested card, because bind assigns it from rootView by
     * cast.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Must exist as a LinearLayout descendant of the card, or bind fails on it by name.
     */
    @NonNull
    public final LinearLayout secCharge;

    @NonNull
    public final LinearLayout secData;

    @NonNull
    public final TextView tvBalance;

    /**
     * The label beside tvBalance is bound separately, so code can change the label and the value
     * independently.
     */
    @NonNull
    public final TextView tvBalanceLbl;

    @NonNull
    public final TextView tvCharge;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvMobileLbl;

    @NonNull
    public final TextView tvRRN;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTxnId;

    @NonNull
    public final TextView tvTxnType;

    /**
     * Private, so a binding can only come from bind. That ensures every argument has already been
     * checked as non-null.
     */
    private LayoutAepsReportCellBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardView,
            @NonNull LinearLayout secCharge, @NonNull LinearLayout secData, @NonNull TextView tvBalance,
            @NonNull TextView tvBalanceLbl, @NonNull TextView tvCharge, @NonNull TextView tvDateTime,
            @NonNull TextView tvMobile, @NonNull TextView tvMobileLbl, @NonNull TextView tvRRN,
            @NonNull TextView tvRemark, @NonNull TextView tvStatus, @NonNull TextView tvTxnId,
            @NonNull TextView tvTxnType) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.secCharge = secCharge;
        this.secData = secData;
        this.tvBalance = tvBalance;
        this.tvBalanceLbl = tvBalanceLbl;
        this.tvCharge = tvCharge;
        this.tvDateTime = tvDateTime;
        this.tvMobile = tvMobile;
        this.tvMobileLbl = tvMobileLbl;
        this.tvRRN = tvRRN;
        this.tvRemark = tvRemark;
        this.tvStatus = tvStatus;
        this.tvTxnId = tvTxnId;
        this.tvTxnType = tvTxnType;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // Returns the card stored at construction, the same instance as cardView.
        return rootView;
    }

    @NonNull
    public static LayoutAepsReportCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Equal to calling the three-argument form with a null parent and false, so the returned
        // card is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAepsReportCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated unattached; attaching, if requested, happens just after,
        // and it needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_aeps_report_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAepsReportCellBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The root is cast without any lookup, since findChildViewById skips the root. If the
            // layout's root is not a MaterialCardView, this throws ClassCastException rather than
            // the missing-view error.
            MaterialCardView cardView = (MaterialCardView) rootView;

            // Each id is stored in id before its lookup, so a break leaves id pointing at the
            // failing view.
            id = R.id.secCharge;
            // findChildViewById returns the found view cast to LinearLayout. A view with this id
            // but an incompatible class throws ClassCastException here.
            LinearLayout secCharge = ViewBindings.findChildViewById(rootView, id);
            if (secCharge == null) {
                break missingId;
            }

            id = R.id.secData;
            LinearLayout secData = ViewBindings.findChildViewById(rootView, id);
            if (secData == null) {
                break missingId;
            }

            id = R.id.tvBalance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = R.id.tvBalanceLbl;
            TextView tvBalanceLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceLbl == null) {
                break missingId;
            }

            id = R.id.tvCharge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tvMobileLbl;
            TextView tvMobileLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileLbl == null) {
                break missingId;
            }

            // The lookups run in this order, so with several views missing, only the first one
            // reached is reported. For example, if tvRRN and tvStatus are both absent, the message
            // names tvRRN.
            id = R.id.tvRRN;
            TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
            if (tvRRN == null) {
                break missingId;
            }

            id = R.id.tvRemark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvTxnId;
            TextView tvTxnId = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnId == null) {
                break missingId;
            }

            id = R.id.tvTxnType;
            TextView tvTxnType = ViewBindings.findChildViewById(rootView, id);
            if (tvTxnType == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; it is the same object as
            // cardView.
            return new LayoutAepsReportCellBinding((MaterialCardView) rootView, cardView, secCharge, secData,
                    tvBalance, tvBalanceLbl, tvCharge, tvDateTime, tvMobile, tvMobileLbl, tvRRN, tvRemark, tvStatus,
                    tvTxnId, tvTxnType);
        }
        // Formats the failing id as its resource name. For example, a missing tvTxnId gives a
        // message ending in id/tvTxnId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
