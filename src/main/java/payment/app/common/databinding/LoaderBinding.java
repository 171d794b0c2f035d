/*
 * Wraps the views of the loader layout in typed fields, so callers reach them without doing their
 * own lookups. inflate always inflates without attaching, adds the root itself when asked, and
 * passes that root to bind. bind finds each required child by id and either builds the binding or
 * throws, naming the first id it could not find. The root view doubles as cpBgView.
 */
package payment.app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import payment.app.common.R;

public final class LoaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as the root, cast from it in bind rather than found as a child by id.
     */
    public final ConstraintLayout cpBgView;
    public final CardView cpCardview;
    public final ContentLoadingProgressBar cpPbar;
    public final TextView cpTitle;
    public final ConstraintLayout cpView;
    public final LottieAnimationView lottieAnim;

    private LoaderBinding(ConstraintLayout rootView, ConstraintLayout cpBgView,
                         CardView cpCardview, ContentLoadingProgressBar cpPbar, TextView cpTitle,
                         ConstraintLayout cpView, LottieAnimationView lottieAnim) {
        this.rootView = rootView;
        this.cpBgView = cpBgView;
        this.cpCardview = cpCardview;
        this.cpPbar = cpPbar;
        this.cpTitle = cpTitle;
        this.cpView = cpView;
        this.lottieAnim = lottieAnim;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; with
     * false, parent only supplies layout params to inflate.
     */
    public static LoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and attaching by hand afterwards keeps the result as the loader's
        // own root rather than the parent, so bind receives the right view.
        View root = inflater.inflate(R.layout.loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks cp_cardview, cp_pbar, cp_title, cp_view and lottieAnim in that order; the root is
     * cast to ConstraintLayout unchecked, so a root of another type throws ClassCastException
     * before any lookup.
     */
    public static LoaderBinding bind(View rootView) {
        // Tracks the id of the view being looked up, so a missing one can be reported.
        int id;
        missingId: {
            ConstraintLayout cpBgView = (ConstraintLayout) rootView;

            id = R.id.cp_cardview;
            CardView cpCardview = ViewBindings.findChildViewById(rootView, id);
            if (cpCardview == null) {
                break missingId;
            }

            id = R.id.cp_pbar;
            ContentLoadingProgressBar cpPbar = ViewBindings.findChildViewById(rootView, id);
            if (cpPbar == null) {
                break missingId;
            }

            id = R.id.cp_title;
            TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
            if (cpTitle == null) {
                break missingId;
            }

            id = R.id.cp_view;
            ConstraintLayout cpView = ViewBindings.findChildViewById(rootView, id);
            if (cpView == null) {
                break missingId;
            }

            id = R.id.lottieAnim;
            LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnim == null) {
                break missingId;
            }

            return new LoaderBinding((ConstraintLayout) rootView, cpBgView, cpCardview, cpPbar,
                    cpTitle, cpView, lottieAnim);
        }
        // id still holds the last lookup's value, so the message names the view that came back
        // null; for example, if cp_title is absent, it reports that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
