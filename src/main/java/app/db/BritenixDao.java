/*
 * Insert and category lookup contract for BritenixTable rows.
 */
package app.db;

import java.util.List;

public interface BritenixDao {
    long[] insertAll(List<Britenix> quotes);

    List<Britenix> getByCat(int id);
}
