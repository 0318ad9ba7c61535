/*
 * Domain for message templates, covering clearing other defaults of a type and deleting templates.
 * Deletion refuses the whole batch when any requested template is marked default. A default
 * template must therefore stop being the default before it can be removed.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateDao;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre>
 * 描述：消息模板domain实例对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class MessageTemplate extends AbstractDomain<String, MessageTemplatePo> {

	@Resource
	private MessageTemplateDao messageTemplateDao;
	@Resource
	private MessageTemplateQueryDao messageTemplateQueryDao;
	
	protected void init() {
		setDao(messageTemplateDao);
	}
	
	/**
	 * 取消此类型的其它默认值
	 * @param typeKey
	 */
	public void cancelOtherDefault(String typeKey){
		messageTemplateDao.cancelOtherDefault(typeKey);
	}

	/**
	 * 移除信息
	 * @param ids
	 */
	public void removeByIds(String[] ids) {
		//校验是否为默认值
		List<MessageTemplatePo> defaultMessages = messageTemplateQueryDao.findDefaultByIds(ids);
		// If any id is a default, nothing is deleted. With defaults named A and B, the error reads
		// 消息模板“A”“B”已设为默认值,不可进行删除操作, listing each default name in curly quotes.
		if (BeanUtils.isNotEmpty(defaultMessages)) {
			StringBuffer defaultMessagesContext = new StringBuffer("消息模板");
			for (MessageTemplatePo messagePo : defaultMessages) {
				defaultMessagesContext.append("\u201c").append(messagePo.getName()).append("\u201d");
			}
			defaultMessagesContext.append("已设为默认值,不可进行删除操作");
			throw new BaseException(defaultMessagesContext.toString());
		}
		
		//移除模板消息
		messageTemplateDao.deleteByIds(ids);
	}

}
