/*
 * One news entry from the server's JSON. It has no setters, so only the deserializer fills its
 * four strings, and they stay null otherwise.
 */
package com.priralio.common.beans;

public class NewsBean {
    private String icon;
    private String title;
    private String content;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
