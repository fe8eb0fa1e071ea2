/*
 * Takes a reminder from the day screen to its ringing notification under Robolectric, with the
 * clock fixed and the ad server running locally. Adding and then editing the reminder reschedules
 * its alarm. Firing the alarm enqueues a job for AlarmService, and handling that work posts a
 * notification with the edited text. Opening the notification's intent in MainActivity starts
 * CalenderDetailActivity for the reminder's date. Before each test the AlarmUtil singleton is
 * cleared and the notification sound is registered with the media shadow.
 */
package com.syvefen.ethio_calander.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvefen.ethio_calander.CalenderDetailActivity;
import com.syvefen.ethio_calander.MainActivity;
import com.syvefen.ethio_calander.R;
import com.syvefen.ethio_calander.TestSupport;
import com.syvefen.ethio_calander.models.EthiopianDate;

import java.lang.reflect.Field;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ReminderAlarmTest {
    @Rule
    public final TestRule today = TestSupport.fixedToday();
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Started for each test on a new free port, so the Constants URLs are rewritten every
        // time.
        server = TestSupport.startAdServer();
        // A fresh process: AlarmUtil keeps the AlarmManager of the first context it is given.
        Field instance = AlarmUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the field cleared, the next AlarmUtil call builds a new instance for this test's
        // context.
        instance.set(null, null);
        // The device plays R.raw.noti as a short clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.noti),
                new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    @After
    public void tearDown() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void savedReminderRingsWithItsLatestTextAndItsNotificationOpensTheDay() throws Exception {
        // Tahsas is month 4, and day 9 is the day after the fixed today, so 10:30 still lies
        // ahead.
        CalenderDetailActivity day = TestSupport.openDay(new EthiopianDate(2019, 4, 9, false));
        TestSupport.addReminder(day, "Call the bank", 10, 30);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) day.getSystemService(Context.ALARM_SERVICE));
        // The alarm is set after the reminder is saved off the main thread, so the test polls for
        // it.
        TestSupport.waitUntil(() -> alarms.peekNextScheduledAlarm() != null);
        // Tahsas 9, 2019 is Friday 18 December 2026.
        assertEquals(new DateTime(2026, 12, 18, 10, 30).getMillis(), alarms.peekNextScheduledAlarm().triggerAtTime);

        TestSupport.editReminder(day, "Call the bank at 11", 11);
        // editReminder changes only the hour, so the minute stays 30.
        long edited = new DateTime(2026, 12, 18, 11, 30).getMillis();
        TestSupport.waitUntil(() -> alarms.peekNextScheduledAlarm().triggerAtTime == edited);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // It wakes a sleeping device.
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);

        // Idling delivers the broadcast of the fired PendingIntent, which enqueues the job checked
        // next.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        JobInfo job = context.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(AlarmService.class.getName(), job.getService().getClassName());
        // The job scheduler hands the enqueued work to the service.
        AlarmService service = Robolectric.setupService(AlarmService.class);
        service.onHandleWork(new Intent(context, AlarmService.class).putExtras(shadowOf(alarm.operation).getSavedIntent()));

        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The text is the edited description, so the alarm reads the reminder's latest state.
        assertEquals("Call the bank at 11", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("calenderAppNotification101", notification.getChannelId());

        // The intent saved in the content PendingIntent is what a tap on the notification
        // launches.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel("calenderAppNotification101"));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CalenderDetailActivity.class.getName(), detail.getComponent().getClassName());
        EthiopianDate date = (EthiopianDate) detail.getSerializableExtra("date");
        // The date is packed as year·10000 + month·100 + day, 2019·10000 + 4·100 + 9 = 20190409,
        // so one assertion checks all three parts.
        assertEquals(2019 * 10000 + 4 * 100 + 9, date.getYear() * 10000 + date.getMonth() * 100 + date.getDay());
    }
}
