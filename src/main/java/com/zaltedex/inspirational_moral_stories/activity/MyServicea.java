/*
 * Runs as an IntentService: each intent picks a random offset from 0 to 100, reads that row of the
 * pages table, decodes its Base64 title and posts it as notification 1, which opens
 * QuestionActivity at that page. It then passes the intent to AlarmReceiver.completeWakefulIntent
 * and sets the alarm again, so each run schedules the next. The work runs on the service's worker
 * thread, so the database read stays off the UI thread.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.NotificationCompat;
import android.util.Base64;

import com.zaltedex.inspirational_moral_stories.R;
import com.zaltedex.inspirational_moral_stories.database.DatabaseHelper;
import com.zaltedex.inspirational_moral_stories.receiver.AlarmReceiver;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class MyServicea extends IntentService {
    private static final String databaseName = DatabaseConfig.getDatabaseName();
    private static String tag = MainActivity.class.getSimpleName();

    private NotificationManager notificationManager;
    AlarmReceiver alarmReceiver = new AlarmReceiver();

    private SQLiteDatabase database;
    public MyServicea() {
        super("MyServicea");
    }

    //shows notification of the story.
    private void showNotification(Integer pageNumber) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, QuestionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // A unique action makes each Intent distinct, so PendingIntent.getActivity with request
        // code 0 and no flags does not return an earlier PendingIntent carrying an older "page"
        // extra.
        intent.setAction("actionstring" + System.currentTimeMillis());

        intent.putExtra("page", pageNumber);
        PendingIntent notificIntent = PendingIntent.getActivity(this, 0,
                intent, 0);

        DatabaseHelper databaseHelper = new DatabaseHelper(this, databaseName);
        database = databaseHelper.openDatabase();

        String title= null;
// execute query
        String selectQuery = "SELECT * FROM pages LIMIT 1 OFFSET " +pageNumber;
        // An offset past the last row returns no rows, so the loop never runs and title stays
        // null.
        Cursor cursor = database.rawQuery(selectQuery, null);

// iterate through records
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Column 1 holds the title, the same column QuestionActivity decodes as the title.
            byte[] data = Base64.decode(cursor.getString(1), Base64.DEFAULT);
            try {
                title = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            cursor.moveToNext();
        }
        cursor.close();
        databaseHelper.close();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle("आज का प्रेरक प्रसंग")
                .setContentText(" "+title+"..")
                .setTicker("प्रेरक प्रसंग : "+title);

        builder.setAutoCancel(true);
        builder.setContentIntent(notificIntent);
        // The fixed id 1 makes each new story replace the previous notification rather than adding
        // another.
        notificationManager.notify(1, builder.build());

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Random random = new Random();
        // nextInt(101) yields 0 to 100 inclusive.
        int page = random.nextInt(101);


        showNotification(page);
        AlarmReceiver.completeWakefulIntent(intent);
        alarmReceiver.setAlarm(this);
    }
}
