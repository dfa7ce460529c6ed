package com.pridador.bbt.common.base;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pridador.bbt.BBTApplication;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's fragments. It injects the fragment through setInjector when it is attached,
 * keeps two sets of Rx subscriptions, owns an OurSnackBar and, for screens that ask for it, makes
 * the status bar transparent while the fragment is resumed.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Cleared in onStop, so subscriptions made in onStart are made again on the next start;
     * disposed in onDestroy.
     */
    protected final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Kept while the fragment is stopped and cleared with its view, so subscriptions made while
     * creating the view are made again with the next view; disposed in onDestroy.
     */
    protected final CompositeDisposable bgSubscriptions = new CompositeDisposable();

    /**
     * Set in onAttach.
     */
    protected OurSnackBar ourSnackBar;

    /**
     * The status bar colour from before onResume made it transparent, put back in onPause.
     */
    private int statusBarColorBeforeResume;

    /**
     * Runs in onAttach, so injected members can be used from onAttach on. This default injects
     * nothing of a subclass; a subclass with members of its own injects itself instead.
     */
    public void setInjector() {
        BBTApplication.getInstance().getComponent().inject(this);
    }

    /**
     * True for screens drawn under a transparent status bar. Other screens leave the status bar
     * as the activity set it.
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected void setVisibility(int visibility, View view) {
        view.setVisibility(visibility);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ourSnackBar = new OurSnackBar(context.getResources());
        setInjector();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isTransparentStatusBar()) {
            Window window = requireActivity().getWindow();
            statusBarColorBeforeResume = window.getStatusBarColor();
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onPause() {
        if (isTransparentStatusBar()) {
            requireActivity().getWindow().setStatusBarColor(statusBarColorBeforeResume);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        subscriptions.clear();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        bgSubscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        subscriptions.dispose();
        bgSubscriptions.dispose();
        super.onDestroy();
    }
}
