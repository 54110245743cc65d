/*
 * Wraps the news list; getNews returns null unless the deserializer filled the field.
 */
package com.priralio.common.beans;

import java.util.List;

/**
 * The news server's answer: {"news":[{"icon":…,"title":…,"content":…,"url":…}, …]}.
 */
public class NewsResult {
    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }
}
