/*
 * Contract for BritenixCatTable access: bulk insert, lock reset, and category listings returned as
 * BritenixCatData.
 */
package app.db;

import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixCatData;

import java.util.List;

public interface BritenixCatDao {
    long[] insertAll(List<BritenixCat> data);

    void clearLocks();

    List<BritenixCatData> getAll();

    List<BritenixCatData> getByParent(int parent);
}
