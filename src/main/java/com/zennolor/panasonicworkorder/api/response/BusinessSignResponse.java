/*
 * Holds a paged result shaped like BusinessResponse: the envelope's data is a DataBeanX page
 * descriptor whose data list holds DataBean sign records. The page fields are stored as set and
 * none is derived from another. Each DataBean records a begin point and an end point, each as an
 * address string plus latitude and longitude doubles, together with the times and ids of the sign
 * entry. Only the nested DataBean is Serializable; the envelope and DataBeanX are not.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;
import java.util.List;

public class BusinessSignResponse {

	/**
	 * Stays null until setData is called, so a reader must check it before reaching into the page.
	 */
	private DataBeanX data;
	private String extendData;
	private String log;
	private String message;
	/**
	 * Reads 0 until setResultCode is called, so an absent code and a code of 0 cannot be told
	 * apart here.
	 */
	private int resultCode;

	public DataBeanX getData() {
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

	public void setData(DataBeanX data) {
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
	 * Not Serializable, so a page as a whole cannot go through Java object serialization even
	 * though its records can.
	 */
	public static class DataBeanX {

		private int begin;
		private int currentPage;
		private int end;
		private int pageCount;
		private String groupBy;
		private boolean hasNext;
		private boolean hasPaging;
		private boolean hasPre;
		/**
		 * Exposed as isIsAsc and setIsAsc, which JavaBean naming maps back to a property named
		 * isAsc.
		 */
		private boolean isAsc;
		private String orderBy;
		private int pageItemNum;
		private int pageNum;
		private int pageStart;
		private int totalCount;
		private String values;
		/**
		 * getData returns this stored list itself, not a copy, and it is null until setData is
		 * called.
		 */
		private List<DataBean> data;

		public int getBegin() {
			return begin;
		}

		public int getCurrentPage() {
			return currentPage;
		}

		public int getEnd() {
			return end;
		}

		public int getPageCount() {
			return pageCount;
		}

		public String getGroupBy() {
			return groupBy;
		}

		public boolean isHasNext() {
			return hasNext;
		}

		public boolean isHasPaging() {
			return hasPaging;
		}

		public boolean isHasPre() {
			return hasPre;
		}

		public boolean isIsAsc() {
			return isAsc;
		}

		public String getOrderBy() {
			return orderBy;
		}

		public int getPageItemNum() {
			return pageItemNum;
		}

		public int getPageNum() {
			return pageNum;
		}

		public int getPageStart() {
			return pageStart;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public String getValues() {
			return values;
		}

		public List<DataBean> getData() {
			return data;
		}

		public void setBegin(int begin) {
			this.begin = begin;
		}

		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}

		public void setEnd(int end) {
			this.end = end;
		}

		public void setPageCount(int pageCount) {
			this.pageCount = pageCount;
		}

		public void setGroupBy(String groupBy) {
			this.groupBy = groupBy;
		}

		public void setHasNext(boolean hasNext) {
			this.hasNext = hasNext;
		}

		public void setHasPaging(boolean hasPaging) {
			this.hasPaging = hasPaging;
		}

		public void setHasPre(boolean hasPre) {
			this.hasPre = hasPre;
		}

		public void setIsAsc(boolean isAsc) {
			this.isAsc = isAsc;
		}

		public void setOrderBy(String orderBy) {
			this.orderBy = orderBy;
		}

		public void setPageItemNum(int pageItemNum) {
			this.pageItemNum = pageItemNum;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}

		public void setPageStart(int pageStart) {
			this.pageStart = pageStart;
		}

		public void setTotalCount(int totalCount) {
			this.totalCount = totalCount;
		}

		public void setValues(String values) {
			this.values = values;
		}

		public void setData(List<DataBean> data) {
			this.data = data;
		}

		/**
		 * Static nested and Serializable, so one record can be serialized and passed on its own
		 * without its page or envelope; as a RecycleItemModel it can also go wherever that type is
		 * expected.
		 */
		public static class DataBean implements RecycleItemModel, Serializable {

			private String beginAddress;
			/**
			 * Coordinates are doubles with no range check; an unset value reads 0.0, which is
			 * itself a valid coordinate, so 0.0 cannot mark a missing position.
			 */
			private double beginLatitude;
			private double beginLongitude;
			private String beginTime;
			private String createTime;
			/**
			 * The end point is independent of the begin point; nothing here requires endTime to
			 * follow beginTime or both points to be set together.
			 */
			private String endAddress;
			private double endLatitude;
			private double endLongitude;
			private String endTime;
			private int evectionId;
			private String id;
			private String lastUpdateTime;
			/**
			 * signDate, beginTime and endTime are plain strings with no parsing or format check at
			 * this level.
			 */
			private String signDate;
			/**
			 * signId and evectionId are ints that read 0 until set.
			 */
			private int signId;
			private int status;
			private int userId;
			private String userName;

			public String getBeginAddress() {
				return beginAddress;
			}

			public double getBeginLatitude() {
				return beginLatitude;
			}

			public double getBeginLongitude() {
				return beginLongitude;
			}

			public String getBeginTime() {
				return beginTime;
			}

			public String getCreateTime() {
				return createTime;
			}

			public String getEndAddress() {
				return endAddress;
			}

			public double getEndLatitude() {
				return endLatitude;
			}

			public double getEndLongitude() {
				return endLongitude;
			}

			public String getEndTime() {
				return endTime;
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

			public String getSignDate() {
				return signDate;
			}

			public int getSignId() {
				return signId;
			}

			public int getStatus() {
				return status;
			}

			public int getUserId() {
				return userId;
			}

			public String getUserName() {
				return userName;
			}

			public void setBeginAddress(String beginAddress) {
				this.beginAddress = beginAddress;
			}

			public void setBeginLatitude(double beginLatitude) {
				this.beginLatitude = beginLatitude;
			}

			public void setBeginLongitude(double beginLongitude) {
				this.beginLongitude = beginLongitude;
			}

			public void setBeginTime(String beginTime) {
				this.beginTime = beginTime;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public void setEndAddress(String endAddress) {
				this.endAddress = endAddress;
			}

			public void setEndLatitude(double endLatitude) {
				this.endLatitude = endLatitude;
			}

			public void setEndLongitude(double endLongitude) {
				this.endLongitude = endLongitude;
			}

			public void setEndTime(String endTime) {
				this.endTime = endTime;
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

			public void setSignDate(String signDate) {
				this.signDate = signDate;
			}

			public void setSignId(int signId) {
				this.signId = signId;
			}

			public void setStatus(int status) {
				this.status = status;
			}

			public void setUserId(int userId) {
				this.userId = userId;
			}

			public void setUserName(String userName) {
				this.userName = userName;
			}
		}
	}
}
