package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

/**
 * 消息阅读记录查询
 */
public interface MessageReadQueryDao extends IQueryDao<String, MessageReadPo> {
	/** 用户对该消息的阅读记录，没有时为null */
	MessageReadPo getByUserId(String msgId, String userId);
}
