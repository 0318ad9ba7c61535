/*
 * Persisted inner message with subject, content, owner, creation time, public and reply flags, and
 * a free-text message type. The flags are ints, and the constants below give their values.
 */
package com.lc.ibps.common.msg.persistence.entity;

import java.util.Date;

/**
 * 内部消息
 */
public class InnerMessagePo {
	/**
	 * Values for isPublic: 1 means public and 0 means not public.
	 */
	public static final int IS_PUBLIC_YES = 1;
	public static final int IS_PUBLIC_NO = 0;
	/**
	 * The canreply value that means replies are off.
	 */
	public static final int IS_REPLY_NO = 0;
	/** 未读 */
	public static final int IS_NOT_READ = 0;

	private String id;
	private String subject;
	private String content;
	private String ownerId;
	private String ownerName;
	private Date createTime;
	/**
	 * A primitive int, so it is 0, the same as IS_PUBLIC_NO, if it is never set.
	 */
	private int isPublic;
	/**
	 * Also 0 if never set, which matches IS_REPLY_NO.
	 */
	private int canreply;
	/**
	 * Plain text; nothing in this class ties it to MsgType.
	 */
	private String messageType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public int getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(int isPublic) {
		this.isPublic = isPublic;
	}

	public int getCanreply() {
		return canreply;
	}

	public void setCanreply(int canreply) {
		this.canreply = canreply;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
}
