/*
 * Binds the activity_intro_slider layout to typed fields for an ImageCarousel from the
 * whynotimagecarousel library and a LinearLayout, under a RelativeLayout root. Construction goes
 * only through bind, reached directly or via inflate, and succeeds only when both children are
 * present.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.payment.dizinextpay.R;
import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Binding for activity_intro_slider.xml (RelativeLayout root).
 */
public final class ActivityIntroSliderBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageCarousel carousel;

  @NonNull
  public final LinearLayout secNext;

  private ActivityIntroSliderBinding(@NonNull RelativeLayout rootView, @NonNull ImageCarousel carousel, @NonNull LinearLayout secNext) {
    this.rootView = rootView;
    this.carousel = carousel;
    this.secNext = secNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML root's layout_ attributes are not turned into layout params, and
    // the returned tree is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    // If carousel is missing, secNext is not checked and id stays R.id.carousel for the message.
    missingId: {
      id = R.id.carousel;
      @Nullable ImageCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.secNext;
      @Nullable LinearLayout secNext = ViewBindings.findChildViewById(rootView, id);
      if (secNext == null) {
        break missingId;
      }

      // Both children are known non-null here; the cast requires the root to be a RelativeLayout.
      return new ActivityIntroSliderBinding((RelativeLayout) rootView, carousel, secNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
