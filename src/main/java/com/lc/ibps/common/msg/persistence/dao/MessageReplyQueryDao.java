package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

/**
 * 消息回复查询
 */
public interface MessageReplyQueryDao extends IQueryDao<String, MessageReplyPo> {
}
