/*
 * Builds ParameterizedType values at runtime, storing owner, raw type and arguments and returning
 * them through the interface getters. The companion offers flat creation with several arguments,
 * or nested creation that wraps each type inside the one before it.
 */
package app.net

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 描述：[ParameterizedType]创建类
 */
class ParameterizedTypeImpl(
    private val ownerType: Type?,
    private val rawType: Type,
    private vararg val actualTypeArguments: Type
) : ParameterizedType {

    /**
     * 创建[ParameterizedType]
     * @param rawType 原始类型
     * @param actualType 实际泛型类型
     */
    constructor(rawType: Type, actualType: Type) : this(null, rawType, actualType)

    override fun getActualTypeArguments(): Array<out Type> {
        return actualTypeArguments
    }

    override fun getOwnerType(): Type? {
        return ownerType
    }

    override fun getRawType(): Type {
        return rawType
    }

    companion object {

        /**
         * 嵌套创建，例如 ofChained(A, B, C) ----> A<B<C>>
         */
        @JvmStatic
        fun ofChained(rawType: Type, vararg types: Type): ParameterizedTypeImpl {
            // 链式标识，从最后开始
            var actualType = types[types.size - 1]
            // Example: ofChained(A, B, C) has types [B, C], starts with C, wraps it as B<C> at i =
            // 0, then returns A<B<C>>. An empty types array fails at index -1.
            for (i in types.size - 2 downTo 0) {
                actualType = ParameterizedTypeImpl(types[i], actualType)
            }
            return ParameterizedTypeImpl(rawType, actualType)
        }

        @JvmStatic
        fun of(rawType: Type, vararg actualTypeArguments: Type): ParameterizedTypeImpl {
            return ParameterizedTypeImpl(null, rawType, *actualTypeArguments)
        }
    }
}
