/*
 * Holds one attraction as read from JSON by Gson and exposes it through IAttraction. Each getter
 * swaps a missing value for a fixed fallback, such as an empty string or list, false, -1 for ids
 * or -181.0 for coordinates. getPromotionalMessage alone returns its field unchecked and may give
 * null. Fields with no @SerializedName are matched to JSON keys by their own names, so renaming
 * one changes the key that is read.
 */
package com.pridador.bbt.repository.api;

import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.model.db.IContactDetails;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AttractionsDto implements IAttraction {

    @SerializedName("id")
    private Integer id;

    @SerializedName("tour_id")
    private Integer tourId;

    /**
     * Lists start empty, so a key left out of the JSON still reads as an empty list. The getters'
     * null checks also cover a key that is sent as an explicit null.
     */
    @SerializedName("proximate_hubs")
    private List<Integer> proximateHubs = new ArrayList<>(); //hub ids

    @SerializedName("inclusion")
    private Boolean inclusion;

    @SerializedName("categories")
    private List<String> categories = new ArrayList<>(); //TODO check if categories can be null

    @SerializedName("closure_dates")
    private String closureDates;

    @SerializedName("contact_details")
    private ContactDetailsDto contactDetails;

    @SerializedName("image_url")
    private String imageUrl;

    private Double latitude;

    private Double longitude;

    private String name;

    @SerializedName("overview")
    private String overview;

    @SerializedName("notes")
    private String notes;

    @SerializedName("opening_times")
    private String openingTimes;
    private String offer;

    @SerializedName("price")
    private List<String> price = new ArrayList<>();

    @SerializedName("facts")
    private List<String> facts = new ArrayList<>();

    private List<String> lookouts = new ArrayList<>();

    private String url;

    private List<String> tags = new ArrayList<>();

    @SerializedName("buy_now")
    private Boolean isBuyNow;

    @SerializedName("promotional_message")
    private String promotionalMessage;

    @SerializedName("pinned")
    private Boolean isPinned;

    @Override
    public long getId() {
        return id != null ? id : -1;
    }

    @Override
    public long getTourId() {
        return tourId != null ? tourId : -1;
    }

    @Override
    public @NotNull List<Integer> getProximateHubs() {
        return proximateHubs != null ? proximateHubs : new ArrayList<>();
    }

    /**
     * A null Boolean counts as false, so only an explicit true in the JSON returns true. isBuyNow
     * and isPinned follow the same rule.
     */
    @Override
    public boolean getInclusion() {
        return inclusion != null && inclusion;
    }

    @Override
    public @NotNull List<String> getCategories() {
        return categories != null ? categories : new ArrayList<>();
    }

    /**
     * Java implementers of the Kotlin interface must call its default body through DefaultImpls
     * explicitly. The result comes from that shared body, given this object.
     */
    @Override
    public @NotNull String getCategoryDefault() {
        return IAttraction.DefaultImpls.getCategoryDefault(this);
    }

    @Override
    public @NotNull String getClosureDates() {
        return closureDates != null ? closureDates : "";
    }

    @Override
    public IContactDetails getContactDetails() {
        return contactDetails != null ? contactDetails : new ContactDetailsDto();
    }

    @Override
    public @NotNull String getImageUrl() {
        return imageUrl != null ? imageUrl : "";
    }

    /**
     * Built from the two getters, so missing coordinates reach LatLng as -181.0. LatLng clamps
     * latitude into -90..90 and wraps longitude, so (-181, -181) becomes (-90, 179). A caller that
     * needs to spot a missing position must check getLatitude or getLongitude, because the LatLng
     * no longer holds -181.
     */
    @Override
    public @NotNull LatLng getLatLng() {
        return new LatLng(getLatitude(), getLongitude());
    }

    /**
     * -181.0 lies outside both the latitude range and the longitude range, so it can never be a
     * real coordinate and marks a missing value.
     */
    @Override
    public double getLatitude() {
        return latitude != null ? latitude : -181.0d;
    }

    @Override
    public double getLongitude() {
        return longitude != null ? longitude : -181.0d;
    }

    @Override
    public @NotNull String getName() {
        return name != null ? name : "";
    }

    @Override
    public @NotNull String getOverview() {
        return overview != null ? overview : "";
    }

    @Override
    public @NotNull String getNotes() {
        return notes != null ? notes : "";
    }

    @Override
    public @NotNull String getOffer() {
        return offer != null ? offer : "";
    }

    @Override
    public @NotNull String getOpeningTimes() {
        return openingTimes != null ? openingTimes : "";
    }

    @Override
    public @NotNull List<String> getPrice() {
        return price != null ? price : new ArrayList<>();
    }

    @Override
    public @NotNull List<String> getFacts() {
        return facts != null ? facts : new ArrayList<>();
    }

    @Override
    public @NotNull List<String> getLookouts() {
        return lookouts != null ? lookouts : new ArrayList<>();
    }

    @Override
    public @NotNull String getUrl() {
        return url != null ? url : "";
    }

    @Override
    public @NotNull List<String> getTags() {
        return tags != null ? tags : new ArrayList<>();
    }

    @Override
    public boolean isBuyNow() {
        return isBuyNow != null && isBuyNow;
    }

    @Override
    public String getPromotionalMessage() {
        return promotionalMessage;
    }

    @Override
    public boolean isPinned() {
        return isPinned != null && isPinned;
    }

    @Override
    public boolean isFavourite() {
        return false;
    }

    @Override
    public void setFavourite(boolean favourite) {

    }

    @Override
    public long getDbId() {
        return -1;
    }

}
