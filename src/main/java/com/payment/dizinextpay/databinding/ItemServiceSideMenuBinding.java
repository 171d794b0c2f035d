/*
 * Holds typed references to the views of the side-menu service item layout, so callers skip
 * repeated id lookups. Either inflate overload inflates that layout and hands the root to bind.
 * bind resolves each required child by id and builds the binding, or throws a NullPointerException
 * naming the first id it cannot find. The layout root also serves as the clParentBg field, so
 * getRoot and clParentBg return the same RelativeLayout.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.payment.dizinextpay.R;

public final class ItemServiceSideMenuBinding implements ViewBinding {
    /**
     * The inflated layout root. bind casts it to RelativeLayout, so a layout whose root has
     * another type fails with ClassCastException before any binding exists.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView appCompatImageView2;

    /**
     * This is the same object as rootView, because bind takes it from the root by cast rather than
     * by a child lookup.
     */
    @NonNull
    public final RelativeLayout clParentBg;

    @NonNull
    public final AppCompatImageView ivBottomCorner;

    @NonNull
    public final AppCompatImageView ivTopCorner;

    @NonNull
    public final AppCompatTextView tvProductName;

    private ItemServiceSideMenuBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView appCompatImageView2, @NonNull RelativeLayout clParentBg,
            @NonNull AppCompatImageView ivBottomCorner, @NonNull AppCompatImageView ivTopCorner,
            @NonNull AppCompatTextView tvProductName) {
        this.rootView = rootView;
        this.appCompatImageView2 = appCompatImageView2;
        this.clParentBg = clParentBg;
        this.ivBottomCorner = ivBottomCorner;
        this.ivTopCorner = ivTopCorner;
        this.tvProductName = tvProductName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceSideMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is only used here to build the root's layout params; attaching is done
        // separately below. So attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_service_side_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceSideMenuBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.appCompatImageView2;
            // findChildViewById searches only below rootView and skips the root itself, which is
            // why a view that is the root has to be taken by cast instead.
            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView2 == null) {
                break missingId;
            }

            // No null check is needed, since the root always exists; a wrong root type throws
            // ClassCastException here instead.
            RelativeLayout clParentBg = (RelativeLayout) rootView;

            id = R.id.ivBottomCorner;
            AppCompatImageView ivBottomCorner = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomCorner == null) {
                break missingId;
            }

            id = R.id.ivTopCorner;
            AppCompatImageView ivTopCorner = ViewBindings.findChildViewById(rootView, id);
            if (ivTopCorner == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            // This is reached only when every lookup above returned non-null, so all the fields in
            // a built binding are set.
            return new ItemServiceSideMenuBinding((RelativeLayout) rootView, appCompatImageView2, clParentBg,
                    ivBottomCorner, ivTopCorner, tvProductName);
        }
        // id still holds the last value assigned, which is the id whose lookup failed.
        // getResourceName turns it into a package:id/name string; for example, a missing
        // ivTopCorner gives a message ending in id/ivTopCorner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
