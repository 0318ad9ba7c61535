/*
 * Read record that links a message id to a reader's id and name, with a time.
 */
package com.lc.ibps.common.msg.persistence.entity;

import java.util.Date;

/**
 * 消息阅读记录
 */
public class MessageReadPo {
	private String id;
	/**
	 * The key that the read DAO's removeByMsgId deletes by.
	 */
	private String msgId;
	/**
	 * Compared with the user id passed to getByUserId in the query DAO.
	 */
	private String receiverId;
	private String receiver;
	private Date receiverTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getReceiverId() {
		return receiverId;
	}

	public void setReceiverId(String receiverId) {
		this.receiverId = receiverId;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public Date getReceiverTime() {
		return receiverTime;
	}

	public void setReceiverTime(Date receiverTime) {
		this.receiverTime = receiverTime;
	}
}
