/*
 * Turns a RealmList into a JSON array and back, one element at a time, using an adapter for the
 * element type. Writing emits each element in list order between the array brackets. Reading
 * builds a new, unmanaged list by appending each decoded element until the array ends.
 */
package com.pridador.bbt.repository.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;

/**
 * Moshi adapter that reads and writes a {@link RealmList} as a JSON array, delegating each element to an element adapter.
 */
public class RealmListAdapter<T extends RealmObject> extends JsonAdapter<RealmList<T>> {

    /**
     * Handles a single element. The factory supplies it from Moshi for the list's type argument.
     */
    private JsonAdapter<T> elementAdapter;

    RealmListAdapter(JsonAdapter<T> elementAdapter) {
        this.elementAdapter = elementAdapter;
    }


    @Override
    public void toJson(@NonNull JsonWriter out, RealmList<T> value) throws IOException {
        out.beginArray();
        // A null list is not checked here. The factory wraps this adapter with nullSafe, so null
        // is written as JSON null before this method is reached.
        for (T realmObject : value) {
            elementAdapter.toJson(out, realmObject);
        }
        out.endArray();
    }

    @Nullable
    @Override
    public RealmList<T>  fromJson(@NonNull JsonReader reader) throws IOException {
        // The new list is not tied to any Realm, so elements read here are plain objects until
        // they are copied into a database.
        RealmList<T> list = new RealmList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            T elem = elementAdapter.fromJson(reader);
            list.add(elem);
        }
        reader.endArray();
        return list;
    }

}
