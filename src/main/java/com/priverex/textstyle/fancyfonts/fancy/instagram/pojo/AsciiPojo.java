/*
 * Holds the JSON "data" array as a list of string lists.
 */
package com.priverex.textstyle.fancyfonts.fancy.instagram.pojo;

import json.JsonKey;

import java.util.List;

public class AsciiPojo {
	@JsonKey("data")
	public List<List<String>> tags;	
}
