/*
 * Wraps the editor's input connection so that backspace treats a mention range as one unit.
 * deleteSurroundingText turns a one-character backspace into DEL key events. sendKeyEvent then
 * asks the owning ChatInputView for the range under the selection, and it either forwards the
 * delete or selects the whole range first. Both methods share mIsSelected and mLastSelectedRange
 * with ChatInputView.onSelectionChanged, which leaves the selection alone while it equals the
 * recorded range.
 */
package com.solvotec.chat.weight

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import app.log.LogHelper

class ChatInputConnection(val target: InputConnection?, mutable: Boolean, private val inputView: ChatInputView) :
    InputConnectionWrapper(target, mutable) {

    /** 退格：若光标正好**跟在 @xxx 之后**，一次性删除整段 */
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // 参数验证 - 防止负数参数导致的崩溃
        if (beforeLength < 0 || afterLength < 0) {
            LogHelper.instance.logWarn(
                "ChatInputConnection",
                "deleteSurroundingText invalid arguments beforeLength:$beforeLength, afterLength:$afterLength"
            )
            return false
        }
        
        // A one-character backspace is rerouted as a DEL down and then a DEL up; because of the
        // &&, the up event is not sent when the down event returns false.
        if (beforeLength == 1 && afterLength == 0) {
            // 发送退格键事件，让 sendKeyEvent 来处理 mention 逻辑
            return sendKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL)) &&
                   sendKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DEL))
        }
        
        // Any other length is forwarded as is; an exception from the wrapped connection is logged
        // and reported as false.
        return try {
            super.deleteSurroundingText(beforeLength, afterLength)
        } catch (e: Exception) {
            LogHelper.instance.logError(
                "ChatInputConnection",
                "deleteSurroundingText failure beforeLength:$beforeLength, afterLength:$afterLength, error:${e.message}"
            )
            false // 安全失败，避免崩溃
        }
    }

    /** 退格：光标落在 @xxx 范围内时先选中整段，再次退格时删除 */
    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        // 检查 @ 后删除的情况
        if (event?.action == KeyEvent.ACTION_DOWN &&
            event.keyCode == KeyEvent.KEYCODE_DEL) {
            try {
                val start = inputView.selectionStart
                val end = inputView.selectionEnd
                inputView.findRangeAt(start, end)?.let { range ->
                    if (inputView.mIsSelected || start == range.from) {
                        // 如果已经选中，或者光标位于 @ 之前：退格键正常删除
                        inputView.mIsSelected = false
                        return super.sendKeyEvent(event)
                    } else {
                        // 首次点击退格键：选中整个 @ 范围
                        inputView.mIsSelected = true
                        val selectionEnd = range.to
                        val selectionStart = range.from
                        inputView.mLastSelectedRange = range
                        // Selects from range.to back to range.from, then re-enters this method
                        // with a DEL down. That nested call forwards to super either way, through
                        // the selected branch if findRangeAt still matches or through the no-range
                        // branch, and both branches reset mIsSelected.
                        setSelection(selectionEnd, selectionStart)
                        sendKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL))
                    }

                } ?: run {
                    inputView.mIsSelected = false
                    return super.sendKeyEvent(event)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                LogHelper.instance.logError("ChatInputConnection","sendKeyEvent failure ${ex.message}")
            }
            // Every DEL down that reaches here, including after a caught exception, is reported as
            // handled, and the original event is not forwarded.
            return true
        }

        return super.sendKeyEvent(event)
    }

}
