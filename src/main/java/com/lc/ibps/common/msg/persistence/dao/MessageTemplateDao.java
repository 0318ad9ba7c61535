package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

/**
 * 消息模板
 */
public interface MessageTemplateDao extends IDao<String, MessageTemplatePo> {
	/** 取消该类型的全部默认模板 */
	void cancelOtherDefault(String typeKey);
}
