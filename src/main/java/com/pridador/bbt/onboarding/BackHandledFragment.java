package com.pridador.bbt.onboarding;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.pridador.bbt.common.base.support.BaseFragment;

/**
 * An onboarding fragment that gets the Back key before its activity: while started it is the
 * activity's selected fragment, and the activity asks its onBackPressed first.
 */
public abstract class BackHandledFragment extends BaseFragment {

    private BackHandlerInterface backHandlerInterface;

    /**
     * Returns true when the fragment used the Back press, false to leave it to the activity.
     */
    public abstract boolean onBackPressed();

    /**
     * Throws ClassCastException unless the host activity implements BackHandlerInterface.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backHandlerInterface = (BackHandlerInterface) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        backHandlerInterface.setSelectedFragment(this);
    }

    /**
     * Implemented by the activity that hosts back-handling fragments.
     */
    public interface BackHandlerInterface {
        void setSelectedFragment(BackHandledFragment backHandledFragment);
    }
}
