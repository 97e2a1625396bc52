/*
 * Names the property resource that search settings such as "directory" come from.
 */
package com.talviza.util;

public class SearchProperty extends Property {

	public String getPropertyFile() {
		return "com.talviza.util.searchconfig";
	}

}
