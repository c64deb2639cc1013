package magic.lkopiq.dashi.ad;

import magic.lkopiq.dashi.base.BaseFragment;

/**
 * Fragment whose taps pass an interstitial first (when one is due).
 */
public abstract class AdFragment extends BaseFragment {

    /** Shows an interstitial when due, then handlePendingClick(). */
    protected void dispatchPendingClick() {
        AdBaseActivity.showInterstitial(getActivity(), this::handlePendingClick);
    }

    /** Carries out the tap recorded before dispatchPendingClick(). */
    protected void handlePendingClick() {
    }
}
