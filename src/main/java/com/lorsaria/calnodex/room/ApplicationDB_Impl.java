/*
 * Implements the application's Room database for ten entity tables. It creates and drops their
 * schema, checks an existing schema against the expected columns after a migration, and clears all
 * rows in one transaction. It also hands out one lazily built DAO per table. Room drives the flow
 * through createOpenHelper, whose RoomOpenHelper delegate runs createAllTables on a new database,
 * validateMigration after migrations, and onOpen each time the database opens. onOpen stores the
 * open database and starts the invalidation tracker, whose table list has to match the tables
 * created here.
 */
package com.lorsaria.calnodex.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.alarm.dao.AlarmDao;
import app.alarm.dao.AlarmDaoImpl;
import data.apps.AppDataDao;
import data.apps.AppDataDao_Impl;
import browser.BrowserDao;
import browser.BrowserDaoImpl;
import app.contactdb.ContactDao;
import app.contactdb.ContactDaoImpl;
import edge.EdgeDao;
import edge.EdgeDaoImpl;
import file.FileDao;
import file.FileDaoImpl;
import notes.NotesDao;
import notes.NotesDaoImpl;
import notification.NotificationDao;
import notification.NotificationDaoImpl;
import packagedata.PackageDao;
import packagedata.PackageDaoImpl;
import worldclock.data.WorldClockDao;
import worldclock.data.WorldClockDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Extends ApplicationDB with the schema and DAO wiring. Every DAO built here receives this
 * instance in its constructor, so all of them run against this same database object.
 */
public final class ApplicationDB_Impl extends ApplicationDB {
  /**
   * Cached DAO instances, one per entity, each null until its getter is first called. They are
   * volatile so that a DAO assigned inside a getter's synchronized block is seen fully built by
   * threads that read it on the unlocked fast path.
   */
  private volatile EdgeDao edgeDao;

  private volatile ContactDao contactDao;

  private volatile AppDataDao appDataDao;

  private volatile BrowserDao browserDao;

  private volatile WorldClockDao worldClockDao;

  private volatile AlarmDao alarmDao;

  private volatile PackageDao packageDao;

  private volatile FileDao fileDao;

  private volatile NotesDao notesDao;

  private volatile NotificationDao notificationDao;

  /**
   * Double-checked locking. The unlocked read returns the cached DAO cheaply, and the second null
   * test inside the lock stops two threads that both saw null from each building a PackageDaoImpl.
   */
  @Override
  public PackageDao packageDao() {
    if (packageDao != null) {
      return packageDao;
    } else {
      synchronized(this) {
        if(packageDao == null) {
          packageDao = new PackageDaoImpl(this);
        }
        return packageDao;
      }
    }
  }

  /**
   * Same lazy pattern as packageDao: the first caller builds WorldClockDaoImpl, and later callers
   * get that same object.
   */
  @Override
  public WorldClockDao worldClockDao() {
    if (worldClockDao != null) {
      return worldClockDao;
    } else {
      synchronized(this) {
        if(worldClockDao == null) {
          worldClockDao = new WorldClockDaoImpl(this);
        }
        return worldClockDao;
      }
    }
  }

  /**
   * These names must match the CREATE TABLE names exactly. The tracker watches only the tables
   * listed, so a new entity left out of this list would not raise invalidations when its rows
   * change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ContactData","EdgeData","AppData","BrowserData","WorldClockData","AlarmData","PackageData","FileData","NotesData","NotificationData");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows is blocking disk work, so the base-class check rejects calls made on the main
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten DELETE statements share one transaction, so either every table is emptied or, if
      // any statement throws, none is.
      super.beginTransaction();
      // DELETE keeps the schema in place, and SQLite keeps each AUTOINCREMENT counter. Ids after a
      // clear therefore continue from the old highest value: a table whose last id was 7 next
      // assigns 8. This list must name the same tables as the tracker and createAllTables.
      for (String _table : new String[] {"ContactData","EdgeData","AppData","BrowserData","WorldClockData","AlarmData","PackageData","FileData","NotesData","NotificationData"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks the transaction for commit. endTransaction in the finally block commits only if this
      // line was reached, and otherwise rolls back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Wires the schema delegate into a SupportSQLiteOpenHelper. The first string after the delegate
   * is the identity hash RoomOpenHelper compares with the one stored in room_master_table, and the
   * second is the legacy hash. The first must stay equal to the value inserted in createAllTables.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2, the version RoomOpenHelper compares with the file's
    // own version to decide between create, upgrade and open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already present. Every
        // column here must match the TableInfo built in validateMigration, or the next validation
        // throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `number` TEXT, `show` INTEGER NOT NULL, `color` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EdgeData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `newPosition` INTEGER NOT NULL, `oldPosition` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `color` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `name` TEXT, `show` INTEGER NOT NULL, `social` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowserData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `show` INTEGER NOT NULL, `color` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorldClockData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeZoneName` TEXT, `color` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlarmData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `selectedDate` INTEGER NOT NULL, `selectedMonth` INTEGER NOT NULL, `selectedYear` INTEGER NOT NULL, `selectedHour` INTEGER NOT NULL, `selectedMinute` INTEGER NOT NULL, `time` TEXT, `title` TEXT, `isRepeating` INTEGER NOT NULL, `repeatingDays` TEXT, `color` TEXT, `isSnooze` INTEGER NOT NULL, `snoozeTime` INTEGER NOT NULL, `defaultSnoozeQuantity` INTEGER NOT NULL, `temporarySnoozeQuantity` INTEGER NOT NULL, `isVibrate` INTEGER NOT NULL, `pendingIntent` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PackageData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT, `show` INTEGER NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotesData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `color` TEXT, `show` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `description` TEXT, `appPackageName` TEXT, `notificationKey` TEXT, `show` INTEGER NOT NULL)");
        // room_master_table holds one row keyed by id 42. INSERT OR REPLACE overwrites that row
        // instead of adding another, so after creation the stored hash equals the identity hash
        // passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"689545ded5a801588ea4849c688e285d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the ten entity tables but leaves room_master_table. On a destructive upgrade,
        // RoomOpenHelper calls createAllTables after this, and that call rewrites the master row.
        _db.execSQL("DROP TABLE IF EXISTS `ContactData`");
        _db.execSQL("DROP TABLE IF EXISTS `EdgeData`");
        _db.execSQL("DROP TABLE IF EXISTS `AppData`");
        _db.execSQL("DROP TABLE IF EXISTS `BrowserData`");
        _db.execSQL("DROP TABLE IF EXISTS `WorldClockData`");
        _db.execSQL("DROP TABLE IF EXISTS `AlarmData`");
        _db.execSQL("DROP TABLE IF EXISTS `PackageData`");
        _db.execSQL("DROP TABLE IF EXISTS `FileData`");
        _db.execSQL("DROP TABLE IF EXISTS `NotesData`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationData`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the creation event to callbacks registered on the database. mCallbacks is null
        // when none were added, and the list size is read once before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before the registered
        // callbacks run, so those callbacks see a database that is already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds, table by table, the expected TableInfo and compares it with what TableInfo.read
        // finds in the migrated file. It throws IllegalStateException at the first table that
        // differs, so later tables are not checked. Each Column takes the name, SQL type, not-null
        // flag and primary-key position. id has position 1 and every other column 0, matching the
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL declarations.
        final HashMap<String, TableInfo.Column> _columnsContactData = new HashMap<String, TableInfo.Column>(5);
        _columnsContactData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContactData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsContactData.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsContactData.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        _columnsContactData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        // No table declares foreign keys or indices, so these sets stay empty. An index added to
        // an entity would have to appear both here and in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactData = new TableInfo("ContactData", _columnsContactData, _foreignKeysContactData, _indicesContactData);
        final TableInfo _existingContactData = TableInfo.read(_db, "ContactData");
        // TableInfo.equals compares name, columns, foreign keys and indices. For example, a
        // migration that left show nullable would fail here, with both the expected and the found
        // description in the message.
        if (! _infoContactData.equals(_existingContactData)) {
          throw new IllegalStateException("Migration didn't properly handle ContactData(com.lorsaria.calnodex.room.contact.ContactData).\n"
                  + " Expected:\n" + _infoContactData + "\n"
                  + " Found:\n" + _existingContactData);
        }
        // EdgeData keeps both newPosition and oldPosition as NOT NULL INTEGER columns, so a
        // migrated row missing either value fails this check.
        final HashMap<String, TableInfo.Column> _columnsEdgeData = new HashMap<String, TableInfo.Column>(6);
        _columnsEdgeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEdgeData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsEdgeData.put("newPosition", new TableInfo.Column("newPosition", "INTEGER", true, 0));
        _columnsEdgeData.put("oldPosition", new TableInfo.Column("oldPosition", "INTEGER", true, 0));
        _columnsEdgeData.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        _columnsEdgeData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEdgeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEdgeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEdgeData = new TableInfo("EdgeData", _columnsEdgeData, _foreignKeysEdgeData, _indicesEdgeData);
        final TableInfo _existingEdgeData = TableInfo.read(_db, "EdgeData");
        if (! _infoEdgeData.equals(_existingEdgeData)) {
          throw new IllegalStateException("Migration didn't properly handle EdgeData(com.lorsaria.calnodex.room.edge.EdgeData).\n"
                  + " Expected:\n" + _infoEdgeData + "\n"
                  + " Found:\n" + _existingEdgeData);
        }
        // AppData's show and social columns are NOT NULL, and packageName and name may be null.
        final HashMap<String, TableInfo.Column> _columnsAppData = new HashMap<String, TableInfo.Column>(5);
        _columnsAppData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppData.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        _columnsAppData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAppData.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        _columnsAppData.put("social", new TableInfo.Column("social", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppData = new TableInfo("AppData", _columnsAppData, _foreignKeysAppData, _indicesAppData);
        final TableInfo _existingAppData = TableInfo.read(_db, "AppData");
        if (! _infoAppData.equals(_existingAppData)) {
          throw new IllegalStateException("Migration didn't properly handle AppData(com.lorsaria.calnodex.room.application.AppData).\n"
                  + " Expected:\n" + _infoAppData + "\n"
                  + " Found:\n" + _existingAppData);
        }
        // BrowserData follows the same five-column shape as ContactData, with url in place of
        // number.
        final HashMap<String, TableInfo.Column> _columnsBrowserData = new HashMap<String, TableInfo.Column>(5);
        _columnsBrowserData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBrowserData.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsBrowserData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBrowserData.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        _columnsBrowserData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowserData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowserData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowserData = new TableInfo("BrowserData", _columnsBrowserData, _foreignKeysBrowserData, _indicesBrowserData);
        final TableInfo _existingBrowserData = TableInfo.read(_db, "BrowserData");
        if (! _infoBrowserData.equals(_existingBrowserData)) {
          throw new IllegalStateException("Migration didn't properly handle BrowserData(com.lorsaria.calnodex.room.browserwithurl.BrowserData).\n"
                  + " Expected:\n" + _infoBrowserData + "\n"
                  + " Found:\n" + _existingBrowserData);
        }
        // WorldClockData has only three columns, and only id is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsWorldClockData = new HashMap<String, TableInfo.Column>(3);
        _columnsWorldClockData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWorldClockData.put("timeZoneName", new TableInfo.Column("timeZoneName", "TEXT", false, 0));
        _columnsWorldClockData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorldClockData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorldClockData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorldClockData = new TableInfo("WorldClockData", _columnsWorldClockData, _foreignKeysWorldClockData, _indicesWorldClockData);
        final TableInfo _existingWorldClockData = TableInfo.read(_db, "WorldClockData");
        if (! _infoWorldClockData.equals(_existingWorldClockData)) {
          throw new IllegalStateException("Migration didn't properly handle WorldClockData(com.lorsaria.calnodex.room.worldclock.WorldClockData).\n"
                  + " Expected:\n" + _infoWorldClockData + "\n"
                  + " Found:\n" + _existingWorldClockData);
        }
        // AlarmData has 18 columns, and every INTEGER column here is NOT NULL. A migration that
        // adds one with ALTER TABLE must give it a default, because SQLite refuses a NOT NULL
        // column without one on a table that has rows.
        final HashMap<String, TableInfo.Column> _columnsAlarmData = new HashMap<String, TableInfo.Column>(18);
        _columnsAlarmData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAlarmData.put("selectedDate", new TableInfo.Column("selectedDate", "INTEGER", true, 0));
        _columnsAlarmData.put("selectedMonth", new TableInfo.Column("selectedMonth", "INTEGER", true, 0));
        _columnsAlarmData.put("selectedYear", new TableInfo.Column("selectedYear", "INTEGER", true, 0));
        _columnsAlarmData.put("selectedHour", new TableInfo.Column("selectedHour", "INTEGER", true, 0));
        _columnsAlarmData.put("selectedMinute", new TableInfo.Column("selectedMinute", "INTEGER", true, 0));
        _columnsAlarmData.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsAlarmData.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAlarmData.put("isRepeating", new TableInfo.Column("isRepeating", "INTEGER", true, 0));
        _columnsAlarmData.put("repeatingDays", new TableInfo.Column("repeatingDays", "TEXT", false, 0));
        _columnsAlarmData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsAlarmData.put("isSnooze", new TableInfo.Column("isSnooze", "INTEGER", true, 0));
        _columnsAlarmData.put("snoozeTime", new TableInfo.Column("snoozeTime", "INTEGER", true, 0));
        _columnsAlarmData.put("defaultSnoozeQuantity", new TableInfo.Column("defaultSnoozeQuantity", "INTEGER", true, 0));
        _columnsAlarmData.put("temporarySnoozeQuantity", new TableInfo.Column("temporarySnoozeQuantity", "INTEGER", true, 0));
        _columnsAlarmData.put("isVibrate", new TableInfo.Column("isVibrate", "INTEGER", true, 0));
        _columnsAlarmData.put("pendingIntent", new TableInfo.Column("pendingIntent", "INTEGER", true, 0));
        _columnsAlarmData.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarmData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarmData = new TableInfo("AlarmData", _columnsAlarmData, _foreignKeysAlarmData, _indicesAlarmData);
        final TableInfo _existingAlarmData = TableInfo.read(_db, "AlarmData");
        if (! _infoAlarmData.equals(_existingAlarmData)) {
          throw new IllegalStateException("Migration didn't properly handle AlarmData(com.lorsaria.calnodex.room.alarm.AlarmData).\n"
                  + " Expected:\n" + _infoAlarmData + "\n"
                  + " Found:\n" + _existingAlarmData);
        }
        // PackageData has only id and a nullable packageName.
        final HashMap<String, TableInfo.Column> _columnsPackageData = new HashMap<String, TableInfo.Column>(2);
        _columnsPackageData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPackageData.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackageData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackageData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackageData = new TableInfo("PackageData", _columnsPackageData, _foreignKeysPackageData, _indicesPackageData);
        final TableInfo _existingPackageData = TableInfo.read(_db, "PackageData");
        if (! _infoPackageData.equals(_existingPackageData)) {
          throw new IllegalStateException("Migration didn't properly handle PackageData(com.lorsaria.calnodex.room.packagedata.PackageData).\n"
                  + " Expected:\n" + _infoPackageData + "\n"
                  + " Found:\n" + _existingPackageData);
        }
        // FileData's column order differs from its CREATE statement, but the comparison goes by
        // column name, so order does not matter.
        final HashMap<String, TableInfo.Column> _columnsFileData = new HashMap<String, TableInfo.Column>(4);
        _columnsFileData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFileData.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0));
        _columnsFileData.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        _columnsFileData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileData = new TableInfo("FileData", _columnsFileData, _foreignKeysFileData, _indicesFileData);
        final TableInfo _existingFileData = TableInfo.read(_db, "FileData");
        if (! _infoFileData.equals(_existingFileData)) {
          throw new IllegalStateException("Migration didn't properly handle FileData(com.lorsaria.calnodex.room.file.FileData).\n"
                  + " Expected:\n" + _infoFileData + "\n"
                  + " Found:\n" + _existingFileData);
        }
        // NotesData puts show last; as with FileData, the column map is keyed by name, so this
        // order does not affect the match.
        final HashMap<String, TableInfo.Column> _columnsNotesData = new HashMap<String, TableInfo.Column>(5);
        _columnsNotesData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotesData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNotesData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsNotesData.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsNotesData.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotesData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotesData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotesData = new TableInfo("NotesData", _columnsNotesData, _foreignKeysNotesData, _indicesNotesData);
        final TableInfo _existingNotesData = TableInfo.read(_db, "NotesData");
        if (! _infoNotesData.equals(_existingNotesData)) {
          throw new IllegalStateException("Migration didn't properly handle NotesData(com.lorsaria.calnodex.room.notes.NotesData).\n"
                  + " Expected:\n" + _infoNotesData + "\n"
                  + " Found:\n" + _existingNotesData);
        }
        // NotificationData is the last table checked. Reaching the end of the method means every
        // one of the ten tables matched.
        final HashMap<String, TableInfo.Column> _columnsNotificationData = new HashMap<String, TableInfo.Column>(6);
        _columnsNotificationData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNotificationData.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsNotificationData.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsNotificationData.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", false, 0));
        _columnsNotificationData.put("notificationKey", new TableInfo.Column("notificationKey", "TEXT", false, 0));
        _columnsNotificationData.put("show", new TableInfo.Column("show", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationData = new TableInfo("NotificationData", _columnsNotificationData, _foreignKeysNotificationData, _indicesNotificationData);
        final TableInfo _existingNotificationData = TableInfo.read(_db, "NotificationData");
        if (! _infoNotificationData.equals(_existingNotificationData)) {
          throw new IllegalStateException("Migration didn't properly handle NotificationData(com.lorsaria.calnodex.room.notification.NotificationData).\n"
                  + " Expected:\n" + _infoNotificationData + "\n"
                  + " Found:\n" + _existingNotificationData);
        }
      }
    }, "689545ded5a801588ea4849c688e285d", "20dbc88ecd217705d2294d02c07a36cf");
    // The database name comes from Room's configuration. A null name makes the helper open an
    // in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chooses the helper implementation, and the callback set above routes create,
    // upgrade and open events into the delegate.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * Lazily builds AlarmDaoImpl on first use and returns the cached instance afterwards. Concurrent
   * first callers all receive the one object created inside the lock.
   */
  @Override
  public AlarmDao alarmDao() {
    if (alarmDao != null) {
      return alarmDao;
    } else {
      synchronized(this) {
        if(alarmDao == null) {
          alarmDao = new AlarmDaoImpl(this);
        }
        return alarmDao;
      }
    }
  }

  /**
   * Same double-checked pattern for AppDataDao_Impl: at most one instance is created for the life
   * of this database object.
   */
  @Override
  public AppDataDao appDataDao() {
    if (appDataDao != null) {
      return appDataDao;
    } else {
      synchronized(this) {
        if(appDataDao == null) {
          appDataDao = new AppDataDao_Impl(this);
        }
        return appDataDao;
      }
    }
  }

  /**
   * Returns the single BrowserDaoImpl, creating it under the lock only when the volatile field is
   * still null.
   */
  @Override
  public BrowserDao browserDao() {
    if (browserDao != null) {
      return browserDao;
    } else {
      synchronized(this) {
        if(browserDao == null) {
          browserDao = new BrowserDaoImpl(this);
        }
        return browserDao;
      }
    }
  }

  /**
   * Lazily creates ContactDaoImpl; the lock is taken only on calls that find the field still null.
   */
  @Override
  public ContactDao contactDao() {
    if (contactDao != null) {
      return contactDao;
    } else {
      synchronized(this) {
        if(contactDao == null) {
          contactDao = new ContactDaoImpl(this);
        }
        return contactDao;
      }
    }
  }

  /**
   * Returns the cached EdgeDaoImpl. The inner null check stops a second instance when two threads
   * race on the first call.
   */
  @Override
  public EdgeDao edgeDao() {
    if (edgeDao != null) {
      return edgeDao;
    } else {
      synchronized(this) {
        if(edgeDao == null) {
          edgeDao = new EdgeDaoImpl(this);
        }
        return edgeDao;
      }
    }
  }

  /**
   * Builds FileDaoImpl once under the database lock, then serves it from the volatile field
   * without locking.
   */
  @Override
  public FileDao fileDao() {
    if (fileDao != null) {
      return fileDao;
    } else {
      synchronized(this) {
        if(fileDao == null) {
          fileDao = new FileDaoImpl(this);
        }
        return fileDao;
      }
    }
  }

  /**
   * Lazily creates NotesDaoImpl with this database, following the same locking as the other
   * getters.
   */
  @Override
  public NotesDao notesDao() {
    if (notesDao != null) {
      return notesDao;
    } else {
      synchronized(this) {
        if(notesDao == null) {
          notesDao = new NotesDaoImpl(this);
        }
        return notesDao;
      }
    }
  }

  /**
   * Returns the single NotificationDaoImpl, built on the first call. All getters lock on this same
   * object, so a first call to one briefly blocks first calls to the others.
   */
  @Override
  public NotificationDao notificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }
}
