/*
 * Builds the navigation directions used to leave the home screen. Four destinations carry no
 * arguments and are wrapped in ActionOnlyNavDirections with their action id. The
 * disruption-details destination carries an InboxDetailsMessage, which is kept in a map and only
 * turned into a Bundle when the navigation framework calls getArguments. The private constructor
 * leaves the static factory methods as the only entry points.
 */
package com.pridador.bbt.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pridador.bbt.R;
import com.pridador.bbt.inbox.model.InboxDetailsMessage;

import java.io.Serializable;
import java.util.HashMap;

public class NewHomeFragmentDirections {
  private NewHomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeToMap() {
    return new ActionOnlyNavDirections(R.id.action_home_to_map);
  }

  @NonNull
  public static NavDirections actionHomeToAttraction() {
    return new ActionOnlyNavDirections(R.id.action_home_to_attraction);
  }

  @NonNull
  public static NewHomeFragmentDirections.ActionHomeToDisruptionDetails actionHomeToDisruptionDetails(
      @Nullable InboxDetailsMessage message) {
    return new NewHomeFragmentDirections.ActionHomeToDisruptionDetails(message);
  }

  @NonNull
  public static NavDirections actionHomeToNewInboxFragment() {
    return new ActionOnlyNavDirections(R.id.action_home_to_newInboxFragment);
  }

  @NonNull
  public static NavDirections actionHomeToBuy() {
    return new ActionOnlyNavDirections(R.id.action_home_to_buy);
  }

  public static class ActionHomeToDisruptionDetails implements NavDirections {
    /**
     * Keyed by "message". getArguments and equals test whether the key is present, not whether its
     * value is null. The constructor always puts the key, so a null message still counts as set.
     */
    private final HashMap arguments = new HashMap();

    private ActionHomeToDisruptionDetails(@Nullable InboxDetailsMessage message) {
      this.arguments.put("message", message);
    }

    @NonNull
    public NewHomeFragmentDirections.ActionHomeToDisruptionDetails setMessage(
        @Nullable InboxDetailsMessage message) {
      this.arguments.put("message", message);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("message")) {
        InboxDetailsMessage message = (InboxDetailsMessage) arguments.get("message");
        // The check is on the declared class, not on the value. Parcelable is tried first, then
        // Serializable, and anything else throws. A null message also takes the Parcelable branch
        // because Class.cast(null) returns null, so the bundle stores a null entry under
        // "message".
        if (Parcelable.class.isAssignableFrom(InboxDetailsMessage.class) || message == null) {
          __result.putParcelable("message", (Parcelable) Parcelable.class.cast(message));
        } else if (Serializable.class.isAssignableFrom(InboxDetailsMessage.class)) {
          __result.putSerializable("message", (Serializable) Serializable.class.cast(message));
        } else {
          throw new UnsupportedOperationException(InboxDetailsMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_home_to_disruption_details;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public InboxDetailsMessage getMessage() {
      return (InboxDetailsMessage) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      NewHomeFragmentDirections.ActionHomeToDisruptionDetails that = (NewHomeFragmentDirections.ActionHomeToDisruptionDetails) object;
      // Two directions are equal only when they agree on key presence, on the message by equals
      // (with null matching null) and on action id.
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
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
      // Combines the message hash (0 for null) with the action id, the same fields equals
      // compares, so equal directions hash alike.
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToDisruptionDetails(actionId=" + getActionId() + "){"
          + "message=" + getMessage()
          + "}";
    }
  }
}
