package com.quanotra.basemodule.log.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.model.LogEntry;

import dao.LogDao;

/**
 * Room database holding the LogPojo log table. LogDatabase_Impl implements it.
 */
@Database(entities = {LogEntry.class}, version = 1, exportSchema = false)
public abstract class LogDatabase extends RoomDatabase {

    private static LogDatabase instance;

    /**
     * Opens the "logs" database with the application context; the app does this once when it
     * starts. Log lines are written from any thread, the UI thread included.
     */
    public static void open(Context context) {
        instance = Room.databaseBuilder(context.getApplicationContext(), LogDatabase.class, "logs")
                .allowMainThreadQueries()
                .build();
    }

    public static LogDatabase getInstance() {
        return instance;
    }

    public abstract LogDao logDao();
}
