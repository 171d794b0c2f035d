/*
 * Binds the views of the BBPS input bottom sheet: a title, a close icon, a mobile entry field, a
 * RecyclerView of inputs and a continue button, all inside a LinearLayout root. inflate creates
 * the layout and passes it to bind, which checks each child id in turn. If a child is missing,
 * bind throws a NullPointerException naming it. secBankContainer is the root itself, so it and
 * getRoot return the same LinearLayout.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.payment.dizinextpay.R;

public final class LayoutBbpsInputBottomSheetBinding implements ViewBinding {
    /**
     * The inflated root, which bind casts to LinearLayout; a different root type throws
     * ClassCastException inside bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final AppCompatEditText etInputMobile;

    @NonNull
    public final ImageView imgClose;

    /**
     * bind only locates this list; it sets no adapter or layout manager, so those must be supplied
     * before it shows rows.
     */
    @NonNull
    public final RecyclerView rvInput;

    /**
     * The same object as rootView, taken by cast from the root rather than looked up as a child.
     */
    @NonNull
    public final LinearLayout secBankContainer;

    @NonNull
    public final TextView tvTitle;

    private LayoutBbpsInputBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue,
            @NonNull AppCompatEditText etInputMobile, @NonNull ImageView imgClose, @NonNull RecyclerView rvInput,
            @NonNull LinearLayout secBankContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.etInputMobile = etInputMobile;
        this.imgClose = imgClose;
        this.rvInput = rvInput;
        this.secBankContainer = secBankContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBbpsInputBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add the returned root to
        // a container or dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBbpsInputBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the view below means attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_bbps_input_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBbpsInputBottomSheetBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btnContinue;
            // The result is cast to MaterialButton, so a plain Button under this id would throw
            // ClassCastException instead of being reported as missing.
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etInputMobile;
            AppCompatEditText etInputMobile = ViewBindings.findChildViewById(rootView, id);
            if (etInputMobile == null) {
                break missingId;
            }

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.rvInput;
            RecyclerView rvInput = ViewBindings.findChildViewById(rootView, id);
            if (rvInput == null) {
                break missingId;
            }

            // Placed between lookups but needs no null check, because the root always exists;
            // findChildViewById would not find the root anyway.
            LinearLayout secBankContainer = (LinearLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutBbpsInputBottomSheetBinding((LinearLayout) rootView, btnContinue, etInputMobile, imgClose,
                    rvInput, secBankContainer, tvTitle);
        }
        // id holds the failing view's id at this point. For example, a layout without tvTitle
        // produces a message ending in id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
