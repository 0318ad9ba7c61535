/*
 * Joins a list with commas; for example, [a, b] becomes "a,b".
 */
package com.lc.ibps.base.core.util.string;

import java.util.List;

public class StringCollections {
	/** 以逗号连接 */
	public static String toString(List<String> list) {
		return String.join(",", list);
	}
}
