package notification;

import java.util.List;

import model.NotificationEntity;

/**
 * Notifications kept for the edge panel.
 */
public interface NotificationDao {

    void insert(NotificationEntity notification);

    void delete(NotificationEntity notification);

    List<NotificationEntity> getAll();

    void deleteAll();
}
