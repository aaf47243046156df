/*
 * Declares a conversion from a possibly null Bundle to a nullable string-to-string map.
 */
package bundle

import android.os.Bundle

interface BundleMapper {

    fun toMap(bundle: Bundle?): Map<String, String>?
}
