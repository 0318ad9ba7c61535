/*
 * Serializable result of a service call that carries a status code and a message, both as strings.
 */
package com.lc.ibps.api.base.entity;

import java.io.Serializable;

/**
 * 接口调用结果
 */
public class BaseAPIResult implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The status code is kept as a string, and its values are set by whoever builds the result.
	 */
	private String statusCode;
	private String msg;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
