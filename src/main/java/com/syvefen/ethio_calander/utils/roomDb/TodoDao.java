package com.syvefen.ethio_calander.utils.roomDb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.syvefen.ethio_calander.models.Todo;

import java.util.List;

@Dao
public interface TodoDao {
    @Insert
    void insert(Todo todo);

    /**
     * Rows are matched by primary key; a to-do with no stored row changes nothing.
     */
    @Update
    void editTodo(Todo todo);

    @Query("Delete from todo where todoId=:todoId")
    void deleteTodo(long todoId);

    @Query("Select * from todo order by createdAt DESC ")
    List<Todo> getAllLatestTodos();

    /**
     * isDone must equal the stored flag: false returns only open to-dos, not all of them.
     */
    @Query("Select * from todo where isDone=:isDone order by createdAt DESC ")
    List<Todo> getAllLatestTodos(boolean isDone);

    @Query("Select * from todo order by createdAt ASC ")
    List<Todo> getAllOldestTodos();

    @Query("Select * from todo where isDone=:isDone order by createdAt ASC ")
    List<Todo> getAllOldestTodos(boolean isDone);

    @Query("Select * from todo where todoYear=:year and todoMonth=:month and todoDay=:day order by createdAt DESC ")
    List<Todo> getTodosBydate(int year, int month, int day);

    @Query("Select * from todo where todoYear=:year and todoMonth=:month and todoDay=:day and isDone=:isDone order by createdAt DESC ")
    List<Todo> getTodosBydate(int year, int month, int day, boolean isDone);

    @Query("UPDATE todo SET isDone=:isDone where todoId=:id")
    void updateIsDone(boolean isDone, long id);
}
