/*
 * Gson reads the JSON array under the key arr into a list of CodeRange objects.
 */
package com.hi.barcodeviet.contentprovider.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CodeRangeList {
	@SerializedName("arr")
	public ArrayList<CodeRange> ranges;

}
