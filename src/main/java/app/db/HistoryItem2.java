/*
 * Row holder for HistoryTable that HistoryDaoImpl fills and HistoryInsertAdapter binds.
 */
package app.db;

import java.util.Date;

public final class HistoryItem2 {
    public int rowId;

    public String content;

    public int fav = 0;

    public int type;

    public Date createdOn;

    public Date updatedOn;
}
