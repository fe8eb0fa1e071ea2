/*
 * A Gregorian year, month and day with a disabled flag and an optional month name, set only
 * through the constructors since no setter exists.
 */
package com.syvefen.ethio_calander.models;

public class GregorianDate {
    private int year;
    private int month;
    private int day;
    private boolean isDisabled;
    private String monthName;

    /**
     * Leaves the month name null.
     */
    public GregorianDate(int year, int month, int day, boolean isDisabled) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.isDisabled = isDisabled;
    }

    /**
     * Delegates the numbers and the flag, then adds the name.
     */
    public GregorianDate(int year, int month, int day, boolean isDisabled, String monthName) {
        this(year, month, day, isDisabled);
        this.monthName = monthName;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getMonthName() {
        return monthName;
    }
}
