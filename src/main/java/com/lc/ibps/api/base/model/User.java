/*
 * Read-only view of a user's identity and contact details: id, name, email, mobile and WeChat
 * account.
 */
package com.lc.ibps.api.base.model;

/**
 * 用户
 */
public interface User {
	String getUserId();

	String getFullname();

	String getEmail();

	String getMobile();

	/** 微信账号 */
	String getWcAccount();
}
