/*
 * Holds telephone, address and website values read from JSON and stored in Realm, and hands out
 * empty strings for any that are missing.
 */
package com.pridador.bbt.model;

import com.pridador.bbt.model.db.IContactDetails;
import com.squareup.moshi.Json;

import io.realm.RealmObject;

import org.jetbrains.annotations.NotNull;

public class ContactDetails extends RealmObject implements IContactDetails {

    @Json(name = "telephone")
    private String telephone;
    @Json(name = "address")
    private String address;
    @Json(name = "website")
    private String website;

    @NotNull
    @Override
    public String getAddress() {
        // A missing address, like the other two fields, reads as an empty string, so callers never
        // receive null.
        return this.address == null ? "" : this.address;
    }

    @NotNull
    @Override
    public String getTelephone() {
        return this.telephone == null ? "" : this.telephone;
    }

    @NotNull
    @Override
    public String getWebsite() {
        return this.website == null ? "" : this.website;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

}
