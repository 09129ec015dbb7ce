/*
 * Row holder that BritenixDaoImpl reads from and binds into BritenixTable.
 */
package app.db;

public final class Britenix {
    public int rowId;


    public int isLocked;
    public int isFav;
    public int parentId;
    public int catId;
    public String content;
}
