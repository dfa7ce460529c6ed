/*
 * Shows one tutorial page: its icon, title and content. getInstance stores the page's ordinal in
 * the arguments, onCreateView inflates the layout and binds the view fields, and onViewCreated
 * reads the ordinal back to fill the views. onDestroyView unbinds the fields, so they are only
 * usable between view creation and view destruction.
 */
package com.pridador.bbt.explore.tutorial;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridador.bbt.R;

/**
 * Displays a single tutorial page
 */
public class TutorialPageFragment extends Fragment {
    @BindView(R.id.tvTutorialContent)
    AppCompatTextView tutorialContent;

    @BindView(R.id.ivTutorialIcon)
    ImageView tutorialIcon;

    @BindView(R.id.tvTutorialTitle)
    AppCompatTextView tutorialTitle;

    private Unbinder unbinder;

    public static TutorialPageFragment getInstance(@NonNull TutorialPage page) {
        TutorialPageFragment result = new TutorialPageFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onViewCreated exactly, including the trailing
        // semicolon. The ordinal depends on the order of the TutorialPage constants.
        args.putInt("arg.page.index;", page.ordinal());
        result.setArguments(args);

        return result;
    }

    /**
     * @return The resource id of the layout that will be inflated on {@link #onCreateView}
     */
    @LayoutRes
    protected int getLayout() {
        return R.layout.tutorial_row;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is not attached here because the pager adds it to the container itself.
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Indexes values() with the stored ordinal, for example 2 gives BUS_STOP.
        TutorialPage page = TutorialPage.values()[getArguments().getInt("arg.page.index;")];
        tutorialIcon.setImageResource(page.getIconResId());
        tutorialTitle.setText(page.getTitleResId());
        tutorialContent.setText(page.getContentResId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A later unbind on the same binder throws.
        unbinder.unbind();
    }

}
