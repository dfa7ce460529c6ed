/*
 * Builds navigation actions from the inbox list to two detail destinations, each carrying one
 * nullable InboxDetailsMessage under the key "message". The two action classes are the same apart
 * from the action ID they return from getActionId. Callers get an action from a static factory,
 * can replace the message with the setter, and navigation reads getArguments and getActionId.
 * equals and hashCode cover both the message and the action ID.
 */
package com.pridador.bbt.inbox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.pridador.bbt.R;
import com.pridador.bbt.inbox.model.InboxDetailsMessage;

import java.io.Serializable;
import java.util.HashMap;

public class NewInboxFragmentDirections {
  /**
   * A private constructor, because the class only offers static factories.
   */
  private NewInboxFragmentDirections() {
  }

  @NonNull
  public static ActionInboxToDetails actionInboxToDetails(@Nullable InboxDetailsMessage message) {
    return new ActionInboxToDetails(message);
  }

  @NonNull
  public static ActionInboxToDisruptionDetails actionInboxToDisruptionDetails(
      @Nullable InboxDetailsMessage message) {
    return new ActionInboxToDisruptionDetails(message);
  }

  public static class ActionInboxToDetails implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionInboxToDetails(@Nullable InboxDetailsMessage message) {
      this.argumentValues.put("message", message);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInboxToDetails setMessage(@Nullable InboxDetailsMessage message) {
      this.argumentValues.put("message", message);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("message")) {
        InboxDetailsMessage message = (InboxDetailsMessage) argumentValues.get("message");
        // A null message takes the putParcelable branch, because casting null succeeds. A non-null
        // message uses Parcelable if its class implements it, and Serializable otherwise.
        if (Parcelable.class.isAssignableFrom(InboxDetailsMessage.class) || message == null) {
          __result.putParcelable("message", Parcelable.class.cast(message));
        } else if (Serializable.class.isAssignableFrom(InboxDetailsMessage.class)) {
          __result.putSerializable("message", Serializable.class.cast(message));
        } else {
          throw new UnsupportedOperationException(InboxDetailsMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Equality and hashing depend on this ID, so actions with the same message but different
      // targets never compare equal.
      return R.id.action_inbox_to_details;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public InboxDetailsMessage getMessage() {
      return (InboxDetailsMessage) argumentValues.get("message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionInboxToDetails that = (ActionInboxToDetails) object;
      // Compares key presence first, then the message through its own equals, treating two null
      // messages as equal, and then the action ID.
      if (argumentValues.containsKey("message") != that.argumentValues.containsKey("message")) {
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
      // Mixes the message hash and then the action ID with factor 31. For example, a null message
      // and an action ID of 7 give 31 * 1 + 0 = 31, then 31 * 31 + 7 = 968.
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInboxToDetails(actionId=" + getActionId() + "){"
          + "message=" + getMessage()
          + "}";
    }
  }

  public static class ActionInboxToDisruptionDetails implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap argumentValues = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionInboxToDisruptionDetails(@Nullable InboxDetailsMessage message) {
      this.argumentValues.put("message", message);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionInboxToDisruptionDetails setMessage(@Nullable InboxDetailsMessage message) {
      this.argumentValues.put("message", message);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("message")) {
        InboxDetailsMessage message = (InboxDetailsMessage) argumentValues.get("message");
        // The same null and type rules as in ActionInboxToDetails.getArguments apply here.
        if (Parcelable.class.isAssignableFrom(InboxDetailsMessage.class) || message == null) {
          __result.putParcelable("message", Parcelable.class.cast(message));
        } else if (Serializable.class.isAssignableFrom(InboxDetailsMessage.class)) {
          __result.putSerializable("message", Serializable.class.cast(message));
        } else {
          throw new UnsupportedOperationException(InboxDetailsMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_inbox_to_disruption_details;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public InboxDetailsMessage getMessage() {
      return (InboxDetailsMessage) argumentValues.get("message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionInboxToDisruptionDetails that = (ActionInboxToDisruptionDetails) object;
      // Two of these actions are equal only when the message presence, the message and the action
      // ID all match. An ActionInboxToDetails with the same message never equals one of these,
      // because getClass differs.
      if (argumentValues.containsKey("message") != that.argumentValues.containsKey("message")) {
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
      // Uses the same 31-based combination as the other action. Since the action IDs differ, equal
      // messages usually give different hashes across the two classes.
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInboxToDisruptionDetails(actionId=" + getActionId() + "){"
          + "message=" + getMessage()
          + "}";
    }
  }
}
