/*
 * Repository base that requires each subclass to expose its query DAO.
 */
package com.lc.ibps.base.framework.repository;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

public abstract class AbstractRepository<PK, P, D> implements IRepository<PK, P, D> {
	protected abstract IQueryDao<PK, P> getQueryDao();
}
