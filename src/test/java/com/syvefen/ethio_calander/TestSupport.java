package com.syvefen.ethio_calander;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.syvefen.ethio_calander.fragments.RemainderFragment;
import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.Reminder;
import com.syvefen.ethio_calander.models.Todo;
import com.syvefen.ethio_calander.utils.Constants;
import com.syvefen.ethio_calander.utils.roomDb.ReminderDatabase;
import com.syvefen.ethio_calander.utils.roomDb.TodoDatabase;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.stream.Collectors;

import adserver.AdServer;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the tests and the start. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper, letting AsyncTasks finish, until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the AsyncTasks queued so far run, and their results reach the main thread. */
    public static void finishTasks() {
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitUntil(() -> done.getCount() == 0);
    }

    /** Stores a reminder of 2019 at the hour and returns it with its id. */
    public static Reminder storeReminder(String description, int month, int day, int hour, boolean alarmSet, long createdAt) throws Exception {
        Reminder reminder = new Reminder();
        reminder.setDescription(description);
        reminder.setDateYear(2019);
        reminder.setDateMonth(month);
        reminder.setDateDay(day);
        reminder.setHour(hour);
        reminder.setAlarmSet(alarmSet);
        reminder.setCreatedAt(createdAt);
        ReminderDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ReminderDatabase.class, "Reminders").build();
        reminder.setId(inBackground(() -> database.reminderDao().insert(reminder)));
        return reminder;
    }

    /** Stores a to-do of 2019 and returns it with its id. */
    public static Todo storeTodo(String description, int month, int day, boolean done, long createdAt) throws Exception {
        Todo todo = new Todo();
        todo.setDescription(description);
        todo.setDateYear(2019);
        todo.setDateMonth(month);
        todo.setDateDay(day);
        todo.setDone(done);
        todo.setCreatedAt(createdAt);
        TodoDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), TodoDatabase.class, "Todo").build();
        return inBackground(() -> {
            database.todoDao().insert(todo);
            return database.todoDao().getTodosBydate(2019, month, day).stream()
                    .filter(stored -> stored.getCreatedAt() == createdAt).findFirst().get();
        });
    }

    /**
     * Binds one row of the adapter to a past reminder, then to one whose alarm is on, then to one
     * whose alarm is off, as scrolling recycles it; checks that each bind shows only its own
     * reminder's state and stores nothing for the others.
     */
    public static <VH extends RecyclerView.ViewHolder> void recycleReminderRow(
            Function<List<Reminder>, RecyclerView.Adapter<VH>> adapterOf) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Reminder past = storeReminder("Past", 4, 8, 9, false, 3);
        Reminder on = storeReminder("On", 4, 9, 9, true, 2);
        Reminder off = storeReminder("Off", 4, 9, 10, false, 1);
        RecyclerView.Adapter<VH> adapter = adapterOf.apply(Arrays.asList(past, on, off));
        VH row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        CompoundButton alarm = row.itemView.findViewById(R.id.switch_reminder);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertTrue(alarm.isChecked());
        assertTrue(alarm.isClickable());
        assertEquals(context.getResources().getColor(R.color.colorWhite), background(row.itemView));
        adapter.onBindViewHolder(row, 2);
        finishTasks();
        ReminderDatabase database = Room.databaseBuilder(context, ReminderDatabase.class, "Reminders").build();
        assertEquals(Arrays.asList(false, true, false), inBackground(() -> database.reminderDao().getAllReminders())
                .stream().map(Reminder::isAlarmSet).collect(Collectors.toList()));
    }

    /** The colour that a view's plain background shows. */
    public static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Long-presses a row, chooses the action mode's item, and waits for the row to go. */
    public static void deleteRow(FragmentActivity activity, RecyclerView list, int position, int deleteItem) {
        int count = list.getAdapter().getItemCount();
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        activity.getWindow().getDecorView().findViewById(deleteItem).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == count - 1);
        // Lets the removal's animation end and the rows below be laid out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs a database call off the main thread, as Room wants. */
    public static <T> T inBackground(Callable<T> call) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    /** Starts the ad-server stand-in and points the app's Constants at it. */
    public static HttpServer startAdServer() throws IOException {
        HttpServer server = AdServer.start();
        Constants.webAPIUrl = AdServer.baseUrl(server);
        Constants.webAdvertAPIUrl = Constants.webAPIUrl + "api/advert/getNotExpired";
        return server;
    }

    /** The page that the pager shows, of the pages that it keeps. */
    public static View currentPage(ViewPager pager) {
        // What drawing a frame does: ends a smooth scroll whose time has passed.
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Fixes Joda's clock, which the app reads for today and now, at noon of Thursday 17 December
     * 2026 (Tahsas 8, 2019) for the length of a test.
     */
    public static TestRule fixedToday() {
        return new ExternalResource() {
            @Override
            protected void before() {
                DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, 17, 12, 0).getMillis());
            }

            @Override
            protected void after() {
                DateTimeUtils.setCurrentMillisSystem();
            }
        };
    }

    /** Opens the day detail of a date, as a tap on its cell does. */
    public static CalenderDetailActivity openDay(EthiopianDate date) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, CalenderDetailActivity.class).putExtra("date", date);
        return Robolectric.buildActivity(CalenderDetailActivity.class, intent).setup().get();
    }

    /** The page of a screen that holds a fragment of this type. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Fills and confirms ReminderAddDialog from the reminder page's add button; returns the dialog. */
    public static DialogFragment addReminder(CalenderDetailActivity activity, String description, int hour, int minute) {
        Fragment page = fragment(activity, RemainderFragment.class);
        page.getView().findViewById(R.id.floating_btn_add_reminder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("fragment_reminder_add");
        confirmReminder(dialog, description, hour, minute);
        return dialog;
    }

    /** Fills and confirms a shown ReminderAddDialog. */
    public static void confirmReminder(DialogFragment dialog, String description, int hour, int minute) {
        ((EditText) dialog.getView().findViewById(R.id.edit_text_reminder_desc)).setText(description);
        TimePicker time = dialog.getView().findViewById(R.id.time_picker_reminder);
        time.setCurrentHour(hour);
        time.setCurrentMinute(minute);
        dialog.getView().findViewById(R.id.btn_add_reminder).performClick();
    }

    /** Long-presses the only reminder row, chooses edit, and confirms the new description and hour. */
    public static void editReminder(CalenderDetailActivity activity, String description, int hour) {
        RecyclerView list = fragment(activity, RemainderFragment.class).getView().findViewById(R.id.recycler_reminders);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performLongClick();
        activity.getWindow().getDecorView().findViewById(R.id.reminder_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment edit = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_reminder_edit");
        ((EditText) edit.getView().findViewById(R.id.edit_text_reminder_desc)).setText(description);
        ((TimePicker) edit.getView().findViewById(R.id.time_picker_reminder)).setCurrentHour(hour);
        edit.getView().findViewById(R.id.btn_edit_reminder).performClick();
    }
}
