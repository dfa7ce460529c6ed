/*
 * A FrameLayout that inflates a pager, a page indicator and a next/done button, then steps through
 * the pages handed over by setData. Pressing the button scrolls the pager one page right, or on
 * the last page notifies every registered TutorialListener instead. A page-change listener
 * relabels the button from the selected page, so setData must supply the adapter before the pager
 * can change pages. Touches anywhere on the view are routed into performClick.
 */
package com.pridador.bbt.map.tutorial;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.pridador.bbt.R;
import com.rd.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class TutorialCustomView extends FrameLayout {

  Button nextDoneButton;
  PageIndicatorView pageIndicator;
  ViewPager viewPager;
  private final ArrayList<TutorialListener> listeners = new ArrayList<>();
  TutorialPageAdapter pageAdapter;

  public TutorialCustomView(Context context) {
    super(context);

    init(context);
  }

  public TutorialCustomView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public TutorialCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void onButtonClick(View view) {
    advancePage();
  }

  void advancePage() {
    // Uses the indicator count, which setData sets to the page count. With 3 pages at index 2, 2+1
    // >= 3 fires tutorialCompleted; at index 0, 0+1 < 3 scrolls right.
    if (viewPager.getCurrentItem() + 1 >= pageIndicator.getCount()) {
      for (TutorialListener l : listeners) {
        l.tutorialCompleted();
      }
    } else {
      viewPager.arrowScroll(View.FOCUS_RIGHT);
    }
  }

  public void init(Context context) {

    LayoutInflater li = LayoutInflater.from(context);
    // attachToRoot is true, so v is this view and the lookups below search the inflated children.
    View v = li.inflate(R.layout.tutorial_page_indicator, this,true);
    nextDoneButton = v.findViewById(R.id.btNextDone);
    pageIndicator = v.findViewById(R.id.pivTutorial);
    viewPager = v.findViewById(R.id.vpMapTutorial);
    nextDoneButton.setOnClickListener(this::onButtonClick);
    pageIndicator.setRadius(this.getResources().getInteger(R.integer.page_indicator_radius));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageSelected(int i) {

        // Index i maps straight into the adapter's page list, so the list must match the order the
        // pager shows.
        TutorialPage page = pageAdapter.getPages().get(i);
        nextDoneButton.setText(page.getButtonResId());
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }

      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }
    });
    this.setOnTouchListener(this::handleTouch);

  }

  private boolean handleTouch(View v, MotionEvent event) {

    // The touch listener returns performClick's result, which is always false, so the touch is not
    // reported as consumed.
    return this.performClick();
  }

  @Override
  public boolean performClick() {

    super.performClick();
    return false;
  }

  public void setData(TutorialPageAdapter tutorialPageAdapter) {

    pageAdapter = tutorialPageAdapter;
    List<TutorialPage> pages = tutorialPageAdapter.getPages();
    pageIndicator.setCount(pages.size()); // specify total count of indicators
    viewPager.setAdapter(pageAdapter);
    // Labels the first page directly. get(0) needs a non-empty list, and TutorialPageAdapter
    // always adds at least BUS_STOP and LOST.
    nextDoneButton.setText(pages.get(0).getButtonResId());


  }


  public void addTutorialListener(TutorialListener listener){

    listeners.add(listener);
  }
  public void removeTutorialListener(TutorialListener listener){

    listeners.remove(listener);
  }
}
