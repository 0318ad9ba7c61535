/*
 * Sends a message as email, one mail per recipient, from the sender address in the
 * mail.mailAddress property. Recipients come from the User list when it is non-empty; otherwise
 * each id in the id list is resolved to a user through the party user service. Recipients without
 * an email address are skipped. A MessagingException for one recipient is logged and the loop
 * moves on to the next. The returned result is a new BaseAPIResult that does not record which
 * mails failed.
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
import com.lc.ibps.components.mail.EmailUtil;
import com.lc.ibps.components.mail.model.Mail;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyUserPo;

import javax.mail.MessagingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <pre>
 * 描述：邮件处理类
 * </pre>
 */
public class MailHandler implements IJmsHandler<DefaultMsgVo> {
    protected Logger logger = LoggerFactory.getLogger(getClass());

    public String getType() {
        return MsgType.MAIL.key();
    }

    @Override
    public BaseAPIResult send(DefaultMsgVo vo) {
        BaseAPIResult result = new BaseAPIResult();

        // The property is read once per call, so every mail in this call uses the same sender
        // address.
        String fromEmail = AppUtil.getProperty("mail.mailAddress");

        // The User list wins: when it has entries, the id list is ignored even if it is also
        // filled.
        if (BeanUtils.isNotEmpty(vo.getReceivers())) {
            for (User reciver : vo.getReceivers()) {
                String reciverAddress = reciver.getEmail();
                // Skipping an empty address stops one user with no email from blocking delivery to
                // the rest.
                if (StringUtil.isEmpty(reciverAddress)) {
                    continue;
                }
                try {
                    Mail mail = new Mail();
                    mail.setSenderAddress(fromEmail);
                    mail.setReceiverAddresses(reciverAddress);
                    mail.setSubject(vo.getSubject());
                    mail.setContent(vo.getContent());
                    EmailUtil.sendEmail(mail);
                } catch (MessagingException e) {
                    logger.error(e.getMessage(), e);
                }

            }
        } else if (BeanUtils.isNotEmpty(vo.getReceiverStr())) {
            // The service is fetched only in this branch, because the User list branch already
            // holds the email addresses.
            IPartyUserService partyUserService = AppUtil.getBean(IPartyUserService.class);
            for (String userId : vo.getReceiverStr()) {
                User reciver = DefaultPartyUserPo.fromJsonString2(partyUserService.getByIdJson(userId));
                String reciverAddress = reciver.getEmail();
                if (StringUtil.isEmpty(reciverAddress)) {
                    continue;
                }
                try {
                    Mail mail = new Mail();
                    mail.setSenderAddress(fromEmail);
                    mail.setReceiverAddresses(reciverAddress);
                    mail.setSubject(vo.getSubject());
                    mail.setContent(vo.getContent());
                    EmailUtil.sendEmail(mail);
                } catch (MessagingException e) {
                    logger.error(e.getMessage(), e);
                }
            }
        }
        return result;
    }

    public String getTitle() {
        return "邮件";
    }

    public boolean getIsDefault() {
        return false;
    }

    public boolean getSupportHtml() {
        return true;
    }

}
