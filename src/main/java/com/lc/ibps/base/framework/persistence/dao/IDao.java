/*
 * Write-side DAO contract for one entity type: create, update and delete by ids.
 */
package com.lc.ibps.base.framework.persistence.dao;

/**
 * 写DAO：新增时没有ID的记录取新ID
 */
public interface IDao<PK, P> {
	void create(P po);

	void update(P po);

	@SuppressWarnings("unchecked")
	void deleteByIds(PK... ids);
}
