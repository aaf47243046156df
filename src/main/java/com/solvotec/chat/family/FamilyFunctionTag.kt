package com.solvotec.chat.family

/**
 * 家族功能类型
 *
 * @param tag 对应的标签字符串
 */
enum class FamilyFunctionTag(val tag: String) {
    CLAN_CAPSULE("CLAN_CAPSULE");

    /**
     * Matching is exact and case-sensitive, so "clan_capsule" also falls back to the default.
     */
    companion object {
        /**
         * 根据 tag 查找对应的枚举值。
         *
         * @param tag 标签字符串
         * @return 对应的枚举，找不到时返回 [CLAN_CAPSULE]
         */
        fun fromTag(tag: String): FamilyFunctionTag =
            entries.firstOrNull { it.tag == tag } ?: CLAN_CAPSULE
    }
}
