package com.pridador.bbt.common.base.support;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.common.base.OurSnackBar;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the support-library fragments of the earlier release (onboarding, explore map, offer
 * pages). It injects the fragment through setInjector when it is attached, inflates getLayout,
 * binds its ButterKnife views once the view is created, asks observeViewModel for the view models
 * once the activity exists, and keeps the Rx subscriptions of a start, cleared in onStop.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cleared in onStop, so subscriptions made in onStart are made again on the next start;
     * disposed in onDestroy.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Set by the injector (BaseFragment_MembersInjector).
     */
    protected OurSnackBar ourSnackBar;

    protected Unbinder unbinder;

    /**
     * Runs in onAttach. This default injects nothing of a subclass; a subclass with members of its
     * own injects itself through the application component instead.
     */
    public void setInjector() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    @LayoutRes
    protected abstract int getLayout();

    /**
     * Gets the view models; runs when the activity is created, before onStart.
     */
    protected void observeViewModel() {
    }

    protected void setVisibility(int visibility, View view) {
        view.setVisibility(visibility);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setInjector();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    /**
     * Binds the ButterKnife views here, so a subclass that inflates its own view is bound too.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeViewModel();
    }

    @Override
    public void onStop() {
        subscriptions.clear();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
        super.onDestroy();
    }
}
