package app.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One log line: a row of LogDatabase's LogPojo table. LogDao_Impl reads and writes its fields.
 */
@Entity(tableName = "LogPojo")
public class LogEntry {
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String logTitle;

    public String logMsg;

    public boolean error;

    public LogEntry(String logTitle, String logMsg, boolean error) {
        this.logTitle = logTitle;
        this.logMsg = logMsg;
        this.error = error;
    }
}
