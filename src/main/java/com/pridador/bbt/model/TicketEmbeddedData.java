/*
 * Holds one embedded item of a ticket in Realm: an id, an attraction name, passenger types with
 * quantities, and an inclusion flag. Passenger types are kept as name strings and converted to and
 * from PassengerType on each access.
 */
package com.pridador.bbt.model;

import com.pridador.bbt.tickets.PassengerType;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TicketEmbeddedData extends RealmObject {
    private Long embeddedId;
    private Boolean isInclusion;


    @Nullable
    public Long getEmbeddedId(){ return embeddedId; }

    public void setEmbeddedId(Long embeddedId){ this.embeddedId = embeddedId; }

    @Nonnull
    public String getAttractionName() {
        return name == null ? "" : name;
    }

    public void setAttractionName(String name) {this.name = name;
    }

    public List<Integer> getQuantity() {
        return quantity;
    }

    /**
     * Builds a new list on each call, so changes to it do not reach the stored strings; a stored
     * name that matches no PassengerType makes valueOf throw.
     */
    public List<PassengerType> getPassengers(){
        ArrayList<PassengerType> passengers = new ArrayList<>(passenger.size());
        for (String entry: passenger){
            passengers.add(PassengerType.valueOf(entry));
        }
        return passengers;
    }

    public void setPassengers(List<PassengerType> passengers){
        // Clears the stored list first, so the given list replaces the old types rather than being
        // added to them.
        passenger.clear();
        for (PassengerType passengerType: passengers){

            passenger.add(passengerType.toString());
        }
    }

    private String name;

    private RealmList<String> passenger;

    private RealmList<Integer> quantity;

    public boolean getIsInclusion() {
        return isInclusion == null ? false : isInclusion;
    }

    public void setIsInclusion(boolean isInclusion) {
    }

}
