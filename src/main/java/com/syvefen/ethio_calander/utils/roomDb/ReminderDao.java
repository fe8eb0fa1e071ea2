/*
 * Room data access interface for the reminder table. It inserts, updates and deletes rows and
 * lists reminders by creation time or by an exact year, month and day. Overloads taking a boolean
 * match isAlarmSet exactly, so passing false returns only reminders without an alarm.
 */
package com.syvefen.ethio_calander.utils.roomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syvefen.ethio_calander.models.Reminder;

import java.util.List;

@Dao
public interface ReminderDao {
    /**
     * Returns the row id of the inserted reminder.
     */
    @Insert
    long insert(Reminder reminder);
    @Update
    void editReminder(Reminder reminder);
    /**
     * Deleting an id that has no row changes nothing.
     */
    @Query("Delete from reminder where reminderId=:reminderId")
    void deleteReminder(long reminderId);
    @Query("Delete from reminder ")
    void deleteAll();

   @Query("Select * from reminder ")
    List<Reminder> getAllReminders();

    /**
     * The newest reminders come first.
     */
    @Query("Select * from reminder order by createdAt DESC ")
    List<Reminder> getAllLatestReminders();

    @Query("Select * from reminder where isAlarmSet=:includeAlarm order by createdAt DESC ")
    List<Reminder> getAllLatestReminders(boolean includeAlarm);

    @Query("Select * from reminder order by createdAt ASC ")
    List<Reminder> getAllOldestReminders();

    @Query("Select * from reminder where isAlarmSet=:includeAlarm order by createdAt ASC ")
    List<Reminder> getAllOldestReminders(boolean includeAlarm);

    /**
     * Year, month and day must all match exactly, and the newest reminders come first.
     */
    @Query("Select * from reminder where reminderYear=:year and reminderMonth=:month and reminderDay=:day order by createdAt DESC ")
    List<Reminder> getRemindersBydate(int year, int month, int day);

    @Query("Select * from reminder where reminderYear=:year and reminderMonth=:month and reminderDay=:day and isAlarmSet=:isAlarmSet order by createdAt DESC ")
    List<Reminder> getRemindersBydate(int year, int month, int day, boolean isAlarmSet);

    /**
     * Changes only the alarm flag of the row with this reminderId.
     */
    @Query("UPDATE reminder SET isAlarmSet=:isAlarmSet where reminderId=:id")
    public void updateAlarmSet(boolean isAlarmSet, long id);

}
