// Stand-in for the support library's ResourceCursorAdapter: the framework's class of that name.
package android.support.v4.widget;

import android.content.Context;
import android.database.Cursor;

public abstract class ResourceCursorAdapter extends android.widget.ResourceCursorAdapter {

    public ResourceCursorAdapter(Context context, int layout, Cursor c, int flags) {
        super(context, layout, c, flags);
    }
}
