/*
 * WeChat message types with their keys; the only one is TEXT, with the key "text".
 */
package com.lc.ibps.common.wechat.model;

/**
 * 微信消息类型
 */
public enum WechatMsgType {
	TEXT("text");

	private final String key;

	WechatMsgType(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/** 已知类型返回其key，否则为文本 */
	public static String checkType(String type) {
		for (WechatMsgType msgType : values()) {
			// The match ignores case, so "TEXT" returns "text"; null or an unknown value falls
			// through and also returns "text".
			if (msgType.key.equalsIgnoreCase(type)) {
				return msgType.key;
			}
		}
		return TEXT.key;
	}
}
