/*
 * Holds an immutable pair of title and content strings, set once in the constructor and only read
 * afterwards.
 */
package com.sylatia.huohui.business.model;

public class FaqItem {
    private final String title;
    private final String content;

    public FaqItem(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
