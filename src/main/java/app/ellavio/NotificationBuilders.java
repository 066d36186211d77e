/*
 * Wraps the Android Notification.Builder constructor that takes a context and a notification
 * channel id string.
 */
package app.ellavio;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilders {
    public static Notification.Builder createBuilder(Context context, String str) {
        return new Notification.Builder(context, str);
    }
}
