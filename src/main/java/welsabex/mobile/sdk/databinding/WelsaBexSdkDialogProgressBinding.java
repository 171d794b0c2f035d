/*
 * Binds a progress dialog layout with a RelativeLayout root and one LottieAnimationView. inflate
 * creates the view tree and delegates to bind, which finds the animation view once so callers can
 * start or stop it through the field rather than by searching.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkDialogProgressBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LottieAnimationView animLottie;

    private WelsaBexSdkDialogProgressBinding(RelativeLayout rootView, LottieAnimationView animLottie) {
        this.rootView = rootView;
        this.animLottie = animLottie;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexSdkDialogProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Attaching is done by addView rather than the inflater, so parent may be null only when
     * attachToParent is false.
     */
    public static WelsaBexSdkDialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_sdk_dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * A missing animLottie throws a NullPointerException naming R.id.animLottie; a view with that
     * id but of another type throws ClassCastException at the cast instead.
     */
    public static WelsaBexSdkDialogProgressBinding bind(View rootView) {
        int id = R.id.animLottie;
        LottieAnimationView animLottie = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
        if (animLottie == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The root is cast to RelativeLayout only after the child is found, so a wrong root
            // type surfaces only once the lookup succeeds.
            return new WelsaBexSdkDialogProgressBinding((RelativeLayout)rootView, animLottie);
        }
    }
}
