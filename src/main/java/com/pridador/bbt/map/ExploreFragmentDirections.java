/*
 * Supplies the navigation actions that lead away from the explore screen. Two of them carry no
 * arguments and wrap only an action id. navigateToRoute returns a NavigateToRoute that carries one
 * nullable string, arg_extra_color, which getArguments puts into a Bundle. Navigation code reads
 * getActionId and getArguments to perform the move.
 */
package com.pridador.bbt.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pridador.bbt.R;

import java.util.HashMap;

public class ExploreFragmentDirections {
  /**
   * Only the static factories are used; the class is never instantiated.
   */
  private ExploreFragmentDirections() {
  }

  @NonNull
  public static NavigateToRoute navigateToRoute(@Nullable String argExtraColor) {
    return new NavigateToRoute(argExtraColor);
  }

  @NonNull
  public static NavDirections navigateToRoutes() {
    return new ActionOnlyNavDirections(R.id.navigate_to_routes);
  }

  @NonNull
  public static NavDirections navigateToAttractionList() {
    return new ActionOnlyNavDirections(R.id.navigate_to_attraction_list);
  }

  public static class NavigateToRoute implements NavDirections {
    /**
     * Always holds the arg_extra_color key, possibly mapped to null, because both the constructor
     * and the setter put it unconditionally.
     */
    private final HashMap values = new HashMap();

    private NavigateToRoute(@Nullable String argExtraColor) {
      this.values.put("arg_extra_color", argExtraColor);
    }

    @NonNull
    public NavigateToRoute setArgExtraColor(@Nullable String argExtraColor) {
      this.values.put("arg_extra_color", argExtraColor);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present here, so a null color becomes a null string entry in the bundle
      // instead of being left out.
      if (values.containsKey("arg_extra_color")) {
        String argExtraColor = (String) values.get("arg_extra_color");
        __result.putString("arg_extra_color", argExtraColor);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_route;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getArgExtraColor() {
      return (String) values.get("arg_extra_color");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToRoute that = (NavigateToRoute) object;
      if (this.values.containsKey("arg_extra_color") != that.values.containsKey("arg_extra_color")) {
        return false;
      }
      // Null-safe comparison: two null colors count as equal, and a null color is unequal to a
      // non-null one.
      if (getArgExtraColor() != null ? !getArgExtraColor().equals(that.getArgExtraColor()) : that.getArgExtraColor() != null) {
        return false;
      }
      // getActionId returns the same constant for every NavigateToRoute, so this check cannot
      // differ between two of them.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null color adds 0; for example a null color gives 31*(31*1+0)+actionId = 961 + actionId.
      result = 31 * result + (getArgExtraColor() != null ? getArgExtraColor().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToRoute(actionId=" + getActionId() + "){"
          + "argExtraColor=" + getArgExtraColor()
          + "}";
    }
  }
}
