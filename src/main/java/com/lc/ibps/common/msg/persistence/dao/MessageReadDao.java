package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

/**
 * 消息阅读记录
 */
public interface MessageReadDao extends IDao<String, MessageReadPo> {
	/** 删除这些消息的全部记录 */
	void removeByMsgId(String[] msgIds);
}
