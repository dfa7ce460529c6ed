/*
 * Stand-in for Freshchat's FAQ article bean (com.freshchat.consumer.sdk.beans); see Freshchat. It
 * holds an article's id, a number kept as a string, and its title.
 */
package com.freshchat.consumer.sdk.beans;

public class Article {
    private final String id;
    private final String title;

    public Article(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
