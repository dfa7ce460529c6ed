/*
 * Implements UAContent over the inbox from UA.getRichPushInbox(), sorting messages by the "type"
 * string in their extras and, for service and ticket messages, a "city" extra. Each query reads
 * the inbox again. The only state kept is one hero listener and the hero count from the last
 * check. The constructor registers an inbox listener and records the count; onInboxChanged then
 * calls the listener only when that count changes.
 */
package com.pridador.bbt.urban.content;

import android.os.Bundle;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.urban.UA;
import com.pridador.bbt.urban.tags.InboxFilterTag;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class UAContentImpl implements UAContent {
    /**
     * Only one listener is held; a later addHeroListener replaces the earlier one.
     */
    private HeroListener heroListener;

    /**
     * Only a size change notifies: with 3 hero messages, swapping one for a new one leaves the
     * count at 3 and no update is sent.
     */
    private int heroMessageCount;

    @Override
    public void addHeroListener(HeroListener listener) {
        this.heroListener = listener;
    }

    @Override
    public List<RichPushMessage> getAllMessages() {
        return UA.getRichPushInbox().getMessages();
    }

    @Override
    public List<RichPushMessage> getFilteredMessages() {
        // Gathers the special, hero and post-tour messages and removes them from a copy of the
        // full inbox. Example: 5 messages with 1 special and 2 hero leave 2.
        List<RichPushMessage> filteredMessage = new ArrayList<>();
        filteredMessage.addAll(removeMessagesByType("special"));
        filteredMessage.addAll(removeMessagesByType("hero"));
        filteredMessage.addAll(removeMessagesByType("post-tour"));
        List<RichPushMessage> messagesToShow = new ArrayList<>(getAllMessages());
        messagesToShow.removeAll(filteredMessage);
        return messagesToShow;
    }

    @Override
    public List<RichPushMessage> getFilteredMessagesUnreadMessages() {
        // check for unRead messages in list
        List<RichPushMessage> unreadMsgList = new ArrayList<>(getFilteredMessages());
        for (RichPushMessage richPushlibraryMessage1 : getFilteredMessages()) {
            if (richPushlibraryMessage1.isRead()) {
                unreadMsgList.remove(richPushlibraryMessage1);
            }
        }
        return unreadMsgList;
    }

    @Override
    public List<RichPushMessage> getHeroMessages() {
        return filterMessagesByTag(InboxFilterTag.HERO);
    }

    @Override
    public RichPushMessage getLatestServiceMessageForCity(String city) {

        List<RichPushMessage> serviceChangeMessages = new ArrayList<>();
        for (RichPushMessage richPushMessage : getAllMessages()) {
            // Keeps messages whose type is "service", whose city matches ignoring case, and which
            // are not deleted; returns the first in inbox order, or null when none match.
            if (richPushMessage.getExtras() != null && richPushMessage.getExtras().get("type") !=
                    null && Objects.equals(richPushMessage.getExtras().get("type"), "service")) {
                if (richPushMessage.getExtras().get("city") != null && richPushMessage.getExtras().get
                        ("city").toString().equalsIgnoreCase(city) && !richPushMessage.isDeleted()) {
                    serviceChangeMessages.add(richPushMessage);
                }
            }

        }
        if (!serviceChangeMessages.isEmpty()) {

            return serviceChangeMessages.get(0);
        } else {
            return null;
        }
    }

    @Override
    public List<RichPushMessage> getPostTourMessages() {
        return filterMessagesByTag(InboxFilterTag.POST_TOUR);
    }

    @Override
    public List<RichPushMessage> getSpecialOfferMessages() {
        return filterMessagesByTag(InboxFilterTag.SPECIAL);
    }

    @Override
    public RichPushMessage getTicketPromotionMessage(String city) {
        // Returns the first "ticket" message whose "city" extra matches the argument ignoring
        // case, or null.
        List<RichPushMessage> tickerOfferMessages = loadMessagesByTag("ticket");
        if (!tickerOfferMessages.isEmpty()) {
            for (RichPushMessage message : tickerOfferMessages) {
                if (message.getExtras().containsKey("city")) {
                    if (city.equalsIgnoreCase(message.getExtras().getString("city"))) {
                        return message;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getUnreadMessages() {
        // Counts unread messages across the whole inbox, including types that getFilteredMessages
        // leaves out.
        return UA.getRichPushInbox().getUnreadCount();
    }

    /**
     * Returns the messages of the given type
     **/
    @Override
    public List<RichPushMessage> removeMessagesByType(final String messageTypeTag) {
        List<RichPushMessage> filteredMessage = new ArrayList<>();
        for (RichPushMessage message : getAllMessages()) {
            // Objects.equals against the string tag, so only an equal string value matches.
            if (message.getExtras().get("type") != null) {
                if (Objects.equals(message.getExtras().get("type"), messageTypeTag)) {
                    filteredMessage.add(message);
                }
            }
        }
        return filteredMessage;
    }

    @Inject
    public UAContentImpl() {
        // Dependencies are injected before the inbox listener is registered; the starting hero
        // count is the baseline for the first change check.
        injectDependencies();
        UA.getRichPushInbox().addListener(this::onInboxChanged);
        heroMessageCount = getHeroMessages().size();
    }

    private void onInboxChanged() {
        List<RichPushMessage> messages = getHeroMessages();
        if (messages.size() != heroMessageCount) {
            heroMessageCount = messages.size();
            if (heroListener != null) {
                heroListener.update(messages);
            }
        }
    }

    private List<RichPushMessage> loadMessagesByTag(String messageTypeTag) {
        // Messages without a "type" key, or with a null type, are excluded; the match is exact and
        // case-sensitive.
        RichPushInbox.Predicate predicate = message -> {
            Bundle bundle = message.getExtras();
            if (bundle.containsKey("type")) {
                String type = bundle.getString("type");
                if (type != null) {
                    return type.equals(messageTypeTag);
                }
            }
            return false;
        };
        List<RichPushMessage> filteredMessage = UA.getRichPushInbox().getMessages(predicate);
        Timber.d("Loaded %d", filteredMessage.size());
        return filteredMessage;
    }

    private List<RichPushMessage> filterMessagesByTag(InboxFilterTag tag) {
        List<RichPushMessage> messages = loadMessagesByTag(tag.getTag());
        Timber.d("Loaded %d for tag %s", messages.size(), tag.getTag());
        // Returns a new list, so callers can change it without touching the list the inbox
        // returned.
        return new ArrayList<>(messages);
    }

    private void injectDependencies() {
        BBTApplication.getInstance().getComponent().inject(this);
    }
}
