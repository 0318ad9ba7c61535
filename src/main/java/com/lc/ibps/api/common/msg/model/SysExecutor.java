/*
 * Immutable receiver entry holding an id, a display name and a type; a list of these is passed to
 * the inner message service.
 */
package com.lc.ibps.api.common.msg.model;

/**
 * 消息接收人
 */
public class SysExecutor {
	private final String id;
	private final String name;
	private final String type;

	public SysExecutor(String id, String name, String type) {
		this.id = id;
		this.name = name;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
