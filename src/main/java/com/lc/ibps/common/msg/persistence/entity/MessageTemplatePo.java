/*
 * Message template identified by id and key, grouped by typeKey, with a subject, content and a
 * default flag.
 */
package com.lc.ibps.common.msg.persistence.entity;

/**
 * 消息模板，isDefault存为Y/N
 */
public class MessageTemplatePo {
	private String id;
	private String name;
	private String key;
	/**
	 * Templates are grouped per typeKey; getDefault and cancelOtherDefault both work on one
	 * typeKey.
	 */
	private String typeKey;
	/**
	 * Held as a boolean here; this class does no conversion to the stored Y/N form.
	 */
	private boolean isDefault;
	private String subject;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTypeKey() {
		return typeKey;
	}

	public void setTypeKey(String typeKey) {
		this.typeKey = typeKey;
	}

	/**
	 * The getIsDefault and setIsDefault pair exposes a bean property named isDefault.
	 */
	public boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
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
}
