/*
 * Template queries in the MessageTemplatePo namespace. Single lookups go through selectOne and
 * lists through selectList, and the parameter is a bare string, an id array or a map.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MessageTemplateQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageTemplatePo> implements MessageTemplateQueryDao {
	public String getNamespace() {
		return MessageTemplatePo.class.getName();
	}

	@Override
	public MessageTemplatePo getDefault(String typeKey) {
		// Returns null when the type has no matching row; more than one matching row makes
		// selectOne throw.
		return getUnique("getDefault", typeKey);
	}

	@Override
	public MessageTemplatePo getByKey(String key) {
		return getUnique("getByKey", key);
	}

	@Override
	public List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("typeKey", typeKey);
		params.put("name", name);
		params.put("id", id);
		params.put("isDefault", isDefault);
		return findByKey("findTemByParamsOutOfMyself", params);
	}

	@Override
	public List<MessageTemplatePo> findDefaultByIds(String[] ids) {
		// The id array itself is the statement parameter, and no paging is applied.
		return findByKey("findDefaultByIds", ids);
	}
}
