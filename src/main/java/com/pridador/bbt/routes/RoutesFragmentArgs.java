/*
 * Carries the single navigation argument "arg_extra_color" in a map and converts it to and from a
 * Bundle or a SavedStateHandle. Both factory methods require the key to be present but accept a
 * null value. The Builder copies or seeds the map and creates an instance from it. Equality,
 * hashing and toString depend only on that one value.
 */
package com.pridador.bbt.routes;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RoutesFragmentArgs implements NavArgs {
  /**
   * Tracks whether the key is present separately from its value, so a stored null still counts as
   * present.
   */
  private final HashMap arguments = new HashMap();

  private RoutesFragmentArgs() {
  }

  private RoutesFragmentArgs(HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RoutesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RoutesFragmentArgs __result = new RoutesFragmentArgs();
    bundle.setClassLoader(RoutesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("arg_extra_color")) {
      String argExtraColor;
      argExtraColor = bundle.getString("arg_extra_color");
      __result.arguments.put("arg_extra_color", argExtraColor);
    } else {
      throw new IllegalArgumentException("Required argument \"arg_extra_color\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RoutesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RoutesFragmentArgs __result = new RoutesFragmentArgs();
    // Same rule as fromBundle: the key must be present, but its value may be null.
    if (savedStateHandle.contains("arg_extra_color")) {
      String argExtraColor;
      argExtraColor = savedStateHandle.get("arg_extra_color");
      __result.arguments.put("arg_extra_color", argExtraColor);
    } else {
      throw new IllegalArgumentException("Required argument \"arg_extra_color\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getArgExtraColor() {
    // Returns null both for a stored null and for an absent key.
    return (String) arguments.get("arg_extra_color");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only if present, so a stored null is written as a null string and stays
    // present on the way back through fromBundle.
    if (arguments.containsKey("arg_extra_color")) {
      String argExtraColor = (String) arguments.get("arg_extra_color");
      __result.putString("arg_extra_color", argExtraColor);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("arg_extra_color")) {
      String argExtraColor = (String) arguments.get("arg_extra_color");
      __result.set("arg_extra_color", argExtraColor);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RoutesFragmentArgs that = (RoutesFragmentArgs) object;
    // Presence is compared first, so a missing key and a stored null are not equal even though
    // both getters return null.
    if (arguments.containsKey("arg_extra_color") != that.arguments.containsKey("arg_extra_color")) {
      return false;
    }
    if (getArgExtraColor() != null ? !getArgExtraColor().equals(that.getArgExtraColor()) : that.getArgExtraColor() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null color the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the string's hash
    // code.
    result = 31 * result + (getArgExtraColor() != null ? getArgExtraColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoutesFragmentArgs{"
        + "argExtraColor=" + getArgExtraColor()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries, so later setter calls do not change the original instance.
     */
    public Builder(@NonNull RoutesFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@Nullable String argExtraColor) {
      this.arguments.put("arg_extra_color", argExtraColor);
    }

    @NonNull
    public RoutesFragmentArgs build() {
      // The constructor copies the map, so changes to the builder after build() do not reach the
      // instance it returned.
      RoutesFragmentArgs result = new RoutesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setArgExtraColor(@Nullable String argExtraColor) {
      this.arguments.put("arg_extra_color", argExtraColor);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getArgExtraColor() {
      return (String) arguments.get("arg_extra_color");
    }
  }
}
