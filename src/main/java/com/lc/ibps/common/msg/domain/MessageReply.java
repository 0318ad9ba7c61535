/*
 * Domain for message replies, used here only to remove all replies of the given messages; init
 * binds the base domain to the reply DAO.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre>
 * 描述：消息回复domain实例对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class MessageReply extends AbstractDomain<String, MessageReplyPo> {

	@Resource
	private MessageReplyDao messageReplyDao;
	@Resource
	private MessageReplyQueryDao messageReplyQueryDao;
	
	protected void init() {
		setDao(messageReplyDao);
	}

	/**
	 * 移除回复消息
	 * @param ids
	 */
	public void removeByMsgId(String[] ids){
		// The ids passed in are message ids, as in the inner message removal, not reply ids.
		messageReplyDao.removeByMsgId(ids);
	}

}
