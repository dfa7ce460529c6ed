/*
 * Tells Moshi how to handle RealmList types by building a list adapter from the adapter for the
 * element type. For example, a field of type RealmList<Tour> gets its element type Tour, Moshi is
 * asked for a Tour adapter, and that adapter is wrapped in a RealmListAdapter. Types that are not
 * RealmList, or that carry qualifier annotations, get null, so Moshi goes on to its other
 * factories.
 */
package com.pridador.bbt.repository.db;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Factory class to tell Moshi how to map a {@link RealmList}.
 * <p>
 * Only unannotated {@code RealmList<T>} types are handled; for anything else {@code null} is returned.
 */
public final class RealmListJsonAdapterFactory implements JsonAdapter.Factory {
    @Nullable
    @Override
    public JsonAdapter<?> create(@NonNull Type type, @NonNull Set<? extends Annotation> annotations,
                                 @NonNull Moshi moshi) {
        Class<?> rawType = Types.getRawType(type);
        // Any qualifier annotation is left to other factories, so even an annotated RealmList is
        // not handled here.
        if (!annotations.isEmpty()) {
            return null;
        }

        if (rawType == RealmList.class) {
            // nullSafe makes a JSON null read as null and a null list write as JSON null, instead
            // of reaching the list adapter.
            return createRealmListAdapter(type, moshi).nullSafe();
        } else {
            return null;
        }
    }

    private static <T extends RealmObject> JsonAdapter<RealmList<T>> createRealmListAdapter(Type type, Moshi moshi) {
        @SuppressWarnings("unchecked")
        JsonAdapter<T> elementAdapter = moshi.adapter(Types.collectionElementType(type, RealmList.class));
        return new RealmListAdapter<>(elementAdapter);
    }
}
