/*
 * Groups a city name, a drawable resource id and a list of Urban Airship rich push messages into
 * one value object. equals and hashCode both use all three fields and handle nulls, so two bundles
 * built from the same values are equal.
 */
package com.pridador.bbt.model;

import com.urbanairship.richpush.RichPushMessage;

import java.util.List;

public class UABundle {

    private String cityName;

    private int imageResId;

    private List<RichPushMessage> imageUrls;

    /**
     * The tag argument becomes the city name, and the list reference is kept as given.
     */
    public UABundle(String tag, int drawableResId, List<RichPushMessage> imageUrlPushMessage) {
        this.cityName = tag;
        this.imageUrls = imageUrlPushMessage;
        this.imageResId = drawableResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UABundle)) return false;

        UABundle uaBundle = (UABundle) o;

        if (imageResId != uaBundle.imageResId) return false;
        if (cityName != null ? !cityName.equals(uaBundle.cityName) : uaBundle.cityName != null)
            return false;
        return imageUrls != null ? imageUrls.equals(uaBundle.imageUrls) : uaBundle.imageUrls == null;
    }

    public String getCityName() {
        return cityName;
    }

    public int getImageResId() {
        return imageResId;
    }

    public List<RichPushMessage> getImageUrls() {
        return imageUrls;
    }

    /**
     * Combines the same three fields as equals using the multiplier 31, with a null counting as 0.
     * Because the setters change these fields, a bundle must not be changed while it sits in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = imageResId;
        result = 31 * result + (cityName != null ? cityName.hashCode() : 0);
        result = 31 * result + (imageUrls != null ? imageUrls.hashCode() : 0);
        return result;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setImageUrlPushMessage(List<RichPushMessage> imageUrlPushMessage) {
        this.imageUrls = imageUrlPushMessage;
    }

    @Override
    public String toString() {
        return "UABundle{" +
                "imageResId=" + imageResId +
                ", cityName='" + cityName + '\'' +
                ", imageUrlPushMessage=" + imageUrls +
                '}';
    }
}
