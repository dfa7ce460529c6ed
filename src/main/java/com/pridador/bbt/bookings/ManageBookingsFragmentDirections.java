/*
 * Builds the navigation actions that leave the manage-bookings screen. One goes to ticket buying
 * with no arguments, and one goes to the booking browser carrying a web URL and an optional title.
 * The browser action keeps its arguments in a map, rejects nulls on entry, and turns them into a
 * Bundle when Navigation asks, filling in a default title if none was set. equals and hashCode
 * cover the arguments and the action id.
 */
package com.pridador.bbt.bookings;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pridador.bbt.R;

import java.util.HashMap;

public class ManageBookingsFragmentDirections {
  /**
   * Private, so the class is never instantiated and exposes only its static factory methods.
   */
  private ManageBookingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionManageBookingsToBuyTickets() {
    return new ActionOnlyNavDirections(R.id.action_manageBookings_to_buyTickets);
  }

  /**
   * The URL is required up front; the title is optional and can be added afterwards with
   * setArgWebTitle.
   */
  @NonNull
  public static ActionManageBookingsToBookingBrowserFragment actionManageBookingsToBookingBrowserFragment(
      @NonNull String argWebUrl) {
    return new ActionManageBookingsToBookingBrowserFragment(argWebUrl);
  }

  public static class ActionManageBookingsToBookingBrowserFragment implements NavDirections {
    /**
     * Raw map keyed by the argument names. A key is present only once its value has been set,
     * which getArguments and equals depend on.
     */
    private final HashMap arguments = new HashMap();

    private ActionManageBookingsToBookingBrowserFragment(@NonNull String argWebUrl) {
      // Rejects null at runtime, because the @NonNull annotation alone does not stop a null from
      // being passed.
      if (argWebUrl == null) {
        throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("arg.web.url", argWebUrl);
    }

    @NonNull
    public ActionManageBookingsToBookingBrowserFragment setArgWebUrl(@NonNull String argWebUrl) {
      if (argWebUrl == null) {
        throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the URL given to the constructor. It returns this so setter calls can be
      // chained.
      this.arguments.put("arg.web.url", argWebUrl);
      return this;
    }

    @NonNull
    public ActionManageBookingsToBookingBrowserFragment setArgWebTitle(@NonNull String argWebTitle) {
      if (argWebTitle == null) {
        throw new IllegalArgumentException("Argument \"arg.web.title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("arg.web.title", argWebTitle);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The URL key is always present, because the constructor requires it.
      if (arguments.containsKey("arg.web.url")) {
        String argWebUrl = (String) arguments.get("arg.web.url");
        __result.putString("arg.web.url", argWebUrl);
      }
      if (arguments.containsKey("arg.web.title")) {
        String argWebTitle = (String) arguments.get("arg.web.title");
        __result.putString("arg.web.title", argWebTitle);
      } else {
        // Without an explicit title the Bundle still carries "My Bookings", but getArgWebTitle
        // returns null in that case because the map has no entry.
        __result.putString("arg.web.title", "My Bookings");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_manageBookings_to_bookingBrowserFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getArgWebUrl() {
      return (String) arguments.get("arg.web.url");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getArgWebTitle() {
      return (String) arguments.get("arg.web.title");
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // Standard 31-multiplier hash over the URL, the title and the action id. An unset title adds
      // 0, which matches equals treating unset titles as equal.
      int __result = 1;
      __result = 31 * __result + (getArgWebUrl() != null ? getArgWebUrl().hashCode() : 0);
      __result = 31 * __result + (getArgWebTitle() != null ? getArgWebTitle().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionManageBookingsToBookingBrowserFragment that = (ActionManageBookingsToBookingBrowserFragment) object;
      // Key presence is checked before values. So a direction with an explicit "My Bookings" title
      // is not equal to one that relies on the default, even though both produce the same Bundle.
      if (arguments.containsKey("arg.web.url") != that.arguments.containsKey("arg.web.url")) {
        return false;
      }
      if (getArgWebUrl() != null ? !getArgWebUrl().equals(that.getArgWebUrl()) : that.getArgWebUrl() != null) {
        return false;
      }
      if (arguments.containsKey("arg.web.title") != that.arguments.containsKey("arg.web.title")) {
        return false;
      }
      if (getArgWebTitle() != null ? !getArgWebTitle().equals(that.getArgWebTitle()) : that.getArgWebTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      return "ActionManageBookingsToBookingBrowserFragment(actionId=" + getActionId() + "){"
          + "argWebUrl=" + getArgWebUrl()
          + ", argWebTitle=" + getArgWebTitle()
          + "}";
    }
  }
}
