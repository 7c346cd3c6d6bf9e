/*
 * Contract for storing UpdateInfo records: insert returning the id, update, and fetch the newest
 * record.
 */
package app.updatecheck;

public interface UpdateInfoDao {
    long insertAndReturnId(UpdateInfo info);
    void update(UpdateInfo info);
    UpdateInfo getLatest();
}
