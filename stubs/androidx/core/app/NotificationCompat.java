package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.widget.RemoteViews;

/** Stand-in for AndroidX NotificationCompat: holds the builder only. */
public class NotificationCompat {

    /** Stand-in for NotificationCompat.Builder, over the framework Notification.Builder. */
    public static class Builder {
        private static Context lastContext;

        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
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

        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /**
         * A second flag whose role the code does not tell. Taken as setOnlyAlertOnce: harmless,
         * and it suits this app, whose notification is posted again once each image arrives.
         */
        public Builder c(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setCustomBigContentView(RemoteViews views) {
            builder.setCustomBigContentView(views);
            return this;
        }

        public Builder setCustomContentView(RemoteViews views) {
            builder.setCustomContentView(views);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
