/*
 * An exception carrying the fixed message "No internet connection", without a cause.
 */
package io.pushnode.android.exception

class PushNodeNoInternetConnectionException : Exception("No internet connection")
