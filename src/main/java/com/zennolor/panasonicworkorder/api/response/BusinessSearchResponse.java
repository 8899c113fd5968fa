/*
 * Holds a result envelope whose data is a plain list of BusinessResponse.DataBeanX.DataBean
 * records with no page descriptor around it; because the record class is reused, any field change
 * there also changes what this response exposes.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.util.List;

public class BusinessSearchResponse {

	private String extendData;
	private String log;
	private String message;
	private int resultCode;
	/**
	 * Null until setData is called; the getter returns this list itself rather than a copy.
	 */
	private List<BusinessResponse.DataBeanX.DataBean> data;

	public String getExtendData() {
		return extendData;
	}

	public String getLog() {
		return log;
	}

	public String getMessage() {
		return message;
	}

	public int getResultCode() {
		return resultCode;
	}

	public List<BusinessResponse.DataBeanX.DataBean> getData() {
		return data;
	}

	public void setExtendData(String extendData) {
		this.extendData = extendData;
	}

	public void setLog(String log) {
		this.log = log;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setData(List<BusinessResponse.DataBeanX.DataBean> data) {
		this.data = data;
	}


}
