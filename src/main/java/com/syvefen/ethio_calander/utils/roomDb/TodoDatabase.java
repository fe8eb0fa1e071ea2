package com.syvefen.ethio_calander.utils.roomDb;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.syvefen.ethio_calander.models.Todo;

@Database(entities = {Todo.class}, version = 1, exportSchema = false)
public abstract class TodoDatabase extends RoomDatabase {
    public abstract TodoDao todoDao();
}
