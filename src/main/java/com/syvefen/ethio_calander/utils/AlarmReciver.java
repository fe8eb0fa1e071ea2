/*
 * Receives the alarm broadcast that AlarmUtil schedules and hands its extras to AlarmService as
 * queued work.
 */
package com.syvefen.ethio_calander.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

public class AlarmReciver extends WakefulBroadcastReceiver {
    public static final String TAG="ALARM_RECEIVER_TAG";
     @Override
    public void onReceive(Context context, Intent intent) {
         // Missing extras fall back to id 0, day 1, month 1 and year 1900, the same date defaults
         // AlarmService applies.
         long id = intent.getLongExtra("id", 0);
         String desc = intent.getStringExtra("desc");
         int day = intent.getIntExtra("day", 1);
         int month = intent.getIntExtra("month", 1);
         int year = intent.getIntExtra("year", 1900);

         Intent serviceIntent=new Intent(context,AlarmService.class);
         serviceIntent.putExtra("id",id);
         serviceIntent.putExtra("desc",desc);
         serviceIntent.putExtra("day",day);
         serviceIntent.putExtra("month",month);
         serviceIntent.putExtra("year",year);

         // The explicit component makes the work intent target AlarmService directly.
         AlarmService.enqueueWork(context,serviceIntent.setComponent(new ComponentName(context.getPackageName(),AlarmService.class.getName())));
     }
 }
