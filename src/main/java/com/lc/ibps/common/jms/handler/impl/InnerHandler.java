/*
 * Delivers a message through the in-application message service by turning its recipients into
 * executor entries, looking up the sender, and passing subject, content and recipients to
 * InnerMsgService in one call. Recipients come from the User list when it is non-empty. Otherwise
 * they come from the list of user ids, each resolved through the party user service. When no
 * InnerMsgService bean is present, the handler sends nothing and returns an empty result.
 */
package com.lc.ibps.common.jms.handler.impl;

import com.lc.ibps.api.base.entity.BaseAPIResult;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.msg.constants.MsgType;
import com.lc.ibps.api.common.msg.model.SysExecutor;
import com.lc.ibps.api.common.msg.service.InnerMsgService;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.components.jms.handler.IJmsHandler;
import com.lc.ibps.components.jms.model.DefaultMsgVo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <pre>
 * 描述：内部消息处理类
 * </pre>
 */
public class InnerHandler implements IJmsHandler<DefaultMsgVo> {
    /**
     * Optional injection: the field stays null when no InnerMsgService bean exists, and send
     * checks for that before doing any work.
     */
    @Autowired(required=false)
    private InnerMsgService innerMsgService;

    public String getType() {
        return MsgType.INNER.key();
    }

    @Override
    public BaseAPIResult send(DefaultMsgVo vo) {
        BaseAPIResult result = new BaseAPIResult();

        if (null == innerMsgService) return result;

        List<SysExecutor> list = new ArrayList<SysExecutor>();
        IPartyUserService partyUserService = AppUtil.getBean(IPartyUserService.class);
        //优先加载Receivers
        if (BeanUtils.isNotEmpty(vo.getReceivers())) {
            // The User list takes priority, so the id list is ignored whenever this list has
            // entries.
            for (User user : vo.getReceivers()) {
                SysExecutor executor = new SysExecutor(user.getUserId(), user.getFullname(), "employee");
                list.add(executor);
            }
        } else if (BeanUtils.isNotEmpty(vo.getReceiverStr())) {
            for (String userId : vo.getReceiverStr()) {
                User user = DefaultPartyUserPo.fromJsonString2(partyUserService.getByIdJson(userId));
                SysExecutor executor = new SysExecutor(user.getUserId(), user.getFullname(), "employee");
                list.add(executor);
            }
        }
        // The sender is resolved from senderId in the same way as the recipients in the id branch,
        // through the party user service's JSON form.
        User sender = DefaultPartyUserPo.fromJsonString2(partyUserService.getByIdJson(vo.getSenderId()));

        // The service's result replaces the empty one created above, so the caller sees whatever
        // InnerMsgService reports.
        result = innerMsgService.sendMsg(vo.getSubject(), vo.getContent(), "system", sender, list);

        return result;
    }

    public String getTitle() {
        return "内部消息";
    }

    /**
     * Unlike the mail, SMS and WeChat handlers, which return false, this one reports itself as the
     * default.
     */
    public boolean getIsDefault() {
        return true;
    }

    public boolean getSupportHtml() {
        return true;
    }
}
