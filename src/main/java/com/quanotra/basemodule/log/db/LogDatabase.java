package com.quanotra.basemodule.log.db;

import androidx.room.RoomDatabase;

/**
 * Room database holding the LogPojo log table. LogDatabase_Impl implements it.
 */
public abstract class LogDatabase extends RoomDatabase {
}
