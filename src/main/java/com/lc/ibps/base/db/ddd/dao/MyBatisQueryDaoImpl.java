/*
 * Base for the MyBatis DAOs. Each subclass supplies a namespace, and every helper builds the
 * statement ID as namespace + "." + key before calling the shared SqlSessionTemplate.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;

import java.util.List;

import javax.annotation.Resource;

import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.SqlSessionTemplate;

/**
 * MyBatis查询DAO，语句ID为 命名空间.key
 */
public abstract class MyBatisQueryDaoImpl<PK, P> implements IQueryDao<PK, P> {
	@Resource
	protected SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	protected String sqlKey(String key) {
		// For example, the namespace com.x.Po and the key getByKey give the statement ID
		// com.x.Po.getByKey.
		return getNamespace() + "." + key;
	}

	protected P getUnique(String key, Object params) {
		// With selectOne, zero rows give null and more than one row makes MyBatis throw.
		return sqlSessionTemplate.selectOne(sqlKey(key), params);
	}

	protected List<P> findByKey(String key, Object params) {
		return sqlSessionTemplate.selectList(sqlKey(key), params);
	}

	protected List<P> findByKey(String key, Object params, Page page) {
		// When there is no page, RowBounds.DEFAULT applies and no paging is done; otherwise
		// MyBatis skips offset rows and returns at most limit rows.
		RowBounds rowBounds = page == null ? RowBounds.DEFAULT : new RowBounds(page.getOffset(), page.getLimit());
		return sqlSessionTemplate.selectList(sqlKey(key), params, rowBounds);
	}

	protected List<P> queryByQueryFilter(String key, QueryFilter queryFilter) {
		// The filter's params map becomes the statement parameter, and its page becomes the row
		// bounds.
		return findByKey(key, queryFilter.getParams(), queryFilter.getPage());
	}
}
