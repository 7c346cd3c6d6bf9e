package dao;

import java.util.List;

import app.model.LogEntry;

public interface LogDao {
    void insert(LogEntry entry);
    /**
     * Returns every row, oldest (lowest id) first.
     */
    List<LogEntry> getAll();
}
