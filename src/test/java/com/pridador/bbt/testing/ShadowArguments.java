package com.pridador.bbt.testing;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * React Native's Arguments.createMap/createArray make maps and arrays held in C++ (WritableNativeMap,
 * over the JNI library that a JVM can't load). Under this shadow they are React Native's Java-only
 * ones (JavaOnlyMap, JavaOnlyArray), which the JS side reads the same way.
 */
@Implements(Arguments.class)
public class ShadowArguments {

    @Implementation
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    @Implementation
    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
