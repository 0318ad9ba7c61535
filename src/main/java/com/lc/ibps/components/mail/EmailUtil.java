/*
 * Builds a session with only host and port set, fills sender, receivers, a UTF-8 subject and an
 * HTML body from a Mail, and sends it in one call.
 */
package com.lc.ibps.components.mail;

import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.components.mail.model.Mail;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 经mail.host:mail.port的SMTP服务器发送HTML邮件
 */
public class EmailUtil {
	public static void sendEmail(Mail mail) throws MessagingException {
		Properties props = new Properties();
		props.put("mail.smtp.host", AppUtil.getProperty("mail.host"));
		props.put("mail.smtp.port", AppUtil.getProperty("mail.port"));
		MimeMessage message = new MimeMessage(Session.getInstance(props));
		message.setFrom(new InternetAddress(mail.getSenderAddress()));
		// InternetAddress.parse splits the comma-separated list, so one message goes to all
		// receivers; a malformed address throws AddressException, which is a MessagingException.
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mail.getReceiverAddresses()));
		message.setSubject(mail.getSubject(), "UTF-8");
		message.setContent(mail.getContent(), "text/html;charset=UTF-8");
		Transport.send(message);
	}
}
