package com.pridador.bbt.map.tutorial;

/**
 * Notified by TutorialCustomView when its button is pressed on the last page.
 */
public interface TutorialListener {
  void tutorialCompleted();
}
