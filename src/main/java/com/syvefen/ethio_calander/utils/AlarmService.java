/*
 * Turns each queued reminder into a sound and a notification. onHandleWork copies the description
 * and the Ethiopian date from the intent into fields, and setNotificationAndRingtone reads those
 * fields, so they must be set first. It plays a bundled sound through MediaPlayer and posts a
 * notification that opens MainActivity on tap. The id extra is not read.
 */
package com.syvefen.ethio_calander.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.syvefen.ethio_calander.MainActivity;
import com.syvefen.ethio_calander.R;

import java.util.Random;

public class AlarmService extends JobIntentService {
    public static final String TAG="ALARM_SERVICE_TAG";

    int day;
    int month;
    int year;

    /**
     * JobIntentService needs the same job id for every enqueue of one service class, so all
     * reminders share this one.
     */
    static final int SERVICE_JOB_ID = 555;

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, AlarmService.class, SERVICE_JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        String desc = intent.getStringExtra("desc");
        day = intent.getIntExtra("day", 1);
        month = intent.getIntExtra("month", 1);
        year = intent.getIntExtra("year", 1900);
        setNotificationAndRingtone(desc);
    }
    private void setNotificationAndRingtone(String desc) {
        // Tapping the notification opens MainActivity with the reminder's Ethiopian date and
        // "from" set to TAG. The request code is the date, so a later reminder of another date
        // leaves this tap intent in force.
        Intent intent = new Intent(getBaseContext(), MainActivity.class).putExtra("from",TAG)
        .putExtra("day",day).putExtra("month",month).putExtra("year",year);
        // Example: year 2016, month 3, day 5 gives request code 20160305. FLAG_UPDATE_CURRENT puts
        // the latest extras into an existing intent with that code.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getBaseContext(), year * 10000 + month * 100 + day, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Sound is turned off here because the MediaPlayer below plays it; setAutoCancel removes
        // the notification once tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "calenderAppNotification101")
                        .setSmallIcon(R.drawable.ic_logo)
                        .setContentTitle("Reminder")
                        .setContentText(desc)
                        .setSound(null)
                        .setAutoCancel(true)
                        .setContentIntent(resultPendingIntent)
                        .setDefaults(8)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);


        MediaPlayer mMediaPlayer = MediaPlayer.create(this,R.raw.noti);
        // Releasing on completion frees the player, since no field keeps a reference to it.
        mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mMediaPlayer.start();

        // nextInt(987654321) yields 0 to 987654320, so ids run from 1 to 987654321. Each reminder
        // thus usually gets its own notification instead of replacing the last.
        int notificationId = new Random().nextInt(987654321) + 1;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        notificationManager.notify(notificationId, mBuilder.build());
    }
}
