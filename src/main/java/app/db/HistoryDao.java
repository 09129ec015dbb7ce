/*
 * Contract for reading, inserting and clearing HistoryTable rows as HistoryItem2.
 */
package app.db;

import java.util.List;

public interface HistoryDao {
    List<HistoryItem2> getByType(int type);

    long insert(HistoryItem2 item);

    void deleteAll();
}
