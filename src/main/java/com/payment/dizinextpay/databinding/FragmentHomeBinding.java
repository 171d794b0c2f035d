/*
 * Binds the fragment_home layout, a SwipeRefreshLayout root over wallet text views, two
 * RecyclerViews, three shimmer placeholders, a Lottie animation and an included services section.
 * inflate creates the tree and calls bind. bind resolves 30 child ids one after another and wraps
 * the included section in its own ItemHomeServicesBinding. It builds the holder only when every
 * lookup succeeds; any absent id aborts with a NullPointerException naming it, so the layout and
 * this binding must keep the same ids. Callers then reach each widget through the public final
 * fields and the root through getRoot.
 */
package com.payment.dizinextpay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.payment.dizinextpay.R;

/**
 * Holds one final reference per bound view, set once in the constructor, so a holder stays tied to
 * the single view tree it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same SwipeRefreshLayout object as secSwipe.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; it is required like every other view, so the
   * layout must keep a widget under the animLottie id.
   */
  @NonNull
  public final LottieAnimationView animLottie;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final RecyclerView rvAfService;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final RelativeLayout secAddFund;

  @NonNull
  public final LinearLayout secCommission;

  @NonNull
  public final RelativeLayout secContainerOne;

  @NonNull
  public final NestedScrollView secContainerTwo;

  @NonNull
  public final RelativeLayout secMoveFund;

  @NonNull
  public final CardView secProfilePic;

  @NonNull
  public final RelativeLayout secQuickLink;

  /**
   * Typed as a binding rather than a View: the included layout's root found under secServiceLink
   * is passed to ItemHomeServicesBinding.bind, and callers reach the included widgets through that
   * object.
   */
  @NonNull
  public final ItemHomeServicesBinding secServiceLink;

  @NonNull
  public final ShimmerFrameLayout secShimmer;

  @NonNull
  public final ShimmerFrameLayout secShimmerBooking;

  @NonNull
  public final ShimmerFrameLayout secShimmerExtraService;

  /**
   * Refers to the root view itself, not a child; bind assigns it by a cast after the shimmer
   * lookups.
   */
  @NonNull
  public final SwipeRefreshLayout secSwipe;

  @NonNull
  public final TextView tvAddFundLbl;

  @NonNull
  public final TextView tvAepsWallet;

  @NonNull
  public final TextView tvCommissionWallet;

  @NonNull
  public final TextView tvLbl1;

  @NonNull
  public final TextView tvLblOne;

  @NonNull
  public final TextView tvLblTwo;

  @NonNull
  public final TextView tvMainWallet;

  @NonNull
  public final TextView tvMoveFundLbl;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSAddress;

  @NonNull
  public final TextView tvSName;

  @NonNull
  public final TextView tvTotalBal;

  @NonNull
  public final TextView tvTotalBalLbl;

  @NonNull
  public final TextView tvTxnReportBtn;

  /**
   * Private; its only caller is bind, which passes each child after its lookup has returned
   * non-null and derives the root arguments from its non-null rootView.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LottieAnimationView animLottie, @NonNull ImageView imgNotification,
      @NonNull ImageView imgSupport, @NonNull RecyclerView rvAfService,
      @NonNull RecyclerView rvService, @NonNull RelativeLayout secAddFund,
      @NonNull LinearLayout secCommission, @NonNull RelativeLayout secContainerOne,
      @NonNull NestedScrollView secContainerTwo, @NonNull RelativeLayout secMoveFund,
      @NonNull CardView secProfilePic, @NonNull RelativeLayout secQuickLink,
      @NonNull ItemHomeServicesBinding secServiceLink, @NonNull ShimmerFrameLayout secShimmer,
      @NonNull ShimmerFrameLayout secShimmerBooking,
      @NonNull ShimmerFrameLayout secShimmerExtraService, @NonNull SwipeRefreshLayout secSwipe,
      @NonNull TextView tvAddFundLbl, @NonNull TextView tvAepsWallet,
      @NonNull TextView tvCommissionWallet, @NonNull TextView tvLbl1, @NonNull TextView tvLblOne,
      @NonNull TextView tvLblTwo, @NonNull TextView tvMainWallet, @NonNull TextView tvMoveFundLbl,
      @NonNull TextView tvReward, @NonNull TextView tvSAddress, @NonNull TextView tvSName,
      @NonNull TextView tvTotalBal, @NonNull TextView tvTotalBalLbl,
      @NonNull TextView tvTxnReportBtn) {
    this.rootView = rootView;
    this.animLottie = animLottie;
    this.imgNotification = imgNotification;
    this.imgSupport = imgSupport;
    this.rvAfService = rvAfService;
    this.rvService = rvService;
    this.secAddFund = secAddFund;
    this.secCommission = secCommission;
    this.secContainerOne = secContainerOne;
    this.secContainerTwo = secContainerTwo;
    this.secMoveFund = secMoveFund;
    this.secProfilePic = secProfilePic;
    this.secQuickLink = secQuickLink;
    this.secServiceLink = secServiceLink;
    this.secShimmer = secShimmer;
    this.secShimmerBooking = secShimmerBooking;
    this.secShimmerExtraService = secShimmerExtraService;
    this.secSwipe = secSwipe;
    this.tvAddFundLbl = tvAddFundLbl;
    this.tvAepsWallet = tvAepsWallet;
    this.tvCommissionWallet = tvCommissionWallet;
    this.tvLbl1 = tvLbl1;
    this.tvLblOne = tvLblOne;
    this.tvLblTwo = tvLblTwo;
    this.tvMainWallet = tvMainWallet;
    this.tvMoveFundLbl = tvMoveFundLbl;
    this.tvReward = tvReward;
    this.tvSAddress = tvSAddress;
    this.tvSName = tvSName;
    this.tvTotalBal = tvTotalBal;
    this.tvTotalBalLbl = tvTotalBalLbl;
    this.tvTxnReportBtn = tvTxnReportBtn;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here, and
    // attaching happens next through addView, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so a break leaves id holding the first missing view in
    // field order, and the code after the block reports it; reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.animLottie;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches, which is what each null check below relies on.
      LottieAnimationView animLottie = ViewBindings.findChildViewById(rootView, id);
      if (animLottie == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgSupport;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      id = R.id.rvAfService;
      RecyclerView rvAfService = ViewBindings.findChildViewById(rootView, id);
      if (rvAfService == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.secAddFund;
      RelativeLayout secAddFund = ViewBindings.findChildViewById(rootView, id);
      if (secAddFund == null) {
        break missingId;
      }

      id = R.id.secCommission;
      LinearLayout secCommission = ViewBindings.findChildViewById(rootView, id);
      if (secCommission == null) {
        break missingId;
      }

      id = R.id.secContainerOne;
      RelativeLayout secContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (secContainerOne == null) {
        break missingId;
      }

      id = R.id.secContainerTwo;
      NestedScrollView secContainerTwo = ViewBindings.findChildViewById(rootView, id);
      if (secContainerTwo == null) {
        break missingId;
      }

      id = R.id.secMoveFund;
      RelativeLayout secMoveFund = ViewBindings.findChildViewById(rootView, id);
      if (secMoveFund == null) {
        break missingId;
      }

      id = R.id.secProfilePic;
      CardView secProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (secProfilePic == null) {
        break missingId;
      }

      id = R.id.secQuickLink;
      RelativeLayout secQuickLink = ViewBindings.findChildViewById(rootView, id);
      if (secQuickLink == null) {
        break missingId;
      }

      id = R.id.secServiceLink;
      // Kept as a plain View because it is the root of an included layout; only its presence is
      // checked here before it is handed to the nested binding.
      View secServiceLink = ViewBindings.findChildViewById(rootView, id);
      if (secServiceLink == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included section is bound before any text view
      // is searched; only the returned binding is stored in the holder.
      ItemHomeServicesBinding binding_secServiceLink = ItemHomeServicesBinding.bind(secServiceLink);

      id = R.id.secShimmer;
      ShimmerFrameLayout secShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secShimmer == null) {
        break missingId;
      }

      id = R.id.secShimmerBooking;
      ShimmerFrameLayout secShimmerBooking = ViewBindings.findChildViewById(rootView, id);
      if (secShimmerBooking == null) {
        break missingId;
      }

      id = R.id.secShimmerExtraService;
      ShimmerFrameLayout secShimmerExtraService = ViewBindings.findChildViewById(rootView, id);
      if (secShimmerExtraService == null) {
        break missingId;
      }

      // The root serves as secSwipe; this cast, like the one in the return, throws
      // ClassCastException if bind is given a root of another type.
      SwipeRefreshLayout secSwipe = (SwipeRefreshLayout) rootView;

      id = R.id.tvAddFundLbl;
      TextView tvAddFundLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFundLbl == null) {
        break missingId;
      }

      id = R.id.tvAepsWallet;
      TextView tvAepsWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvAepsWallet == null) {
        break missingId;
      }

      id = R.id.tvCommissionWallet;
      TextView tvCommissionWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionWallet == null) {
        break missingId;
      }

      // tvLbl1 and tvLblOne are distinct ids, each looked up and required separately.
      id = R.id.tvLbl1;
      TextView tvLbl1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl1 == null) {
        break missingId;
      }

      id = R.id.tvLblOne;
      TextView tvLblOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOne == null) {
        break missingId;
      }

      id = R.id.tvLblTwo;
      TextView tvLblTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTwo == null) {
        break missingId;
      }

      id = R.id.tvMainWallet;
      TextView tvMainWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWallet == null) {
        break missingId;
      }

      id = R.id.tvMoveFundLbl;
      TextView tvMoveFundLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveFundLbl == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvSAddress;
      TextView tvSAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSAddress == null) {
        break missingId;
      }

      id = R.id.tvSName;
      TextView tvSName = ViewBindings.findChildViewById(rootView, id);
      if (tvSName == null) {
        break missingId;
      }

      id = R.id.tvTotalBal;
      TextView tvTotalBal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBal == null) {
        break missingId;
      }

      id = R.id.tvTotalBalLbl;
      TextView tvTotalBalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalLbl == null) {
        break missingId;
      }

      id = R.id.tvTxnReportBtn;
      TextView tvTxnReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTxnReportBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; rootView and secSwipe are the
      // same object, and binding_secServiceLink is passed in place of the raw included view.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, animLottie, imgNotification,
          imgSupport, rvAfService, rvService, secAddFund, secCommission, secContainerOne,
          secContainerTwo, secMoveFund, secProfilePic, secQuickLink, binding_secServiceLink,
          secShimmer, secShimmerBooking, secShimmerExtraService, secSwipe, tvAddFundLbl,
          tvAepsWallet, tvCommissionWallet, tvLbl1, tvLblOne, tvLblTwo, tvMainWallet, tvMoveFundLbl,
          tvReward, tvSAddress, tvSName, tvTotalBal, tvTotalBalLbl, tvTxnReportBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing tvReward leaves id at R.id.tvReward after the 24 earlier lookups pass, and the
    // message ends in id/tvReward.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
