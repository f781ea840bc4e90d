/*
 * Short-lived service that posts local notifications from a JSON file in the app's files folder.
 * Each start reads iyunu/Notice.json, posts one notification per array entry, then stops itself. A
 * missing file or bad JSON is logged, and notifications already posted stay up.
 */
package org.cocos2dx.hellolua;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.brasalor.tlqy.uc.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Posts one notification for each {"title","content"} of files/iyunu/Notice.json, then stops.
 */
public class Push_service extends Service {

	private static final String TAG = Push_service.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is refused; the service can only be started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		try {
			File file = new File(getFilesDir(), "iyunu/Notice.json");
			JSONArray notices = new JSONArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			for (int i = 0; i < notices.length(); i++) {
				JSONObject notice = notices.getJSONObject(i);
				Notification notification = new Notification.Builder(this)
						.setSmallIcon(R.drawable.iconuc)
						.setContentTitle(notice.optString("title"))
						.setContentText(notice.optString("content"))
						.build();
				// Ids are the array index plus one, so two entries give ids 1 and 2. A later run
				// replaces earlier notices that share an index.
				notificationManager.notify(i + 1, notification);
			}
		} catch (Exception e) {
			Log.e(TAG, "no notices", e);
		}
		stopSelf();
		// The service has already stopped itself, and START_NOT_STICKY keeps the system from
		// restarting it.
		return START_NOT_STICKY;
	}
}
