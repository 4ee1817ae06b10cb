/*
 * Reports whether a service of the given class is among the running services that ActivityManager
 * lists. It matches by fully qualified class name and logs each name it checks.
 */
package app.invision.radbotreceiver.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.List;

public class ServiceTools {
    private static String LOG_TAG = ServiceTools.class.getName();

    public static boolean isServiceRunning(
            Context context,
            Class<?> serviceClass) {
        final ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Passing Integer.MAX_VALUE puts no limit on how many services are returned, so any match
        // can be found.
        final List<ActivityManager.RunningServiceInfo> services = activityManager
                .getRunningServices(Integer.MAX_VALUE);

        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            Log.d("Services",
                    String.format("Service:%s", runningServiceInfo.service
                            .getClassName()));
            if (runningServiceInfo.service.getClassName().equals(
                    serviceClass.getName())) {
                return true;
            }
        }
        return false;
    }
}
