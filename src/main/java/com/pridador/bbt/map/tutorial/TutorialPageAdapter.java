/*
 * Builds the page list once from the given city in the constructor and serves a new
 * TutorialPageFragment for each pager position. getCount and getPages read that same list, so the
 * pager, the indicator and the button labels stay in step.
 */
package com.pridador.bbt.map.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridador.bbt.model.db.ICity;

import java.util.ArrayList;
import java.util.List;

public class TutorialPageAdapter extends FragmentPagerAdapter {

  private List<TutorialPage> pages;

  public TutorialPageAdapter(FragmentManager tutorialActivity, ICity currentCity) {
    super(tutorialActivity);
    this.pages = createPages(currentCity);
  }

  private List<TutorialPage> createPages(ICity currentCity) {

    List<TutorialPage> result = new ArrayList<>();
    // A city with live guides gets 3 pages with LIVE_GUIDES first; otherwise it gets 2. BUS_STOP
    // and LOST are always added, so the list is never empty.
    if(currentCity.isLiveGuideEnabled()){
      result.add(TutorialPage.LIVE_GUIDES);
    }
    result.add(TutorialPage.BUS_STOP);
    result.add(TutorialPage.LOST);
    return result ;
  }

  @Override
  public int getCount() {
    return pages.size();
  }

  @Override
  public Fragment getItem(int index) {

    return TutorialPageFragment.getInstance(pages.get(index));
  }

  public List<TutorialPage> getPages() {

    // Returns the stored list itself; TutorialCustomView indexes it by pager position.
    return pages;
  }

}
