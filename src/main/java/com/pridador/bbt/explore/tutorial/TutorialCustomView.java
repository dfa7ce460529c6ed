package com.pridador.bbt.explore.tutorial;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridador.bbt.R;
import com.rd.PageIndicatorView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * A {@link View} that shows the tutorial pages with a page indicator and a next/done button.
 */
public class TutorialCustomView extends FrameLayout {
    @BindView(R.id.btNextDone)
    Button nextButton;
    @BindView(R.id.pivTutorial)
    PageIndicatorView pageIndicator;
    @BindView(R.id.vpMapTutorial)
    ViewPager tutorialViewPager;
    /**
     * Held weakly so this view does not keep its listener alive. It stays null until
     * setTutorialListener is called.
     */
    private WeakReference<TutorialListener> tutorialListenerRef = null;

    public TutorialCustomView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TutorialCustomView(@NonNull Context context,
                              AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public TutorialCustomView(@NonNull Context context,
                              AttributeSet attrs,
                              @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors go through here. The layout is inflated and attached to this view, so
     * binding finds the inflated children.
     */
    public void init(@NonNull Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tutorial_page_indicator, this, true);
        ButterKnife.bind(this, view);

        pageIndicator.setRadius(getResources().getInteger(R.integer.page_indicator_radius));
        tutorialViewPager.setOnPageChangeListener(new PageChangeHandler(this));
        setOnTouchListener(new TouchHandler(this));
    }

    /**
     * Called when the user clicks the next or done button
     */
    @OnClick(R.id.btNextDone)
    void requestNextPage() {
        // On the last page (index count - 1), the button completes the tutorial instead of
        // scrolling. With 4 pages, a tap on index 3 finishes. If no listener was set, the tap does
        // nothing.
        if (tutorialViewPager.getCurrentItem() + 1 >= pageIndicator.getCount()) {
            if (tutorialListenerRef != null) {
                tutorialListenerRef.get()
                                   .tutorialCompleted();
            }
        }
        else {
            // arrowScroll moves one page to the right.
            tutorialViewPager.arrowScroll(View.FOCUS_RIGHT);
        }
    }

    /**
     * Displays the new data to the user
     *
     * @param adapter - {@link TutorialPageAdapter} that supplies the contents of each page
     */
    public void setData(@NonNull TutorialPageAdapter adapter) {
        // The indicator count comes from the adapter's page list. There must be at least one page,
        // because the button text is taken from the first page.
        List<TutorialPage> pages = adapter.getPages();

        pageIndicator.setCount(pages.size());
        tutorialViewPager.setAdapter(adapter);
        nextButton.setText(pages.get(0)
                                .getButtonResId());
    }

    /**
     * Notifies a listening class that the tutorial has completed
     *
     * @param listener - class to tell that the user has seen the tutorial and completed it
     */
    public void setTutorialListener(@NonNull TutorialListener listener) {
        tutorialListenerRef = new WeakReference<>(listener);
    }

}
