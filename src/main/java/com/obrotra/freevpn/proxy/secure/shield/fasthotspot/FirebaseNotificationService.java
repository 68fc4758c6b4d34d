/*
 * Turns incoming Firebase data messages into custom notifications. onMessageReceived takes the
 * app_url value from index 46 on as a package name. Only when that package is missing or disabled
 * on the device does it post a task to the main thread that stores the message in data and calls
 * showNotification. That method builds RemoteViews from the message fields, posts the
 * notification, then has Picasso load the icon and feature images into the same notification id. A
 * new token leads to a topic subscription.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class FirebaseNotificationService  extends FirebaseMessagingService {
	
	/**
	 * showNotification reads this field. Only the posted task sets it, on the main thread, to its own
	 * message.
	 */
	private Map<String, String> data;
	/**
	 * Incremented before each notify, so ids start at 1. Because it is static, the count is shared
	 * by every instance in the process.
	 */
	private static int notificationId;
	
	/**
	 * A package that is not installed throws NameNotFoundException and also yields false.
	 */
	private boolean isAppEnabled(String packageName, Context context){
		boolean appEnabled = false;
		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
			appEnabled = info.enabled;
		} catch (PackageManager.NameNotFoundException e) {
			appEnabled = false;
		}
		return appEnabled;
	}
	
	private void showNotification(){
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("app_url"))), PendingIntent.FLAG_UPDATE_CURRENT);
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
		// short_desc holds the long_desc_ field, which fills tv_long_desc; that view is hidden
		// when the value is null or empty.
		String short_desc = this.data.get("long_desc_");
		contentView.setTextViewText(R.id.tv_title, this.data.get("title"));
		contentView.setTextViewText(R.id.tv_short_desc, this.data.get("short_desc"));
		contentView.setTextViewText(R.id.tv_long_desc, short_desc);
		contentView.setViewVisibility(R.id.tv_long_desc, ((short_desc == null || short_desc.isEmpty()) ? View.GONE : View.VISIBLE));
		// The message title serves as the channel id, and on API 26 and up a channel with that id
		// is created before notify.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, this.data.get("title"));
		builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		builder.setAutoCancel(true);
		builder.setSmallIcon(R.drawable.ic_ad_small);
		builder.setContentIntent(pendingIntent);
		builder.c(true);
		builder.setCustomBigContentView(contentView);
		builder.setCustomContentView(contentView);
		NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		if(notificationManager != null) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel notificationChannel = new NotificationChannel(this.data.get("title"), "ChannelTitle", 3);
				notificationManager.createNotificationChannel(notificationChannel);
			}
			notificationManager.notify(++notificationId, builder.build());
		}
		// Each into() call re-posts the notification under notificationId once its image loads,
		// updating the one already shown.
		Picasso.get().load(this.data.get("icon")).into(contentView, R.id.iv_icon, notificationId, builder.build());
		Picasso.get().load(this.data.get("feature")).into(contentView, R.id.iv_feature, notificationId, builder.build());
	}
	
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		final Map<String, String> message = remoteMessage.getData();
		if(!message.isEmpty()){
			try {
				// A missing app_url, or one shorter than 46 characters, throws, and the catch
				// below drops the message silently.
				final String appPackage = message.get("app_url").substring(46);
				if (!this.isAppEnabled(appPackage, this)) {
					// Handing the message over inside the task keeps the write to data and the
					// call to showNotification together on the main thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							data = message;
							showNotification();
						}
					});
				}
			} catch (Exception ignored){

			}
		}
	}
	
	@Override
	public void onNewToken(String token) {
		// Subscribes to the topic only when FirebaseInstanceId.getInstance().getToken() is non-null
		// and non-empty; any exception is ignored.
		super.onNewToken(token);
		try {
			if (FirebaseInstanceId.getInstance() != null && FirebaseInstanceId.getInstance().getToken() != null && !FirebaseInstanceId.getInstance().getToken().isEmpty()) {
				FirebaseMessaging.getInstance().subscribeToTopic("ObroTraDevelopers");
			}
		} catch (Exception ignored){

		}
	}
}
