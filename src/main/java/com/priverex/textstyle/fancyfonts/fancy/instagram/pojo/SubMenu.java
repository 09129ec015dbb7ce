/*
 * One submenu entry mapped from JSON: a subtitle and its tags, which are kept as a single string
 * rather than a list.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.pojo;

import json.JsonKey;

public class SubMenu {
    @JsonKey("subTitle")
    private String subTitle;
    @JsonKey("tags")
    private String tags;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTags() {
        return tags;
    }
}
