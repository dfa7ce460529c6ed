/*
 * Holds the address, telephone and website of a contact block, read from JSON by field name, and
 * returns an empty string in place of any missing value.
 */
package com.pridador.bbt.repository.api;

import com.pridador.bbt.model.db.IContactDetails;

import org.jetbrains.annotations.NotNull;

public class ContactDetailsDto implements IContactDetails {
    private String address;
    private String telephone;
    private String website;

    @Override
    public @NotNull String getAddress() {
        return address != null? address : "";
    }

    @Override
    public @NotNull String getTelephone() {
        return telephone != null? telephone : "";
    }

    @Override
    public @NotNull String getWebsite() {
        return website != null? website : "";
    }

}
