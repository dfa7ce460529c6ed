/*
 * Holds one map styling rule mapped from the JSON keys elementType, featureType and stylers. Plain
 * setters and chainable with-methods both fill the same fields.
 */
package com.pridador.bbt.model;

import com.squareup.moshi.Json;

import java.util.List;

public class MapStyle {

    @Json(name = "elementType")
    private String elementType;
    @Json(name = "featureType")
    private String featureType;
    /**
     * getStylers returns null until a stylers list is set.
     */
    @Json(name = "stylers")
    private List<Styler> stylers = null;

    public String getElementType() {
        return elementType;
    }

    public String getFeatureType() {
        return featureType;
    }

    public List<Styler> getStylers() {
        return stylers;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public void setStylers(List<Styler> stylers) {
        this.stylers = stylers;
    }

    /**
     * Sets the field and returns this same object, so calls can be chained; no copy is made.
     */
    public MapStyle withElementType(String elementType) {
        this.elementType = elementType;
        return this;
    }

    public MapStyle withFeatureType(String featureType) {
        this.featureType = featureType;
        return this;
    }

    public MapStyle withStylers(List<Styler> stylers) {
        this.stylers = stylers;
        return this;
    }
}
