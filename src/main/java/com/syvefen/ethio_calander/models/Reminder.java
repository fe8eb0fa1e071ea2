/*
 * Room entity for one reminder, stored in Room's default table named after the class; Serializable
 * so a reminder can travel in a Bundle or Intent. Several columns are renamed, and queries must
 * use those names, such as reminderYear rather than dateYear.
 */
package com.syvefen.ethio_calander.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A reminder on an Ethiopian day at an hour and minute. createdAt is set when one is made, and the
 * Latest/Oldest lists sort by it.
 */
@Entity
public class Reminder implements Serializable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "reminderId")
    private long id;
    private String description;
    private int hour;
    private int minute;
    /**
     * This column and the three date columns below carry the names that queries filter on.
     */
    @ColumnInfo(name = "isAlarmSet")
    private boolean alarmSet;
    @ColumnInfo(name = "reminderYear")
    private int dateYear;
    @ColumnInfo(name = "reminderMonth")
    private int dateMonth;
    @ColumnInfo(name = "reminderDay")
    private int dateDay;
    private long createdAt;

    public Reminder() {
        // Room also builds loaded rows through this constructor and then calls setCreatedAt with
        // the stored value, so reading a row does not reset its time.
        createdAt = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // Room calls this when loading rows; a nonzero id on a new object makes the insert use
        // that key.
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isAlarmSet() {
        return alarmSet;
    }

    public void setAlarmSet(boolean alarmSet) {
        this.alarmSet = alarmSet;
    }

    public int getDateYear() {
        return dateYear;
    }

    public void setDateYear(int dateYear) {
        this.dateYear = dateYear;
    }

    public int getDateMonth() {
        return dateMonth;
    }

    public void setDateMonth(int dateMonth) {
        this.dateMonth = dateMonth;
    }

    public int getDateDay() {
        return dateDay;
    }

    public void setDateDay(int dateDay) {
        this.dateDay = dateDay;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        // Lets callers fix the order that the Latest and Oldest sorts give, as AllListsTest does.
        this.createdAt = createdAt;
    }
}
