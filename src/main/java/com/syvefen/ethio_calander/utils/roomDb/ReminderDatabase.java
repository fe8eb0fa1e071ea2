/*
 * Room database with the Reminder table at schema version 1 and no exported schema; its DAO comes
 * from reminderDao.
 */
package com.syvefen.ethio_calander.utils.roomDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.syvefen.ethio_calander.models.Reminder;

@Database(entities = {Reminder.class}, version = 1, exportSchema = false)
public abstract class ReminderDatabase extends RoomDatabase {
    public abstract ReminderDao reminderDao();
}
