/*
 * Holds the one navigation argument, "message", an InboxDetailsMessage, for the inbox details
 * screen, kept in a raw HashMap. The args are read from a Bundle or SavedStateHandle through the
 * static factories and written back through toBundle or toSavedStateHandle. The Builder creates or
 * copies instances without touching a source Bundle. A missing "message" key makes both factories
 * throw. A key that is present but holds null gives a null message, which the getter, equals,
 * hashCode and toString all accept.
 */
package com.pridador.bbt.inbox;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.pridador.bbt.inbox.model.InboxDetailsMessage;

import java.io.Serializable;
import java.util.HashMap;

public class NewInboxDetailsFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap argumentValues = new HashMap();

  @SuppressWarnings("unchecked")
  private NewInboxDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private NewInboxDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later Builder.setMessage calls do not change instances that
    // were already built.
    this.argumentValues.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewInboxDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewInboxDetailsFragmentArgs __result = new NewInboxDetailsFragmentArgs();
    // Sets the class loader before reading the bundle so that a Parcelable or Serializable message
    // can be rebuilt with the app's classes rather than the framework's.
    bundle.setClassLoader(NewInboxDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("message")) {
      // This check depends only on the class, so it gives the same result on every call. If the
      // type were neither Parcelable nor Serializable, every bundle that holds the key would be
      // rejected.
      if (Parcelable.class.isAssignableFrom(InboxDetailsMessage.class) || Serializable.class.isAssignableFrom(InboxDetailsMessage.class)) {
        InboxDetailsMessage message = (InboxDetailsMessage) bundle.get("message");
        __result.argumentValues.put("message", message);
      } else {
        throw new UnsupportedOperationException(InboxDetailsMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewInboxDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewInboxDetailsFragmentArgs __result = new NewInboxDetailsFragmentArgs();
    // Unlike fromBundle, this reads with an unchecked cast and no Parcelable or Serializable
    // check. A value of another type fails with ClassCastException here.
    if (savedStateHandle.contains("message")) {
      InboxDetailsMessage message = (InboxDetailsMessage) savedStateHandle.get("message");
      __result.argumentValues.put("message", message);
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "GetterOnBuilder"})
  @Nullable
  public InboxDetailsMessage getMessage() {
    return (InboxDetailsMessage) argumentValues.get("message");
  }

  @SuppressWarnings({"unchecked", "StringEquality"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    NewInboxDetailsFragmentArgs that = (NewInboxDetailsFragmentArgs) object;
    // A key that is missing on one side and present with null on the other counts as unequal, even
    // though both getMessage calls return null.
    if (argumentValues.containsKey("message") != that.argumentValues.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the message hash with factor 31. For example, a message hash of 5
    // gives 31 * 1 + 5 = 36, and a null message gives 31.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (argumentValues.containsKey("message")) {
      InboxDetailsMessage message = (InboxDetailsMessage) argumentValues.get("message");
      // A null message always takes the Parcelable branch, because casting null succeeds for any
      // type. The bundle then keeps the key with a null value rather than dropping it.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (argumentValues.containsKey("message")) {
      InboxDetailsMessage message = (InboxDetailsMessage) argumentValues.get("message");
      // Mirrors toBundle. A missing key leaves the returned handle empty, and a later
      // fromSavedStateHandle on that handle would then throw.
      if (Parcelable.class.isAssignableFrom(InboxDetailsMessage.class) || message == null) {
        __result.set("message", Parcelable.class.cast(message));
      } else if (Serializable.class.isAssignableFrom(InboxDetailsMessage.class)) {
        __result.set("message", Serializable.class.cast(message));
      } else {
        throw new UnsupportedOperationException(InboxDetailsMessage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "NewInboxDetailsFragmentArgs{"
        + "message=" + getMessage()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap argumentValues = new HashMap();

    public Builder(@NonNull NewInboxDetailsFragmentArgs original) {
      // Copies the entries of an existing args instance, so the builder can change the message
      // without affecting the original.
      this.argumentValues.putAll(original.argumentValues);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable InboxDetailsMessage message) {
      // Always puts the key, even for null, so args built from this constructor count as having
      // "message" present.
      this.argumentValues.put("message", message);
    }

    @NonNull
    public NewInboxDetailsFragmentArgs build() {
      NewInboxDetailsFragmentArgs result = new NewInboxDetailsFragmentArgs(argumentValues);
      return result;
    }

    @NonNull
    public Builder setMessage(@Nullable InboxDetailsMessage message) {
      this.argumentValues.put("message", message);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @Nullable
    public InboxDetailsMessage getMessage() {
      return (InboxDetailsMessage) argumentValues.get("message");
    }
  }
}
