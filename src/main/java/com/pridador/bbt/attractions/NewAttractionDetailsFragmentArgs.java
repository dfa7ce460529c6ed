/*
 * Carries the single required navigation argument, a long attractionId, for the attraction details
 * screen. Values come in through fromBundle(), fromSavedStateHandle() or the Builder, and they go
 * out through toBundle() or toSavedStateHandle(). Each path stores the value in a map keyed
 * "attractionId". The private constructors are reached only from these paths. fromBundle() and
 * fromSavedStateHandle() either store the key or throw, and both Builder constructors store it or
 * copy it. So any built instance holds the key.
 */
package com.pridador.bbt.attractions;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewAttractionDetailsFragmentArgs implements NavArgs {
  /**
   * The map is raw and holds the id as a boxed Long. Getters cast it back to long.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private NewAttractionDetailsFragmentArgs() {
  }

  private NewAttractionDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewAttractionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NewAttractionDetailsFragmentArgs __result = new NewAttractionDetailsFragmentArgs();
    // The class loader is set before any value is read, so that the Bundle can rebuild classes
    // from this package if it needs to.
    bundle.setClassLoader(NewAttractionDetailsFragmentArgs.class.getClassLoader());
    // A missing key has no fallback and throws IllegalArgumentException, because the argument has
    // no default.
    if (bundle.containsKey("attractionId")) {
      long attractionId;
      // getLong returns 0 if the key holds a value that is not a long, so a wrongly typed entry
      // reads as id 0.
      attractionId = bundle.getLong("attractionId");
      __result.arguments.put("attractionId", attractionId);
    } else {
      throw new IllegalArgumentException("Required argument \"attractionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NewAttractionDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NewAttractionDetailsFragmentArgs __result = new NewAttractionDetailsFragmentArgs();
    if (savedStateHandle.contains("attractionId")) {
      long attractionId;
      // The stored value is unboxed into a long, so it must be a non-null Long.
      attractionId = savedStateHandle.get("attractionId");
      __result.arguments.put("attractionId", attractionId);
    } else {
      throw new IllegalArgumentException("Required argument \"attractionId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getAttractionId() {
    // Casting to long unboxes the stored value. The key is present on every construction path, so
    // there is a value to unbox.
    return (long) arguments.get("attractionId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is always present, as explained above, so the output always carries the id.
    if (arguments.containsKey("attractionId")) {
      long attractionId = (long) arguments.get("attractionId");
      __result.putLong("attractionId", attractionId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("attractionId")) {
      long attractionId = (long) arguments.get("attractionId");
      __result.set("attractionId", attractionId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    NewAttractionDetailsFragmentArgs that = (NewAttractionDetailsFragmentArgs) object;
    // Two instances are equal only if both have or both lack the key and, when present, the ids
    // are the same.
    if (arguments.containsKey("attractionId") != that.arguments.containsKey("attractionId")) {
      return false;
    }
    if (getAttractionId() != that.getAttractionId()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // The 64-bit id is folded into 32 bits by XORing its high and low halves, and then combined
    // with 31. For example, id 5 gives 5 ^ 0 = 5 and a hash of 36. Id 4294967297 gives 0x100000001
    // ^ 1, whose low 32 bits are 0, so the hash is 31.
    result = 31 * result + (int) (getAttractionId() ^ (getAttractionId() >>> 32));
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "NewAttractionDetailsFragmentArgs{"
        + "attractionId=" + getAttractionId()
        + "}";
  }

  /**
   * The Builder has its own map. build() copies that map into the new instance, so later setter
   * calls do not change args that were already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull NewAttractionDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long attractionId) {
      this.arguments.put("attractionId", attractionId);
    }

    @NonNull
    public NewAttractionDetailsFragmentArgs build() {
      NewAttractionDetailsFragmentArgs result = new NewAttractionDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setAttractionId(long attractionId) {
      this.arguments.put("attractionId", attractionId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getAttractionId() {
      return (long) arguments.get("attractionId");
    }
  }
}
