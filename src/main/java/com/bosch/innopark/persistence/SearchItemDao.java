package com.bosch.innopark.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bosch.innopark.model.SearchItem;

import java.util.List;

/**
 * Reads and writes the stored search items. The type column tells the groups apart ("recents",
 * "favourites"). Every value goes into the SQL as a bound parameter. The calls block, so they run
 * on {@link DatabaseProvider#executor}, never on the main thread.
 */
@Dao
public interface SearchItemDao {

    /**
     * Newest first: the id is generated on insert and grows with every row.
     */
    @Query("SELECT * FROM search_items WHERE type = :type ORDER BY id DESC")
    List<SearchItem> getRecentByType(String type);

    @Query("DELETE FROM search_items WHERE type = :type")
    void deleteByType(String type);

    /**
     * An item whose id is still null gets a new row. A row with the same id, or with the same
     * place (itemId) and type, is replaced, so a place picked again moves to the top of the
     * recents instead of showing twice.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SearchItem... searchItems);
}
