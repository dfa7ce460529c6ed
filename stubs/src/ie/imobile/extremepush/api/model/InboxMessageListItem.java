/*
 * Stand-in for XtremePush's inbox list item (ie.imobile.extremepush.api.model); see
 * ie.imobile.extremepush.PushConnector.
 */
package ie.imobile.extremepush.api.model;

public class InboxMessageListItem {
    public Message message;
    /** Seconds since the epoch. */
    public Long createTimestamp;
    public boolean isOpened;
}
