/*
 * Display data: content text and a background resource id are required, picture and jump URL are
 * optional, and showBtn defaults to false.
 */
package app.room

data class RoomActivityShowData(val content:String
                                ,val pic:String? = null
                                ,val jumpUrl:String? = null
                                ,val bgResId:Int,val showBtn:Boolean=false)
