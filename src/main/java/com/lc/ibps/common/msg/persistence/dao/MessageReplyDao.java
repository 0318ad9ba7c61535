package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

/**
 * 消息回复
 */
public interface MessageReplyDao extends IDao<String, MessageReplyPo> {
	/** 删除这些消息的全部记录 */
	void removeByMsgId(String[] msgIds);
}
