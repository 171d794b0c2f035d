/*
 * Binds the views of the commission settle bottom layout, so calling code can read amount and PIN
 * input, the bank spinner, the bank and wallet radio buttons and the related sections through
 * typed fields. inflate creates the layout and sends the root to bind. bind looks up fifteen
 * children by id, one after another, and constructs the binding only after all have been found.
 * The first missing id ends the process with a NullPointerException naming it. The root is not
 * exposed as a field and is reached through getRoot.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class LayoutBottomCommissionSettleBinding implements ViewBinding {
    /**
     * The inflated root, cast to LinearLayout only when the binding is constructed.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final AppCompatEditText etAmount;

    /**
     * Bound as an AppCompatSpinner despite its prefix, so code using it must work with a spinner's
     * selection, not with text.
     */
    @NonNull
    public final AppCompatSpinner etBank;

    /**
     * A second AppCompatEditText that is separate from etAmount; bind checks it independently.
     */
    @NonNull
    public final AppCompatEditText etPin;

    @NonNull
    public final ImageView imgAddBank;

    @NonNull
    public final ImageView imgCopy;

    /**
     * Both radio buttons are bound separately; bind sets no grouping or checked state, so any
     * exclusivity must come from the layout or from the caller.
     */
    @NonNull
    public final RadioButton rbBank;

    @NonNull
    public final RadioButton rbWallet;

    @NonNull
    public final LinearLayout secAmount;

    @NonNull
    public final LinearLayout secBank;

    /**
     * The only RelativeLayout among the sections. Its lookup is typed accordingly, and a
     * LinearLayout under this id would throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout secBankDetails;

    @NonNull
    public final LinearLayout senderLinear;

    /**
     * Bound alongside imgCopy; bind only locates both views and attaches no listeners.
     */
    @NonNull
    public final TextView tvAccountDetails;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so every instance comes from bind with all fifteen child views already confirmed
     * non-null.
     */
    private LayoutBottomCommissionSettleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnContinue, @NonNull AppCompatEditText etAmount,
            @NonNull AppCompatSpinner etBank, @NonNull AppCompatEditText etPin, @NonNull ImageView imgAddBank,
            @NonNull ImageView imgCopy, @NonNull RadioButton rbBank, @NonNull RadioButton rbWallet,
            @NonNull LinearLayout secAmount, @NonNull LinearLayout secBank, @NonNull RelativeLayout secBankDetails,
            @NonNull LinearLayout senderLinear, @NonNull TextView tvAccountDetails, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.etAmount = etAmount;
        this.etBank = etBank;
        this.etPin = etPin;
        this.imgAddBank = imgAddBank;
        this.imgCopy = imgCopy;
        this.rbBank = rbBank;
        this.rbWallet = rbWallet;
        this.secAmount = secAmount;
        this.secBank = secBank;
        this.secBankDetails = secBankDetails;
        this.senderLinear = senderLinear;
        this.tvAccountDetails = tvAccountDetails;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root stored at construction, the view to place in a sheet or
        // container.
        return rootView;
    }

    @NonNull
    public static LayoutBottomCommissionSettleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equal to the three-argument form with a null parent and false, so nothing is attached
        // and no container layout params are set.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomCommissionSettleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached. The next step attaches it when asked, which needs a
        // non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_bottom_commission_settle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomCommissionSettleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is updated before each lookup, so if a break happens, id names exactly the view
            // that was not found.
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

            id = R.id.etAmount;
            AppCompatEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.etBank;
            // The generic findChildViewById casts the found view to AppCompatSpinner here, so a
            // type mismatch shows up as ClassCastException rather than the missing-view message.
            AppCompatSpinner etBank = ViewBindings.findChildViewById(rootView, id);
            if (etBank == null) {
                break missingId;
            }

            id = R.id.etPin;
            AppCompatEditText etPin = ViewBindings.findChildViewById(rootView, id);
            if (etPin == null) {
                break missingId;
            }

            id = R.id.imgAddBank;
            ImageView imgAddBank = ViewBindings.findChildViewById(rootView, id);
            if (imgAddBank == null) {
                break missingId;
            }

            id = R.id.imgCopy;
            ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
            if (imgCopy == null) {
                break missingId;
            }

            // Lookup order is fixed, so with rbBank and rbWallet both missing, only rbBank is
            // reported.
            id = R.id.rbBank;
            RadioButton rbBank = ViewBindings.findChildViewById(rootView, id);
            if (rbBank == null) {
                break missingId;
            }

            id = R.id.rbWallet;
            RadioButton rbWallet = ViewBindings.findChildViewById(rootView, id);
            if (rbWallet == null) {
                break missingId;
            }

            id = R.id.secAmount;
            LinearLayout secAmount = ViewBindings.findChildViewById(rootView, id);
            if (secAmount == null) {
                break missingId;
            }

            id = R.id.secBank;
            LinearLayout secBank = ViewBindings.findChildViewById(rootView, id);
            if (secBank == null) {
                break missingId;
            }

            id = R.id.secBankDetails;
            // A missing secBankDetails stops the process here, and the later lookups for
            // senderLinear, tvAccountDetails and tvTitle are never run.
            RelativeLayout secBankDetails = ViewBindings.findChildViewById(rootView, id);
            if (secBankDetails == null) {
                break missingId;
            }

            id = R.id.senderLinear;
            LinearLayout senderLinear = ViewBindings.findChildViewById(rootView, id);
            if (senderLinear == null) {
                break missingId;
            }

            id = R.id.tvAccountDetails;
            TextView tvAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountDetails == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached only after all fifteen lookups succeed. The root cast here throws
            // ClassCastException if the root is not a LinearLayout.
            return new LayoutBottomCommissionSettleBinding((LinearLayout) rootView, btnCancel, btnContinue, etAmount,
                    etBank, etPin, imgAddBank, imgCopy, rbBank, rbWallet, secAmount, secBank, secBankDetails,
                    senderLinear, tvAccountDetails, tvTitle);
        }
        // Resolves the failing id to its resource name. For example, a missing etPin gives a
        // message ending in id/etPin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
