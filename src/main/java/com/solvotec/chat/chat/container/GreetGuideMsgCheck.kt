/*
 * Calls the chat network layer's sayHello for the conversation, suspending until it returns.
 */
package com.solvotec.chat.chat.container

import netdata.NetData

suspend fun greetGuideMsgCheck(convId: String) {
    NetData.Chat.sayHello(convId)
}
