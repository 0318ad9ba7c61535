/*
 * Write DAO for message templates; it adds cancelOtherDefault, which runs an update statement
 * whose only parameter is the type key.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.MessageTemplateDao;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

import org.springframework.stereotype.Repository;

@Repository
public class MessageTemplateDaoImpl extends MyBatisDaoImpl<String, MessageTemplatePo> implements MessageTemplateDao {
	public String getNamespace() {
		return MessageTemplatePo.class.getName();
	}

	@Override
	public void cancelOtherDefault(String typeKey) {
		sqlSessionTemplate.update(sqlKey("cancelOtherDefault"), typeKey);
	}
}
