/*
 * Holds one attraction read from JSON through Moshi, where each @Json name gives the key, and
 * stored in Realm with id as its primary key. It exposes the record through IAttraction and
 * LatLngItem. Most getters swap a null field for a fixed fallback: an empty string, an empty list,
 * false, -1, or -181 for coordinates. The constructor creates the lists empty, so a new object
 * hands out its own live lists. The setters at the end take the boxed and Realm types directly.
 */
package com.pridador.bbt.model;

import com.pridador.bbt.distance.model.LatLngItem;
import com.pridador.bbt.model.db.IContactDetails;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.moshi.Json;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Attraction extends RealmObject implements IAttraction, LatLngItem {
    @Json(name = "id")
    @PrimaryKey
    private Integer id;
    @Json(name = "proximate_hubs")
    private RealmList<Integer> proximateHubs;
    @Json(name = "price")
    private RealmList<String> price;
    @Json(name = "categories")
    private RealmList<String> categories;
    @Json(name = "facts")
    private RealmList<String> facts;
    @Json(name = "lookouts")
    private RealmList<String> lookouts;
    @Json(name = "tags")
    RealmList<String> tags;
    @Json(name = "name")
    private String name;
    @Json(name = "opening_times")
    private String openingTimes;
    @Json(name = "overview")
    private String overview;
    @Json(name = "closure_dates")
    private String closureDates;
    @Json(name = "offer")
    private String offer;
    @Json(name = "notes")
    private String notes;
    @Json(name = "image_url")
    private String imageUrl;
    @Json(name = "contact_details")
    private ContactDetails contactDetails;
    @Json(name = "tour_id")
    private Integer tourId;
    @Json(name = "latitude")
    private Double latitude;
    @Json(name = "longitude")
    private Double longitude;
    @Json(name = "inclusion")
    private Boolean inclusion;
    @Json(name = "url")
    private String url;

    private Boolean favourite;

    /**
     * Starts every list empty and favourite false. A field later set to null, as setPrice(null)
     * allows, is still covered by the getters' fallbacks.
     */
    public Attraction() {
        this.proximateHubs = new RealmList<>();
        this.price = new RealmList<>();
        this.categories = new RealmList<>();
        this.facts = new RealmList<>();
        this.lookouts = new RealmList<>();
        this.tags = new RealmList<>();
        this.favourite = false;
    }

    @NotNull
    @Override
    public List<String> getCategories() {
        // Returns the stored RealmList itself when present, so edits by the caller change the
        // attraction; on a Realm-managed object they must run inside a write transaction. When the
        // list is null, a new empty ArrayList comes back and edits to it are lost. Each list
        // getter below works the same way.
        return this.categories == null ? new ArrayList<>() : this.categories;
    }

    @NotNull
    @Override
    public String getClosureDates() {
        return this.closureDates == null ? "" : this.closureDates;
    }

    @Override
    public IContactDetails getContactDetails() {
        // Unlike the other getters, this one can return null when no contact details were stored.
        return this.contactDetails;
    }

    @Override
    public long getDbId() {
        // Always -1 for attractions; the record's own identifier comes from getId.
        return -1;
    }

    @NotNull
    @Override
    public List<String> getFacts() {
        return this.facts == null ? new ArrayList<>() : this.facts;
    }

    @Override
    public String getPromotionalMessage() {
        // The stored attraction data has no promotional message.
        return null;
    }

    @Override
    public boolean isPinned() {
        // The stored attraction data has no pinned flag.
        return false;
    }

    @Override
    public boolean isBuyNow() {
        // The stored attraction data has no buy-now flag.
        return false;
    }

    @Override
    public long getId() {
        // Widens the boxed id to long. id must be set first, because unboxing a null Integer
        // throws NullPointerException.
        return this.id;
    }

    @NotNull
    @Override
    public String getImageUrl() {
        return this.imageUrl == null ? "" : this.imageUrl;
    }

    @Override
    public boolean getInclusion() {
        // A missing inclusion flag reads as false.
        return this.inclusion == null ? false : this.inclusion;
    }

    @NotNull
    @Override
    public LatLng getLatLng() {
        // Built from the fallback-aware getters, so a missing coordinate enters LatLng as -181.
        // LatLng clamps latitude into -90..90 and wraps longitude, so -181 comes out as latitude
        // -90 and longitude 179.
        return new LatLng(getLatitude(), getLongitude());
    }

    @Override
    public double getLatitude() {
        // -181 lies outside both the latitude and the longitude range, so it can never be confused
        // with a stored coordinate.
        return this.latitude == null ? -181 : this.latitude;
    }

    @Override
    public double getLongitude() {
        return this.longitude == null ? -181 : this.longitude;
    }

    @NotNull
    @Override
    public List<String> getLookouts() {
        return this.lookouts == null ? new ArrayList<>() : this.lookouts;
    }

    @NotNull
    @Override
    public String getName() {
        return this.name == null ? "" : this.name;
    }

    @NotNull
    @Override
    public String getNotes() {
        return this.notes == null ? "" : this.notes;
    }

    @NotNull
    @Override
    public String getOffer() {
        return this.offer == null ? "" : this.offer;
    }

    @NotNull
    @Override
    public String getOpeningTimes() {
        return this.openingTimes == null ? "" : this.openingTimes;
    }

    @NotNull
    @Override
    public String getOverview() {
        return this.overview == null ? "" : this.overview;
    }

    @NotNull
    @Override
    public List<String> getPrice() {
        return this.price == null ? new ArrayList<>() : this.price;
    }

    @NotNull
    @Override
    public List<Integer> getProximateHubs() {
        return this.proximateHubs == null ? new ArrayList<>() : this.proximateHubs;
    }

    @Override
    public boolean isFavourite() {
        // A null favourite, which only the Boolean setter can store, reads as false.
        return this.favourite == null ? false : this.favourite;
    }

    @Override
    public void setFavourite(boolean favourite) {
        // Interface setter; the primitive argument is autoboxed, so this path never stores null.
        this.favourite = favourite;
    }

    @NotNull
    @Override
    public List<String> getTags() {
        return this.tags == null ? new ArrayList<>() : this.tags;
    }

    @Override
    public long getTourId() {
        // A missing tour id reads as -1.
        return this.tourId == null ? -1 : this.tourId;
    }

    @NotNull
    @Override
    public String getUrl() {
        return this.url == null ? "" : this.url;
    }

    /**
     * Boolean overload beside the interface's boolean one. A call with a primitive binds to the
     * boolean version, and this overload is the only way to store null.
     */
    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    /**
     * Replaces the list reference; passing null makes getPrice return a fresh empty list.
     */
    public void setPrice(RealmList<String> price) {
        this.price = price;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
