package com.lc.ibps.common.msg.service;

import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;

/**
 * 消息模板服务
 */
public interface MessageTemplateService {
	/** 新增或编辑，返回结果提示 */
	String save(MessageTemplatePo messageTemplatePo);
}
