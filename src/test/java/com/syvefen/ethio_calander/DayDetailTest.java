/*
 * Drives the day-detail screen under Robolectric, with the current time fixed by a TestSupport
 * rule, and exercises its reminder and to-do tabs through the real dialogs, row switches,
 * long-press action mode and delete items. Most outcomes are checked twice: once on the visible
 * list rows and once on what the two Room databases hold, read back through
 * TestSupport.inBackground. Further cases recreate the screen while a dialog is open, delete rows
 * that sit above others, and bind one holder to two items in turn, so each row is shown to act on
 * its own item.
 */
package com.syvefen.ethio_calander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.syvefen.ethio_calander.adapters.RecyclerRemindersAdapter;
import com.syvefen.ethio_calander.adapters.RecyclerTodoAdapter;
import com.syvefen.ethio_calander.fragments.RemainderFragment;
import com.syvefen.ethio_calander.fragments.TodoFragment;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DayDetailTest {
    /**
     * Fixes the current time for every test. The past-time refusal below relies on the opened date
     * 2019-4-8 being today, with the clock at noon.
     */
    @Rule
    public final TestRule today = TestSupport.fixedToday();
    private final Context context = RuntimeEnvironment.getApplication();
    private final ReminderDatabase reminders = Room.databaseBuilder(context, ReminderDatabase.class, "Reminders").build();
    private final TodoDatabase todos = Room.databaseBuilder(context, TodoDatabase.class, "Todo").build();

    @Test
    public void reminderAddedThroughTheDialogIsStoredAndListed() throws Exception {
        CalenderDetailActivity activity = TestSupport.openDay(new EthiopianDate(2019, 4, 9, false));
        // The header shows the weekday, day number and month-year of the date passed in, before
        // any reminder exists.
        assertEquals("ዓርብ", text(activity.getWindow().getDecorView(), R.id.txt_day_week));
        assertEquals("9", text(activity.getWindow().getDecorView(), R.id.txt_day_month));
        assertEquals("ታኅሣሥ 2019", text(activity.getWindow().getDecorView(), R.id.txt_month_year));
        View page = TestSupport.fragment(activity, RemainderFragment.class).getView();
        // The empty placeholder has to be visible first, so that the GONE check later proves that
        // adding a reminder hid it.
        TestSupport.waitUntil(() -> page.findViewById(R.id.empty_holder).getVisibility() == View.VISIBLE);

        TestSupport.addReminder(activity, "Call the bank", 10, 30);
        RecyclerView list = page.findViewById(R.id.recycler_reminders);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("Call the bank", text(list.getChildAt(0), R.id.txt_description));
        // A newly added reminder shows its switch on, and the stored flag is checked to match
        // below.
        assertTrue(((CompoundButton) list.getChildAt(0).findViewById(R.id.switch_reminder)).isChecked());
        assertEquals(View.GONE, page.findViewById(R.id.empty_holder).getVisibility());
        Reminder stored = TestSupport.inBackground(() -> reminders.reminderDao().getAllReminders()).get(0);
        // Packing year, month and day as year*10000 + month*100 + day compares all three in one
        // assertion; 2019, 4 and 9 give 20190409.
        assertEquals(2019 * 10000 + 4 * 100 + 9, stored.getDateYear() * 10000 + stored.getDateMonth() * 100 + stored.getDateDay());
        // The same packing for time: 10:30 becomes 10*60 + 30 = 630 minutes.
        assertEquals(10 * 60 + 30, stored.getHour() * 60 + stored.getMinute());
        assertTrue(stored.isAlarmSet());
    }

    @Test
    public void dialogsRefuseEmptyDescriptionsAndPastTimes() throws Exception {
        CalenderDetailActivity activity = TestSupport.openDay(new EthiopianDate(2019, 4, 8, false));
        DialogFragment dialog = TestSupport.addReminder(activity, "", 13, 0);
        // An empty description is refused with a toast, and the dialog stays added so the user can
        // correct it.
        assertEquals(context.getString(R.string.desc_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        dialog.dismiss();
        // Today at 11:00 has passed at noon.
        dialog = TestSupport.addReminder(activity, "Too late", 11, 0);
        assertEquals(context.getString(R.string.time_inaproperate), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        dialog.dismiss();
        dialog = addTodo(activity, "");
        assertEquals(context.getString(R.string.desc_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        // Runs main-looper work queued for up to a second, so that any save posted despite the
        // refusals would already be in the tables when they are found empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(TestSupport.inBackground(() -> reminders.reminderDao().getAllReminders()).isEmpty());
        assertTrue(TestSupport.inBackground(() -> todos.todoDao().getAllLatestTodos()).isEmpty());
    }

    @Test
    public void reminderRowSwitchesEditsAndDeletes() throws Exception {
        CalenderDetailActivity activity = TestSupport.openDay(new EthiopianDate(2019, 4, 9, false));
        TestSupport.addReminder(activity, "Call the bank", 10, 30);
        RecyclerView list = TestSupport.fragment(activity, RemainderFragment.class).getView().findViewById(R.id.recycler_reminders);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.switch_reminder).performClick();
        // The condition reads the database rather than the switch, so it waits for the alarm flag
        // to actually be written as off.
        TestSupport.waitUntil(() -> !storedReminders().get(0).isAlarmSet());

        // The row text and the stored hour are awaited separately, because each one only proves
        // its own side of the edit.
        TestSupport.editReminder(activity, "Call the bank at 11", 11);
        TestSupport.waitUntil(() -> "Call the bank at 11".equals(text(list.getChildAt(0), R.id.txt_description)));
        TestSupport.waitUntil(() -> storedReminders().get(0).getHour() == 11);

        // The long press opens an action mode whose delete item is found in the window's decor
        // view, not inside the row.
        list.getChildAt(0).performLongClick();
        activity.getWindow().getDecorView().findViewById(R.id.reminder_delete).performClick();
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(storedReminders().isEmpty());
    }

    @Test
    public void todoAddedAndTickedIsStoredDone() throws Exception {
        CalenderDetailActivity activity = TestSupport.openDay(new EthiopianDate(2019, 4, 9, false));
        addTodo(activity, "Buy coffee");
        RecyclerView list = TestSupport.fragment(activity, TodoFragment.class).getView().findViewById(R.id.recycler_todo);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        TextView description = list.getChildAt(0).findViewById(R.id.txt_description);
        assertEquals("Buy coffee", description.getText().toString());

        list.getChildAt(0).performClick();
        // Ticking a to-do strikes its description through. The bitwise AND tests only
        // STRIKE_THRU_TEXT_FLAG and ignores any other paint flags.
        TestSupport.waitUntil(() -> (list.getChildAt(0).<TextView>findViewById(R.id.txt_description).getPaintFlags()
                & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // With true as the last argument, the day's query must return exactly the ticked item.
        List<Todo> stored = TestSupport.inBackground(() -> todos.todoDao().getTodosBydate(2019, 4, 9, true));
        assertEquals(1, stored.size());
        assertEquals("Buy coffee", stored.get(0).getDescription());
        assertFalse(TestSupport.inBackground(() -> todos.todoDao().getAllLatestTodos(true)).isEmpty());
    }

    @Test
    public void reminderActionModeEndsWithTheTabAndTheClosedScreenIsReleased() {
        Intent intent = new Intent(context, CalenderDetailActivity.class).putExtra("date", new EthiopianDate(2019, 4, 9, false));
        // Uses an ActivityController instead of TestSupport.openDay so the test can pause, stop
        // and destroy the screen itself.
        ActivityController<CalenderDetailActivity> screen = Robolectric.buildActivity(CalenderDetailActivity.class, intent).setup();
        TestSupport.addReminder(screen.get(), "Call the bank", 10, 30);
        RecyclerView list = TestSupport.fragment(screen.get(), RemainderFragment.class).getView().findViewById(R.id.recycler_reminders);
        TestSupport.waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertTrue(row.performLongClick());
        // The started action mode tints the long-pressed row with colorPrimaryDim.
        assertEquals(context.getResources().getColor(R.color.colorPrimaryDim), TestSupport.background(row));
        // The open mode refuses a second one.
        assertFalse(row.performLongClick());
        ((ViewGroup) screen.get().findViewById(R.id.tabs_calender_details)).getChildAt(1).performClick();
        // Moving to the to-do tab has to end the open mode, and that restores the row's white
        // background.
        assertEquals(context.getResources().getColor(R.color.colorWhite), TestSupport.background(row));

        screen.pause().stop().destroy();
        // Once the screen is destroyed, the static CalenderDetailActivity.instance() must be null,
        // so it no longer refers to the closed screen.
        assertNull(CalenderDetailActivity.instance());
    }

    @Test
    public void addDialogRestoredWithTheScreenStillSaves() throws Exception {
        Intent intent = new Intent(context, CalenderDetailActivity.class).putExtra("date", new EthiopianDate(2019, 4, 9, false));
        ActivityController<CalenderDetailActivity> screen = Robolectric.buildActivity(CalenderDetailActivity.class, intent).setup();
        TestSupport.fragment(screen.get(), RemainderFragment.class).getView().findViewById(R.id.floating_btn_add_reminder).performClick();
        // Idling lets the dialog's fragment transaction commit before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();
        // After recreate, the dialog is looked up again by its tag in the new RemainderFragment's
        // child manager, so the confirmation goes to the restored instance and not the old one.
        DialogFragment dialog = (DialogFragment) TestSupport.fragment(screen.get(), RemainderFragment.class)
                .getChildFragmentManager().findFragmentByTag("fragment_reminder_add");
        TestSupport.confirmReminder(dialog, "Call the bank", 10, 30);
        TestSupport.waitUntil(() -> storedReminders().size() == 1);
        TestSupport.finishTasks();
        // After the save, the dialog must have removed itself.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void rowsBelowADeletedOneActOnTheirOwnItems() throws Exception {
        // Stores three reminders and three to-dos for hours 13, 14 and 15; the last argument, 16 -
        // hour, gives 3, 2 and 1.
        for (int hour = 13; hour <= 15; hour++) {
            TestSupport.storeReminder("At " + hour, 4, 9, hour, true, 16 - hour);
            TestSupport.storeTodo("Todo " + hour, 4, 9, false, 16 - hour);
        }
        CalenderDetailActivity activity = TestSupport.openDay(new EthiopianDate(2019, 4, 9, false));
        RecyclerView reminderRows = TestSupport.fragment(activity, RemainderFragment.class).getView().findViewById(R.id.recycler_reminders);
        TestSupport.waitUntil(() -> reminderRows.getChildCount() == 3);
        // Whatever order the three rows come in, deleting position 0 and then position 1 of the
        // shortened list leaves only the middle item, "At 14". A row still tied to its old
        // position would remove the wrong reminder.
        TestSupport.deleteRow(activity, reminderRows, 0, R.id.reminder_delete);
        TestSupport.deleteRow(activity, reminderRows, 1, R.id.reminder_delete);
        TestSupport.finishTasks();
        assertEquals("At 14", storedReminders().get(0).getDescription());
        assertEquals(1, storedReminders().size());

        ((ViewGroup) activity.findViewById(R.id.tabs_calender_details)).getChildAt(1).performClick();
        RecyclerView todoRows = TestSupport.fragment(activity, TodoFragment.class).getView().findViewById(R.id.recycler_todo);
        TestSupport.waitUntil(() -> todoRows.getChildCount() == 3);
        TestSupport.deleteRow(activity, todoRows, 0, R.id.todo_delete);
        // After row 0 is deleted, the tap goes to the row now at adapter position 1, and exactly
        // one stored to-do may end up done.
        todoRows.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.finishTasks();
        List<Todo> done = TestSupport.inBackground(() -> todos.todoDao().getAllLatestTodos(true));
        assertEquals("Todo 15", done.get(0).getDescription());
        assertEquals(1, done.size());
    }

    @Test
    public void recycledRowsTakeOnlyTheirNewRowsState() throws Exception {
        // TestSupport runs the reminder case, given a factory that builds the adapter for whatever
        // list it receives.
        TestSupport.recycleReminderRow(reminders -> new RecyclerRemindersAdapter(reminders, context, null));

        Todo open = TestSupport.storeTodo("Open", 4, 9, false, 2);
        Todo done = TestSupport.storeTodo("Done", 4, 9, true, 1);
        RecyclerTodoAdapter todoRows = new RecyclerTodoAdapter(Arrays.asList(open, done), context, null);
        // The holder is created with a bare FrameLayout as its parent, outside any RecyclerView,
        // so the adapter binds it directly.
        RecyclerTodoAdapter.RecyclerViewHolder todoRow = todoRows.onCreateViewHolder(new FrameLayout(context), 0);
        // Binding the same holder to the done item and then to the open one must not leave the
        // open item marked done, either on screen or in the table. The single "Done" result checks
        // this.
        todoRows.onBindViewHolder(todoRow, 1);
        todoRows.onBindViewHolder(todoRow, 0);
        TestSupport.finishTasks();
        List<Todo> stored = TestSupport.inBackground(() -> todos.todoDao().getAllLatestTodos(true));
        assertEquals("Done", stored.get(0).getDescription());
        assertEquals(1, stored.size());
    }

    private List<Reminder> storedReminders() {
        try {
            // Wraps any failure of the read in an AssertionError, so callers such as the waitUntil
            // conditions need not handle a checked exception.
            return TestSupport.inBackground(() -> reminders.reminderDao().getAllReminders());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the dialog so callers can check whether it is still added after the add button is
     * pressed.
     */
    private static DialogFragment addTodo(CalenderDetailActivity activity, String description) {
        // The tab strip's second title brings the to-do page.
        ((android.view.ViewGroup) activity.findViewById(R.id.tabs_calender_details)).getChildAt(1).performClick();
        Fragment page = TestSupport.fragment(activity, TodoFragment.class);
        page.getView().findViewById(R.id.floating_btn_add_todo).performClick();
        // Idling commits the dialog's show transaction, which findFragmentByTag needs before it
        // can find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("fragment_todo_add");
        ((EditText) dialog.getView().findViewById(R.id.edit_text_todo_desc)).setText(description);
        dialog.getView().findViewById(R.id.btn_add_todo).performClick();
        return dialog;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
