/*
 * Checks how JmsConsumer handles each message type: inner messages through the queue or a direct
 * call, mail, SMS and WeChat. Receivers arrive as ids in receiverStr, as User objects, or both.
 * Results are read from the database, from the lines StubServers printed, or from the SMS calls
 * RecordingShortMessage recorded.
 */
package com.lc.ibps.common.jms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lc.ibps.ContextTestSupport;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.jms.JmsConsumer;
import com.lc.ibps.components.jms.model.DefaultMsgVo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.stubs.RecordingShortMessage;
import com.lc.ibps.stubs.StubServers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.jms.ConnectionFactory;

import org.junit.jupiter.api.Test;
import org.springframework.jms.core.JmsTemplate;

class HandlerTest extends ContextTestSupport {
	private final JmsConsumer consumer = bean(JmsConsumer.class);

	/**
	 * Subject and content are the type plus a fixed word, which is why assertions expect texts
	 * such as "mail subject"; the sender id is 1.
	 */
	private static DefaultMsgVo vo(String type, List<String> receiverStr, User... receivers) {
		DefaultMsgVo vo = new DefaultMsgVo();
		vo.setType(type);
		vo.setSubject(type + " subject");
		vo.setContent(type + " content");
		vo.setSenderId("1");
		vo.setReceiverStr(receiverStr);
		vo.setReceivers(Arrays.asList(receivers));
		return vo;
	}

	/**
	 * PRINTED keeps growing across tests in this JVM, so callers take a size before acting and
	 * check only what was added after it.
	 */
	private static List<String> printed(String prefix) {
		List<String> lines = new ArrayList<String>();
		for (String line : StubServers.PRINTED) {
			if (line.startsWith(prefix)) {
				lines.add(line);
			}
		}
		return lines;
	}

	@Test
	void innerThroughQueueTakesIdsOrUsers() throws InterruptedException {
		// Sent through the real queue, so a listener thread handles it; the loop polls up to 100
		// times at 100 ms, about 10 s, for both receiver rows.
		new JmsTemplate(bean(ConnectionFactory.class)).convertAndSend(AppUtil.getProperty("jms.queue"), vo("inner", Arrays.asList("u1", "u3")));
		for (int i = 0; i < 100 && count("SELECT COUNT(*) FROM msg_receiver") < 2; i++) {
			Thread.sleep(100);
		}
		assertEquals("管理员", jdbc.queryForObject("SELECT owner_name FROM msg_inner_message", String.class));
		assertEquals(Arrays.asList("u1:张三", "u3:王五"), receivers());

		// This message carries an id list and a User; the count shows u2, given only as a User, is
		// stored as a receiver.
		consumer.handleMessage(vo("inner", Arrays.asList("u1"), user("u2")));
		assertEquals(1, count("SELECT COUNT(*) FROM msg_receiver WHERE receiver_id = 'u2'"));
	}

	@Test
	void mailGoesOnePerReceiverWithAddress() {
		int before = printed("mail").size();
		// Three ids but two expected mails, one per receiver with an address, so u3 is expected to
		// produce none.
		consumer.handleMessage(vo("mail", Arrays.asList("u1", "u2", "u3")));
		List<String> mails = printed("mail").subList(before, printed("mail").size());
		assertEquals(Arrays.asList("mail from noreply@localhost to zhangsan@localhost: mail subject | mail content",
				"mail from noreply@localhost to lisi@localhost: mail subject | mail content"), mails);
	}

	@Test
	void smsGoesToTheClientOfSmsModelWithExistingNumbers() {
		RecordingShortMessage.SENT.clear();
		// With sms.model unset both calls use the enterprise client; u2 appears in no number list,
		// so a receiver without a mobile is left out, and the u2-only call sends nothing at all.
		consumer.handleMessage(vo("sms", null, user("u1"), user("u2"), user("u3")));
		consumer.handleMessage(vo("sms", Arrays.asList("u2")));
		// The handler is expected to read sms.model on each call, so this switches only the third
		// call to the personal client; finally clears it for later tests.
		System.setProperty("sms.model", "personal");
		try {
			consumer.handleMessage(vo("sms", Arrays.asList("u3")));
		} finally {
			System.clearProperty("sms.model");
		}
		assertEquals(Arrays.asList("aliEnterpriseMessage [13800000001, 13800000003] sms content", "aliPersonalMessage [13800000003] sms content"),
				RecordingShortMessage.SENT);
	}

	@Test
	void smsKeepsItsClientWhenSmsModelChangesDuringAnotherCall() throws InterruptedException {
		RecordingShortMessage.SENT.clear();
		CountDownLatch chosen = new CountDownLatch(1), release = new CountDownLatch(1);
		// getMobile signals chosen and then blocks, parking the enterprise call after it has
		// picked its client until release opens.
		User slow = new DefaultPartyUserPo() {
			@Override
			public String getMobile() {
				chosen.countDown();
				try {
					release.await();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
				return "13800000009";
			}
		};
		Thread enterprise = new Thread(() -> consumer.handleMessage(vo("sms", null, slow)));
		enterprise.start();
		chosen.await();
		System.setProperty("sms.model", "personal");
		try {
			// Runs while the other call is parked, with sms.model set to personal; the test
			// expects the parked call to keep the enterprise client it already chose.
			consumer.handleMessage(vo("sms", Arrays.asList("u1")));
		} finally {
			System.clearProperty("sms.model");
		}
		release.countDown();
		enterprise.join();
		// Personal comes first because the enterprise call is released only after it has sent.
		assertEquals(Arrays.asList("aliPersonalMessage [13800000001] sms content", "aliEnterpriseMessage [13800000009] sms content"),
				RecordingShortMessage.SENT);
	}

	@Test
	void wechatFetchesOneTokenForTwoMessages() {
		int tokens = printed("wechat token").size();
		int messages = printed("wechat message").size();
		consumer.handleMessage(vo("wechat", Arrays.asList("u1", "u2")));
		consumer.handleMessage(vo("wechat", null, user("u3")));
		// Exactly one new token for two sends means the second send reuses the first token.
		assertEquals(tokens + 1, printed("wechat token").size());
		List<String> sent = printed("wechat message");
		assertEquals(messages + 2, sent.size());
		// The last send went to u3's User, and touser is wangwu, so the WeChat account, not the
		// user id, addresses the message.
		assertEquals("wechat message {\"agentid\":\"1000002\",\"msgtype\":\"text\",\"text\":{\"content\":\"wechat content\"},\"touser\":\"wangwu\"}", sent.get(sent.size() - 1));
	}
}
