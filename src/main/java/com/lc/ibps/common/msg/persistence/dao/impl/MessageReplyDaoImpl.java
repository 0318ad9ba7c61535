/*
 * MyBatis write DAO for message replies, using the MessageReplyPo class name as its namespace; it
 * adds a bulk delete by message ids.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReplyDaoImpl extends MyBatisDaoImpl<String, MessageReplyPo> implements MessageReplyDao {
	public String getNamespace() {
		return MessageReplyPo.class.getName();
	}

	@Override
	public void removeByMsgId(String[] msgIds) {
		// The message-id array is the single parameter of removeByMsgId.
		sqlSessionTemplate.delete(sqlKey("removeByMsgId"), msgIds);
	}
}
