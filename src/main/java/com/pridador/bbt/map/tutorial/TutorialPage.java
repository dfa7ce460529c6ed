/*
 * Fixed set of tutorial pages, each holding resource ids for its icon, title, body text and button
 * label. Declaration order matters: TutorialPageFragment stores a page by ordinal and restores it
 * with values()[index], so reordering the constants changes which page a stored fragment shows.
 */
package com.pridador.bbt.map.tutorial;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pridador.bbt.R;

public enum TutorialPage {
  LIVE_GUIDES(R.drawable.live_guide_icon,R.string.title_live_guides, R.string.live_guide_content, R.string.next_button),
  BUS_STOP(R.drawable.bus_stop_icon,R.string.title_bus_stop, R.string.bus_stop_content, R.string.next_button),
  /**
   * Only this last page uses the done label; the ones before it use next.
   */
  LOST(R.drawable.areyoulost,R.string.title_are_you_lost, R.string.are_you_lost, R.string.done_button);
  private int iconResId;
  private int titleResId;
  private int contentResId;
  private int buttonResId;

  TutorialPage(@DrawableRes int iconResId,@StringRes int titleResId, @StringRes int contentResId, @StringRes int buttonResId) {
    this.iconResId = iconResId;
    this.titleResId = titleResId;
    this.contentResId = contentResId;
    this.buttonResId = buttonResId;
  }

  public int getButtonResId() {

    return buttonResId;}

  public int getContentResId() {

    return contentResId;
  }

  public int getIconResId() {

    return iconResId;
  }

  public int getTitleResId() {

    return titleResId;
  }
}
