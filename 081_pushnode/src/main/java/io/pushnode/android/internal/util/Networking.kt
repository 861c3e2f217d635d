/*
 * Reports whether the active network is connected; false without a ConnectivityManager or an
 * active network; the deprecated API's warning is suppressed.
 */
package io.pushnode.android.internal.util

import android.content.Context
import android.net.ConnectivityManager

internal object Networking {
    @Suppress("DEPRECATION")
    fun isOnline(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
