package ym

import retrofit2.converter.scalars.ScalarsConverterFactory

/** Retrofit's scalars converter under its short name: replies read as String. */
object c_2 {
    @JvmStatic
    fun f(): ScalarsConverterFactory = ScalarsConverterFactory.create()
}
