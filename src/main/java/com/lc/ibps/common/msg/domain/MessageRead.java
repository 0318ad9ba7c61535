/*
 * Records which user has read which message, and removes those records by message id.
 * addMessageRead writes at most one record per message and user, keeping the first read time.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.msg.persistence.dao.MessageReadDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReadQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre>
 * 描述：消息阅读情况domain实例对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class MessageRead extends AbstractDomain<String, MessageReadPo> {

	@Resource
	private MessageReadDao messageReadDao;
	@Resource
	private MessageReadQueryDao messageReadQueryDao;
	
	protected void init() {
		setDao(messageReadDao);
	}

	/**
	 * 设置消息已读
	 * @param msgId
	 * @param user
	 */
	public void addMessageRead(String msgId, User user) {
		// Looking up by message and user first makes marking idempotent: calling it twice for the
		// same pair leaves one record with the time of the first call.
		MessageReadPo msgRead = messageReadQueryDao.getByUserId(msgId, user.getUserId());
		if (msgRead == null) {
			MessageReadPo messageRead = new MessageReadPo();
			messageRead.setMsgId(msgId);
			messageRead.setReceiverId(user.getUserId());
			messageRead.setReceiver(user.getFullname());
			messageRead.setReceiverTime(new Date());
			messageReadDao.create(messageRead);
		}
	}

	/**
	 * 移除消息阅读记录
	 * @param ids
	 */
	public void removeByMsgId(String[] ids){
		// The ids are message ids, not read-record ids.
		messageReadDao.removeByMsgId(ids);
	}

}
