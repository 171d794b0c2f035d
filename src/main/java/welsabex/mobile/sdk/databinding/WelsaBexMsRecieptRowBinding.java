/*
 * Holds typed references to the three TextViews of a row layout under a LinearLayout root, so
 * callers can set amount, date and type text without looking views up again. inflate creates the
 * view tree and hands it to bind, which finds each child once and throws if the layout lacks one.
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

public final class WelsaBexMsRecieptRowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final TextView tvType;

    private WelsaBexMsRecieptRowBinding(LinearLayout rootView, TextView tvAmount, TextView tvDate, TextView tvType) {
        this.rootView = rootView;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvType = tvType;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexMsRecieptRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Inflates without attaching and then adds the root itself when attachToParent is true, so a
     * null parent is only allowed when attachToParent is false.
     */
    public static WelsaBexMsRecieptRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_ms_reciept_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static WelsaBexMsRecieptRowBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a null result it still holds that view's
        // id; e.g. if tvAmount is found but tvDate is not, id is R.id.tvDate and the error names
        // tvDate.
        int id = R.id.tvAmount;
        TextView tvAmount = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (tvAmount != null) {
            id = R.id.tvDate;
            TextView tvDate = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvDate != null) {
                id = R.id.tvType;
                TextView tvType = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvType != null) {
                    return new WelsaBexMsRecieptRowBinding((LinearLayout)rootView, tvAmount, tvDate, tvType);
                }
            }
        }

        // Reached only when a lookup returned null; the resource name turns the numeric id into
        // readable text for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
