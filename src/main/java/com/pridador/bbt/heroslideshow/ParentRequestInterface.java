package com.pridador.bbt.heroslideshow;

/**
 * Single callback that hands its implementer a Boolean flag for enabling or disabling view pager
 * scrolling.
 */
public interface ParentRequestInterface {

    void setViewPagerStatus(Boolean enableScroll);
}
