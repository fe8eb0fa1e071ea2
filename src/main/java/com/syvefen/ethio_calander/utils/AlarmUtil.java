/*
 * Schedules and cancels the wake-up alarm for each reminder. The first getInstance call keeps its
 * context and the AlarmManager in static fields that both methods use. setAlarm turns the
 * reminder's Ethiopian date into a Gregorian one with DateConverter, adds its hour and minute, and
 * registers a broadcast to AlarmReciver carrying the reminder's data. cancelAlarm rebuilds a
 * matching broadcast so AlarmManager can drop it.
 */
package com.syvefen.ethio_calander.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syvefen.ethio_calander.models.EthiopianDate;
import com.syvefen.ethio_calander.models.GregorianDate;
import com.syvefen.ethio_calander.models.Reminder;

import org.joda.time.DateTime;
import org.joda.time.chrono.GregorianChronology;

public class AlarmUtil {
    public static final String TAG="ALARM_UTIL_TAG";
    @SuppressLint("StaticFieldLeak")
    private static AlarmUtil mInstance;
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static AlarmManager alarmManager;



    private AlarmUtil(Context context) {
        AlarmUtil.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore
     * theirs.
     */
    public static synchronized AlarmUtil getInstance(Context context) {
        if(mInstance ==null){
            mInstance =new AlarmUtil(context);
            alarmManager= (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        return mInstance;
    }


    public void setAlarm(Reminder reminder) {
        DateConverter dateConverter = DateConverter.getInstance(context);
        // The disabled flag has no effect on conversion, which reads only year, month and day.
        EthiopianDate ethiopianDate = new EthiopianDate(reminder.getDateYear(), reminder.getDateMonth(), reminder.getDateDay(), true);
        GregorianDate gregorianDate = dateConverter.toGregorian(ethiopianDate);
        // The Joda DateTime uses the device's default time zone with seconds at zero. A time
        // already past makes AlarmManager fire at once.
        DateTime alarmTime = new DateTime(gregorianDate.getYear(), gregorianDate.getMonth(), gregorianDate.getDay(), reminder.getHour(), reminder.getMinute(), GregorianChronology.getInstance());
        Intent alarmIntent = new Intent(context, AlarmReciver.class);
        alarmIntent.putExtra("id",reminder.getId());
        alarmIntent.putExtra("desc",reminder.getDescription());
        alarmIntent.putExtra("day",reminder.getDateDay());
        alarmIntent.putExtra("month",reminder.getDateMonth());
        alarmIntent.putExtra("year",reminder.getDateYear());
        // Using (int) id as the request code keeps each reminder's alarm separate; ids beyond int
        // range are truncated by the cast. FLAG_UPDATE_CURRENT gives an existing alarm the new extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int)reminder.getId(), alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP wakes the device, so the reminder rings on time while it sleeps.
        alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime.getMillis(), pendingIntent);
    }

    public void cancelAlarm(Reminder reminder) {
        Log.d(TAG, "cancelAlarm: "+reminder.getId());
        Intent intent = new Intent(context, AlarmReciver.class);
        intent.putExtra("id",reminder.getId());
        intent.putExtra("desc",reminder.getDescription());
        intent.putExtra("day",reminder.getDateDay());
        intent.putExtra("month",reminder.getDateMonth());
        intent.putExtra("year",reminder.getDateYear());
        // PendingIntent matching ignores extras, so the same receiver class and the same (int) id
        // are what make this match the alarm set by setAlarm.
        final PendingIntent pIntent = PendingIntent.getBroadcast(context, (int)reminder.getId(), intent,0);
        alarmManager.cancel(pIntent);
    }

}
