/*
 * Handler for the single message type named by getType; it sends a message and returns a status
 * result.
 */
package com.lc.ibps.components.jms.handler;

import com.lc.ibps.api.base.entity.BaseAPIResult;

/**
 * 消息处理器，按getType()接收该类型的消息
 */
public interface IJmsHandler<T> {
	String getType();

	BaseAPIResult send(T vo);
}
