package com.lc.ibps.api.org.service;

/**
 * 参与者实体服务
 */
public interface IPartyEntityService {
	/** 用户所属的该类型实体，JSON数组，每项带id */
	String findByUserIdPartyTypeJson(String userId, String partyType);
}
