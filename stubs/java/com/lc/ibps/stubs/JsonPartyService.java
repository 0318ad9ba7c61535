/*
 * Reads users once at construction; lookups scan by id, and a type other than ORG or an unknown
 * user yields an empty JSON array.
 */
package com.lc.ibps.stubs;

import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.api.org.service.IPartyUserService;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.core.io.Resource;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 组织服务替身（stand-in）：用户及其所属组织来自JSON文件（配置org.users），
 * 每个用户为 {"id", "fullname", "email", "mobile", "wcAccount", "orgs": [{"id", "name"}]}
 */
public class JsonPartyService implements IPartyUserService, IPartyEntityService {
	private final ObjectMapper mapper = new ObjectMapper();
	private final List<Map<String, Object>> users;

	public JsonPartyService(Resource file) throws IOException {
		users = mapper.readValue(file.getInputStream(), new TypeReference<List<Map<String, Object>>>() {});
	}

	private Map<String, Object> find(String userId) {
		for (Map<String, Object> user : users) {
			if (user.get("id").equals(userId)) {
				return user;
			}
		}
		return null;
	}

	@Override
	public String getByIdJson(String userId) {
		Map<String, Object> user = find(userId);
		return user == null ? null : toJson(user);
	}

	@Override
	public String findByUserIdPartyTypeJson(String userId, String partyType) {
		Map<String, Object> user = find(userId);
		boolean orgs = user != null && PartyType.ORG.getValue().equals(partyType);
		return toJson(orgs ? user.get("orgs") : Collections.emptyList());
	}

	private String toJson(Object o) {
		try {
			return mapper.writeValueAsString(o);
		} catch (JsonProcessingException e) {
			throw new IllegalStateException(e);
		}
	}
}
