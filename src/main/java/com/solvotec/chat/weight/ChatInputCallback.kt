package com.solvotec.chat.weight

/**
 * 聊天输入回调接口
 */
interface ChatInputCallback {
    /**
     * 输入内容变化回调
     */
    fun onInputChanged(text: CharSequence?)
    
    /**
     * @提及输入回调
     */
    fun onMentionInput()
}
