/*
 * Binds a screen whose RelativeLayout root holds two LottieAnimationViews, a close button and a
 * status TextView. inflate produces the view tree and passes it to bind, which resolves the four
 * children in a fixed order. Each public field is set once in the private constructor, so callers
 * get ready references or an exception, never a partial binding.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LottieAnimationView animLottie;
    public final LottieAnimationView animOnboard;
    public final AppCompatButton btnClose;
    public final TextView tvStatusMsg;

    private WelsaBexSdkActivityBinding(RelativeLayout rootView, LottieAnimationView animLottie, LottieAnimationView animOnboard, AppCompatButton btnClose, TextView tvStatusMsg) {
        this.rootView = rootView;
        this.animLottie = animLottie;
        this.animOnboard = animOnboard;
        this.btnClose = btnClose;
        this.tvStatusMsg = tvStatusMsg;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexSdkActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflater never attaches the view; when attachToParent is true it is added here, which
     * requires a non-null parent.
     */
    public static WelsaBexSdkActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_sdk_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * The lookups run in the order animLottie, animOnboard, btnClose, tvStatusMsg, and id holds
     * the current one, so the exception names the first missing view; e.g. if the button is
     * absent, the message reports R.id.btnClose and tvStatusMsg is never searched.
     */
    public static WelsaBexSdkActivityBinding bind(View rootView) {
        int id = R.id.animLottie;
        LottieAnimationView animLottie = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
        if (animLottie != null) {
            id = R.id.animOnboard;
            LottieAnimationView animOnboard = (LottieAnimationView)ViewBindings.findChildViewById(rootView, id);
            if (animOnboard != null) {
                id = R.id.btnClose;
                AppCompatButton btnClose = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
                if (btnClose != null) {
                    id = R.id.tvStatusMsg;
                    TextView tvStatusMsg = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvStatusMsg != null) {
                        return new WelsaBexSdkActivityBinding((RelativeLayout)rootView, animLottie, animOnboard, btnClose, tvStatusMsg);
                    }
                }
            }
        }

        // A view found under an expected id but of another type throws ClassCastException at its
        // cast instead of reaching here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
