/*
 * Models the result of initialization as a closed set of one success object, several failure cases
 * and a timeout. Every case supplies reasonName, which is null only for Success, so a caller can
 * log a reason string without checking the subtype.
 */
package app.ads.splash

/**
 * 初始化结果
 * 
 * 包括成功和各种失败原因
 */
sealed interface InitResult {
    /** 失败原因（仅失败时有值） */
    val reasonName: String?

    fun isSuccess(): Boolean = this is Success

    // ********** 失败 **********

    data object ConfigMissing : InitResult {
        override val reasonName: String = "ConfigMissing"
    }

    data object ConsentUnavailable : InitResult {
        override val reasonName: String = "ConsentUnavailable"
    }

    data object ConsentDenied : InitResult {
        override val reasonName: String = "ConsentDenied"
    }

    /**
     * This is the only case that carries data, and both fields are nullable. As a data class, two
     * failures with the same code and message are equal.
     */
    data class InitFailure(val errorCode: Int?, val errorMsg: String?) : InitResult {
        override val reasonName: String = "InitFailure"
    }

    data object InitializerMissing : InitResult {
        override val reasonName: String = "InitializerMissing"
    }

    data object NoActivityForConsent : InitResult {
        override val reasonName: String = "NoActivityForConsent"
    }

    // ********** 成功 **********

    data object Success : InitResult {
        override val reasonName: String? = null
    }

    // ********** 超时 **********

    data object Timeout : InitResult {
        /**
         * The reason string is "InitTimeout", not the object name, and isSuccess() returns false
         * here.
         */
        override val reasonName: String = "InitTimeout"
    }
}
