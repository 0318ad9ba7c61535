/*
 * Serializable queue payload with a type that selects the handler, a subject, content, a sender
 * id, and receivers given either as User objects or as a list of id strings.
 */
package com.lc.ibps.components.jms.model;

import com.lc.ibps.api.base.model.User;

import java.io.Serializable;
import java.util.List;

/**
 * 队列消息：type为消息类型，receivers优先于接收人ID列表receiverStr
 */
public class DefaultMsgVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * JmsConsumer compares this value with each handler's getType to choose the handler.
	 */
	private String type;
	private String subject;
	private String content;
	private String senderId;
	/**
	 * Full user objects; according to the class note, they take priority over receiverStr.
	 */
	private List<User> receivers;
	/**
	 * Receiver ids given as plain strings, which, per the class note, are used when receivers does
	 * not take priority.
	 */
	private List<String> receiverStr;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSenderId() {
		return senderId;
	}

	public void setSenderId(String senderId) {
		this.senderId = senderId;
	}

	public List<User> getReceivers() {
		return receivers;
	}

	public void setReceivers(List<User> receivers) {
		this.receivers = receivers;
	}

	public List<String> getReceiverStr() {
		return receiverStr;
	}

	public void setReceiverStr(List<String> receiverStr) {
		this.receiverStr = receiverStr;
	}
}
