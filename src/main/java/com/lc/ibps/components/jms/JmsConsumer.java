/*
 * Routes each queue message to the handler registered for its type. Spring calls setHandlers with
 * every handler bean, which builds a type-to-handler map, and handleMessage then looks up each
 * incoming message's type in that map.
 */
package com.lc.ibps.components.jms;

import com.lc.ibps.components.jms.handler.IJmsHandler;
import com.lc.ibps.components.jms.model.DefaultMsgVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 队列消费者：按消息类型交给对应的处理器
 */
public class JmsConsumer {
	private static final Logger logger = LoggerFactory.getLogger(JmsConsumer.class);
	private final Map<String, IJmsHandler<DefaultMsgVo>> handlers = new HashMap<String, IJmsHandler<DefaultMsgVo>>();

	@Autowired
	public void setHandlers(List<IJmsHandler<DefaultMsgVo>> list) {
		for (IJmsHandler<DefaultMsgVo> handler : list) {
			// The keys come from each handler's getType; if two handlers share a type, the one
			// added later replaces the earlier one.
			handlers.put(handler.getType(), handler);
		}
	}

	public void handleMessage(DefaultMsgVo vo) {
		IJmsHandler<DefaultMsgVo> handler = handlers.get(vo.getType());
		// A message with an unknown type is logged as a warning and dropped, without throwing.
		if (handler == null) {
			logger.warn("no handler for message type {}", vo.getType());
			return;
		}
		// The handler's BaseAPIResult is discarded.
		handler.send(vo);
	}
}
