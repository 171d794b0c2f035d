/*
 * Binds a layout whose root view is itself the TextView, so rootView and tvDevice refer to the
 * same object. inflate creates the view and bind wraps it without searching for any children.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import welsabex.mobile.sdk.R;

import java.util.Objects;

public final class WelsaBexSdkDeviceListItemBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tvDevice;

    private WelsaBexSdkDeviceListItemBinding(TextView rootView, TextView tvDevice) {
        this.rootView = rootView;
        this.tvDevice = tvDevice;
    }

    public TextView getRoot() {
        return this.rootView;
    }

    public static WelsaBexSdkDeviceListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflater is told not to attach; addView below does that only when attachToParent is
     * true, and then needs a non-null parent.
     */
    public static WelsaBexSdkDeviceListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_sdk_device_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * No child lookup happens here, so the only failures are a null root, which throws with the
     * message rootView, or a root that is not a TextView, which fails at the cast.
     */
    public static WelsaBexSdkDeviceListItemBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        TextView tvDevice = (TextView)rootView;
        return new WelsaBexSdkDeviceListItemBinding((TextView)rootView, tvDevice);
    }
}
