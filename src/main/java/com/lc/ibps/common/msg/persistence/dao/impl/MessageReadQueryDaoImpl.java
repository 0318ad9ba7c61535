/*
 * Query DAO for read records; it shares the MessageReadPo namespace with the write DAO.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReadQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReadQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageReadPo> implements MessageReadQueryDao {
	public String getNamespace() {
		return MessageReadPo.class.getName();
	}

	@Override
	public MessageReadPo getByUserId(String msgId, String userId) {
		// The statement reads the keys msgId and receiverId, and the userId argument is passed
		// under receiverId.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("msgId", msgId);
		params.put("receiverId", userId);
		// If more than one row matches, MyBatis's selectOne throws.
		return getUnique("getByUserId", params);
	}
}
