package com.squareup.picasso;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Stand-in for Picasso's RequestCreator: one image URL. */
public class RequestCreator {
    private final String url;

    RequestCreator(String url) {
        this.url = url;
    }

    /**
     * Downloads the image on a background thread; when it arrives, puts it into the view of
     * the RemoteViews and posts the notification again. Any failure leaves both unchanged.
     * The real Picasso has an app Context of its own; this one takes the app Context of the
     * notification builder stand-in (NotificationCompat.Builder), which every notification of this app comes from.
     */
    public void into(final RemoteViews views, final int viewId, final int notificationId,
            final Notification notification) {
        final Context context = NotificationCompat.Builder.applicationContext();
        if (url == null || url.isEmpty() || context == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download();
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        views.setImageViewBitmap(viewId, bitmap);
                        NotificationManager manager =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        manager.notify(notificationId, notification);
                    }
                });
            }
        }, "picasso-" + notificationId).start();
    }

    private Bitmap download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
