package database;

import android.content.Context;

import androidx.room.Room;

import com.lorsaria.calnodex.room.ApplicationDB;

/**
 * Holds the one ApplicationDB of the process. DAO calls run on the calling thread, the UI thread
 * included.
 */
public class AppDatabase {
    private static AppDatabase instance;

    private final ApplicationDB database;

    private AppDatabase(Context context) {
        database = Room.databaseBuilder(context.getApplicationContext(), ApplicationDB.class, "calnodex_db")
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context);
        }
        return instance;
    }

    public ApplicationDB getDatabase() {
        return database;
    }
}
