/*
 * MyBatis-backed inner-message query DAO that adds fixed filter values before it runs the named
 * statements.
 */
package com.lc.ibps.common.msg.persistence.dao.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageQueryDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class InnerMessageQueryDaoImpl extends MyBatisQueryDaoImpl<String, InnerMessagePo> implements InnerMessageQueryDao {

	/**
	 * Returns the fully qualified InnerMessagePo class name, which the base class uses as the
	 * namespace for the named statements.
	 */
	public String getNamespace() {
		return InnerMessagePo.class.getName();
	}

	@Override
	public List<InnerMessagePo> queryReceiveMsgByUserId(Map<String, Object> params,Page page) {
		// Writes into the caller's map and overwrites any userType, orgType or systemOwner values
		// already there.
		params.put("userType", "employee");
		params.put("orgType", "org");
		params.put("systemOwner", "系统");
		// A null page runs the same statement without paging.
		if(page!=null){
			return findByKey("queryReceiveMsgByUserId",params,page);
		}
		return findByKey("queryReceiveMsgByUserId",params);
	}
	/**
	 * queryFilter 查询方式
	 */
	@Override
	public List<InnerMessagePo> queryMsg(QueryFilter queryFilter) {
		// Adds the same systemOwner value that the receiver query above uses.
		queryFilter.addParamsFilter("systemOwner","系统");
		return queryByQueryFilter("queryMsg", queryFilter);
	}

}
