/*
 * Robolectric tests for the screens that list every reminder and every to-do. Each test stores
 * rows in the Room databases through background calls, starts the screen, drives its sort and
 * item-type spinners, and checks which day headers appear and in what order. It then edits,
 * deletes or rebinds rows and reads the database back. showsDays is the sync point: it lets
 * pending background loads finish and then polls until the headers match, so assertions never read
 * a list that a later load would replace.
 */
package com.syvefen.ethio_calander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.syvefen.ethio_calander.adapters.RecyclerAllRemindersListChildAdapter;
import com.syvefen.ethio_calander.adapters.RecyclerAllTodoListChildAdapter;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    /**
     * Each row is month, day, flag; the flag sets the reminder's alarm or the to-do's done state.
     * Rows are stored in this order with createdAt 0, 1000, 2000 and 3000.
     */
    private static final int[][] ITEMS = {{4, 20, 1}, {5, 3, 0}, {6, 1, 1}, {4, 20, 0}};
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void allRemindersSortAndFilterTheirDates() throws Exception {
        // The same database name the screen opens, so both see the rows stored here.
        ReminderDatabase database = Room.databaseBuilder(context, ReminderDatabase.class, "Reminders").build();
        for (int i = 0; i < ITEMS.length; i++) {
            Reminder reminder = new Reminder();
            reminder.setDescription("Reminder " + i);
            reminder.setDateYear(2019);
            reminder.setDateMonth(ITEMS[i][0]);
            reminder.setDateDay(ITEMS[i][1]);
            reminder.setHour(9);
            reminder.setAlarmSet(ITEMS[i][2] == 1);
            // Fixed times make the sort order follow the insertion order, whatever the clock says.
            reminder.setCreatedAt(1000 * i);
            // Room rejects database work on the main thread, which is where Robolectric runs the
            // test.
            TestSupport.inBackground(() -> database.reminderDao().insert(reminder));
        }
        AllReminderListActivity activity = Robolectric.buildActivity(AllReminderListActivity.class).setup().get();
        RecyclerView dates = activity.findViewById(R.id.recycler_all_reminder_parent);
        // Latest, newest item first: row 3 (day 20), row 2 (day 1), row 1 (day 3); row 0 shares
        // day 20 and adds no header.
        showsDays(dates, "20", "1", "3");
        ((Spinner) activity.findViewById(R.id.spinner_sort)).setSelection(1);
        // Oldest: row 0 (day 20), row 1 (day 3), row 2 (day 1).
        showsDays(dates, "20", "3", "1");
        ((Spinner) activity.findViewById(R.id.spinner_sort)).setSelection(0);
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(1);
        // Type 1 under Latest keeps the activated rows 2 and 0, so day 1 comes before day 20.
        showsDays(dates, "1", "20");
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(2);
        // Type 2 keeps the deactivated rows 3 and 1, newest first.
        showsDays(dates, "20", "3");
        // Tahsas 20 holds one deactivated reminder of its two.
        RecyclerView tahsas20 = dates.getChildAt(0).findViewById(R.id.recycler_all_todo);
        // The child list loads separately from the headers, so the test waits for it.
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
                // insert returns nothing, so the block returns null to yield a value.
                return null;
            });
        }
        AllTodoListActivity activity = Robolectric.buildActivity(AllTodoListActivity.class).setup().get();
        RecyclerView dates = activity.findViewById(R.id.recycler_all_todo_parent);
        showsDays(dates, "20", "1", "3");
        ((Spinner) activity.findViewById(R.id.spinner_sort)).setSelection(1);
        showsDays(dates, "20", "3", "1");
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(1);
        // The sort stays on Oldest here, unlike the reminder test: done rows 0 and 2 give day 20,
        // then day 1.
        showsDays(dates, "20", "1");
        ((Spinner) activity.findViewById(R.id.spinner_item_type)).setSelection(2);
        // Open rows 1 and 3, oldest first, give day 3, then day 20.
        showsDays(dates, "3", "20");
        assertEquals(View.GONE, activity.findViewById(R.id.empty_holder).getVisibility());

        // Tir 3's to-do, edited through the row's action mode.
        RecyclerView tir3 = dates.getChildAt(0).findViewById(R.id.recycler_all_todo);
        TestSupport.waitUntil(() -> tir3.getChildCount() == 1);
        // The long press starts the row's action mode, whose edit item sits in the decor view
        // rather than in the list.
        tir3.getChildAt(0).performLongClick();
        activity.getWindow().getDecorView().findViewById(R.id.todo_edit).performClick();
        // Runs the pending fragment transaction so the edit dialog exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_todo_edit");
        ((EditText) edit.getView().findViewById(R.id.edit_text_todo_desc)).setText("Todo 1, edited");
        edit.getView().findViewById(R.id.btn_edit_todo).performClick();
        // The row shows the saved text only after a reload, so the test polls before checking the
        // stored row.
        TestSupport.waitUntil(() -> "Todo 1, edited".equals(
                ((TextView) tir3.getChildAt(0).findViewById(R.id.txt_description)).getText().toString()));
        assertEquals("Todo 1, edited", TestSupport.inBackground(() -> database.todoDao().getTodosBydate(2019, 5, 3)).get(0).getDescription());
    }

    @Test
    public void rowsBelowADeletedOneActOnTheirOwnItemsAndAnEmptyFilterClearsTheList() throws Exception {
        for (int i = 0; i < 3; i++) {
            // deleteFirstThenLast expects these as three rows under one header, day 20, on each
            // screen.
            TestSupport.storeReminder("Reminder " + i, 4, 20, 9, true, 3 - i);
            TestSupport.storeTodo("Todo " + i, 4, 20, false, 3 - i);
        }
        AllReminderListActivity reminders = Robolectric.buildActivity(AllReminderListActivity.class).setup().get();
        // After the first delete, index 1 holds the row that was last, so the second delete must
        // remove that row's own item, not the one that was at index 1 before.
        deleteFirstThenLast(reminders, reminders.findViewById(R.id.recycler_all_reminder_parent), R.id.reminder_delete);
        ReminderDatabase reminderDatabase = Room.databaseBuilder(context, ReminderDatabase.class, "Reminders").build();
        List<Reminder> leftReminders = TestSupport.inBackground(() -> reminderDatabase.reminderDao().getAllReminders());
        // The row left is the middle one, Reminder 1.
        assertEquals("Reminder 1", leftReminders.get(0).getDescription());
        // Every reminder is on, so the deactivated ones are none.
        ((Spinner) reminders.findViewById(R.id.spinner_item_type)).setSelection(2);
        // With no days given, the list must end up empty.
        showsDays(reminders.findViewById(R.id.recycler_all_reminder_parent));
        assertEquals(View.VISIBLE, reminders.findViewById(R.id.empty_holder).getVisibility());

        AllTodoListActivity todos = Robolectric.buildActivity(AllTodoListActivity.class).setup().get();
        deleteFirstThenLast(todos, todos.findViewById(R.id.recycler_all_todo_parent), R.id.todo_delete);
        TodoDatabase todoDatabase = Room.databaseBuilder(context, TodoDatabase.class, "Todo").build();
        assertEquals("Todo 1", TestSupport.inBackground(() -> todoDatabase.todoDao().getAllLatestTodos()).get(0).getDescription());
        ((Spinner) todos.findViewById(R.id.spinner_item_type)).setSelection(1);
        showsDays(todos.findViewById(R.id.recycler_all_todo_parent));
        assertEquals(View.VISIBLE, todos.findViewById(R.id.empty_holder).getVisibility());
    }

    @Test
    public void recycledRowsTakeOnlyTheirNewRowsState() throws Exception {
        // The reminder half of the same check lives in TestSupport.
        TestSupport.recycleReminderRow(reminders -> new RecyclerAllRemindersListChildAdapter(reminders, context, null));

        // One open and one done to-do on the same day.
        Todo open = TestSupport.storeTodo("Open", 4, 9, false, 2);
        Todo done = TestSupport.storeTodo("Done", 4, 9, true, 1);
        RecyclerAllTodoListChildAdapter todos = new RecyclerAllTodoListChildAdapter(Arrays.asList(open, done), context, null);
        // A single holder bound to positions 0, 1, then 0 again, as a RecyclerView reuses a row
        // while scrolling.
        RecyclerAllTodoListChildAdapter.RecyclerViewHolder todoRow = todos.onCreateViewHolder(new FrameLayout(context), 0);
        todos.onBindViewHolder(todoRow, 0);
        todos.onBindViewHolder(todoRow, 1);
        todos.onBindViewHolder(todoRow, 0);
        // The done row's checked state must not carry back into the open one.
        assertFalse(((CompoundButton) todoRow.itemView.findViewById(R.id.checkbox_todo)).isChecked());
        TestSupport.finishTasks();
        TodoDatabase todoDatabase = Room.databaseBuilder(context, TodoDatabase.class, "Todo").build();
        // After pending tasks finish, the database still holds exactly one done to-do, "Done", so
        // rebinding did not write a checkbox state into the wrong item.
        assertEquals("Done", TestSupport.inBackground(() -> todoDatabase.todoDao().getAllLatestTodos(true)).get(0).getDescription());
        assertEquals(1, TestSupport.inBackground(() -> todoDatabase.todoDao().getAllLatestTodos(true)).size());
    }

    /** Of a date's three rows, deletes the first, then the one that was last. */
    private static void deleteFirstThenLast(AppCompatActivity activity, RecyclerView dates, int deleteItem) {
        // Waits until the only header is day 20.
        showsDays(dates, "20");
        RecyclerView rows = dates.getChildAt(0).findViewById(R.id.recycler_all_todo);
        // The rows load after the header, so this waits for all three.
        TestSupport.waitUntil(() -> rows.getChildCount() == 3);
        TestSupport.deleteRow(activity, rows, 0, deleteItem);
        TestSupport.deleteRow(activity, rows, 1, deleteItem);
        // Lets the delete tasks finish before the database is read.
        TestSupport.finishTasks();
    }

    private static void showsDays(RecyclerView dates, String... days) {
        // Every selection starts a load; once all are done, no later load replaces the rows taken
        // below.
        TestSupport.finishTasks();
        // Polls until the headers equal the given days, in order; with none given, until the list
        // is empty.
        TestSupport.waitUntil(() -> days(dates).equals(Arrays.asList(days)));
    }

    private static List<String> days(RecyclerView dates) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < dates.getChildCount(); i++) {
            // Reads the day text of each child view in screen order.
            days.add(((TextView) dates.getChildAt(i).findViewById(R.id.txt_day)).getText().toString());
        }
        return days;
    }
}
