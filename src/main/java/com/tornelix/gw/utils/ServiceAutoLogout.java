package com.tornelix.gw.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import settings.AutoLogoutSettings;

/**
 * Counts the logged-in user's inactivity against the provider's limit (AppUtils.autoLogoutSettings) and shows the
 * auto-logout warning when the limit is reached.
 */
public class ServiceAutoLogout {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    static Context appContext = null;

    private static final Runnable idleLimitReached = new Runnable() {
        @Override
        public void run() {
            if (!AppUtils.loggedIn || AppUtils.popupShowing)
                return;
            Intent intent = new Intent().setClassName(appContext, "com.tornelix.gw.activity.PopupAutoLogoutWarningActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        }
    };

    /** Starts counting the inactivity of the user who just logged in. */
    public static void start(Context context) {
        appContext = context.getApplicationContext();
        restartTimer();
    }

    /** Starts the inactivity count again from zero. */
    public static void restartTimer() {
        handler.removeCallbacks(idleLimitReached);
        AutoLogoutSettings settings = AppUtils.autoLogoutSettings;
        if (appContext == null || settings == null || settings.sessionIdleMaximumMinutes <= 0)
            return;
        handler.postDelayed(idleLimitReached, settings.sessionIdleMaximumMinutes * 60 * 1000L);
    }
}
