/*
 * Implements a ViewPager that can limit swiping to one direction or block it entirely, set through
 * setAllowedSwipeDirection. Both touch entry points first ask isSwipeAllowed. That method records
 * the x position on finger down and compares each move against it.
 */
package com.pridador.bbt.onboarding;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OnboardingViewPager extends ViewPager {

  private float touchStartX;
  /**
   * Defaults to all, so the pager behaves like a plain ViewPager until a direction is set.
   */
  private SwipeDirection allowedSwipeDirection = SwipeDirection.all;

  public OnboardingViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return this.isSwipeAllowed(ev) && super.onTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return this.isSwipeAllowed(ev) && super.onInterceptTouchEvent(ev);
  }

  /**
   * Example in left mode: a move from x 300 to x 250 gives a difference of -50, so it returns
   * false and the pager ignores that event; right mode blocks positive differences instead. A
   * difference of exactly zero is always allowed.
   */
  private boolean isSwipeAllowed(MotionEvent event) {
    if (allowedSwipeDirection == SwipeDirection.all) {
      return true;
    }

    if (allowedSwipeDirection == SwipeDirection.none) {
      return false;
    }

    // Records where the gesture starts; without this, moves would be measured from an earlier
    // gesture's start.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      touchStartX = event.getX();
      return true;
    }

    if (event.getAction() == MotionEvent.ACTION_MOVE) {
      try {
        float currentX = event.getX();
        float xDifference = currentX - touchStartX;

        if (xDifference > 0 && allowedSwipeDirection == SwipeDirection.right) {
          return false;
        }

        if (xDifference < 0 && allowedSwipeDirection == SwipeDirection.left) {
          return false;
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return true;
  }

  // call this method to set the swipe direction of the viewpager
  public void setAllowedSwipeDirection(SwipeDirection direction) {
    this.allowedSwipeDirection = direction;
  }

  @Override
  public boolean performClick() {
    // Always reports the click as handled, whatever the superclass returns.
    super.performClick();
    return true;
  }

  public enum SwipeDirection {
    all, left, right, none;
  }
}
