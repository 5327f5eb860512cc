package packagedata;

import java.util.List;

import notifications.NotificationLog;

/**
 * Package names of the apps remembered for the edge.
 */
public interface PackageDao {

    void insert(NotificationLog log);

    List<NotificationLog> getAll();

    void deleteAll();
}
