/*
 * Domain for message receiver rows, used here only to delete all receiver rows of the given
 * messages; init binds the base domain to the receiver DAO.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverQueryDao;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre>
 * 描述：消息接受者domain实例对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class MessageReceiver extends AbstractDomain<String, MessageReceiverPo> {

	@Resource
	private MessageReceiverDao messageReceiverDao;
	@Resource
	private MessageReceiverQueryDao messageReceiverQueryDao;
	
	protected void init() {
		setDao(messageReceiverDao);
	}

	/**
	 * 移除消息接受者
	 * @param ids
	 */
	public void removeByMsgId(String[] ids) {
		// The ids are message ids, matching how the inner message removal passes them, not
		// receiver-row ids.
		messageReceiverDao.removeByMsgId(ids);
	}

}
