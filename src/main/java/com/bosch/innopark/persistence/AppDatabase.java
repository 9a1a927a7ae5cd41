package com.bosch.innopark.persistence;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.bosch.innopark.model.SearchItem;

/**
 * The app's local database. It holds the search items of the place search (recent searches and
 * favourites). Built once by {@link DatabaseProvider}.
 */
@Database(entities = {SearchItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract SearchItemDao searchItemDao();
}
