/*
 * Stand-in for the Android support library, whose packages don't resolve here: the permission
 * calls hand on to the platform.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
	public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
		// Activity has this method only from API 23; the support library answers false on older
		// platforms.
		return activity.shouldShowRequestPermissionRationale(permission);
	}

	public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
		activity.requestPermissions(permissions, requestCode);
	}
}
