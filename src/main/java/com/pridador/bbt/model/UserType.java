/*
 * Holds a user type read from the JSON keys name, icon and tag, with the same shape as
 * UserPreference. The getters return null for absent keys, and each with method changes this
 * object and returns it for chaining.
 */
package com.pridador.bbt.model;

import com.squareup.moshi.Json;

public class UserType {

    @Json(name="name")
    private String name;

    @Json(name="icon")
    private String icon;

    @Json(name="tag")
    private String tag;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public UserType withIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public UserType withName(String name) {
        this.name = name;
        return this;
    }

    public UserType withTag(String tag) {
        this.tag = tag;
        return this;
    }

}
