package com.bosch.innopark.persistence;

import android.content.Context;

import androidx.room.Room;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gives every caller the same database. Room refuses queries on the main thread, so the DAO calls
 * go through {@link #executor}. It has a single thread, so writes and reads run in the order they
 * were handed in: an item saved before a read is seen by that read.
 */
public class DatabaseProvider {

    private static final String DATABASE_NAME = "search_items.db";

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static volatile DatabaseProvider instance;

    private final AppDatabase database;

    private DatabaseProvider(Context context) {
        // The application context, so the database does not hold on to an activity.
        database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                DATABASE_NAME).build();
    }

    public static DatabaseProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseProvider.class) {
                if (instance == null) {
                    instance = new DatabaseProvider(context);
                }
            }
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return database;
    }
}
