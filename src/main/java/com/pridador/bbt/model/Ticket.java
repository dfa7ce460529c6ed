/*
 * Stores one purchased ticket in Realm, keeping its API state and type as enum name strings and
 * converting them back on read. getState combines the API state with whether a usage start is
 * recorded to give the app's TicketState. getCity follows the Realm backlink from whichever City
 * lists this ticket. The date getters return null when no value was stored.
 */
package com.pridador.bbt.model;

import com.pridador.bbt.tickets.TicketApiState;
import com.pridador.bbt.tickets.TicketState;
import com.pridador.bbt.tickets.TicketType;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

@RealmClass
public class Ticket extends RealmObject {

    /**
     * local identifier
     */
    private String ticketId;

    /**
     * Api Booking_Reference
     */
    private String bookingReference;

    /**
     * The city that the ticket is valid for.
     */
    @LinkingObjects("tickets")
    private RealmResults<City> city = null;

    /**
     * API ticket state, stored as the name of a TicketApiState.
     */
    private String enumApiSTate;

    /**
     * API ticket type, stored as the name of a TicketType.
     */
    private String enumTicketType;

    /**
     * Api embedded data
     */
    private RealmList<TicketEmbeddedData> embeddedData;

    /**
     * Display name on ticket
     */
    private String leadPassenger;

    /**
     * The QR code to be displayed.
     */
    private String qrCode;

    /**
     * When the ticket expires.
     */
    private Date validTill;

    /**
     * The number of days the ticket is valid for
     */
    private Integer usageInDays;

    /**
     * valid from date and time
     */
    private Date validFrom;

    /**
     * The date the ticket starts being active.
     */
    private Date usageFrom;

    /**
     * The end of the usage period.
     */
    private Date usageTill;

    /**
     * Extras
     */
    private RealmList<String> extras;


    /**
     * Maps the stored API state to a display state: no state gives CANCELLED, BEFORE_VP gives
     * NOT_USED, and LIVE gives ACTIVE once usageFrom is set and NOT_USED before that. USED and
     * EXPIRED both give EXPIRED, and any other state falls to the CANCELLED default.
     */
    @NotNull
    public TicketState getState() {
        // valueOf throws IllegalArgumentException for a string that names no constant, so
        // enumApiSTate must only be written through setApiState.
        TicketApiState stateApi = enumApiSTate == null ? null : TicketApiState.valueOf(enumApiSTate);
        if (stateApi == null)
            return TicketState.CANCELLED;
        TicketState ticketState = TicketState.CANCELLED;
        switch (stateApi) {
            case BEFORE_VP:
                ticketState = TicketState.NOT_USED;
                break;

            case LIVE:
                // For example, a LIVE ticket whose usageFrom is null has not been started and
                // shows NOT_USED.
                ticketState = usageFrom == null ? TicketState.NOT_USED : TicketState.ACTIVE;
                break;
            case USED:
            case EXPIRED:
                ticketState = TicketState.EXPIRED;
                break;
            default:
                break;
        }

        return ticketState;
    }

    public String getTicketId() {
        return ticketId;
    }
    public String getBookingReference() {
        return bookingReference;
    }
    @Nullable
    public City getCity(){
        // Realm fills the backlink from each City whose tickets list holds this ticket; with none,
        // null is returned, and with several, only the first is used.
        return city == null || city.isEmpty() ? null : city.first();
    }
    public List<TicketEmbeddedData> getEmbeddedData() {return embeddedData;}
    public RealmList<String> getExtras() {return extras;}

    public String getLeadPassenger() {return leadPassenger;}
    public String getQrCode() {return qrCode;}
    /**
     * Same rule as getState: the stored text must be a TicketType name, or valueOf throws.
     */
    public TicketType getTicketType() {return enumTicketType == null?null:  TicketType.valueOf(enumTicketType);}


    @Nullable
    public Date getUsageFrom(){return usageFrom;}
    @Nullable
    public Integer getUsageInDays(){return usageInDays;}
    @Nullable
    public Date getUsageTill(){return usageTill;}
    @Nullable
    public Date getValidFrom(){return validFrom;}
    @Nullable
    public Date getValidTill(){return validTill;}

    public void setApiState(TicketApiState state){
        // Writes the enum's toString text, which getState reads back with valueOf, so the two must
        // agree; passing a null state throws here.
        this.enumApiSTate = state.toString();
    }
    public void setBookingReference(String bookingReference){
        this.bookingReference = bookingReference;
    }

    public void setExtras(RealmList<String> extras){
        this.extras = extras;
    }
    public void setLeadPassenger(String lead){
        this.leadPassenger = lead;
    }
    public void setQrCode(String qrCode){
        this.qrCode = qrCode;
    }
    public void setTicketId(String ticketId){

        this.ticketId = ticketId;
    }
    public void setTicketType(TicketType type){
        this.enumTicketType = type.toString();
    }
    public void setUsageFrom(Date from){
        this.usageFrom = from;
    }

    public void setUsageInDays(Integer usageInDays){
        this.usageInDays = usageInDays;
    }

    public void setUsageTill(Date till){
        this.usageTill = till;
    }

    public void setValidFrom(Date from){
        this.validFrom = from;
    }

    public void setValidTill(Date till){
        this.validTill = till;
    }

}
