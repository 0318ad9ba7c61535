package com.lc.ibps.common.msg.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.List;

/**
 * Repository for message templates. The service uses findTemByParamsOutOfMyself to catch duplicate
 * names and to check that another default template exists.
 */
public interface MessageTemplateRepository extends IRepository<String, MessageTemplatePo, MessageTemplate> {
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
	 * @param typeKey
	 * @param name
	 * @param id
	 * @param isDefault
	 * @return
	 */
	List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault);
}
