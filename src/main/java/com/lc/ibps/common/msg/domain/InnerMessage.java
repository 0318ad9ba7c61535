/*
 * Domain logic for internal messages: creating a message with its owner and receivers, marking
 * messages read, replying, and removing a message with its related records. send stores the
 * message row first. Then, unless the message is public, it writes one receiver row per id in the
 * comma-separated employee and group id fields. Reading, receiver removal and reply removal are
 * delegated to the injected MessageRead, MessageReceiver and MessageReply domains, all keyed by
 * the same message ids.
 */
package com.lc.ibps.common.msg.domain;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageDao;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageQueryDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReceiverDao;
import com.lc.ibps.common.msg.persistence.dao.MessageReplyDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.transaction.annotation.Transactional;

/**
 *
 * <pre>
 * 描述：内部消息domain实例对象
 * </pre>
 */
@Transactional
@Scope("prototype")
public class InnerMessage extends AbstractDomain<String, InnerMessagePo> {

	@Resource
	private InnerMessageDao innerMessageDao;
	@Resource
	private InnerMessageQueryDao innerMessageQueryDao;
	@Resource
	private MessageReceiverDao messageReceiverDao;
	@Resource
	private MessageReplyDao messageReplyDao;
	
	@Resource
	private MessageRead messageReadDomain;
	@Resource
	private MessageReceiver messageReceiverDomain;
	@Resource
	private MessageReply messageReplyDomain;
	
	/**
	 * Binds the base domain to the message DAO, so inherited operations such as deleteByIds act on
	 * message rows.
	 */
	protected void init() {
		setDao(innerMessageDao);
	}
	
	/**
	 * The message rows are deleted first. Then the receiver, read and reply records are removed by
	 * message id, using the same ids.
	 */
	public void removeByIds(String... ids) {
		super.deleteByIds(ids);
		
		messageReceiverDomain.removeByMsgId(ids);        //移除消息接受者
		messageReadDomain.removeByMsgId(ids);
		messageReplyDomain.removeByMsgId(ids);
	}
	
	/**
	 * 发送消息
	 * @param vo
	 * @param user
	 */
	public void send(InnerMessageVo vo, User user) {
		// An empty user makes the system the owner, with id "-1" and name 系统用户.
		if(BeanUtils.isEmpty(user)){
			send(vo, "-1", "系统用户");
		}
		else{
			send(vo, user.getUserId(), user.getFullname());
		}
	}

	/**
	 * 发送消息
	 * @param vo
	 * @param ownerId
	 * @param ownerName
	 */
	public void send(InnerMessageVo vo, String ownerId, String ownerName) {
		// The id is set on vo before create so that the same id can be written into every receiver
		// row below.
		String messageId = UniqueIdUtil.getId();
		vo.setId(messageId);
		vo.setOwnerId(ownerId);
		vo.setOwnerName(ownerName);
		vo.setCreateTime(new Date());
		innerMessageDao.create(vo);
		
		// Public messages get no receiver rows; the method returns right after the message row is
		// saved.
		if (vo.getIsPublic() == InnerMessagePo.IS_PUBLIC_YES) {
			return;
		}
		
		String receiverId = vo.getReceiverId();
		String receiver = vo.getReceiver();
		String groupId = vo.getGroupId();
		String goupName = vo.getGroupName();
		
		// Employee and group receivers are independent, so a message with both fields set gets
		// rows of type "employee" and rows of type "org".
		if (StringUtil.isNotEmpty(receiverId)) {
			saveMessageReceiver("employee", receiverId, receiver, messageId);
		}
		if (StringUtil.isNotEmpty(groupId)) {
			saveMessageReceiver("org", groupId, goupName, messageId);
		}
	}

	/**
	 * 保存消息接受者
	 * @param receiverType
	 * @param receiverId
	 * @param receiverName
	 * @param messageId
	 */
	private void saveMessageReceiver(String receiverType, String receiverId, String receiverName, String messageId) {
		// Ids and names are matched by position. For receiverId "a,,b" and receiverName "A,B": "a"
		// gets name "A", the empty second id is skipped, and "b" at index 2 finds no third name
		// and gets "".
		String[] idArr = receiverId.split(",");
		String[] nameArr = receiverName.split(",");
		for (int i = 0; i < idArr.length; i++) {
			String id = idArr[i];
			if (StringUtil.isEmpty(id))
				continue;
			String name = "";
			if (nameArr.length > i) {
				name = nameArr[i];
			}
			
			MessageReceiverPo receiver = new MessageReceiverPo();
			// Each receiver row gets its own id, separate from the message id it points to.
			receiver.setId(UniqueIdUtil.getId());
			receiver.setMsgId(messageId);
			receiver.setReceiverType(receiverType);
			receiver.setReceiverId(id);
			receiver.setReceiver(name);
			
			messageReceiverDao.create(receiver);				
		}
	}

	/**
	 * 设置为已读
	 * 
	 * @param id
	 * @param user
	 */
	public void markRead(String id, User user) {
		// Rebinds the base DAO before marking; the read record itself is written by the
		// MessageRead domain.
		init();
		messageReadDomain.addMessageRead(id, user);
	}

	/**
	 * 设置为已读
	 * 
	 * @param ids
	 * @param user
	 */
	public void markRead(String[] ids, User user) {
		init();
		// Each id is marked separately, so ids this user has already read are left unchanged and
		// the others get new read records.
		for (String id : ids) {
			messageReadDomain.addMessageRead(id, user);
		}
	}
	
	/**
	 * 回复消息
	 * @param messageReply
	 * @param user
	 */
	public void reply(MessageReplyPo messageReply, User user){
		// The replier's id and name come from user, and the time comes from the current clock.
		// These overwrite any values already set on messageReply, and user must not be null.
		messageReply.setId(UniqueIdUtil.getId());
		messageReply.setReplyId(user.getUserId());
		messageReply.setReply(user.getFullname());
		messageReply.setReplyTime(new Date());
		
		messageReplyDao.create(messageReply);
	}
	
}
