/*
 * MyBatis write DAO for inner messages; its statements live in the namespace given by the full
 * class name of InnerMessagePo.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import org.springframework.stereotype.Repository;

@Repository
public class InnerMessageDaoImpl extends MyBatisDaoImpl<String, InnerMessagePo> implements InnerMessageDao {
	public String getNamespace() {
		return InnerMessagePo.class.getName();
	}
}
