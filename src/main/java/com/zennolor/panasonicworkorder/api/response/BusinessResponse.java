/*
 * Holds a paged result: the envelope's data is a DataBeanX page descriptor whose own data list
 * holds DataBean records. DataBeanX stores the page bookkeeping (begin, end, current page, page
 * counts, totals, ordering and grouping text) exactly as set, with no field computed from another,
 * so hasNext, hasPre and pageCount stay whatever was supplied even if they disagree with
 * totalCount. DataBean implements RecycleItemModel, so its records can be handed to code that
 * works with that type, and BusinessSearchResponse reuses the same DataBean class for its unpaged
 * list.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.util.List;

public class BusinessResponse {

	private DataBeanX data;
	private String extendData;
	private String log;
	private String message;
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

	public static class DataBeanX {

		private int begin;
		/**
		 * currentPage, pageNum, pageStart, begin and end are separate ints with no relation
		 * enforced between them, so code reading a page must pick the one it relies on and not
		 * assume the others agree.
		 */
		private int currentPage;
		private int end;
		private int pageCount;
		private String groupBy;
		private boolean hasNext;
		private boolean hasPaging;
		private boolean hasPre;
		/**
		 * Its getter is isIsAsc, which JavaBean naming maps to a property called isAsc, matching
		 * the field; hasNext, hasPaging and hasPre follow the same is-prefixed pattern.
		 */
		private boolean isAsc;
		private String orderBy;
		private int pageItemNum;
		private int pageNum;
		private int pageStart;
		private int totalCount;
		private String values;
		/**
		 * Null until setData is called; getData returns this list itself, so a caller that changes
		 * it changes the page.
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
		 * Not Serializable, unlike the sign record in BusinessSignResponse, so Java serialization
		 * of an object graph that holds one of these throws NotSerializableException.
		 */
		public static class DataBean implements RecycleItemModel {

			private String address;
			private String beginTime;
			private String cause;
			private String createTime;
			/**
			 * days, status, evectionId and userId are primitive ints that read 0 when never set.
			 */
			private int days;
			private String endTime;
			private int evectionId;
			private String icon;
			private String id;
			private String lastUpdateTime;
			private int status;
			private int userId;
			private String userName;
			/**
			 * Declared List<?>, so the element type is unknown here; a reader must check each
			 * element's runtime type before casting, and getResources hands back the list without
			 * copying it.
			 */
			private List<?> resources;

			public String getAddress() {
				return address;
			}

			public String getBeginTime() {
				return beginTime;
			}

			public String getCause() {
				return cause;
			}

			public String getCreateTime() {
				return createTime;
			}

			public int getDays() {
				return days;
			}

			public String getEndTime() {
				return endTime;
			}

			public int getEvectionId() {
				return evectionId;
			}

			public String getIcon() {
				return icon;
			}

			public String getId() {
				return id;
			}

			public String getLastUpdateTime() {
				return lastUpdateTime;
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

			public List<?> getResources() {
				return resources;
			}

			public void setAddress(String address) {
				this.address = address;
			}

			public void setBeginTime(String beginTime) {
				this.beginTime = beginTime;
			}

			public void setCause(String cause) {
				this.cause = cause;
			}

			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}

			public void setDays(int days) {
				this.days = days;
			}

			public void setEndTime(String endTime) {
				this.endTime = endTime;
			}

			public void setEvectionId(int evectionId) {
				this.evectionId = evectionId;
			}

			public void setIcon(String icon) {
				this.icon = icon;
			}

			public void setId(String id) {
				this.id = id;
			}

			public void setLastUpdateTime(String lastUpdateTime) {
				this.lastUpdateTime = lastUpdateTime;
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

			public void setResources(List<?> resources) {
				this.resources = resources;
			}
		}
	}
}
