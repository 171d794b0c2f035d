/*
 * Binds a form screen with a RelativeLayout root and eleven child views: two buttons, four
 * EditTexts, two plain Views, a LinearLayout, a CardView and a nested RelativeLayout. inflate
 * creates the view tree and hands it to bind, which resolves every child once in a fixed order.
 * Callers then read inputs and toggle sections through the public final fields. Because the
 * constructor is private and bind either returns a binding with all fields set or throws, a
 * binding with missing views is never created.
 */
package welsabex.mobile.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import welsabex.mobile.sdk.R;

public final class WelsaBexSdkOnboardActivityBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final AppCompatButton btnClose;
    public final AppCompatButton btnSubmit;
    /**
     * Kept as a plain View with no cast in bind, so the layout may give this id to any view type.
     */
    public final View div;
    public final EditText etAdhar;
    public final EditText etEmail;
    public final EditText etName;
    public final EditText etPan;
    /**
     * Like div, looked up without a cast, so its concrete type does not matter to this binding.
     */
    public final View lineBottom;
    public final LinearLayout secBottom;
    /**
     * Typed as CardView, so the view with this id must be a CardView, or bind throws
     * ClassCastException.
     */
    public final CardView secLoader;
    public final RelativeLayout secPersonalDetails;

    private WelsaBexSdkOnboardActivityBinding(RelativeLayout rootView, AppCompatButton btnClose, AppCompatButton btnSubmit, View div, EditText etAdhar, EditText etEmail, EditText etName, EditText etPan, View lineBottom, LinearLayout secBottom, CardView secLoader, RelativeLayout secPersonalDetails) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.div = div;
        this.etAdhar = etAdhar;
        this.etEmail = etEmail;
        this.etName = etName;
        this.etPan = etPan;
        this.lineBottom = lineBottom;
        this.secBottom = secBottom;
        this.secLoader = secLoader;
        this.secPersonalDetails = secPersonalDetails;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static WelsaBexSdkOnboardActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * The inflater never attaches; when attachToParent is true the root is added here, so parent
     * must then be non-null.
     */
    public static WelsaBexSdkOnboardActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ipay_aeps_sdk_onboard_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each nested lookup runs only if every earlier one succeeded, and id is set before each, so
     * it always holds the id of the lookup that failed; e.g. if the first four views are found but
     * etEmail is missing, id is R.id.etEmail and the six later views are never searched.
     */
    public static WelsaBexSdkOnboardActivityBinding bind(View rootView) {
        int id = R.id.btnClose;
        AppCompatButton btnClose = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
        if (btnClose != null) {
            id = R.id.btnSubmit;
            AppCompatButton btnSubmit = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.div;
                // No cast is needed because the field type is View, so only absence of this id can
                // fail here.
                View div = ViewBindings.findChildViewById(rootView, id);
                if (div != null) {
                    id = R.id.etAdhar;
                    EditText etAdhar = (EditText)ViewBindings.findChildViewById(rootView, id);
                    if (etAdhar != null) {
                        id = R.id.etEmail;
                        EditText etEmail = (EditText)ViewBindings.findChildViewById(rootView, id);
                        if (etEmail != null) {
                            id = R.id.etName;
                            EditText etName = (EditText)ViewBindings.findChildViewById(rootView, id);
                            if (etName != null) {
                                id = R.id.etPan;
                                EditText etPan = (EditText)ViewBindings.findChildViewById(rootView, id);
                                if (etPan != null) {
                                    id = R.id.lineBottom;
                                    View lineBottom = ViewBindings.findChildViewById(rootView, id);
                                    if (lineBottom != null) {
                                        id = R.id.secBottom;
                                        LinearLayout secBottom = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                        if (secBottom != null) {
                                            id = R.id.secLoader;
                                            CardView secLoader = (CardView)ViewBindings.findChildViewById(rootView, id);
                                            if (secLoader != null) {
                                                id = R.id.secPersonalDetails;
                                                RelativeLayout secPersonalDetails = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                if (secPersonalDetails != null) {
                                                    // Reached only when all eleven lookups are non-null;
                                                    // the root cast to RelativeLayout happens last, so a
                                                    // wrong root type surfaces only after every child is
                                                    // found.
                                                    return new WelsaBexSdkOnboardActivityBinding((RelativeLayout)rootView, btnClose, btnSubmit, div, etAdhar, etEmail, etName, etPan, lineBottom, secBottom, secLoader, secPersonalDetails);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only the first missing view is named, so a layout lacking several ids needs repeated
        // runs to reveal each one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
