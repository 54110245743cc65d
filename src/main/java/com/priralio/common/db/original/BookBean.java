/*
 * Room entity for a book and its reading progress. Room reads and writes each private field
 * through its getter and setter, and each field name is also its column name. Renaming a field
 * therefore renames a column that BookDao_Impl binds and reads.
 */
package com.priralio.common.db.original;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A book on the shelf. The columns are those that BookDao_Impl binds and reads.
 */
@Entity
public class BookBean {
    /**
     * With autoGenerate, a book inserted with id 0 gets the next row id. Any other value is stored
     * as given.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Strings default to null and are stored as NULL until set.
     */
    private String name;
    private String iconUrl;
    private String iconId;
    private String author;
    private String country;
    /**
     * Counts are ints and default to 0 on a new BookBean, so a stored 0 cannot be told apart from
     * a value never set.
     */
    private int wordCount;
    private int pageCount;
    private int sectionCount;
    private int readLength;
    /**
     * startReadTime and endReadTime are long columns, while publishTime below is a String, so the
     * two kinds of time are stored and read differently. Nothing in this class relates the start
     * and end times.
     */
    private long startReadTime;
    private long endReadTime;
    private String publishTime;
    /**
     * The field name, spelled as it stands, is also the column name and the getter and setter
     * suffix that Room looks for.
     */
    private String shortIntrodution;
    private String content;
    /**
     * status is free text; this class puts no limit on its values.
     */
    private String status;
    private long creatTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getSectionCount() {
        return sectionCount;
    }

    public void setSectionCount(int sectionCount) {
        this.sectionCount = sectionCount;
    }

    public int getReadLength() {
        return readLength;
    }

    public void setReadLength(int readLength) {
        this.readLength = readLength;
    }

    public long getStartReadTime() {
        return startReadTime;
    }

    public void setStartReadTime(long startReadTime) {
        this.startReadTime = startReadTime;
    }

    public long getEndReadTime() {
        return endReadTime;
    }

    public void setEndReadTime(long endReadTime) {
        this.endReadTime = endReadTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShortIntrodution() {
        return shortIntrodution;
    }

    public void setShortIntrodution(String shortIntrodution) {
        this.shortIntrodution = shortIntrodution;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }
}
