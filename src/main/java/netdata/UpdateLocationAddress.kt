/*
 * Looks up an Address for a Location's coordinates through AddressResolver, possibly null.
 */
package netdata

import android.location.Address
import android.location.Location
import app.log.AddressResolver

fun updateLocationAddress(location: Location): Address? {
    return AddressResolver.resolve(location.latitude, location.longitude)
}
