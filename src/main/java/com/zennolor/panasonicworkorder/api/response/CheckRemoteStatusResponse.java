/*
 * Holds a result envelope whose payload and side fields are all typed Object, with resultCode the
 * only typed value, so callers read the code and must test any other field's runtime type before
 * using it.
 */
package com.zennolor.panasonicworkorder.api.response;

public class CheckRemoteStatusResponse {

	private Object data;
	private Object extendData;
	private Object log;
	private Object message;
	/**
	 * Reads 0 when never set, the same as an explicit code of 0.
	 */
	private int resultCode;

	public Object getData() {
		return data;
	}

	public Object getExtendData() {
		return extendData;
	}

	public Object getLog() {
		return log;
	}

	public Object getMessage() {
		return message;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public void setExtendData(Object extendData) {
		this.extendData = extendData;
	}

	public void setLog(Object log) {
		this.log = log;
	}

	public void setMessage(Object message) {
		this.message = message;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
}
