package com.syvefen.ethio_calander.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A to-do on an Ethiopian day. createdAt is set when one is made, and the Latest/Oldest lists sort
 * by it.
 */
@Entity
public class Todo implements Serializable {
    /**
     * Zero until inserted, when Room assigns the next id; deleteTodo and updateIsDone match on it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "todoId")
    private long id;
    private String description;
    @ColumnInfo(name = "isDone")
    private boolean done;
    @ColumnInfo(name = "todoYear")
    private int dateYear;
    @ColumnInfo(name = "todoMonth")
    private int dateMonth;
    @ColumnInfo(name = "todoDay")
    private int dateDay;
    private long createdAt;

    public Todo() {
        // Room builds loaded rows through this constructor and then sets the stored createdAt, so
        // loading keeps the original time.
        createdAt = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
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
        // AllListsTest sets this to pin the sort order.
        this.createdAt = createdAt;
    }
}
