/*
 * Adds insert, update and delete to the MyBatis query base by running the statements create,
 * update and deleteByIds under the subclass's namespace.
 */
package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;

import org.apache.ibatis.reflection.MetaObject;

/**
 * MyBatis写DAO：create、update、deleteByIds语句
 */
public abstract class MyBatisDaoImpl<PK, P> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {
	public void create(P po) {
		// Reads and writes the entity's id property through reflection, so this works for any
		// entity that has an id property.
		MetaObject meta = sqlSessionTemplate.getConfiguration().newMetaObject(po);
		// A null or empty-string id gets a fresh UUID-based id before the insert; an id that is
		// already set is kept.
		if (BeanUtils.isEmpty(meta.getValue("id"))) {
			meta.setValue("id", UniqueIdUtil.getId());
		}
		sqlSessionTemplate.insert(sqlKey("create"), po);
	}

	public void update(P po) {
		sqlSessionTemplate.update(sqlKey("update"), po);
	}

	@SuppressWarnings("unchecked")
	public void deleteByIds(PK... ids) {
		// The whole id array is passed as the statement's single parameter object.
		sqlSessionTemplate.delete(sqlKey("deleteByIds"), ids);
	}
}
