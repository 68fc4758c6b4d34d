package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

/** Stand-in for AndroidX NotificationCompat: holds the builder only. */
public class j {

    /** Stand-in for NotificationCompat.Builder, over the framework Notification.Builder. */
    public static class e_2 {
        private static Context lastContext;

        private final Notification.Builder builder;

        public e_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
            lastContext = context.getApplicationContext();
        }

        /**
         * The application Context of the last builder made. The Picasso stand-in posts the
         * notifications again with it (the real Picasso has its own Context; this one has none).
         */
        public static Context applicationContext() {
            return lastContext;
        }

        /** setSound. */
        @SuppressWarnings("deprecation")
        public e_2 a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** setAutoCancel. */
        public e_2 a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setSmallIcon. */
        public e_2 e(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentIntent. */
        public e_2 a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /**
         * A second flag whose role the code does not tell. Taken as setOnlyAlertOnce: harmless,
         * and it suits this app, whose notification is posted again once each image arrives.
         */
        public e_2 c(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /** setCustomBigContentView. */
        public e_2 b(RemoteViews views) {
            builder.setCustomBigContentView(views);
            return this;
        }

        /** setCustomContentView. */
        public e_2 a(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        /** build. */
        public Notification a() {
            return builder.build();
        }
    }
}
