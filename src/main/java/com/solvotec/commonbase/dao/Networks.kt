package com.solvotec.commonbase.dao

/** The server calls, under the name some screens use for NetData. */
typealias Networks = net.NetData
