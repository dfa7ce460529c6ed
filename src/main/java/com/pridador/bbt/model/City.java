/*
 * Describes a city as a Realm record keyed by its string id, using @RealmClass with RealmModel
 * rather than a RealmObject subclass, and exposes its position through LatLngItem. As a Parcelable
 * it can be handed between Android components. For that, writeToParcel and the protected Parcel
 * constructor must handle the same eleven scalar fields in the same order, and CREATOR links the
 * two. equals, hashCode and toString cover those same fields. The tickets list takes no part in
 * equality, hashing, text output or parcelling. Latitude is nullable with a -181 fallback on read,
 * while longitude is a primitive that defaults to 0.0.
 */
package com.pridador.bbt.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridador.bbt.distance.model.LatLngItem;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class City implements RealmModel, LatLngItem, Parcelable {

    /**
     * Required by Parcelable: createFromParcel rebuilds a city through the Parcel constructor, and
     * newArray makes typed arrays of the requested size.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
    /**
     * Realm primary key and the first term folded into hashCode.
     */
    @PrimaryKey
    private String id;
    private String name;
    /**
     * Boxed so a missing latitude can be held as null, unlike longitude.
     */
    private Double latitude;
    private double longitude;
    private String buyUrl;
    private boolean published;
    private int timeOffset;
    private String headerImageUrl;
    private String heroImageUrl;
    private boolean isLiveGuideEnabled;
    private boolean isBusLocationEnabled;
    /**
     * Left out of equals, hashCode, toString and the parcel. Two cities with different tickets can
     * therefore be equal, and a city read from a parcel has null tickets.
     */
    private RealmList<Ticket> tickets;

    /**
     * Realm needs a public no-argument constructor. Fields keep their Java defaults, so tickets
     * starts null and longitude starts at 0.0.
     */
    public City() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof City)) return false;

        City city = (City) o;

        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. This
        // matches the doubleToLongBits hashing of longitude, and the boxed latitude.equals follows
        // the same rules.
        if (Double.compare(city.longitude, longitude) != 0) return false;
        if (published != city.published) return false;
        if (timeOffset != city.timeOffset) return false;
        if (isLiveGuideEnabled != city.isLiveGuideEnabled) return false;
        if (isBusLocationEnabled != city.isBusLocationEnabled) return false;
        // Null-safe comparisons: two null strings count as equal, while null against non-null does
        // not.
        if (id != null ? !id.equals(city.id) : city.id != null) return false;
        if (name != null ? !name.equals(city.name) : city.name != null) return false;
        if (latitude != null ? !latitude.equals(city.latitude) : city.latitude != null)
            return false;
        if (buyUrl != null ? !buyUrl.equals(city.buyUrl) : city.buyUrl != null) return false;
        if (headerImageUrl != null ? !headerImageUrl.equals(city.headerImageUrl) : city.headerImageUrl != null)
            return false;
        return heroImageUrl != null ? heroImageUrl.equals(city.heroImageUrl) : city.heroImageUrl == null;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getHeroImageUrl() {
        return heroImageUrl;
    }

    public String getId() {
        return id;
    }

    @Override
    public double getLatitude() {
        // A null latitude reads as -181, a value no valid coordinate can take.
        return this.latitude == null ? -181 : this.latitude;
    }

    @Override
    public double getLongitude() {
        // No fallback is possible for the primitive: an unset longitude reads as 0.0.
        return longitude;
    }

    public String getName() {
        return name;
    }

    public RealmList<Ticket> getTickets() {
        return tickets;
    }

    public int getTimeOffset() {
        return timeOffset;
    }

    public boolean hasLiveBusPositions() {
        return this.isBusLocationEnabled;
    }

    public boolean hasLiveGuides() {
        return this.isLiveGuideEnabled;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Folds each field in with the factor 31, over the same fields equals compares, so equal
        // cities always get equal hashes.
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        temp = Double.doubleToLongBits(longitude);
        // Mixes the high and low 32 bits of longitude's bit pattern into one int.
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (buyUrl != null ? buyUrl.hashCode() : 0);
        result = 31 * result + (published ? 1 : 0);
        result = 31 * result + timeOffset;
        result = 31 * result + (headerImageUrl != null ? headerImageUrl.hashCode() : 0);
        result = 31 * result + (heroImageUrl != null ? heroImageUrl.hashCode() : 0);
        result = 31 * result + (isLiveGuideEnabled ? 1 : 0);
        result = 31 * result + (isBusLocationEnabled ? 1 : 0);
        return result;
    }

    public boolean isPublished() {
        return published;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public void setHasLiveBusPositions(boolean busLocationEnabled) {
        isBusLocationEnabled = busLocationEnabled;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public void setHeroImageUrl(String heroImageUrl) {
        this.heroImageUrl = heroImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        // Unboxes into the primitive field, so passing null throws NullPointerException.
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public void setTimeOffset(int timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void sethasLiveGuidesEnabled(boolean hasLiveGuidesEnabled) {
        this.isLiveGuideEnabled = hasLiveGuidesEnabled;
    }

    @Override
    public String toString() {
        return "City{" +
                "isLiveGuideEnabled = '" + isLiveGuideEnabled + '\'' +
                ",latitude = '" + latitude + '\'' +
                ",name = '" + name + '\'' +
                ",hero_image_url = '" + heroImageUrl + '\'' +
                ",buy_url = '" + buyUrl + '\'' +
                ",isBusLocationEnabled = '" + isBusLocationEnabled + '\'' +
                ",timeOffset = '" + timeOffset + '\'' +
                ",id = '" + id + '\'' +
                ",published = '" + published + '\'' +
                ",header_image_url = '" + headerImageUrl + '\'' +
                ",longitude = '" + longitude + '\'' +
                "}";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isLiveGuideEnabled ? (byte) 1 : (byte) 0);
        // writeValue keeps a null latitude, which writeDouble could not; readValue in the Parcel
        // constructor restores it as null.
        dest.writeValue(this.latitude);
        dest.writeString(this.name);
        dest.writeString(this.heroImageUrl);
        dest.writeString(this.buyUrl);
        dest.writeByte(this.isBusLocationEnabled ? (byte) 1 : (byte) 0);
        dest.writeInt(this.timeOffset);
        dest.writeString(this.id);
        dest.writeByte(this.published ? (byte) 1 : (byte) 0);
        dest.writeString(this.headerImageUrl);
        dest.writeDouble(this.longitude);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Changing the order on one
     * side without the other shifts every later value: the first byte becomes isLiveGuideEnabled
     * only because it is read first.
     */
    protected City(Parcel in) {
        // Any non-zero byte counts as true, which matches the 1 or 0 written for each boolean.
        this.isLiveGuideEnabled = in.readByte() != 0;
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.name = in.readString();
        this.heroImageUrl = in.readString();
        this.buyUrl = in.readString();
        this.isBusLocationEnabled = in.readByte() != 0;
        this.timeOffset = in.readInt();
        this.id = in.readString();
        this.published = in.readByte() != 0;
        this.headerImageUrl = in.readString();
        this.longitude = in.readDouble();
    }
}
