/*
 * Starts the SMTP and WeChat servers of StubServers, then one Spring context from app-context.xml
 * that every test class in the JVM shares, and empties the message tables before each test.
 */
package com.lc.ibps;

import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;
import com.lc.ibps.stubs.StubServers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 测试共用的上下文（H2内存库与VM内消息代理由-D配置），以及SMTP与企业微信替身
 */
public abstract class ContextTestSupport {
	/**
	 * Static, so servers and context start once, when the first subclass loads; the servers are
	 * started before the context is built.
	 */
	protected static final ClassPathXmlApplicationContext CONTEXT = start();
	protected final JdbcTemplate jdbc = new JdbcTemplate(CONTEXT.getBean(javax.sql.DataSource.class));

	private static ClassPathXmlApplicationContext start() {
		try {
			StubServers.startSmtp();
			StubServers.startWechat();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return new ClassPathXmlApplicationContext("app-context.xml");
	}

	@BeforeEach
	void cleanTables() {
		// Rows left by an earlier test would spoil the exact lists and counts the tests compare,
		// so every message table is emptied first.
		for (String table : new String[] { "msg_inner_message", "msg_receiver", "msg_read", "msg_reply", "msg_template" }) {
			jdbc.update("DELETE FROM " + table);
		}
	}

	protected static <T> T bean(Class<T> cls) {
		return CONTEXT.getBean(cls);
	}

	protected static DefaultPartyUserPo user(String id) {
		return DefaultPartyUserPo.fromJsonString2(bean(IPartyUserService.class).getByIdJson(id));
	}

	/** 全部接收者行，形如 id:名字 */
	protected List<String> receivers() {
		// Ordered by receiver_id so a test can compare with a fixed list whatever the insert
		// order.
		return jdbc.queryForList("SELECT receiver_id || ':' || receiver FROM msg_receiver ORDER BY receiver_id", String.class);
	}

	protected int count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Integer.class, args);
	}
}
