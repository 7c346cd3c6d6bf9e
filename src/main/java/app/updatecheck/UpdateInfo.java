package app.updatecheck;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The one row of the "app-info" database: the latest known version of the app and the state of
 * the update check. Column names are the ones UpdateInfoDaoImpl reads and writes.
 */
@Entity(tableName = "UpdateInfo")
public class UpdateInfo {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "a_n")
    public String source;

    @ColumnInfo(name = "v_c")
    public String versionCode;

    @ColumnInfo(name = "v_n")
    public String versionName;

    @ColumnInfo(name = "u")
    public String url;

    @ColumnInfo(name = "s")
    public String appStore;

    @ColumnInfo(name = "lut")
    public long lastUpdateTime;

    @ColumnInfo(name = "ip")
    public boolean shown;

    @ColumnInfo(name = "err")
    public boolean failed;

    @ColumnInfo(name = "u_d")
    public boolean needsVersionCheck;
}
