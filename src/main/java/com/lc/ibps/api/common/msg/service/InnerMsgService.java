/*
 * Contract for sending one in-site message, with its subject, content and type, from a sender to a
 * list of receivers; it returns a status result.
 */
package com.lc.ibps.api.common.msg.service;

import com.lc.ibps.api.base.entity.BaseAPIResult;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.msg.model.SysExecutor;

import java.util.List;

/**
 * 站内消息发送服务
 */
public interface InnerMsgService {
	BaseAPIResult sendMsg(String subject, String content, String messageType, User sender, List<SysExecutor> receivers);
}
