/*
 * Sends a private inner message with replies turned off, built from plain arguments, through the
 * InnerMessage domain object. It reports the outcome as a status code and text instead of
 * throwing.
 */
package com.lc.ibps.common.msg.service.impl;

import com.lc.ibps.api.base.entity.BaseAPIResult;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.msg.model.SysExecutor;
import com.lc.ibps.api.common.msg.service.InnerMsgService;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringCollections;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;

/**
 * <pre>
 * 描述：站内消息API发送服务实现类
 * </pre>
 */
@Transactional
public class InnerMsgServiceImpl implements InnerMsgService {
	private Logger logger=LoggerFactory.getLogger(this.getClass());
	@Resource
	private InnerMessage innerMessageDomain;
	
	@Override
	public BaseAPIResult sendMsg(String subject, String content, String messageType, User sender,
			List<SysExecutor> receivers) {
		BaseAPIResult result=new BaseAPIResult();
		InnerMessageVo vo=new InnerMessageVo();
		vo.setSubject(subject);
		vo.setContent(content);
		vo.setIsPublic(InnerMessageVo.IS_PUBLIC_NO);
		vo.setCanreply(InnerMessagePo.IS_REPLY_NO);
		vo.setMessageType(messageType);
			//接收人ID，接收人名，这两个要同时设定
		if(BeanUtils.isNotEmpty(receivers)){
			// Ids and names are collected in one pass, so the nth id matches the nth name in the
			// two joined strings. When receivers is empty, the block is skipped and both receiver
			// fields stay unset.
			List<String> receiverIdList=new ArrayList<String>();
			List<String> receiveNameList=new ArrayList<String>();
			for (SysExecutor executor : receivers) {
				receiverIdList.add(executor.getId());
				receiveNameList.add(executor.getName());
			}
			vo.setReceiverId(StringCollections.toString(receiverIdList));
			vo.setReceiver(StringCollections.toString(receiveNameList));
		}
			// Any exception from the send is logged at warn level and turned into status 10002,
			// while success gives 10001.
			try{
			innerMessageDomain.send(vo,sender);
			result.setStatusCode("10001");
			result.setMsg("发送成功!");
			}catch (Exception e) {
				logger.warn(e.getMessage(),e);
				result.setStatusCode("10002");
				result.setMsg("发送失败!");
			}
		
		// The result is returned in both cases, and no exception from the send escapes.
		return result;
	}

}
