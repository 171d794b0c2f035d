/*
 * Wraps a layout whose root is a LinearLayout and holds no child views, so the binding only
 * exposes that root. inflate builds the view tree and passes it to bind, and callers reach the
 * view through getRoot.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import welsabex.mobile.sdk.R;

import java.util.Objects;

public final class WelsaBexLocPermissionBinding implements ViewBinding {
    private final LinearLayout rootView;

    private WelsaBexLocPermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexLocPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The inflater is always told not to attach, and the view is added here instead; when
     * attachToParent is true, parent must be non-null or addView throws.
     */
    public static WelsaBexLocPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_loc_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static WelsaBexLocPermissionBinding bind(View rootView) {
        // A null root fails here with the message rootView, and a root that is not a LinearLayout
        // fails at the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new WelsaBexLocPermissionBinding((LinearLayout)rootView);
    }
}
