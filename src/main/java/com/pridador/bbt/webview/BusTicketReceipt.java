/*
 * Plain holder for one bus ticket receipt: booking reference, city, date, lead passenger name and
 * a list of Ticket entries, each read and written through a getter and setter with no checks or
 * conversion; the date stays whatever string was given.
 */
package com.pridador.bbt.webview;

import java.util.List;

public class BusTicketReceipt {

    private String bookingref;
    private String cityName;
    private String date;
    private String leadPassengerName;
    /**
     * Starts null rather than empty, so readers must handle null until setTickets is called.
     */
    private List<Ticket> tickets = null;

    public String getBookingref() {
        return bookingref;
    }

    public void setBookingref(String bookingref) {
        this.bookingref = bookingref;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLeadPassengerName() {
        return leadPassengerName;
    }

    public void setLeadPassengerName(String leadPassengerName) {
        this.leadPassengerName = leadPassengerName;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

}
