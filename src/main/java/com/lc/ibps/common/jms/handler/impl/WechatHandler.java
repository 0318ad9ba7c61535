/*
 * Sends a message's content as a WeChat text payload to each recipient's WeChat account, one call
 * per recipient. Recipients come from the User list when it is non-empty; otherwise they come from
 * the id list, resolved through the party user service. Users with no account are skipped. The
 * agent id comes from the wechat.agentId property. Any exception for one recipient is logged and
 * sending continues with the next, while the returned result stays empty.
 */
package com.lc.ibps.common.jms.handler.impl;

import com.lc.ibps.api.base.entity.BaseAPIResult;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.common.msg.constants.MsgType;
import com.lc.ibps.api.org.service.IPartyUserService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.common.wechat.model.Text;
import com.lc.ibps.common.wechat.model.Wechat;
import com.lc.ibps.common.wechat.model.WechatMsgType;
import com.lc.ibps.common.wechat.utils.WechatUtil;
import com.lc.ibps.components.jms.handler.IJmsHandler;
import com.lc.ibps.components.jms.model.DefaultMsgVo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * 描述：微信处理类
 * </pre>
 */
public class WechatHandler implements IJmsHandler<DefaultMsgVo> {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    public String getType() {
        return MsgType.WECHAT.key();
    }

    @Override
    public BaseAPIResult send(DefaultMsgVo vo) {
        BaseAPIResult result = new BaseAPIResult();

        if (BeanUtils.isNotEmpty(vo.getReceivers())) {
            for (User reciver : vo.getReceivers()) {
                String touser = reciver.getWcAccount(); //微信账号
                if (StringUtil.isEmpty(touser)) {
                    continue;
                }
                try {
                    Wechat wechat = new Wechat();
                    wechat.setTouser(touser);
                    // In this branch, the message type comes from the wechat.messageType property,
                    // passed through WechatMsgType.checkType.
                    wechat.setMsgtype(WechatMsgType.checkType(AppUtil.getProperty("wechat.messageType")));
                    wechat.setAgentid(AppUtil.getProperty("wechat.agentId"));
                    wechat.setText(new Text(vo.getContent()));

                    // The two extra arguments are passed as empty strings.
                    WechatUtil.sendMessage(wechat, "", "");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }

            }
        } else if (BeanUtils.isNotEmpty(vo.getReceiverStr())) {
            IPartyUserService partyUserService = AppUtil.getBean(IPartyUserService.class);
            for (String userId : vo.getReceiverStr()) {
                User reciver = DefaultPartyUserPo.fromJsonString2(partyUserService.getByIdJson(userId));
                String touser = reciver.getWcAccount();
                // This branch uses StringUtils.isBlank, so an account made only of whitespace is
                // also skipped.
                if (StringUtils.isBlank(touser)) {
                    continue;
                }
                try {
                    Wechat wechat = new Wechat();
                    wechat.setTouser(touser);
                    // In this branch, the type is always the TEXT key and the wechat.messageType
                    // property is not consulted.
                    wechat.setMsgtype(WechatMsgType.TEXT.getKey());
                    wechat.setAgentid(AppUtil.getProperty("wechat.agentId"));
                    wechat.setText(new Text(vo.getContent()));

                    WechatUtil.sendMessage(wechat, "", "");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return result;
    }

    public boolean getIsDefault() {
        return false;
    }

    public boolean getSupportHtml() {
        return true;
    }

    public String getTitle() {
        return "微信";
    }
}
