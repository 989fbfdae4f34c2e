// Stand-in for Firebase Cloud Messaging (not served here): the push service base class. There is no
// push server, so no token is ever issued and nothing is delivered; subclasses' callbacks stay unused.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
