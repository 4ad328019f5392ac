/*
 * Binds each pages row to one list item, putting the "_id" value followed by ". " in one TextView
 * and page_title, Base64-decoded and read as UTF-8, in the other. Columns are found by name, so
 * the cursor must include both _id and page_title.
 */
package com.zaltedex.inspirational_moral_stories.activity;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.ResourceCursorAdapter;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.zaltedex.inspirational_moral_stories.R;

import java.io.UnsupportedEncodingException;

public class PageCursorAdapter extends ResourceCursorAdapter {
    public PageCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }
    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        TextView textn = (TextView)view.findViewById(R.id.textSn);
        // For example, an _id of 7 is shown as "7. ".
        textn.setText(cursor.getString(
                cursor.getColumnIndex("_id"))+". ");

        TextView text = (TextView)view.findViewById(R.id.textCatnamenew);
        String encodedTitle = cursor.getString(
                cursor.getColumnIndex("page_title"));

        //decode title.
        byte[] data = Base64.decode(encodedTitle, Base64.DEFAULT);
        String text_title= null;
        // UTF-8 is a charset every Java runtime must support, so the catch is not expected to run;
        // if it did, text_title would stay null.
        try {
            text_title = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        text.setText(text_title);

    }
}
