package com.pridador.bbt.explore.tutorial;

/**
 * Used to notify a listening class that the tutorial has completed
 */
public interface TutorialListener {

    /**
     * Called when the user taps the button on the last tutorial page.
     */
    void tutorialCompleted();

}
