/*
 * Holds one holiday's date and description exactly as served; Holidays builds one per item and
 * hands them to its adapter, which reads the two getters.
 */
package com.rensavo.lottery.Model;

/**
 * One market holiday: its date and what it is.
 */
public class Holiday_Models {
    private String date;
    private String content;

    public Holiday_Models(String date, String content) {
        this.date = date;
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }
}
