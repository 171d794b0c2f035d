/*
 * View binding for the xmatm_sdk layout: inflate builds the view tree and wraps it, while bind
 * wraps a view that already exists.
 */
package pritelio.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import pritelio.mobile.sdk.R;

import java.util.Objects;

/**
 * Binding for xmatm_sdk: a LinearLayout root with no child views bound.
 */
public final class XmatmSdkBinding implements ViewBinding {
    private final LinearLayout rootView;

    private XmatmSdkBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static XmatmSdkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static XmatmSdkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards lets parent be null whenever
        // attachToParent is false, as the one-argument inflate passes; a given parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.xmatm_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static XmatmSdkBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the given view is not a LinearLayout.
        return new XmatmSdkBinding((LinearLayout) rootView);
    }
}
