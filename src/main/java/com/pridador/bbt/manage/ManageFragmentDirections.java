/*
 * Builds navigation actions for the manage screen's global destinations. Destinations without
 * arguments get a plain ActionOnlyNavDirections carrying the action id. The FAQ and About Us
 * destinations get their own NavDirections classes that collect web URL and title strings in a map
 * and turn them into a Bundle when navigation reads getArguments, filling in defaults for any
 * value not set. Those classes also define value equality, hashing and a readable string over the
 * action id and both arguments.
 */
package com.pridador.bbt.manage;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pridador.bbt.R;

import java.util.HashMap;

public class ManageFragmentDirections {
  /**
   * The private constructor prevents instantiation; the class is used only through its static
   * methods.
   */
  private ManageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalManageBookingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_manageBookingsFragment);
  }

  @NonNull
  public static ActionGlobalFaqFragment actionGlobalFaqFragment(@NonNull String argWebUrl) {
    return new ActionGlobalFaqFragment(argWebUrl);
  }

  @NonNull
  public static NavDirections actionGlobalSwitchCityFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_switchCityFragment);
  }

  @NonNull
  public static NavDirections actionGlobalInboxFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_InboxFragment);
  }

  @NonNull
  public static ActionGlobalAboutUsFragment actionGlobalAboutUsFragment() {
    return new ActionGlobalAboutUsFragment();
  }

  public static class ActionGlobalFaqFragment implements NavDirections {
    /**
     * Holds only the arguments explicitly set, keyed by the same names used in the Bundle, so
     * getArguments can tell a set value from one that needs its default.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalFaqFragment(@NonNull String argWebUrl) {
      // A null URL is rejected at runtime too, because the NonNull annotation alone does not stop
      // a null from being passed.
      if (argWebUrl == null) {
        throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("arg.web.url", argWebUrl);
    }

    @NonNull
    public ActionGlobalFaqFragment setArgWebUrl(@NonNull String argWebUrl) {
      if (argWebUrl == null) {
        throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("arg.web.url", argWebUrl);
      return this;
    }

    @NonNull
    public ActionGlobalFaqFragment setArgWebTitle(@NonNull String argWebTitle) {
      if (argWebTitle == null) {
        throw new IllegalArgumentException("Argument \"arg.web.title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("arg.web.title", argWebTitle);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      // For this class the URL key is always present, because the constructor requires it.
      if (arguments.containsKey("arg.web.url")) {
        String argWebUrl = (String) arguments.get("arg.web.url");
        result.putString("arg.web.url", argWebUrl);
      }
      if (arguments.containsKey("arg.web.title")) {
        String argWebTitle = (String) arguments.get("arg.web.title");
        result.putString("arg.web.title", argWebTitle);
      } else {
        // An unset title falls back to "FAQs" only in the Bundle; getArgWebTitle still returns
        // null in that case.
        result.putString("arg.web.title", "FAQs");
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_FaqFragment;
    }

    @NonNull
    public String getArgWebUrl() {
      return (String) arguments.get("arg.web.url");
    }

    @NonNull
    public String getArgWebTitle() {
      return (String) arguments.get("arg.web.title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalFaqFragment that = (ActionGlobalFaqFragment) object;
      // Equality compares whether each key was set as well as its value, so an action whose title
      // was explicitly set to "FAQs" differs from one relying on the default, even though both
      // produce the same Bundle.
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
    public int hashCode() {
      int result = 1;
      // hashCode uses the same values as equals, with 0 for an unset one, so equal actions hash
      // alike.
      result = 31 * result + (getArgWebUrl() != null ? getArgWebUrl().hashCode() : 0);
      result = 31 * result + (getArgWebTitle() != null ? getArgWebTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalFaqFragment(actionId=" + getActionId() + "){"
          + "argWebUrl=" + getArgWebUrl()
          + ", argWebTitle=" + getArgWebTitle()
          + "}";
    }
  }

  public static class ActionGlobalAboutUsFragment implements NavDirections {
    /**
     * Unlike the FAQ action, both arguments are optional here, so the map may be empty.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalAboutUsFragment() {
    }

    @NonNull
    public ActionGlobalAboutUsFragment setArgWebUrl(@NonNull String argWebUrl) {
      if (argWebUrl == null) {
        throw new IllegalArgumentException("Argument \"arg.web.url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("arg.web.url", argWebUrl);
      return this;
    }

    @NonNull
    public ActionGlobalAboutUsFragment setArgWebTitle(@NonNull String argWebTitle) {
      if (argWebTitle == null) {
        throw new IllegalArgumentException("Argument \"arg.web.title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("arg.web.title", argWebTitle);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle result = new Bundle();
      if (arguments.containsKey("arg.web.url")) {
        String argWebUrl = (String) arguments.get("arg.web.url");
        result.putString("arg.web.url", argWebUrl);
      } else {
        // An unset URL defaults to a bundled asset page and an unset title to "About Us"; as with
        // the FAQ action, the getters still return null for unset values.
        result.putString("arg.web.url", "file:///android_asset/aboutus.html");
      }
      if (arguments.containsKey("arg.web.title")) {
        String argWebTitle = (String) arguments.get("arg.web.title");
        result.putString("arg.web.title", argWebTitle);
      } else {
        result.putString("arg.web.title", "About Us");
      }
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_aboutUsFragment;
    }

    @NonNull
    public String getArgWebUrl() {
      return (String) arguments.get("arg.web.url");
    }

    @NonNull
    public String getArgWebTitle() {
      return (String) arguments.get("arg.web.title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalAboutUsFragment that = (ActionGlobalAboutUsFragment) object;
      // Compares whether each argument was set and its value, then the action id, in the same way
      // as the FAQ action's equality.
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
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getArgWebUrl() != null ? getArgWebUrl().hashCode() : 0);
      result = 31 * result + (getArgWebTitle() != null ? getArgWebTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalAboutUsFragment(actionId=" + getActionId() + "){"
          + "argWebUrl=" + getArgWebUrl()
          + ", argWebTitle=" + getArgWebTitle()
          + "}";
    }
  }
}
