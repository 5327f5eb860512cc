/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and turns their reason extra into home-key
 * and recent-apps callbacks on a SystemDialogListener. setListener() must come before register(),
 * because setListener() creates the receiver and register() does nothing without it. The
 * registered flag stops register() and unregister() from acting twice in a row.
 */
package app.calnodex.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

public class SystemDialogMonitor {

    private Context context;
    private SystemDialogListener listener;
    private DialogReceiver receiver;
    private IntentFilter closeDialogsFilter;
    private boolean registered;

    public interface SystemDialogListener {
        void onRecentAppsPressed();
        void onHomeKeyPressed();
    }

    public SystemDialogMonitor(Context context) {
        this.context = context;
        closeDialogsFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    class DialogReceiver extends BroadcastReceiver {

        final String reasonKey = "reason";
        final String globalActionsValue = "globalactions";
        final String recentAppsValue = "recentapps";
        final String homeKeyValue = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only the close-dialogs action is handled, and a broadcast with no reason extra is
            // ignored.
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            {
                String reason = intent.getStringExtra(reasonKey);

                if (reason != null)
                {
                    Log.e("hg", "action:" + action + ",reason:" + reason);

                    // Reasons other than homekey and recentapps are logged but not forwarded; a
                    // null listener silences callbacks while the receiver stays registered.
                    if (listener != null) {
                        if (reason.equals(homeKeyValue)) {
                            listener.onHomeKeyPressed();
                        } else if (reason.equals(recentAppsValue)) {
                            listener.onRecentAppsPressed();
                        }
                    }
                }
            }
        }
    }

    public void setListener(SystemDialogListener listener) {
        this.listener = listener;
        // The receiver is created once and kept, so setting a new listener later redirects
        // callbacks without registering again.
        if (receiver == null) {
            receiver = new DialogReceiver();
        }
    }

    public void register() {
        if (receiver != null && !registered) {
            registered = true;
            // From API 33 the receiver is registered as not exported to other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, closeDialogsFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, closeDialogsFilter);
            }
        }
    }

    public void unregister() {
        if (receiver != null && registered) {
            registered = false;
            context.unregisterReceiver(receiver);
        }
    }
}
