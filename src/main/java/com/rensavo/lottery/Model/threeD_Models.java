/*
 * Immutable holder for a date and a number, both kept as strings. Three_D and present each build
 * one per served item.
 */
package com.rensavo.lottery.Model;

/**
 * One 3D result: the draw date and the number drawn.
 */
public class threeD_Models {
    private String date;
    private String number;

    public threeD_Models(String date, String number) {
        this.date = date;
        this.number = number;
    }

    public String getDate() {
        return date;
    }

    public String getNumber() {
        return number;
    }
}
