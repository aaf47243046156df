// Stand-in for Retrofit's scalars converter (com.squareup.retrofit2:converter-scalars, served; not yet on the class path): replies read as String.
package ym

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class c_2 private constructor() : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } } else null

    companion object {
        fun f() = c_2()
    }
}
