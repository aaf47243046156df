/*
 * Holds one account shown in the device-registered list and flattens it into an Android Parcel.
 * writeToParcel and the nested creator must keep the same field order. Each login method is
 * written through its item's writeToParcel and read back through that item's CREATOR, so both
 * types share the item format.
 */
package com.solvotec.login.account

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeviceRegisteredAccountState //构造函数
constructor(
    val nickname: String,              //用户昵称
    val avatar: String,                //用户头像
    val nationalFlag: String?,         //国家标志
    val identity: String,              //用户标识
    val registerType: Int,             //注册方式
    val showContent: String? = null, //展示内容
    val tagType: Int = 0,            //标签类型
    val loginMethods: List<RegisteredAccountLoginTypeItemState>,  //登录方式列表
    val deletingContentStr: String?,   //正在删除账号的文案
    val cancelDeleteAccountTaskId: Int?) //取消删除账号任务Id
    : Parcelable {

    // True only for tag type 2, and isTagTypeOne below is true only for 1; any other value,
    // including the default 0, leaves both false.
    val isTagTypeTwo: Boolean
        get() = tagType == 2
    val isTagTypeOne: Boolean
        get() = tagType == 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeString(nationalFlag)
        dest.writeString(identity)
        dest.writeInt(registerType)
        dest.writeString(showContent)
        dest.writeInt(tagType)
        // The list is prefixed by its element count so the creator knows how many items to read;
        // an empty list writes just 0.
        dest.writeInt(loginMethods.size)
        for (methodItem in loginMethods) {
            methodItem.writeToParcel(dest, flags)
        }
        dest.writeString(deletingContentStr)
        // The nullable task id is written as a presence flag followed by the value: writeInt(1) in
        // the else branch runs before the outer writeInt, so id 7 writes ints 1, 7 and null writes
        // a single 0.
        dest.writeInt(if (cancelDeleteAccountTaskId == null) {
            0
        } else {
            dest.writeInt(1)
            cancelDeleteAccountTaskId
        })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceRegisteredAccountState> = DeviceRegisteredAccountCreator()
    }

    class DeviceRegisteredAccountCreator : Parcelable.Creator<DeviceRegisteredAccountState> {
        override fun createFromParcel(source: Parcel): DeviceRegisteredAccountState {
            val nickname = source.readString()
            val avatar = source.readString()
            val nationalFlag = source.readString()
            val identity = source.readString()
            val registerType = source.readInt()
            val showContent = source.readString()
            val tagType = source.readInt()
            val size = source.readInt()
            val loginMethods = ArrayList<RegisteredAccountLoginTypeItemState>(size)
            for (i in 0 until size) {
                loginMethods.add(RegisteredAccountLoginTypeItemState.CREATOR.createFromParcel(source))
            }
            val deletingContentStr = source.readString()
            val taskId = if (source.readInt() == 0) {
                null
            } else {
                source.readInt()
            }
            // nickname, avatar and identity are non-null, so a null string read for any of them
            // throws NullPointerException here.
            return DeviceRegisteredAccountState(
                nickname!!,
                avatar!!,
                nationalFlag,
                identity!!,
                registerType,
                showContent,
                tagType,
                loginMethods,
                deletingContentStr,
                taskId
            )
        }
        override fun newArray(size: Int): Array<DeviceRegisteredAccountState?> = arrayOfNulls(size)
    }
}
