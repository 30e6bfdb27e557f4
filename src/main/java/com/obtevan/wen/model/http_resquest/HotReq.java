/*
 * Paging request with a page number, a page size and an optional category id. The only constructor
 * needs page and pageSize, so every instance starts with both set.
 */
package com.obtevan.wen.model.http_resquest;

public class HotReq extends BaseReq {
	private int page;
	private int pageSize;
	private long categoryId;

	public int getPage() {
		return page;
	}

	/**
	 * Returns this so calls can be chained, for example new HotReq(1,
	 * 20).setPage(2).setPageSize(10).
	 */
	public HotReq setPage(int page) {
		this.page = page;
		return this;
	}

	public HotReq(int page, int pageSize) {
		this.page = page;
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	public HotReq setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	public long getCategoryId() {
		return categoryId;
	}

	/**
	 * Unlike the paging setters, this one returns nothing and cannot be chained; categoryId stays
	 * 0 unless it is set.
	 */
	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}


}
