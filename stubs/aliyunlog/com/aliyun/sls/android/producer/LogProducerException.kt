// Stand-in for Aliyun SLS's producer error.
package com.aliyun.sls.android.producer

class LogProducerException(message: String) : Exception(message)
