package com.lc.ibps.api.org.service;

/**
 * 用户服务
 */
public interface IPartyUserService {
	/** 用户的JSON，不存在时为null */
	String getByIdJson(String userId);
}
