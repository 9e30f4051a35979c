/*
 * Gson fills these public fields from a JSON object with the keys code, country, min and max.
 */
package com.hi.barcodeviet.contentprovider.model;

import com.google.gson.annotations.SerializedName;

public final class CodeRange {
	@SerializedName("code")
	public String code;
	@SerializedName("country")
	public String country;
	@SerializedName("min")
	public int min;
	@SerializedName("max")
	public int max;

}
