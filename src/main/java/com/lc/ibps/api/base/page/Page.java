/*
 * Immutable paging window in which offset is the number of rows to skip and limit is the maximum
 * number to return; for example, offset 20 and limit 10 give rows 21 to 30.
 */
package com.lc.ibps.api.base.page;

/**
 * 分页：从第offset条起取limit条
 */
public class Page {
	private final int offset;
	private final int limit;

	public Page(int offset, int limit) {
		this.offset = offset;
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public int getLimit() {
		return limit;
	}
}
