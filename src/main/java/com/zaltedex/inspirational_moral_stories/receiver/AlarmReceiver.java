package com.zaltedex.inspirational_moral_stories.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.zaltedex.inspirational_moral_stories.activity.MyServicea;

/**
 * Receives the daily alarm and starts MyServicea, holding a partial wake lock until the service
 * has posted its story.
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        completeWakefulIntent(intent);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "prerakprasang:story");
        wakeLock.acquire();
        context.startService(new Intent(context, MyServicea.class));
    }

    /**
     * Releases the lock that onReceive holds; does nothing when none is held, as on the first
     * launch, which starts the service directly.
     */
    public static void completeWakefulIntent(Intent intent) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }

    /**
     * Schedules the next story a day ahead. The PendingIntent is always the same, so each call
     * replaces the alarm set before.
     */
    public void setAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmReceiver.class), 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, alarmIntent);
    }
}
