package com.pridador.bbt.urban.tags;

/**
 * The "type" extras by which the rich push inbox messages are told apart.
 */
public enum InboxFilterTag {
    HERO("hero"), POST_TOUR("post-tour"), SPECIAL("special");

    private final String tag;

    InboxFilterTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
