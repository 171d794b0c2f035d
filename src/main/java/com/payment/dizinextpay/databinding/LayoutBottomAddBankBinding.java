/*
 * Binds the views of the add-bank bottom layout: four text fields for account number, bank name,
 * IFSC and name, cancel and continue buttons, a title and an inner senderLinear container, all
 * under a LinearLayout root. inflate creates the layout and hands it to bind. bind looks up all
 * eight children by id in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing id. No field aliases the
 * root, so getRoot is the only way to reach it.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutBottomAddBankBinding implements ViewBinding {
    /**
     * The inflated root. bind casts it to LinearLayout only when constructing the binding, after
     * all lookups have passed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnContinue;

    /**
     * Typed as a plain EditText, so the view under this id must be an EditText or a subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final EditText etAccountNumber;

    @NonNull
    public final EditText etBankName;

    @NonNull
    public final EditText etIfsc;

    @NonNull
    public final EditText etName;

    /**
     * Unlike the root fields in the other item bindings, this container is a real child of the
     * root and goes through a lookup, so it can be reported missing.
     */
    @NonNull
    public final LinearLayout senderLinear;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to get an instance is through bind, after all eight lookups have
     * succeeded.
     */
    private LayoutBottomAddBankBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnContinue, @NonNull EditText etAccountNumber, @NonNull EditText etBankName,
            @NonNull EditText etIfsc, @NonNull EditText etName, @NonNull LinearLayout senderLinear,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.etAccountNumber = etAccountNumber;
        this.etBankName = etBankName;
        this.etIfsc = etIfsc;
        this.etName = etName;
        this.senderLinear = senderLinear;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomAddBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the returned root has no container layout params
        // until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomAddBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params here; it receives the view only if
        // attachToParent is true, and then it must be non-null.
        View root = inflater.inflate(R.layout.layout_bottom_add_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomAddBankBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // The checks run in declaration order, so btnCancel is reported first even when other
            // views are also absent.
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etAccountNumber;
            // findChildViewById searches below rootView only, so a root view that happened to
            // carry this id would not satisfy the lookup.
            EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (etAccountNumber == null) {
                break missingId;
            }

            id = R.id.etBankName;
            EditText etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = R.id.etIfsc;
            EditText etIfsc = ViewBindings.findChildViewById(rootView, id);
            if (etIfsc == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.senderLinear;
            LinearLayout senderLinear = ViewBindings.findChildViewById(rootView, id);
            if (senderLinear == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only here, so a wrong root type surfaces as ClassCastException
            // after the child checks rather than before them.
            return new LayoutBottomAddBankBinding((LinearLayout) rootView, btnCancel, btnContinue, etAccountNumber,
                    etBankName, etIfsc, etName, senderLinear, tvTitle);
        }
        // Turns the failing id into its resource name. For example, a missing etIfsc gives a
        // message ending in id/etIfsc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
