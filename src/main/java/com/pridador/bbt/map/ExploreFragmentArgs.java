/*
 * Holds the explore screen's two integer navigation arguments, hub_id and attraction_id, in a
 * string-keyed map. fromBundle and fromSavedStateHandle read them in, and toBundle and
 * toSavedStateHandle write them out; each of these four uses -1 for any absent key. Builder makes
 * a new instance or copies an existing one. equals, hashCode and toString all read through the two
 * getters.
 */
package com.pridador.bbt.map;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExploreFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Integer; the two from* methods always fill both keys, but
   * an instance from a Builder holds only the keys that were set.
   */
  private final HashMap values = new HashMap();

  private ExploreFragmentArgs() {
  }

  private ExploreFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.values.putAll(argumentsMap);
  }

  @NonNull
  public static ExploreFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ExploreFragmentArgs __result = new ExploreFragmentArgs();
    // Gives the bundle this class's loader before any key is read, so it can resolve the classes
    // of its contents.
    bundle.setClassLoader(ExploreFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("hub_id")) {
      int hubId;
      hubId = bundle.getInt("hub_id");
      __result.values.put("hub_id", hubId);
    } else {
      // A missing key yields -1, so an empty bundle gives hubId -1 and attractionId -1.
      __result.values.put("hub_id", -1);
    }
    if (bundle.containsKey("attraction_id")) {
      int attractionId;
      attractionId = bundle.getInt("attraction_id");
      __result.values.put("attraction_id", attractionId);
    } else {
      __result.values.put("attraction_id", -1);
    }
    return __result;
  }

  @NonNull
  public static ExploreFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ExploreFragmentArgs __result = new ExploreFragmentArgs();
    if (savedStateHandle.contains("hub_id")) {
      int hubId;
      // The stored value is unboxed to int here, so a key present with a null value throws
      // NullPointerException, and a non-Integer value throws ClassCastException.
      hubId = savedStateHandle.get("hub_id");
      __result.values.put("hub_id", hubId);
    } else {
      __result.values.put("hub_id", -1);
    }
    if (savedStateHandle.contains("attraction_id")) {
      int attractionId;
      attractionId = savedStateHandle.get("attraction_id");
      __result.values.put("attraction_id", attractionId);
    } else {
      __result.values.put("attraction_id", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getAttractionId() {
    // Requires the key to be present: a Builder that never set it leaves null here, and unboxing
    // that null throws NullPointerException.
    return (int) values.get("attraction_id");
  }

  @SuppressWarnings("unchecked")
  public int getHubId() {
    return (int) values.get("hub_id");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ExploreFragmentArgs that = (ExploreFragmentArgs) object;
    // Presence is compared first, so an instance lacking a key is unequal to one that has it, and
    // the absent value is never read.
    if (this.values.containsKey("hub_id") != that.values.containsKey("hub_id")) {
      return false;
    }
    if (getHubId() != that.getHubId()) {
      return false;
    }
    if (this.values.containsKey("attraction_id") != that.values.containsKey("attraction_id")) {
      return false;
    }
    if (getAttractionId() != that.getAttractionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds both ids with multiplier 31; for hubId 2 and attractionId 5: 31*(31*1+2)+5 = 31*33+5 =
    // 1028.
    result = 31 * result + getHubId();
    result = 31 * result + getAttractionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Unlike the getters, a missing key is written as -1 here instead of throwing.
    if (values.containsKey("hub_id")) {
      int hubId = (int) values.get("hub_id");
      __result.putInt("hub_id", hubId);
    } else {
      __result.putInt("hub_id", -1);
    }
    if (values.containsKey("attraction_id")) {
      int attractionId = (int) values.get("attraction_id");
      __result.putInt("attraction_id", attractionId);
    } else {
      __result.putInt("attraction_id", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (values.containsKey("hub_id")) {
      int hubId = (int) values.get("hub_id");
      __result.set("hub_id", hubId);
    } else {
      __result.set("hub_id", -1);
    }
    if (values.containsKey("attraction_id")) {
      int attractionId = (int) values.get("attraction_id");
      __result.set("attraction_id", attractionId);
    } else {
      __result.set("attraction_id", -1);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ExploreFragmentArgs{"
        + "hubId=" + getHubId()
        + ", attractionId=" + getAttractionId()
        + "}";
  }

  /**
   * Mutable map that build() copies, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap values = new HashMap();

    /**
     * Starts from every key the original holds, including any it lacks being left absent.
     */
    public Builder(@NonNull ExploreFragmentArgs original) {
      this.values.putAll(original.values);
    }

    public Builder() {
    }

    @NonNull
    public ExploreFragmentArgs build() {
      // The private constructor copies the map, so setters called after build() do not change the
      // returned object.
      ExploreFragmentArgs result = new ExploreFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setAttractionId(int attractionId) {
      this.values.put("attraction_id", attractionId);
      return this;
    }

    @NonNull
    public Builder setHubId(int hubId) {
      this.values.put("hub_id", hubId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getAttractionId() {
      return (int) values.get("attraction_id");
    }

    @SuppressWarnings("unchecked")
    public int getHubId() {
      return (int) values.get("hub_id");
    }
  }
}
