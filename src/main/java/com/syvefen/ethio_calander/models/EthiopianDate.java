package com.syvefen.ethio_calander.models;

import java.io.Serializable;

/**
 * No range checks are made. Without equals or hashCode, two dates with the same fields still count
 * as different objects.
 */
public class EthiopianDate implements Serializable {
    private int year;
    private int month;
    private int day;
    private String monthNameAm;
    private String monthNameEn;
    private boolean isDisabled;

    /**
     * Leaves both month names null; DateConverter and AlarmUtil build dates this way and read only
     * year, month and day.
     */
    public EthiopianDate(int year, int month, int day, boolean isDisabled) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isDisabled = isDisabled;
    }

    public EthiopianDate(int year, int month, int day, String monthNameAm, String monthNameEn, boolean isDisabled) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.monthNameAm = monthNameAm;
        this.monthNameEn = monthNameEn;
        this.isDisabled = isDisabled;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public String getMonthNameAm() {
        return monthNameAm;
    }

    public void setMonthNameAm(String monthNameAm) {
        this.monthNameAm = monthNameAm;
    }

    public String getMonthNameEn() {
        return monthNameEn;
    }

    public void setMonthNameEn(String monthNameEn) {
        this.monthNameEn = monthNameEn;
    }
}
