package adapters;

import model.NotificationEntity;

/**
 * Callbacks for actions on a stored notification.
 */
public interface NotificationActions {

    interface ActionListener {
        void showConfirmation(NotificationEntity notificationEntity);
    }
}
