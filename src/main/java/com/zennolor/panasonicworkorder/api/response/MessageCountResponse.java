/*
 * Holds a nested snapshot of message data in two layers. The outer wrapper carries an int result
 * code, three loosely typed extra fields and one DataBean. The DataBean pairs a single message
 * record with an int count for each of five slots: appointment, finish, other, send and take.
 * Every class here is a plain mutable holder: setters overwrite a field with no check or copy, and
 * getters return it exactly as stored. The four record classes declare the same twenty field
 * names. SendBean, AppointmentBean and FinishBean also share every field type, while TakeBean
 * declares sendUserId and sendUserName as Object.
 */
package com.zennolor.panasonicworkorder.api.response;

/**
 * resultCode is the outer class's only primitive field. An instance whose setters were never
 * called therefore reports 0 for the result code, while data, log, message and extendData read as
 * null.
 */
public class MessageCountResponse {

    /**
     * A single DataBean rather than a list. getData() hands back this same reference, so a change
     * made through the returned object is seen by every other holder of this response.
     */
    private DataBean data;
    /**
     * log, message and extendData are typed Object, so any value type can be stored in them.
     * Callers must test with instanceof or cast before using one as, say, a String, and a wrong
     * cast fails with ClassCastException where the cast is written.
     */
    private Object log;
    private Object message;
    private Object extendData;
    private int resultCode;

    public DataBean getData() {
        return data;
    }

    public Object getLog() {
        return log;
    }

    public Object getMessage() {
        return message;
    }

    public Object getExtendData() {
        return extendData;
    }

    /**
     * Returns the stored int unchanged. A 0 from here cannot be told apart from a value that was
     * never set, because 0 is also the field's default.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setLog(Object log) {
        this.log = log;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setExtendData(Object extendData) {
        this.extendData = extendData;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Each slot is a record reference plus an int count, and the two are set independently. For
     * example, after only setAppointment(record), getAppointmentCount() still returns 0. After
     * only setAppointmentCount(3), getAppointment() still returns null. Nothing here keeps a count
     * in step with its record.
     */
    public static class DataBean {

        private AppointmentBean appointment;
        private int appointmentCount;
        private FinishBean finish;
        private int finishCount;
        /**
         * The other slot reuses SendBean, the same class as the send slot, so both records expose
         * identical fields. Passing one instance to both setOther and setSend makes the two slots
         * share it, and a change through either getter shows in both.
         */
        private SendBean other;
        private int otherCount;
        private SendBean send;
        private int sendCount;
        /**
         * take is the one slot whose record class, TakeBean, types the sender id and name as
         * Object rather than int and String.
         */
        private TakeBean take;
        /**
         * The counts are plain ints with no range check. Any value, including a negative one, is
         * stored as given and returned unchanged.
         */
        private int takeCount;

        public AppointmentBean getAppointment() {
            return appointment;
        }

        public int getAppointmentCount() {
            return appointmentCount;
        }

        public FinishBean getFinish() {
            return finish;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public SendBean getOther() {
            return other;
        }

        public int getOtherCount() {
            return otherCount;
        }

        public SendBean getSend() {
            return send;
        }

        public int getSendCount() {
            return sendCount;
        }

        public TakeBean getTake() {
            return take;
        }

        public int getTakeCount() {
            return takeCount;
        }

        public void setAppointment(AppointmentBean appointment) {
            this.appointment = appointment;
        }

        public void setAppointmentCount(int appointmentCount) {
            this.appointmentCount = appointmentCount;
        }

        public void setFinish(FinishBean finish) {
            this.finish = finish;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        /**
         * Accepts only a SendBean. A FinishBean or TakeBean cannot be passed here even though it
         * declares the same field names, because the record classes share no supertype but Object.
         */
        public void setOther(SendBean other) {
            this.other = other;
        }

        public void setOtherCount(int otherCount) {
            this.otherCount = otherCount;
        }

        public void setSend(SendBean send) {
            this.send = send;
        }

        public void setSendCount(int sendCount) {
            this.sendCount = sendCount;
        }

        public void setTake(TakeBean take) {
            this.take = take;
        }

        public void setTakeCount(int takeCount) {
            this.takeCount = takeCount;
        }

        /**
         * Record type used for both the send and other slots. Nothing here limits the int codes
         * isRead, messageType, msgSendChannel and status to any range; each setter stores whatever
         * int it receives.
         */
        public static class SendBean {
            /**
             * createTime, lastUpdateTime and sendTime are kept as raw Strings, so no parsing or
             * format check happens. Comparing two of them with compareTo orders them character by
             * character, not by time value.
             */
            private String createTime;
            /**
             * expire is Object, while the other time fields are String. Check its runtime type
             * before reading it as text or a number.
             */
            private Object expire;
            /**
             * id is a String and messageId is an int. They are separate fields, and neither setter
             * updates the other.
             */
            private String id;
            private int isRead;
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
            /**
             * sendDeviceId is Object, while receiverDeviceId is String, so the two device fields
             * need different handling when read.
             */
            private Object sendDeviceId;
            private String sendTime;
            /**
             * Here the sender id is an int, so it reads as 0 when unset. In TakeBean the same
             * field is an Object that reads as null.
             */
            private int sendUserId;
            private String sendUserName;
            private int status;

            public String getCreateTime() {
                return createTime;
            }

            public Object getExpire() {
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

            public Object getSendDeviceId() {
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

            public int getStatus() {
                return status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpire(Object expire) {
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

            public void setSendDeviceId(Object sendDeviceId) {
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

        /**
         * Declares the same twenty field names as SendBean, but sendUserId and sendUserName are
         * Object. The two classes are unrelated types, so code written against SendBean cannot
         * take a TakeBean without a separate overload or a copy step.
         */
        public static class TakeBean {
            private String createTime;
            private Object expire;
            private String id;
            private int isRead;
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
            private Object sendDeviceId;
            private String sendTime;
            /**
             * Because this field is Object, an unset sender id reads as null rather than 0 as in
             * the other three record classes. Any stored value type is accepted, so a caller
             * expecting a number must check the type first.
             */
            private Object sendUserId;
            private Object sendUserName;
            private int status;

            public String getCreateTime() {
                return createTime;
            }

            public Object getExpire() {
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

            public Object getSendDeviceId() {
                return sendDeviceId;
            }

            public String getSendTime() {
                return sendTime;
            }

            /**
             * Returns the raw Object. For example, int x = (Integer) take.getSendUserId() throws
             * NullPointerException on unboxing when the field is unset, and ClassCastException
             * when a String was stored.
             */
            public Object getSendUserId() {
                return sendUserId;
            }

            /**
             * Returns the raw Object. String.valueOf on it yields the text "null" when unset,
             * whereas calling toString() on it throws NullPointerException.
             */
            public Object getSendUserName() {
                return sendUserName;
            }

            public int getStatus() {
                return status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpire(Object expire) {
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

            public void setSendDeviceId(Object sendDeviceId) {
                this.sendDeviceId = sendDeviceId;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            /**
             * Stores any Object as given, including a String or null, with no conversion to a
             * number.
             */
            public void setSendUserId(Object sendUserId) {
                this.sendUserId = sendUserId;
            }

            /**
             * Stores any Object as the sender name, so later reads cannot assume a String.
             */
            public void setSendUserName(Object sendUserName) {
                this.sendUserName = sendUserName;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * Field names and types match SendBean exactly. Even so, this is a distinct class, and an
         * instance of one cannot be assigned where the other is expected.
         */
        public static class AppointmentBean {
            private String createTime;
            private Object expire;
            private String id;
            private int isRead;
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
            private Object sendDeviceId;
            private String sendTime;
            /**
             * An int, as in SendBean and FinishBean, so an unset sender id reads as 0 here.
             */
            private int sendUserId;
            private String sendUserName;
            private int status;

            public String getCreateTime() {
                return createTime;
            }

            public Object getExpire() {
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

            public Object getSendDeviceId() {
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

            public int getStatus() {
                return status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpire(Object expire) {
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

            public void setSendDeviceId(Object sendDeviceId) {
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

        /**
         * Same field set and types as AppointmentBean and SendBean, kept as its own class for the
         * finish slot. Changes to one of these classes do not carry over to the others.
         */
        public static class FinishBean {
            private String createTime;
            private Object expire;
            private String id;
            private int isRead;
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
            private Object sendDeviceId;
            private String sendTime;
            private int sendUserId;
            private String sendUserName;
            /**
             * An int that defaults to 0, so getStatus() returning 0 cannot tell an explicit 0 from
             * a status never set.
             */
            private int status;

            public String getCreateTime() {
                return createTime;
            }

            public Object getExpire() {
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

            public Object getSendDeviceId() {
                return sendDeviceId;
            }

            public String getSendTime() {
                return sendTime;
            }

            /**
             * Returns the stored int. Unlike TakeBean's getter, this one never returns null and
             * needs no cast.
             */
            public int getSendUserId() {
                return sendUserId;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public int getStatus() {
                return status;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setExpire(Object expire) {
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

            public void setSendDeviceId(Object sendDeviceId) {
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

            /**
             * Stores any int unchanged. No status value is rejected or mapped to another.
             */
            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
