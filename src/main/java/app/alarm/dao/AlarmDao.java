/*
 * Declares the storage operations for Contact alarm records: insert returning the new id,
 * whole-record update and delete, single-field updates by id, and lookups by id, row id or time
 * string.
 */
package app.alarm.dao;

import java.util.List;

public interface AlarmDao {

  void delete(Contact contact);

  long insertReturningId(Contact contact);

  void update(Contact contact);

  void updatePendingIntent(long id, int pendingIntent);

  void updateSelected(long id, int selected);

  List<Contact> getAllNewestFirst();

  void updateTemporarySnoozeQuantity(long id, int temporarySnoozeQuantity);

  List<Contact> getAll();

  Contact findById(long id);

  Contact findByRowId(long id);

  boolean existsByTime(String time);

}
