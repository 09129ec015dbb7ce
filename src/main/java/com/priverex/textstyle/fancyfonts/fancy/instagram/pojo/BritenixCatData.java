/*
 * Plain holder of three fields, each read and written only through its own getter and setter, with
 * no checks on the values set.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.pojo;

// One britenix category as the category lists show it.
public class BritenixCatData {
    private String catName;
    private int catId;
    /**
     * Kept as an int rather than a boolean, and handed back by the getter exactly as set.
     */
    private int isLocked;

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }
}
