/*
 * Wraps the JSON "Tags" array as a list of Tag objects. getTags returns null until the list is
 * set.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.pojo;

import json.JsonKey;

import java.util.List;

public class HashTags {
    @JsonKey("Tags")
    private List<Tag> tags = null;

    public List<Tag> getTags() {
        return tags;
    }
}
