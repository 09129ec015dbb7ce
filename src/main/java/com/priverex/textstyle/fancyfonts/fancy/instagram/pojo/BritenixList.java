package com.priverex.textstyle.fancyfonts.fancy.instagram.pojo;

import json.JsonKey;

import java.util.List;

/**
 * "data" and "cat" share the BritenixData shape; either may be null.
 */
public class BritenixList
{
	@JsonKey("data")
    public List<BritenixData> britenixList;
	
	@JsonKey("cat")
    public List<BritenixData> britenixCatList;	
}
