/*
 * One tag entry mapped from JSON, read through getters. The numeric fields are Integer rather than
 * int, so a getter can return null, and unboxing that into an int throws NullPointerException.
 * titles is a single string, and subMenus nests SubMenu entries.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.pojo;

import json.JsonKey;

import java.util.List;

public class Tag {
    @JsonKey("color")
    private String color;
    @JsonKey("image")
    private String image;
    @JsonKey("popular")
    private Integer popular;
    @JsonKey("span")
    private Integer span;
    /**
     * subMenus starts as null, so callers must check it before iterating.
     */
    @JsonKey("subMenus")
    private List<SubMenu> subMenus = null;
    @JsonKey("tag")
    private String tag;
    @JsonKey("title")
    private String title;
    @JsonKey("titles")
    private String titles;
    @JsonKey("type")
    private Integer type;

    public String getColor() {
        return color;
    }

    public String getImage() {
        return image;
    }

    public Integer getPopular() {
        return popular;
    }

    public Integer getSpan() {
        return span;
    }

    public List<SubMenu> getSubMenus() {
        return subMenus;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTitles() {
        return titles;
    }

    public Integer getType() {
        return type;
    }
}
