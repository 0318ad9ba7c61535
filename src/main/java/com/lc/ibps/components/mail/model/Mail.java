/*
 * Plain holder of sender, receivers, subject and body for EmailUtil.sendEmail; it checks nothing,
 * so null or empty values reach the mail code as given.
 */
package com.lc.ibps.components.mail.model;

/**
 * 邮件，receiverAddresses可为逗号分隔的多个地址
 */
public class Mail {
	private String senderAddress;
	private String receiverAddresses;
	private String subject;
	/**
	 * Sent as text/html, so any markup here is rendered by the mail reader.
	 */
	private String content;

	public String getSenderAddress() {
		return senderAddress;
	}

	public void setSenderAddress(String senderAddress) {
		this.senderAddress = senderAddress;
	}

	public String getReceiverAddresses() {
		return receiverAddresses;
	}

	public void setReceiverAddresses(String receiverAddresses) {
		this.receiverAddresses = receiverAddresses;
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
