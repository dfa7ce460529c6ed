/*
 * Static factories for the three global navigation actions. Each one returns an
 * ActionOnlyNavDirections that carries only an action id and no arguments. The private constructor
 * prevents anyone from creating an instance.
 */
package com.pridador.bbt;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MobileNavigationDirections {
  private MobileNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavigationAttractions() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_attractions);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationInbox() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_inbox);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationManage() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_manage);
  }
}
