/*
 * Holds one page of message records. An outer wrapper carries String log, message and extendData,
 * an int result code and a DataBeanX. The DataBeanX carries paging fields and a List of DataBean
 * records. Every getter returns its field as stored, and every setter overwrites it with no check
 * or copy. DataBean records also implement RecycleItemModel and Serializable, and expose count and
 * isRead as public fields, so those two can be changed either directly or through setters. Unlike
 * the count holder's records, expire and sendDeviceId are String here.
 */
package com.zennolor.panasonicworkorder.api.response;

import com.zennolor.panasonicworkorder.model.RecycleItemModel;

import java.io.Serializable;
import java.util.List;

/**
 * log, message and extendData are Strings here, not Object, so they can be read without a cast.
 * They stay null, and resultCode stays 0, until their setters are called.
 */
public class MessageListResponse {

    private DataBeanX data;
    private String log;
    private String message;
    private String extendData;
    private int resultCode;

    public DataBeanX getData() {
        return data;
    }

    public String getLog() {
        return log;
    }

    public String getMessage() {
        return message;
    }

    public String getExtendData() {
        return extendData;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExtendData(String extendData) {
        this.extendData = extendData;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The paging values are independent fields, and nothing derives one from another. For example,
     * setTotalCount(25) leaves pageCount, hasNext and the rest unchanged, so a caller that changes
     * one must set the related ones itself.
     */
    public static class DataBeanX {

        private int begin;
        private int currentPage;
        private int end;
        private String groupBy;
        private boolean hasNext;
        private boolean hasPaging;
        private boolean hasPre;
        private boolean isAsc;
        private String orderBy;
        private int pageCount;
        private int pageItemNum;
        private int pageNum;
        private int pageStart;
        private int totalCount;
        private String values;
        /**
         * Null until setData is called. getData returns this same list, not a copy, so adding to
         * or removing from the returned list changes this object's contents.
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

        /**
         * Under JavaBeans naming, isIsAsc and setIsAsc form a property named isAsc, matching the
         * field. The value defaults to false until set.
         */
        public boolean isIsAsc() {
            return isAsc;
        }

        public String getOrderBy() {
            return orderBy;
        }

        public int getPageCount() {
            return pageCount;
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

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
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
         * A static nested class holds no reference to a DataBeanX or response instance.
         * Serializing it writes only its own String and int fields. With no serialVersionUID
         * declared, Java derives one from the class structure, so adding or removing a field or
         * method changes it. Bytes written before such a change then fail to deserialize.
         */
        public static class DataBean implements RecycleItemModel, Serializable {
            /**
             * Public and also reachable through getCount and setCount. Both paths read and write
             * the same field.
             */
            public int count;
            private String createTime;
            /**
             * expire is a String here, so unlike the Object-typed expire in the count records it
             * needs no type check before use as text.
             */
            private String expire;
            private String id;
            /**
             * Public like count, so it can be assigned directly or through setIsRead. Either way,
             * getIsRead sees the latest value.
             */
            public int isRead;
            private String lastUpdateTime;
            private String messageContent;
            private int messageId;
            private String messageTitle;
            private int messageType;
            private int msgSendChannel;
            private String receiverDeviceId;
            private String receiverPhone;
            private int receiverUserId;
            private String receiverUserName;
            private String result;
            private String sendDeviceId;
            private String sendTime;
            private int sendUserId;
            private String sendUserName;
            private int status;

            /**
             * Returns the field directly. For example, after item.count = 5, getCount() returns 5
             * with no setter call.
             */
            public int getCount() {

                return count;
            }

            public void setCount(int count) {
                this.count = count;

            }

            public String getCreateTime() {
                return createTime;
            }

            public String getExpire() {
                return expire;
            }

            public String getId() {
                return id;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public String getMessageContent() {
                return messageContent;
            }

            public int getMessageId() {
                return messageId;
            }

            public String getMessageTitle() {
                return messageTitle;
            }

            public int getMessageType() {
                return messageType;
            }

            public int getMsgSendChannel() {
                return msgSendChannel;
            }

            public String getReceiverDeviceId() {
                return receiverDeviceId;
            }

            public String getReceiverPhone() {
                return receiverPhone;
            }

            public int getReceiverUserId() {
                return receiverUserId;
            }

            public String getReceiverUserName() {
                return receiverUserName;
            }

            public String getResult() {
                return result;
            }

            public String getSendDeviceId() {
                return sendDeviceId;
            }

            public String getSendTime() {
                return sendTime;
            }

            public int getSendUserId() {
                return sendUserId;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            /**
             * An int that defaults to 0, so 0 from here cannot be told apart from a status that
             * was never set.
             */
            public int getStatus() {
                return status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setMessageContent(String messageContent) {
                this.messageContent = messageContent;
            }

            public void setMessageId(int messageId) {
                this.messageId = messageId;
            }

            public void setMessageTitle(String messageTitle) {
                this.messageTitle = messageTitle;
            }

            public void setMessageType(int messageType) {
                this.messageType = messageType;
            }

            public void setMsgSendChannel(int msgSendChannel) {
                this.msgSendChannel = msgSendChannel;
            }

            public void setReceiverDeviceId(String receiverDeviceId) {
                this.receiverDeviceId = receiverDeviceId;
            }

            public void setReceiverPhone(String receiverPhone) {
                this.receiverPhone = receiverPhone;
            }

            public void setReceiverUserId(int receiverUserId) {
                this.receiverUserId = receiverUserId;
            }

            public void setReceiverUserName(String receiverUserName) {
                this.receiverUserName = receiverUserName;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public void setSendDeviceId(String sendDeviceId) {
                this.sendDeviceId = sendDeviceId;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setSendUserId(int sendUserId) {
                this.sendUserId = sendUserId;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
