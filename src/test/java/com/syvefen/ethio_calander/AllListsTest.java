package com.syvefen.ethio_calander;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Items made in this order: Tahsas 20 (activated or done), Tir 3 (not), Yakatit 1 (activated or
 * done), Tahsas 20 again (not), so Latest lists the dates 20, 1, 3 and Oldest 20, 3, 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AllListsTest {
    @Rule
    public final TestRule today = TestSupport.fixedToday();
    private static final int[][] ITEMS = {{4, 20, 1}, {5, 3, 0}, {6, 1, 1}, {4, 20, 0}};
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void allRemindersSortAndFilterTheirDates() throws Exception {
        ReminderDatabase database = Room.databaseBuilder(context, ReminderDatabase.class, "Reminders").build();
        for (int i = 0; i < ITEMS.length; i++) {
            Reminder reminder = new Reminder();
            reminder.setDescription("Reminder " + i);
            reminder.setDateYear(2019);
            reminder.setDateMonth(ITEMS[i][0]);
            reminder.setDateDay(ITEMS[i][1]);
            reminder.setHour(9);
            reminder.setAlarmSet(ITEMS[i][2] == 1);
            reminder.setCreatedAt(1000 * i);
            TestSupport.inBackground(() -> database.reminderDao().insert(reminder));
        }
        AllReminderListActivity activity = Robolectric.buildActivity(AllReminderListActivity.class).setup().get();
        RecyclerView dates = activity.findViewById(R.id.recycler_all_reminder_parent);
        showsDays(dates, "20", "1", "3");
        ((Spinner) activity.findViewById(R.id.spinner_sort)).setSelection(1);
        showsDays(dates, "20", "3", "1");
        ((Spinner) activity.findViewById(R.id.spinner_sort)).setSelection(0);
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(1);
        showsDays(dates, "1", "20");
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(2);
        showsDays(dates, "20", "3");
        // Tahsas 20 holds one deactivated reminder of its two.
        RecyclerView tahsas20 = dates.getChildAt(0).findViewById(R.id.recycler_all_todo);
        TestSupport.waitUntil(() -> tahsas20.getChildCount() == 1);
        assertEquals("Reminder 3", ((TextView) tahsas20.getChildAt(0).findViewById(R.id.txt_description)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_holder).getVisibility());
    }

    @Test
    public void allTodosSortFilterAndEditFromTheList() throws Exception {
        TodoDatabase database = Room.databaseBuilder(context, TodoDatabase.class, "Todo").build();
        for (int i = 0; i < ITEMS.length; i++) {
            Todo todo = new Todo();
            todo.setDescription("Todo " + i);
            todo.setDateYear(2019);
            todo.setDateMonth(ITEMS[i][0]);
            todo.setDateDay(ITEMS[i][1]);
            todo.setDone(ITEMS[i][2] == 1);
            todo.setCreatedAt(1000 * i);
            TestSupport.inBackground(() -> {
                database.todoDao().insert(todo);
                return null;
            });
        }
        AllTodoListActivity activity = Robolectric.buildActivity(AllTodoListActivity.class).setup().get();
        RecyclerView dates = activity.findViewById(R.id.recycler_all_todo_parent);
        showsDays(dates, "20", "1", "3");
        ((Spinner) activity.findViewById(R.id.spinner_sort)).setSelection(1);
        showsDays(dates, "20", "3", "1");
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(1);
        showsDays(dates, "20", "1");
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(2);
        showsDays(dates, "3", "20");
        assertEquals(View.GONE, activity.findViewById(R.id.empty_holder).getVisibility());

        // Tir 3's to-do, edited through the row's action mode.
        RecyclerView tir3 = dates.getChildAt(0).findViewById(R.id.recycler_all_todo);
        TestSupport.waitUntil(() -> tir3.getChildCount() == 1);
        tir3.getChildAt(0).performLongClick();
        activity.getWindow().getDecorView().findViewById(R.id.todo_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_todo_edit");
        ((EditText) edit.getView().findViewById(R.id.edit_text_todo_desc)).setText("Todo 1, edited");
        edit.getView().findViewById(R.id.btn_edit_todo).performClick();
        TestSupport.waitUntil(() -> "Todo 1, edited".equals(
                ((TextView) tir3.getChildAt(0).findViewById(R.id.txt_description)).getText().toString()));
        assertEquals("Todo 1, edited", TestSupport.inBackground(() -> database.todoDao().getTodosBydate(2019, 5, 3)).get(0).getDescription());
    }

    private static void showsDays(RecyclerView dates, String... days) {
        // Every selection starts a load; the loads run one after another, so a task queued behind
        // them has run once they are all done, and no later load replaces the rows taken below.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch loaded = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(loaded::countDown);
        TestSupport.waitUntil(() -> loaded.getCount() == 0);
        TestSupport.waitUntil(() -> days(dates).equals(Arrays.asList(days)));
    }

    private static List<String> days(RecyclerView dates) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < dates.getChildCount(); i++) {
            days.add(((TextView) dates.getChildAt(i).findViewById(R.id.txt_day)).getText().toString());
        }
        return days;
    }
}
