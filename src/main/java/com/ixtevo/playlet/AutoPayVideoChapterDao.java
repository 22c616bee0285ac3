/*
 * Saves, finds and deletes AutoPayVideoChapter rows, which are looked up by video id.
 */
package com.ixtevo.playlet;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixtevo.playlet.entity.AutoPayVideoChapter;

@Dao
public interface AutoPayVideoChapterDao {
    /**
     * A row that has the same primary key is replaced instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AutoPayVideoChapter chapter);

    /**
     * Returns null when the video has no row.
     */
    @Query("SELECT * FROM auto_pay_video_chapter WHERE video_id = :videoId")
    AutoPayVideoChapter findId(int videoId);

    @Delete
    void delete(AutoPayVideoChapter chapter);
}
