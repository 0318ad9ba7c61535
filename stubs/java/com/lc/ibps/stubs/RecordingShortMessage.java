/*
 * Records each call in SENT and logs it; sends no SMS.
 */
package com.lc.ibps.stubs;

import com.lc.ibps.components.sms.IShortMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 短信客户端替身（stand-in）：不发真实短信，记录哪个客户端向哪些号码发了什么，并留给测试读取
 */
public class RecordingShortMessage implements IShortMessage {
	public static final List<String> SENT = new CopyOnWriteArrayList<String>();
	private static final Logger logger = LoggerFactory.getLogger(RecordingShortMessage.class);
	private final String name;

	public RecordingShortMessage(String name) {
		this.name = name;
	}

	@Override
	public void sendSms(List<String> mobiles, String content) {
		String sent = name + " " + mobiles + " " + content;
		logger.info("sms sent: {}", sent);
		SENT.add(sent);
	}
}
