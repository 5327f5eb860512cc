/*
 * Abstract Room database type in which each abstract method returns the DAO for one data area:
 * alarms, app data, browser, contacts, edge, files, notes, notifications, world clocks and
 * packages.
 */
package com.lorsaria.calnodex.room;

import androidx.room.RoomDatabase;

import app.alarm.dao.AlarmDao;
import app.contactdb.ContactDao;
import browser.BrowserDao;
import data.apps.AppDataDao;
import edge.EdgeDao;
import file.FileDao;
import notes.NotesDao;
import notification.NotificationDao;
import packagedata.PackageDao;
import worldclock.data.WorldClockDao;

public abstract class ApplicationDB extends RoomDatabase {
    public abstract AlarmDao alarmDao();

    public abstract AppDataDao appDataDao();

    public abstract BrowserDao browserDao();

    public abstract ContactDao contactDao();

    public abstract EdgeDao edgeDao();

    public abstract FileDao fileDao();

    public abstract NotesDao notesDao();

    public abstract NotificationDao notificationDao();

    public abstract WorldClockDao worldClockDao();

    public abstract PackageDao packageDao();
}
