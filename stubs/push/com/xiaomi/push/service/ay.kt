// Stand-in for the Xiaomi push SDK's channel table (not served).
package com.xiaomi.push.service

class ay {
    /** One push channel's login, which the stats upload is sent over. */
    open class b_2
}
