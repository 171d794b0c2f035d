/*
 * Binds a label and value row: a LinearLayout root with two TextViews found once at bind time.
 * inflate creates the view tree and delegates to bind, which checks the views in a fixed order and
 * throws a NullPointerException naming the first one that is absent.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welsabex.mobile.sdk.R;

public final class WelsaBexRecieptRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLbl;
    public final TextView tvValue;

    private WelsaBexRecieptRowBinding(LinearLayout rootView, TextView tvLbl, TextView tvValue) {
        this.rootView = rootView;
        this.tvLbl = tvLbl;
        this.tvValue = tvValue;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexRecieptRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Attaching happens through addView rather than the inflater, so parent must be non-null
     * whenever attachToParent is true.
     */
    public static WelsaBexRecieptRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_reciept_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static WelsaBexRecieptRowBinding bind(View rootView) {
        // id tracks the view being looked up, so when tvLbl exists but tvValue does not, the
        // message below reports R.id.tvValue.
        int id = R.id.tvLbl;
        TextView tvLbl = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (tvLbl != null) {
            id = R.id.tvValue;
            TextView tvValue = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvValue != null) {
                return new WelsaBexRecieptRowBinding((LinearLayout)rootView, tvLbl, tvValue);
            }
        }

        // Only reached on a failed lookup; a view with the right id but the wrong type fails
        // earlier, at its cast.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
