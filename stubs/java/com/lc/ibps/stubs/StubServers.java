/*
 * main also runs an in-memory ActiveMQ broker without persistence or JMX and then blocks forever,
 * while tests call startSmtp and startWechat directly. Each printed line also goes into PRINTED,
 * and a mail that cannot be parsed is rejected with its error message.
 */
package com.lc.ibps.stubs;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.db.id.UniqueIdUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

import org.apache.activemq.broker.BrokerService;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.subethamail.smtp.RejectException;
import org.subethamail.smtp.server.SMTPServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 替身（stand-in）服务程序：ActiveMQ消息代理（jms.brokerURL），打印收到邮件的SMTP服务器（mail.port），
 * 企业微信接口替身（wechat.getToken与wechat.sendMessage的地址）：按配置的corpid/corpsecret发放令牌，只接受发放过的令牌
 */
public class StubServers {
	/** 打印过的内容，留给测试读取 */
	public static final List<String> PRINTED = new CopyOnWriteArrayList<String>();

	public static void main(String[] args) throws Exception {
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector(AppUtil.getProperty("jms.brokerURL"));
		broker.start();
		startSmtp();
		startWechat();
		print("stand-in servers started");
		Thread.currentThread().join();
	}

	private static void print(String text) {
		System.out.println(text);
		PRINTED.add(text);
	}

	public static void startSmtp() {
		SMTPServer.port(Integer.parseInt(AppUtil.getProperty("mail.port"))).messageHandler((context, from, to, data) -> {
			try {
				MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()), new ByteArrayInputStream(data));
				print("mail from " + from + " to " + to + ": " + mail.getSubject() + " | " + String.valueOf(mail.getContent()).trim());
			} catch (Exception e) {
				throw new RejectException(e.getMessage());
			}
		}).build().start();
	}

	public static void startWechat() throws IOException {
		URI tokenUrl = URI.create(AppUtil.getProperty("wechat.getToken"));
		Set<String> tokens = ConcurrentHashMap.newKeySet();
		HttpServer server = HttpServer.create(new InetSocketAddress(tokenUrl.getHost(), tokenUrl.getPort()), 0);
		server.createContext(tokenUrl.getPath(), exchange -> {
			Map<String, String> query = query(exchange);
			if (AppUtil.getProperty("wechat.corpid").equals(query.get("corpid"))
					&& AppUtil.getProperty("wechat.corpsecret").equals(query.get("corpsecret"))) {
				String token = UniqueIdUtil.getId();
				tokens.add(token);
				print("wechat token issued");
				// Tokens issued here stay valid as long as the server runs, though the reply says
				// expires_in 7200; WeChat Work's own API treats a token as expired after that many
				// seconds.
				reply(exchange, "{\"errcode\":0,\"errmsg\":\"ok\",\"access_token\":\"" + token + "\",\"expires_in\":7200}");
			} else {
				reply(exchange, "{\"errcode\":40013,\"errmsg\":\"invalid corpid or corpsecret\"}");
			}
		});
		server.createContext(URI.create(AppUtil.getProperty("wechat.sendMessage")).getPath(), exchange -> {
			if (tokens.contains(query(exchange).get("access_token"))) {
				print("wechat message " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				reply(exchange, "{\"errcode\":0,\"errmsg\":\"ok\"}");
			} else {
				reply(exchange, "{\"errcode\":40014,\"errmsg\":\"invalid access_token\"}");
			}
		});
		server.start();
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<String, String>();
		for (NameValuePair pair : URLEncodedUtils.parse(exchange.getRequestURI(), StandardCharsets.UTF_8)) {
			query.put(pair.getName(), pair.getValue());
		}
		return query;
	}

	private static void reply(HttpExchange exchange, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
