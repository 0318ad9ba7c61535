/*
 * MyBatis write DAO for message receivers, using the MessageReceiverPo class name as its
 * namespace; it adds a bulk delete by message ids.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReceiverDaoImpl extends MyBatisDaoImpl<String, MessageReceiverPo> implements MessageReceiverDao {
	public String getNamespace() {
		return MessageReceiverPo.class.getName();
	}

	@Override
	public void removeByMsgId(String[] msgIds) {
		// The message-id array is the single parameter of removeByMsgId.
		sqlSessionTemplate.delete(sqlKey("removeByMsgId"), msgIds);
	}
}
