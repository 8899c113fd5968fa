/*
 * Holds a result envelope whose data is a single OrderListResponseModel.DataBeanX.DataBean, so
 * this response shares that model's order record type and follows any change made to it.
 */
package com.zennolor.panasonicworkorder.api.response;

public class CancellationOrderResponse {

	private OrderListResponseModel.DataBeanX.DataBean data;
	/**
	 * extendData, log and message are typed Object and keep whatever object was set, so a reader
	 * must test the type before use.
	 */
	private Object extendData;
	private Object log;
	private Object message;
	private int resultCode;

	public OrderListResponseModel.DataBeanX.DataBean getData() {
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

	public void setData(OrderListResponseModel.DataBeanX.DataBean data) {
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
