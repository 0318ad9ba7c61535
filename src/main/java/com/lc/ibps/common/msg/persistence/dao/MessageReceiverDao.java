package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

/**
 * 消息接收者
 */
public interface MessageReceiverDao extends IDao<String, MessageReceiverPo> {
	/** 删除这些消息的全部记录 */
	void removeByMsgId(String[] msgIds);
}
