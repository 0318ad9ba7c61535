/*
 * Declares the read-side DAO for inner messages: a receiver-scoped query taking a parameter map
 * with an optional page, and a free-form query driven by a QueryFilter, both returning
 * InnerMessagePo lists.
 */
package com.lc.ibps.common.msg.persistence.dao;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.List;
import java.util.Map;

public interface InnerMessageQueryDao extends IQueryDao<String, InnerMessagePo> {
	/**
	 * 通过收件人ID查询消息
	 *
	 * @param params
	 * @param page
	 * @return
	 */
	List<InnerMessagePo> queryReceiveMsgByUserId(Map<String, Object> params,Page page);
	
	/**
	 * queryFilter查询方式
	 * @param queryFilter
	 * @return
	 */
	List<InnerMessagePo>  queryMsg(QueryFilter queryFilter);
}
