package com.lc.ibps.base.framework.persistence.dao;

/**
 * 查询DAO
 */
public interface IQueryDao<PK, P> {
}
