// Stand-in for the support library's NotificationCompat (aa) and its Builder (c), under the member
// names that MyServicea calls, over android.app.Notification.Builder.
package android.support.v4.a;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class aa {

    public static class c {

        private final Notification.Builder builder;

        public c(Context context) {
            builder = new Notification.Builder(context);
        }

        /** Small icon. */
        public c a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Title. */
        public c a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public c b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** Ticker. */
        public c c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        /** Auto-cancel. */
        public c a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Content intent. */
        public c a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Build. */
        public Notification a() {
            return builder.build();
        }
    }
}
