/*
 * SMS client contract taking a number list and one text.
 */
package com.lc.ibps.components.sms;

import java.util.List;

/**
 * 短信客户端
 */
public interface IShortMessage {
	void sendSms(List<String> mobiles, String content);
}
