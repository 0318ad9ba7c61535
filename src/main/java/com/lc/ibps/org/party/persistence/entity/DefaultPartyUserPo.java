/*
 * User record built from the user service's JSON; fromJsonString2 maps it onto this class, and the
 * getters answer the User interface for the message code and tests.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;

import java.io.Serializable;

/**
 * 用户
 */
public class DefaultPartyUserPo implements User, Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String fullname;
	private String email;
	private String mobile;
	private String wcAccount;

	/** 由用户服务返回的JSON构造，空时为null */
	public static DefaultPartyUserPo fromJsonString2(String json) {
		// Null or empty input gives null rather than an empty user, so callers must check before
		// use; other input is mapped by JacksonUtil.
		return StringUtil.isEmpty(json) ? null : JacksonUtil.getDTO(json, DefaultPartyUserPo.class);
	}

	@Override
	public String getUserId() {
		// The User interface's user id is the id field, which setId fills.
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	@Override
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Override
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String getWcAccount() {
		return wcAccount;
	}

	public void setWcAccount(String wcAccount) {
		this.wcAccount = wcAccount;
	}
}
