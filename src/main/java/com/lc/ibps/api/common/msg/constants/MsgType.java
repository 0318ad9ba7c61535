/*
 * Message channels, each with a lowercase key; for example, MAIL has the key "mail".
 */
package com.lc.ibps.api.common.msg.constants;

/**
 * 消息类型
 */
public enum MsgType {
	INNER("inner"), MAIL("mail"), SMS("sms"), WECHAT("wechat");

	private final String key;

	MsgType(String key) {
		this.key = key;
	}

	public String key() {
		return key;
	}
}
