/*
 * Immutable text body of a WeChat message.
 */
package com.lc.ibps.common.wechat.model;

/**
 * 文本消息内容
 */
public class Text {
	private final String content;

	public Text(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}
