/*
 * Answers whether a back press may proceed; ExploreMapActivity checks it first.
 */
package com.pridador.bbt.explore;

public interface BackButtonVerifier {
  boolean canIHandleBackButton();
}
