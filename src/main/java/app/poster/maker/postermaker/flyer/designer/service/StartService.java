package app.poster.maker.postermaker.flyer.designer.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.poster.maker.postermaker.flyer.designer.service.receiver.PosterBootBroadcastReceiver;

// Started by the poster alarm on devices before Android 7: sets the next alarm and stops.
public class StartService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PosterBootBroadcastReceiver.scheduleAlarm(this, Boolean.FALSE);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
