/*
 * Repository for message templates that gets its domain objects from the application context and
 * forwards each template lookup unchanged to MessageTemplateQueryDao.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class MessageTemplateRepositoryImpl extends AbstractRepository<String, MessageTemplatePo, MessageTemplate> implements MessageTemplateRepository {
	@Resource
	private MessageTemplateQueryDao messageTemplateQueryDao;
	
	@Override
	public MessageTemplate newInstance() {
		MessageTemplatePo messageTemplatePo = new MessageTemplatePo();
		// Each call fetches a MessageTemplate bean and then attaches a new empty MessageTemplatePo
		// as its data.
		MessageTemplate messageTemplate = AppUtil.getBean(MessageTemplate.class);
		messageTemplate.setData(messageTemplatePo);
		return messageTemplate;
	}

	@Override
	public MessageTemplate newInstance(MessageTemplatePo po) {
		// Wraps the record passed in instead of creating one.
		MessageTemplate messageTemplate = AppUtil.getBean(MessageTemplate.class);
		messageTemplate.setData(po);
		return messageTemplate;
	}

	@Override
	protected IQueryDao<String, MessageTemplatePo> getQueryDao() {
		return messageTemplateQueryDao;
	}

	/**
	 * Plain pass-through, with no defaulting or caching here.
	 */
	@Override
	public MessageTemplatePo getDefault(String typeKey) {
		return messageTemplateQueryDao.getDefault(typeKey);
	}

	@Override
	public MessageTemplatePo getByKey(String key) {
		return messageTemplateQueryDao.getByKey(key);
	}

	/**
	 * The arguments reach the DAO in the same order, nulls included.
	 */
	@Override
	public List<MessageTemplatePo> findTemByParamsOutOfMyself(String typeKey, String name, String id, String isDefault) {
		return messageTemplateQueryDao.findTemByParamsOutOfMyself(typeKey, name, id, isDefault);
	}

}
