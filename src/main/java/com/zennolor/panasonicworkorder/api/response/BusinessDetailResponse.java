/*
 * Holds a result envelope carrying one DataBean record, which owns a list of ResourcesBean
 * entries, so the three classes nest as envelope, record and list element. All three implement
 * Serializable, so the whole graph can go through Java object serialization as long as the list
 * set into resources is itself a serializable implementation. No field is validated or computed:
 * each getter returns the value last set, and numeric fields read 0 and references null until set.
 */
package com.zennolor.panasonicworkorder.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java derives the serialization id from the class shape here, so adding, removing or retyping
 * fields changes it and previously serialized instances no longer load.
 */
public class BusinessDetailResponse implements Serializable{

	private DataBean data;
	private String extendData;
	private String log;
	private String message;
	private int resultCode;

	public DataBean getData() {
		return data;
	}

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

	public void setData(DataBean data) {
		this.data = data;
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

	/**
	 * Static nested, so serializing a record alone does not pull in an enclosing
	 * BusinessDetailResponse.
	 */
	public static class DataBean implements Serializable {

		private String createTime;
		private int evectionId;
		private String id;
		private String lastUpdateTime;
		private int userId;
		private String userName;
		private String beginTime;
		private String endTime;
		private String address;
		private String cause;
		/**
		 * days and status are plain ints set from outside and are not derived from beginTime and
		 * endTime; nothing here keeps days consistent with those two strings.
		 */
		private int days;
		private int status;
		private List<ResourcesBean> resources;

		public String getCreateTime() {
			return createTime;
		}

		public int getEvectionId() {
			return evectionId;
		}

		public String getId() {
			return id;
		}

		public String getLastUpdateTime() {
			return lastUpdateTime;
		}

		public int getUserId() {
			return userId;
		}

		public String getUserName() {
			return userName;
		}

		public String getBeginTime() {
			return beginTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getAddress() {
			return address;
		}

		public String getCause() {
			return cause;
		}

		public int getDays() {
			return days;
		}

		public int getStatus() {
			return status;
		}

		/**
		 * Returns the stored list itself, not a copy, so a caller that adds or removes entries
		 * changes this record's resources.
		 */
		public List<ResourcesBean> getResources() {
			return resources;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setEvectionId(int evectionId) {
			this.evectionId = evectionId;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setLastUpdateTime(String lastUpdateTime) {
			this.lastUpdateTime = lastUpdateTime;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setBeginTime(String beginTime) {
			this.beginTime = beginTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCause(String cause) {
			this.cause = cause;
		}

		public void setDays(int days) {
			this.days = days;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		/**
		 * Keeps the given list by reference; passing null leaves getResources returning null
		 * rather than an empty list.
		 */
		public void setResources(List<ResourcesBean> resources) {
			this.resources = resources;
		}

		/**
		 * Each entry carries its own userId, status and timestamps, independent of the enclosing
		 * DataBean's fields of the same names.
		 */
		public static class ResourcesBean implements Serializable {

			private String createTime;
			private String czm;
			private String id;
			private String lastUpdateTime;
			private String pgdh;
			private int resourceId;
			private int resourceType;
			private int status;
			/**
			 * Reached through getStringId and setStringId, so JavaBean introspection sees the
			 * property as stringId even though the field name is capitalised.
			 */
			private int StringId;
			private String tplj;
			private String tpmc;
			private int userId;

			public String getCreateTime() {
				return createTime;
			}

			public String getCzm() {
				return czm;
			}

			public String getId() {
				return id;
			}

			public String getLastUpdateTime() {
				return lastUpdateTime;
			}

			public String getPgdh() {
				return pgdh;
			}

			public int getResourceId() {
				return resourceId;
			}

			public int getResourceType() {
				return resourceType;
			}

			public int getStatus() {
				return status;
			}

			public int getStringId() {
				return StringId;
			}

			public String getTplj() {
				return tplj;
			}

			public String getTpmc() {
				return tpmc;
			}

			public int getUserId() {
				return userId;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public void setCzm(String czm) {
				this.czm = czm;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setLastUpdateTime(String lastUpdateTime) {
				this.lastUpdateTime = lastUpdateTime;
			}

			public void setPgdh(String pgdh) {
				this.pgdh = pgdh;
			}

			public void setResourceId(int resourceId) {
				this.resourceId = resourceId;
			}

			public void setResourceType(int resourceType) {
				this.resourceType = resourceType;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public void setStringId(int stringId) {
				this.StringId = stringId;
			}

			public void setTplj(String tplj) {
				this.tplj = tplj;
			}

			public void setTpmc(String tpmc) {
				this.tpmc = tpmc;
			}

			public void setUserId(int userId) {
				this.userId = userId;
			}
		}
	}
}
