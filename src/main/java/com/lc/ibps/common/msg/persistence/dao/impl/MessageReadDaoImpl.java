/*
 * MyBatis write DAO for read records, using the MessageReadPo class name as its namespace; it adds
 * a bulk delete by message ids.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReadDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReadDaoImpl extends MyBatisDaoImpl<String, MessageReadPo> implements MessageReadDao {
	public String getNamespace() {
		return MessageReadPo.class.getName();
	}

	@Override
	public void removeByMsgId(String[] msgIds) {
		// The array of message ids is the single parameter of the removeByMsgId statement.
		sqlSessionTemplate.delete(sqlKey("removeByMsgId"), msgIds);
	}
}
