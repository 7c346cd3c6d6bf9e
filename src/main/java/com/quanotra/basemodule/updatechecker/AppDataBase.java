package com.quanotra.basemodule.updatechecker;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.updatecheck.UpdateInfo;
import app.updatecheck.UpdateInfoDao;

/**
 * Room database ("app-info") holding the UpdateInfo table. AppDataBase_Impl implements it.
 */
@Database(entities = {UpdateInfo.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    public abstract UpdateInfoDao updateInfoDao();
}
