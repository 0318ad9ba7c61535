/*
 * Query DAO for message replies under the MessageReplyPo namespace; it adds only the namespace to
 * the base helpers.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageReplyQueryDaoImpl extends MyBatisQueryDaoImpl<String, MessageReplyPo> implements MessageReplyQueryDao {
	public String getNamespace() {
		return MessageReplyPo.class.getName();
	}
}
