package com.lorsaria.calnodex.room;

import androidx.room.RoomDatabase;

import app.alarm.dao.AlarmDao;
import app.contactdb.ContactDao;
import browser.BrowserDao;
import data.apps.AppDataDao;
import files.FileDao;
import notes.NotesDao;
import notification.NotificationDao;
import packages.PackageDao;
import people.PeopleDao;
import worldclock.data.WorldClockDao;

/**
 * Room generates the concrete class and every DAO getter. Each DAO the app uses needs an abstract
 * getter here.
 */
public abstract class ApplicationDB extends RoomDatabase {
    public abstract AlarmDao getAlarmDao();

    public abstract AppDataDao getAppDataDao();

    public abstract BrowserDao getBrowserDao();

    public abstract ContactDao getContactDao();

    public abstract PeopleDao getPeopleDao();

    public abstract FileDao getFileDao();

    public abstract NotesDao getNotesDao();

    public abstract NotificationDao getNotificationDao();

    public abstract WorldClockDao getWorldClockDao();

    public abstract PackageDao getPackageDao();
}
