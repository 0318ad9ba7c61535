package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

/**
 * 消息接收者查询
 */
public interface MessageReceiverQueryDao extends IQueryDao<String, MessageReceiverPo> {
}
