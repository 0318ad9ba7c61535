/*
 * Saves a message template after it checks that the name is unique within the template's type and
 * that the type keeps a default template. An empty id means create, and any other id means update.
 */
package com.lc.ibps.common.msg.service.impl;

import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;
import com.lc.ibps.common.msg.service.MessageTemplateService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.transaction.annotation.Transactional;

@Transactional
public class MessageTemplateServiceImpl  implements MessageTemplateService{
	
	@Resource
	private MessageTemplateRepository messageTemplateRepository;
	
	@Override
	public String save(MessageTemplatePo messageTemplatePo) {
		String resultMsg=null;
		// Looks for another template of the same type with this name, leaving out the template's
		// own id, so an edit can keep its current name.
		List<MessageTemplatePo>theSameTemName=messageTemplateRepository.findTemByParamsOutOfMyself(messageTemplatePo.getTypeKey(), messageTemplatePo.getName(), messageTemplatePo.getId(), null);
		if(BeanUtils.isNotEmpty(theSameTemName)){
			throw new BaseException("同一类型已存在相同名字模板");
		}
		MessageTemplate messageTemplate=messageTemplateRepository.newInstance(messageTemplatePo);
		if(StringUtil.isEmpty(messageTemplatePo.getId())){			//为空就是新添加,id唯一
			// The type's other defaults are cleared before the new record is written.
			if(messageTemplatePo.getIsDefault()){								//该模板设置为默认，那么就把原来默认取消
				messageTemplate.cancelOtherDefault(messageTemplatePo.getTypeKey());
			}
			
			messageTemplate.create();
			resultMsg="消息模板添加成功";
		}else{
			if(messageTemplatePo.getIsDefault()){								//该模板设置为默认，那么就把原来默认取消
				messageTemplate.cancelOtherDefault(messageTemplatePo.getTypeKey());
			}else{
				// An edit may unset default only if another template of the type is still marked
				// "Y". Otherwise the save fails before the update.
				List<MessageTemplatePo>temList=messageTemplateRepository.findTemByParamsOutOfMyself(messageTemplatePo.getTypeKey(), null, messageTemplatePo.getId(), "Y");
				if(BeanUtils.isEmpty(temList)){
					throw new BaseException("同一类型消息模板，必须存在一条默认模板");
				}
			}
			messageTemplate.update();
			resultMsg="消息模板编辑成功";
		}
		
		return resultMsg;
	}
}
