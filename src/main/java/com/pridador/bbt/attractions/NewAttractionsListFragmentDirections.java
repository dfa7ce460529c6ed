/*
 * Offers static factories for the navigation actions that leave the attractions list. Each returns
 * NavDirections for one action ID.
 */
package com.pridador.bbt.attractions;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pridador.bbt.R;

public class NewAttractionsListFragmentDirections {
  /**
   * The constructor is private because the class holds only static factories.
   */
  private NewAttractionsListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAttractionsListToBuy() {
    return new ActionOnlyNavDirections(R.id.action_attractions_list_to_buy);
  }

  @NonNull
  public static NavDirections actionGlobalAttractionDetails() {
    return new ActionOnlyNavDirections(R.id.action_global_attractionDetails);
  }
}
