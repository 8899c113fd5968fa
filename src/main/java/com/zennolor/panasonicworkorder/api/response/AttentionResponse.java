/*
 * Holds a result envelope whose single payload record is a DataBean, with every field a plain
 * private value behind a matching getter and setter and nothing checked or derived. The envelope's
 * extendData, log and message, and the record's createTime, lastUpdateTime and status, are typed
 * Object, so they keep whatever object was set and a reader must test the runtime type before
 * using one.
 */
package com.zennolor.panasonicworkorder.api.response;

public class AttentionResponse {

	private DataBean data;
	private Object extendData;
	private Object log;
	private Object message;
	/**
	 * Stays 0 until setResultCode is called, so an unset code and a code of 0 read the same.
	 */
	private int resultCode;

	public DataBean getData() {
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

	public void setData(DataBean data) {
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

	/**
	 * Static nested, so it holds no reference to an enclosing AttentionResponse and can be built
	 * and passed around on its own.
	 */
	public static class DataBean {

		private String id;
		private String pgdh;
		/**
		 * userId and attentionId are primitive ints that read 0 until set, unlike the String
		 * fields, which read null.
		 */
		private int userId;
		private String userName;
		private String userCode;
		private int attentionId;
		private Object createTime;
		private Object lastUpdateTime;
		private Object status;

		public String getId() {
			return id;
		}

		public String getPgdh() {
			return pgdh;
		}

		public int getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public String getUserCode() {
			return userCode;
		}

		public int getAttentionId() {
			return attentionId;
		}

		public Object getCreateTime() {
			return createTime;
		}

		public Object getLastUpdateTime() {
			return lastUpdateTime;
		}

		public Object getStatus() {
			return status;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setPgdh(String pgdh) {
			this.pgdh = pgdh;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setUserCode(String userCode) {
			this.userCode = userCode;
		}

		public void setAttentionId(int attentionId) {
			this.attentionId = attentionId;
		}

		public void setCreateTime(Object createTime) {
			this.createTime = createTime;
		}

		public void setLastUpdateTime(Object lastUpdateTime) {
			this.lastUpdateTime = lastUpdateTime;
		}

		public void setStatus(Object status) {
			this.status = status;
		}
	}
}
