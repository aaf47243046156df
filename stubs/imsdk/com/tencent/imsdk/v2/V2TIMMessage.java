// Stand-in for the IM SDK message: a plain object that the local relay (LocalIm) stores and delivers.
package com.tencent.imsdk.v2;

import java.util.Collections;
import java.util.List;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_ELEM_TYPE_NONE = V2TIMElem.V2TIM_ELEM_TYPE_NONE;
    public static final int V2TIM_ELEM_TYPE_TEXT = V2TIMElem.V2TIM_ELEM_TYPE_TEXT;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM;
    public static final int V2TIM_ELEM_TYPE_IMAGE = V2TIMElem.V2TIM_ELEM_TYPE_IMAGE;
    public static final int V2TIM_ELEM_TYPE_SOUND = V2TIMElem.V2TIM_ELEM_TYPE_SOUND;
    public static final int V2TIM_ELEM_TYPE_VIDEO = V2TIMElem.V2TIM_ELEM_TYPE_VIDEO;
    public static final int V2TIM_ELEM_TYPE_FILE = V2TIMElem.V2TIM_ELEM_TYPE_FILE;
    public static final int V2TIM_ELEM_TYPE_LOCATION = V2TIMElem.V2TIM_ELEM_TYPE_LOCATION;
    public static final int V2TIM_ELEM_TYPE_FACE = V2TIMElem.V2TIM_ELEM_TYPE_FACE;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = V2TIMElem.V2TIM_ELEM_TYPE_GROUP_TIPS;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    String msgID = "";
    long timestamp;
    String sender;
    String nickName;
    String faceUrl;
    String groupID;
    String userID;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMVideoElem videoElem;
    V2TIMSoundElem soundElem;
    boolean read;
    String localCustomData;
    int localCustomInt;
    String cloudCustomData;
    long seq;
    long random;
    int priority = V2TIM_PRIORITY_DEFAULT;
    List<String> groupAtUserList = Collections.emptyList();
    boolean excludedFromUnreadCount;
    boolean excludedFromLastMessage;

    public String getMsgID() { return msgID; }
    /** Seconds since the epoch, set when the message is sent or inserted. */
    public long getTimestamp() { return timestamp; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
    /** The group of a group message, else null. */
    public String getGroupID() { return groupID; }
    /** The peer of a one-to-one message, else null. */
    public String getUserID() { return userID; }
    public int getStatus() { return status; }
    public int getElemType() { return elemType; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public V2TIMImageElem getImageElem() { return imageElem; }
    public V2TIMVideoElem getVideoElem() { return videoElem; }
    public V2TIMSoundElem getSoundElem() { return soundElem; }
    /** True when the logged-in user sent this message. */
    public boolean isSelf() { return sender != null && sender.equals(LocalIm.INSTANCE.getLoginUser()); }
    public boolean isRead() { return read; }
    public String getLocalCustomData() { return localCustomData; }
    public void setLocalCustomData(String data) { localCustomData = data; }
    public int getLocalCustomInt() { return localCustomInt; }
    public void setLocalCustomInt(int value) { localCustomInt = value; }
    public String getCloudCustomData() { return cloudCustomData; }
    public void setCloudCustomData(String data) { cloudCustomData = data; }
    public long getSeq() { return seq; }
    public long getRandom() { return random; }
    public int getPriority() { return priority; }
    public List<String> getGroupAtUserList() { return groupAtUserList; }
    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }
    public void setExcludedFromUnreadCount(boolean value) { excludedFromUnreadCount = value; }
    public boolean isExcludedFromLastMessage() { return excludedFromLastMessage; }
    public void setExcludedFromLastMessage(boolean value) { excludedFromLastMessage = value; }

    /** A copy for another holder's box: the same message without this holder's local data. */
    V2TIMMessage copyForHolder() {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID; m.timestamp = timestamp; m.sender = sender; m.nickName = nickName;
        m.faceUrl = faceUrl; m.groupID = groupID; m.userID = userID; m.status = status;
        m.elemType = elemType; m.textElem = textElem; m.customElem = customElem;
        m.imageElem = imageElem; m.videoElem = videoElem; m.soundElem = soundElem;
        m.read = read; m.cloudCustomData = cloudCustomData; m.seq = seq; m.random = random;
        m.priority = priority; m.groupAtUserList = groupAtUserList;
        m.excludedFromUnreadCount = excludedFromUnreadCount;
        m.excludedFromLastMessage = excludedFromLastMessage;
        return m;
    }

    @Override
    public String toString() {
        return "V2TIMMessage(msgID=" + msgID + ", sender=" + sender + ", userID=" + userID + ", groupID=" + groupID
                + ", elemType=" + elemType + ", status=" + status + ", seq=" + seq + ")";
    }
}
