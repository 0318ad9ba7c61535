/*
 * Sends a message's content as one SMS batch to the mobile numbers of its recipients. The
 * sms.model property picks between the two injected senders. Recipients come from the User list
 * when it is non-empty; otherwise they come from the id list, resolved through the party user
 * service. Recipients without a mobile number are dropped, and the subject is never sent.
 */
package com.lc.ibps.common.jms.handler.impl;

import com.lc.ibps.api.base.entity.BaseAPIResult;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.msg.constants.MsgType;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.components.jms.handler.IJmsHandler;
import com.lc.ibps.components.jms.model.DefaultMsgVo;
import com.lc.ibps.components.sms.IShortMessage;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * 描述：短信处理类
 * </pre>
 */
public class SmsHandler implements IJmsHandler<DefaultMsgVo> {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Both senders are injected by bean name, and send picks one of them on each call.
     */
    @Resource(name = "aliEnterpriseMessage")
    private IShortMessage eshortMessage;
    @Resource(name = "aliPersonalMessage")
    private IShortMessage pshortMessage;

    public String getType() {
        return MsgType.SMS.key();
    }

    @Override
    public BaseAPIResult send(DefaultMsgVo vo) {
        BaseAPIResult result = new BaseAPIResult();

        // The value defaults to "enterprise" when unset and is compared ignoring case. So
        // "Enterprise" selects the enterprise sender, and any other value, such as "personal",
        // selects the personal one.
        String model = AppUtil.getProperty("sms.model", "enterprise");
        IShortMessage shortMessage;
        if ("enterprise".equalsIgnoreCase(model)) {
            shortMessage = eshortMessage;
        } else {
            shortMessage = pshortMessage;
        }

        // Numbers are gathered first so the chosen sender is called once with all of them, not
        // once per user.
        List<String> mobiles = new ArrayList<String>();

        if (BeanUtils.isNotEmpty(vo.getReceivers())) {
            for (User reciver : vo.getReceivers()) {
                if (StringUtil.isEmpty(reciver.getMobile())) {
                    continue;
                }
                mobiles.add(reciver.getMobile());
            }
        } else if (BeanUtils.isNotEmpty(vo.getReceiverStr())) {
            IPartyUserService partyUserService = AppUtil.getBean(IPartyUserService.class);
            for (String userId : vo.getReceiverStr()) {
                User reciver = DefaultPartyUserPo.fromJsonString2(partyUserService.getByIdJson(userId));
                if (StringUtil.isEmpty(reciver.getMobile())) {
                    continue;
                }
                mobiles.add(reciver.getMobile());
            }
        }
        // When no usable number is found, for example because every recipient lacks a mobile, no
        // SMS call is made and an empty result is still returned.
        if (BeanUtils.isNotEmpty(mobiles)) {
            shortMessage.sendSms(mobiles, vo.getContent());
        }

        return result;
    }

    public String getTitle() {
        return "短信";
    }

    public boolean getIsDefault() {
        return false;
    }

    public boolean getSupportHtml() {
        return true;
    }
}
