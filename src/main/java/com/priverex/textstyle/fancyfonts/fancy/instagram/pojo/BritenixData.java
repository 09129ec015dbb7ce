/*
 * Four values mapped from the JSON keys f1 to f4 and exposed only through getters. field4 is
 * explicitly initialised to 0.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.pojo;

import json.JsonKey;

public class BritenixData {
    @JsonKey("f1")
    private int field1;
    @JsonKey("f2")
    private int field2;
    @JsonKey("f3")
    private String field3;
    @JsonKey("f4")
    private int field4 = 0;

    public int getField1() {
        return field1;
    }

    public int getField2() {
        return field2;
    }

    public String getField3() {
        return field3;
    }

    public int getField4() {
        return field4;
    }
}
