/*
 * Binds a list row with a RelativeLayout root holding an ImageView and three TextViews. inflate
 * builds the row and passes it to bind, which resolves the four children in a fixed order. The
 * public final fields let callers fill each row without repeated view searches.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkMsListRowBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView imgBank;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final TextView tvType;

    private WelsaBexSdkMsListRowBinding(RelativeLayout rootView, ImageView imgBank, TextView tvAmount, TextView tvDate, TextView tvType) {
        this.rootView = rootView;
        this.imgBank = imgBank;
        this.tvAmount = tvAmount;
        this.tvDate = tvDate;
        this.tvType = tvType;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexSdkMsListRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * When attachToParent is true the row is added to parent here, so parent must be non-null in
     * that case.
     */
    public static WelsaBexSdkMsListRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_sdk_ms_list_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * The order is imgBank, tvAmount, tvDate, tvType, and id is updated before each lookup; e.g.
     * if imgBank and tvAmount are found but tvDate is missing, id is R.id.tvDate, tvType is never
     * searched, and the message names tvDate.
     */
    public static WelsaBexSdkMsListRowBinding bind(View rootView) {
        int id = R.id.imgBank;
        ImageView imgBank = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imgBank != null) {
            id = R.id.tvAmount;
            TextView tvAmount = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (tvAmount != null) {
                id = R.id.tvDate;
                TextView tvDate = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (tvDate != null) {
                    id = R.id.tvType;
                    TextView tvType = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvType != null) {
                        return new WelsaBexSdkMsListRowBinding((RelativeLayout)rootView, imgBank, tvAmount, tvDate, tvType);
                    }
                }
            }
        }

        // Reached only after a null lookup; the later lookups are skipped, so only the first
        // missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
