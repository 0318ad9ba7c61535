/*
 * Declares read queries for message templates: single lookups of a type's default template or of a
 * template by key, and list lookups used for name and default checks.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.List;

public interface MessageTemplateQueryDao extends IQueryDao<String, MessageTemplatePo> {
	/**
	 * 获取类型默认模板
	 *
	 * @param typeKey
	 * @return
	 */
	MessageTemplatePo getDefault(String typeKey);
	/**
	 * 根据key获取模板
	 *
	 * @param key
	 * @return
	 */
	MessageTemplatePo getByKey(String key);

	/**
	 * Callers in this code pass a template's own id together with either a name or isDefault "Y".
	 */
	List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault);

	/**
	 * 根据ID查询默认消息模板
	 * @param ids
	 * @return
	 */
	List<MessageTemplatePo> findDefaultByIds(String[] ids);
}
