/*
 * Keeps a wake-up alarm that broadcasts a custom action back to this receiver, and handles boot
 * completion. scheduleAlarm cancels any earlier alarm, then sets a new one for now or 30 seconds
 * ahead, using the most exact alarm call the API level offers. When its own action arrives,
 * devices below API 24 start StartService, while newer ones only re-arm the alarm, repeating the
 * chain. Boot broadcasts go to BootTasks.
 */
package app.poster.maker.postermaker.flyer.designer.service.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.poster.maker.postermaker.flyer.designer.service.BootTasks;
import app.poster.maker.postermaker.flyer.designer.service.StartService;

public class PosterBootBroadcastReceiver extends BroadcastReceiver {

    /**
     * Application context saved by the most recent scheduleAlarm call.
     */
    private static Context appContext;

    public static void cancelAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        manager.cancel(createAlarmIntent(context));
    }

    /**
     * The same request code 0 and the same action give a matching PendingIntent on every call,
     * which lets cancelAlarm remove the earlier alarm.
     */
    private static PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent(context, PosterBootBroadcastReceiver.class);
        intent.setAction("com.start.flyer.intent.action.POSTER");
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * With onnow false, a current time of 1,000,000 ms schedules the alarm for 1,030,000 ms.
     */
    public static void scheduleAlarm(Context context, Boolean onnow) {
        appContext = context.getApplicationContext();
        cancelAlarm(appContext);
        AlarmManager manager = (AlarmManager) appContext.getSystemService(
                Context.ALARM_SERVICE);
        long time = System.currentTimeMillis();
        if (!onnow) {
            time += 30 * 1000;
        }

        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below KitKat set fires exactly, while later versions may batch it, hence setExact. From
        // M, setExactAndAllowWhileIdle also fires during Doze idle.
        if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            manager.set(AlarmManager.RTC_WAKEUP, time,
                    createAlarmIntent(appContext));
        } else if (currentapiVersion < Build.VERSION_CODES.M) {
            manager.setExact(AlarmManager.RTC_WAKEUP, time,
                    createAlarmIntent(appContext));
        } else {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time,
                    createAlarmIntent(appContext));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action != null && action.equals("com.start.flyer.intent.action.POSTER")) {
            try {
                // Below API 24 the service is started and no alarm is set here; from 24 on, the
                // alarm is only re-armed.
                if (Build.VERSION.SDK_INT < 24) {
                    Intent intent2 = new Intent(context, StartService.class);
                    context.startService(intent2);
                } else {
                    PosterBootBroadcastReceiver.scheduleAlarm(context, Boolean.FALSE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action != null && action.equals("android.intent.action.BOOT_COMPLETED")) {
            BootTasks.start(context);
        }
    }
}
