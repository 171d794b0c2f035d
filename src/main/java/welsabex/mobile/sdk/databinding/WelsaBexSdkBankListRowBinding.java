/*
 * Binds a list row whose RelativeLayout root contains one TextView, tvBank. inflate creates the
 * row and hands it to bind, which finds the TextView once so callers can set its text on each
 * reuse without searching again.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkBankListRowBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView tvBank;

    private WelsaBexSdkBankListRowBinding(RelativeLayout rootView, TextView tvBank) {
        this.rootView = rootView;
        this.tvBank = tvBank;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexSdkBankListRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The view is added to parent here, not by the inflater, and only when attachToParent is true;
     * parent must then be non-null.
     */
    public static WelsaBexSdkBankListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_sdk_bank_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * With a single lookup, a null result throws a NullPointerException naming R.id.tvBank;
     * otherwise the root is cast to RelativeLayout, which fails for any other root type.
     */
    public static WelsaBexSdkBankListRowBinding bind(View rootView) {
        int id = R.id.tvBank;
        TextView tvBank = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (tvBank == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new WelsaBexSdkBankListRowBinding((RelativeLayout)rootView, tvBank);
        }
    }
}
