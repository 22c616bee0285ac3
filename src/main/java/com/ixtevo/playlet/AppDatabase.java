/*
 * Room database with one table of AutoPayVideoChapter rows at schema version 1, reached only
 * through its DAO.
 */
package com.ixtevo.playlet;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ixtevo.playlet.entity.AutoPayVideoChapter;

@Database(entities = {AutoPayVideoChapter.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract AutoPayVideoChapterDao getAutoPayVideoChapterDao();
}
