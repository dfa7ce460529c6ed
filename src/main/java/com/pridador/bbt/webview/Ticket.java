/*
 * Gson-mapped model of one ticket line holding name, type, city and adult passenger count; the
 * SerializedName annotations fix the JSON keys, so "adult_pax" fills adultPax.
 */
package com.pridador.bbt.webview;

import com.google.gson.annotations.SerializedName;

public class Ticket {

    @SerializedName("ticketName")
    private String ticketName;
    @SerializedName("ticketType")
    private String ticketType;
    @SerializedName("cityName")
    private String cityName;
    /**
     * Integer rather than int, so a missing "adult_pax" key leaves it null instead of 0.
     */
    @SerializedName("adult_pax")
    private Integer adultPax;

    public Integer getAdultPax() {
        return adultPax;
    }

    public void setAdultPax(Integer adultPax) {
        this.adultPax = adultPax;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

}
