/*
 * Holds a colour string and a visibility string mapped from the JSON keys color and visibility.
 * The with methods set a field and return the same instance, so calls can be chained.
 */
package com.pridador.bbt.model;

import com.squareup.moshi.Json;

public class Styler {


    @Json(name = "color")
    private String color;

    @Json(name = "visibility")
    private String visibility;

    public String getColor() {
        return color;
    }

    public String getVisibility() {
        return visibility;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public Styler withColor(String color) {
        this.color = color;
        return this;
    }

    public Styler withVisibility(String visibility) {
        this.visibility = visibility;
        return this;
    }

}
