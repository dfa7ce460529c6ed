package com.pridador.bbt.home;

/**
 * A service message of the rich push inbox, as ServiceNotificationInteractor emits it: the
 * message id, its title and whether it was deleted.
 */
public class Message {

    private final String id;
    private final String title;
    private final boolean deleted;

    public Message(String id, String title, boolean deleted) {
        this.id = id;
        this.title = title;
        this.deleted = deleted;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
