/*
 * Outgoing enterprise WeChat message with the target user, message type, agent id and text body. A
 * bean-based JSON mapper uses the getter names, so these become the keys touser, msgtype, agentid
 * and text.
 */
package com.lc.ibps.common.wechat.model;

/**
 * 企业微信消息
 */
public class Wechat {
	private String touser;
	private String msgtype;
	private String agentid;
	private Text text;

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(String msgtype) {
		this.msgtype = msgtype;
	}

	public String getAgentid() {
		return agentid;
	}

	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}

	public Text getText() {
		return text;
	}

	public void setText(Text text) {
		this.text = text;
	}
}
