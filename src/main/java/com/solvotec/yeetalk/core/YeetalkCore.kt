package com.solvotec.yeetalk.core

import android.content.Context
import android.util.Log
import java.util.Arrays
import com.getkeepsafe.relinker.ReLinker

/**
 * Yeetalk Core - native library wrapper
 * Provides cryptographic key and IV retrieval from the native library
 */
object YeetalkCore {
    
    const val LIBRARY_NAME = "yeetalk-core"
    const val TAG = "YeetalkCore"
    
    @Volatile
    private var libraryLoaded = false
    
    @Volatile
    private var initialized = false
    
    /**
     * Initialize YeetalkCore by loading the native library with ReLinker
     * Must be called before using any other methods
     * 
     * @param context Android Context; its application context is used for ReLinker
     * @param enableLog whether to log loading progress
     */
    @JvmStatic
    @JvmOverloads
    fun init(context: Context, enableLog: Boolean = false) {
        // Lock-free fast path; both flags are @Volatile, so a thread that sees initialized as true
        // also sees the loaded library without taking the lock.
        if (initialized) {
            if (enableLog) {
                Log.d(TAG, "Already initialized")
            }
            return
        }
        
        synchronized(this) {
            // Checked again under the lock so two racing callers load the library only once.
            if (initialized) return
            
            try {
                if (enableLog) {
                    // Routes ReLinker messages to Android Log via logRelinkerMessage()
                    ReLinker.log { message ->
                        logRelinkerMessage(message)
                    }.loadLibrary(context.applicationContext, LIBRARY_NAME)
                } else {
                    ReLinker.loadLibrary(context.applicationContext, LIBRARY_NAME)
                }
                
                // libraryLoaded is set before initialized, so any thread that sees initialized as
                // true also sees libraryLoaded as true.
                libraryLoaded = true
                initialized = true
                
                if (enableLog) {
                    Log.i(TAG, "Successfully loaded $LIBRARY_NAME library via ReLinker")
                }
            } catch (e: Exception) {
                // Both flags stay false, so a later init call retries the load; callers get an
                // UnsatisfiedLinkError whatever exception ReLinker threw.
                Log.e(TAG, "Failed to load $LIBRARY_NAME library", e)
                libraryLoaded = false
                initialized = false
                throw UnsatisfiedLinkError("Failed to load $LIBRARY_NAME: ${e.message}")
            }
        }
    }
    
    /**
     * Callback for ReLinker custom logger
     * Routes ReLinker messages to Android Log
     */
    private fun logRelinkerMessage(message: String) {
        Log.d(TAG, "ReLinker: $message")
    }
    
    /**
     * Check if library is loaded
     */
    @JvmStatic
    fun isLoaded(): Boolean = libraryLoaded
    
    /**
     * Load the native Yeetalk Core library
     * @deprecated Use init(context) instead
     * @throws UnsatisfiedLinkError if library cannot be loaded
     */
    @Deprecated("Use init(context) instead", ReplaceWith("init(context)"))
    @JvmStatic
    fun loadLibrary() {
        // This path never sets initialized, so a later init call still runs ReLinker.
        if (libraryLoaded) return
        
        try {
            System.loadLibrary(LIBRARY_NAME)
            libraryLoaded = true
            Log.d(TAG, "Loaded $LIBRARY_NAME via System.loadLibrary")
        } catch (e: UnsatisfiedLinkError) {
            Log.e(TAG, "Failed to load $LIBRARY_NAME via System.loadLibrary", e)
            throw e
        }
    }
    
    /**
     * Throws if the library is not loaded
     */
    fun checkLoaded() {
        if (!libraryLoaded) {
            throw IllegalStateException("Yeetalk Core library not loaded. Please call YeetalkCore.init(context) first.")
        }
    }
    
    /**
     * Get cryptographic key from the native library
     * @return hex key string
     */
    @JvmStatic
    fun getKey(): String {
        // Fails with IllegalStateException before the external call, rather than leaving the JNI
        // lookup to fail.
        checkLoaded()
        return nativeGetKey()
    }
    
    /**
     * Get cryptographic IV from the native library
     * @return hex IV string
     */
    @JvmStatic
    fun getIV(): String {
        checkLoaded()
        return nativeGetIV()
    }
    
    /**
     * Get version of Yeetalk Core library
     * @return Version string (e.g., "2.1.4")
     */
    @JvmStatic
    fun getVersion(): String = "2.1.4"
    
    /**
     * Convert hex key to byte array, truncated or zero-padded to 16 bytes
     */
    @JvmStatic
    fun getKeyBytes(): ByteArray = hexToBytes(getKey()).copyOf(16)
    
    /**
     * Convert hex IV to byte array
     * Truncates or pads to exactly 16 bytes if necessary
     * Returns a zero-filled 16-byte array if IV is empty
     */
    @JvmStatic
    fun getIvBytes(): ByteArray {
        val ivHex = getIV()
        if (ivHex.isEmpty()) {
            return ByteArray(16) // Return zero-filled array as fallback
        }
        // Always return exactly 16 bytes
        return hexToBytes(ivHex).copyOf(16)
    }
    
    /**
     * Native method: Get key from the library
     */
    private external fun nativeGetKey(): String
    
    /**
     * Native method: Get IV from the library
     */
    private external fun nativeGetIV(): String
    
    /**
     * Helper: Convert hex string to byte array
     */
    fun hexToBytes(hex: String): ByteArray {
        // Each pair of hex characters becomes one byte, so the length must be even or hex[i + 1]
        // runs past the end. For example, "0a1F" becomes the two bytes 0x0A and 0x1F.
        val len = hex.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(hex[i], 16) shl 4) +
                    Character.digit(hex[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }
}
