/*
 * Base for domain objects. Its create, update and deleteByIds methods each call init first so the
 * subclass can bind its DAO, and then pass the stored data or ids to that DAO.
 */
package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.framework.persistence.dao.IDao;

/**
 * 领域对象：init()绑定DAO，data为要保存的数据
 */
public abstract class AbstractDomain<PK, P> {
	/**
	 * Null until a subclass's init calls setDao; create, update and deleteByIds all depend on init
	 * having set it.
	 */
	private IDao<PK, P> dao;
	private P data;

	protected abstract void init();

	protected void setDao(IDao<PK, P> dao) {
		this.dao = dao;
	}

	public void setData(P data) {
		this.data = data;
	}

	public void create() {
		init();
		dao.create(data);
	}

	public void update() {
		init();
		dao.update(data);
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		init();
		dao.deleteByIds(ids);
	}
}
