/*
 * Starts the message service by loading app-context.xml, then blocks the main thread indefinitely
 * so the context's queue listeners keep receiving messages.
 */
package com.lc.ibps;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 启动消息服务：加载上下文并持续运行，由队列监听器接收消息
 */
public class MsgApplication {
	public static void main(String[] args) throws InterruptedException {
		new ClassPathXmlApplicationContext("app-context.xml").registerShutdownHook();
		// Joining the current thread never returns, which keeps the JVM alive; the registered hook
		// closes the context when the JVM exits.
		Thread.currentThread().join();
	}
}
