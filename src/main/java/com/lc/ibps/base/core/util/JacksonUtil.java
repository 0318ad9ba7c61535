/*
 * Static JSON helpers built around one shared ObjectMapper. A parse failure turns into false in
 * isJsonArray and into a BaseException in the getDTO methods.
 */
package com.lc.ibps.base.core.util;

import com.lc.ibps.base.core.exception.BaseException;

import java.io.IOException;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonUtil {
	/**
	 * Unknown JSON fields are skipped instead of failing, so extra properties in the input do not
	 * break the mapping.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	public static boolean isJsonArray(String json) {
		if (json == null) {
			return false;
		}
		try {
			// Valid JSON that is not an array, such as an object, gives false, and so does
			// malformed text.
			return MAPPER.readTree(json).isArray();
		} catch (IOException e) {
			return false;
		}
	}

	public static <T> List<T> getDTOList(String json, Class<T> cls) {
		// Builds a List-of-cls type so each element is mapped to cls instead of to a generic map.
		return getDTO(json, MAPPER.getTypeFactory().constructCollectionType(List.class, cls));
	}

	public static <T> T getDTO(String json, Class<T> cls) {
		return getDTO(json, MAPPER.constructType(cls));
	}

	private static <T> T getDTO(String json, JavaType type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (IOException e) {
			// Only the message is kept; the IOException is not attached as the cause.
			throw new BaseException(e.getMessage());
		}
	}
}
