/*
 * Holds the app's typefaces as lazy delegates built by load, so each asset is read on first
 * access, and exposes them to Java through static getters. The application instance must exist
 * before any font is first read.
 */
package app.helper

import android.graphics.Typeface
import app.base.BaseApplication

/**
 * The app's own fonts, from assets/fonts, each loaded once on first use.
 */
object FontHelper {

    /**
     * Uses the default synchronized lazy, so threads racing on the first read share one Typeface.
     */
    private fun load(name: String): Lazy<Typeface> = lazy {
        Typeface.createFromAsset(BaseApplication.getInstance().assets, "fonts/$name.ttf")
    }

    private val numEnFont by load("num_en")
    private val montserratFont by load("montserrat_bold_italic")
    private val numberFont by load("number")

    val barlowBlack: Typeface
        /**
         * Renamed so the property's getter does not clash with the static getBarlowBlack below,
         * which has the same JVM signature.
         */
        @JvmName("barlowBlackTypeface") get() = barlowBlackFont
    private val barlowBlackFont by load("barlow_black")

    val bebas: Typeface by load("bebas_neue")

    val nunitoExtraBoldItalic: Typeface
        /**
         * Renamed for the same clash, with getNunitoExtraBoldItalic.
         */
        @JvmName("nunitoExtraBoldItalicTypeface") get() = nunitoFont
    private val nunitoFont by load("nunito_extra_bold_italic")

    @JvmStatic fun getNumEn(): Typeface = numEnFont
    @JvmStatic fun getMontserratBoldItalic(): Typeface = montserratFont
    @JvmStatic fun getBarlowBlack(): Typeface = barlowBlack
    @JvmStatic fun getBebasNeue(): Typeface = bebas
    @JvmStatic fun getNumberTypeface(): Typeface = numberFont
    @JvmStatic fun getNunitoExtraBoldItalic(): Typeface = nunitoExtraBoldItalic
}
