/*
 * Repository for inner messages. It builds InnerMessage domain objects, lists a user's received
 * messages, lists messages for the user together with the user's organizations and public
 * messages, and counts unread messages.
 */
package com.lc.ibps.common.msg.repository;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.List;
import java.util.Map;

/**
 * 内部消息仓库
 */
public interface InnerMessageRepository extends IRepository<String, InnerMessagePo, InnerMessage> {
	/** 收件箱，参数receiverId为用户ID */
	List<InnerMessagePo> queryReceiveMsgByUserId(QueryFilter queryFilter);

	/** 发给用户、用户所属组织的消息及公共消息 */
	List<InnerMessagePo> queryMsgByUserId(String userId, Map<String, Object> params, Page page);

	/** 未读消息数 */
	int getCountMsgByUserId(String userId);

	/**
	 * General listing controlled only by the filter's params and page.
	 */
	List<InnerMessagePo> queryMsg(QueryFilter queryFilter);
}
