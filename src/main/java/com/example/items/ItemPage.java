package com.example.items;

import java.io.Serializable;

/**
 * A page of text shown by WebViewActivity: its title and its HTML or plain text.
 */
public class ItemPage implements Serializable {

    /**
     * Serializable so it can travel as the "item" Intent extra that WebViewActivity reads.
     */
    String id, title, text;

    public ItemPage(String id, String title, String text) {
        this.id = id;
        this.title = title;
        this.text = text;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
