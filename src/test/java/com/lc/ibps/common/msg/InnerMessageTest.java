/*
 * Exercises the inner-message domain and repository against the database. Sending stores one
 * msg_receiver row per named user unless the message is public; the inbox combines personal, org
 * and public messages. Further tests cover unread counts and read records, newest-first paging,
 * replies, and removal that also clears receivers, reads and replies.
 */
package com.lc.ibps.common.msg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lc.ibps.ContextTestSupport;
import com.lc.ibps.api.base.entity.BaseAPIResult;
import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.common.msg.model.SysExecutor;
import com.lc.ibps.api.common.msg.service.InnerMsgService;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.common.msg.repository.InnerMessageRepository;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

class InnerMessageTest extends ContextTestSupport {
	private final InnerMessageRepository repository = bean(InnerMessageRepository.class);

	/**
	 * groupName reuses groupId; the send call is expected to set the id on the vo, which is read
	 * back afterwards.
	 */
	private String send(String subject, String receiverId, String receiver, String groupId, int isPublic) {
		InnerMessageVo vo = new InnerMessageVo();
		vo.setSubject(subject);
		vo.setReceiverId(receiverId);
		vo.setReceiver(receiver);
		vo.setGroupId(groupId);
		vo.setGroupName(groupId);
		vo.setIsPublic(isPublic);
		bean(InnerMessage.class).send(vo, null);
		return vo.getId();
	}

	/**
	 * Subjects come in the repository's order; tests sort them where order is not under test.
	 */
	private List<String> inbox(String userId) {
		List<String> subjects = new ArrayList<String>();
		for (InnerMessagePo po : repository.queryMsgByUserId(userId, new HashMap<String, Object>(), null)) {
			subjects.add(po.getSubject());
		}
		return subjects;
	}

	@Test
	void sendMsgStoresOneReceiverPerUserAndReportsFailure() {
		List<SysExecutor> receivers = Arrays.asList(new SysExecutor("u1", "张三", "employee"), new SysExecutor("u2", "李四", "employee"));
		BaseAPIResult result = bean(InnerMsgService.class).sendMsg("hello", "body", "system", user("1"), receivers);
		// In these assertions 10001 marks a successful send and 10002 a failed one.
		assertEquals("10001", result.getStatusCode());
		assertEquals(Arrays.asList("u1:张三", "u2:李四"), receivers());
		assertEquals(Arrays.asList("hello"), inbox("u2"));

		// A 300-character subject must fail with 10002 and leave no row, so the message count
		// stays at the first send's 1.
		char[] longSubject = new char[300];
		Arrays.fill(longSubject, 'x');
		assertEquals("10002", bean(InnerMsgService.class).sendMsg(new String(longSubject), "", "system", null, receivers).getStatusCode());
		assertEquals(1, count("SELECT COUNT(*) FROM msg_inner_message"));
	}

	@Test
	void receiverIdsAndNamesPairByPosition() {
		// Ids split to a, empty, b, c and names to A, B; pairing by original position gives a→A
		// and empty→B, the empty id is dropped with its name, and b and c get no name, hence a:A,
		// b:, c:.
		send("s", "a,,b,c", "A,B", null, InnerMessagePo.IS_PUBLIC_NO);
		assertEquals(Arrays.asList("a:A", "b:", "c:"), receivers());
	}

	@Test
	void inboxHoldsOwnOrgAndPublicMessages() {
		send("to u1", "u1", "张三", null, InnerMessagePo.IS_PUBLIC_NO);
		send("to o1", null, null, "o1", InnerMessagePo.IS_PUBLIC_NO);
		String publicId = send("public", "u1", "张三", null, InnerMessagePo.IS_PUBLIC_YES);
		// A public message gets no receiver rows even though u1 is named, yet it reaches every
		// inbox checked below.
		assertEquals(0, count("SELECT COUNT(*) FROM msg_receiver WHERE msg_id = ?", publicId));
		assertEquals(Arrays.asList("public", "to o1", "to u1"), sorted(inbox("u1")));
		// u2 sees the o1 message without being named, so the org lookup places u2 in o1; u3's
		// inbox holds only the public one.
		assertEquals(Arrays.asList("public", "to o1"), sorted(inbox("u2")));
		assertEquals(Arrays.asList("public"), inbox("u3"));
	}

	private static List<String> sorted(List<String> list) {
		// A null comparator sorts by natural order, in place on the mutable list inbox returns.
		list.sort(null);
		return list;
	}

	@Test
	void unreadCountFallsWithMarkReadAndOneRecordPerUser() {
		String first = send("one", "u1", "张三", null, InnerMessagePo.IS_PUBLIC_NO);
		String second = send("two", "u1,u2", "张三,李四", null, InnerMessagePo.IS_PUBLIC_NO);
		// u1 is named in both messages, so 2 unread; marking the first twice leaves one msg_read
		// row and 1 unread, marking both leaves 0, while u2's count stays 1 because reads are per
		// user.
		assertEquals(2, repository.getCountMsgByUserId("u1"));
		DefaultPartyUserPo u1 = user("u1");
		bean(InnerMessage.class).markRead(first, u1);
		bean(InnerMessage.class).markRead(first, u1);
		assertEquals(1, count("SELECT COUNT(*) FROM msg_read WHERE msg_id = ?", first));
		assertEquals(1, repository.getCountMsgByUserId("u1"));
		bean(InnerMessage.class).markRead(new String[] { first, second }, u1);
		assertEquals(0, repository.getCountMsgByUserId("u1"));
		assertEquals(1, repository.getCountMsgByUserId("u2"));
	}

	@Test
	void queryMsgListsNewestFirstByPage() throws InterruptedException {
		for (String subject : new String[] { "m1", "m2", "m3" }) {
			send(subject, "u1", "张三", null, InnerMessagePo.IS_PUBLIC_NO);
			// The pause gives the messages distinct creation times, so the newest-first order m3,
			// m2, m1 is fixed.
			Thread.sleep(5);
		}
		List<InnerMessagePo> page = repository.queryMsg(new QueryFilter(new Page(0, 2)));
		assertEquals(Arrays.asList("m3", "m2"), Arrays.asList(page.get(0).getSubject(), page.get(1).getSubject()));
		// send passes no user, and the owner name read back is 系统.
		assertEquals("系统", page.get(0).getOwnerName());
		assertEquals("m1", repository.queryMsg(new QueryFilter(new Page(2, 2))).get(0).getSubject());
	}

	@Test
	void replyAndRemoveTakeReceiversReadsAndReplies() {
		String removed = send("gone", "u1", "张三", null, InnerMessagePo.IS_PUBLIC_NO);
		String kept = send("kept", "u1", "张三", null, InnerMessagePo.IS_PUBLIC_NO);
		for (String id : new String[] { removed, kept }) {
			MessageReplyPo reply = new MessageReplyPo();
			reply.setMsgId(id);
			reply.setContent("ok");
			bean(InnerMessage.class).reply(reply, user("u1"));
			bean(InnerMessage.class).markRead(id, user("u1"));
		}
		// The reply records the replying user's id and name, here u1 and 张三.
		assertEquals("u1:张三", jdbc.queryForObject("SELECT reply_id || ':' || reply FROM msg_reply WHERE msg_id = ?", String.class, removed));

		// Only the removed message's receiver, read and reply rows must go; the kept message's
		// single rows stay, as the loop checks.
		bean(InnerMessage.class).removeByIds(removed);
		for (String table : new String[] { "msg_receiver", "msg_read", "msg_reply" }) {
			assertEquals(0, count("SELECT COUNT(*) FROM " + table + " WHERE msg_id = ?", removed));
			assertEquals(1, count("SELECT COUNT(*) FROM " + table + " WHERE msg_id = ?", kept));
		}
		assertEquals(Arrays.asList("kept"), inbox("u1"));
	}
}
