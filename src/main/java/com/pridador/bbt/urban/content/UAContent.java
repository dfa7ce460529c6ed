/*
 * Read access to inbox rich push messages by type and city, with unread counts and one listener
 * for hero changes.
 */
package com.pridador.bbt.urban.content;

import com.urbanairship.richpush.RichPushMessage;

import java.util.List;

/**
 * UAContent provide abstraction access to data from Urban Airship
 */
public interface UAContent {
    List<RichPushMessage> getAllMessages();

    List<RichPushMessage> getFilteredMessages();

    List<RichPushMessage> getFilteredMessagesUnreadMessages();

    List<RichPushMessage> getHeroMessages();

    RichPushMessage getLatestServiceMessageForCity(String city);

    List<RichPushMessage> getPostTourMessages();

    List<RichPushMessage> getSpecialOfferMessages();

    RichPushMessage getTicketPromotionMessage(String city);

    int getUnreadMessages();

    /**
     * UAContentImpl returns the messages whose "type" extra equals the argument and removes
     * nothing from the inbox.
     */
    List<RichPushMessage> removeMessagesByType(String type);

    void addHeroListener(HeroListener listener);
}
