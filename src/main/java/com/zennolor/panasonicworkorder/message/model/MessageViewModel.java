/*
 * Holds the three message live-data objects for the screens that share this view model. Each one
 * is created on its first get and reused afterwards, so it keeps its data for as long as the view
 * model lives.
 */
package com.zennolor.panasonicworkorder.message.model;

import androidx.lifecycle.ViewModel;

import com.zennolor.panasonicworkorder.api.response.MessageListResponse;
import com.zennolor.panasonicworkorder.message.livedata.MessageDetailLiveData;
import com.zennolor.panasonicworkorder.message.livedata.MessageLiveData;
import com.zennolor.panasonicworkorder.message.livedata.PushLiveData;

public class MessageViewModel extends ViewModel {

    private MessageLiveData messageLiveData;

    private MessageDetailLiveData messageDetailLiveData;

    private PushLiveData pushLiveData;

    /**
     * The item is used only when the detail live data is first created. Later calls return that
     * same instance, whichever item is passed.
     */
    public MessageDetailLiveData getMessageDetailLiveData(MessageListResponse.DataBeanX.DataBean data) {
        if(messageDetailLiveData == null){
            messageDetailLiveData = new MessageDetailLiveData(data);
        }
        return messageDetailLiveData;
    }

    public MessageLiveData getMessageLiveData() {
        if(messageLiveData == null){
            messageLiveData = new MessageLiveData();
        }
        return messageLiveData;
    }

    public PushLiveData getPushLiveData() {
        if(pushLiveData == null){
            pushLiveData = new PushLiveData();
        }
        return pushLiveData;
    }
}
