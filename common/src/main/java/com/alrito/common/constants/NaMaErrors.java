/*
 * Names three error kinds: AUTHENTICATION_ERROR, AUTHORIZATION_ERROR and HO_ONLINE.
 */
package com.alrito.common.constants;

public enum NaMaErrors {
	AUTHENTICATION_ERROR, AUTHORIZATION_ERROR, HO_ONLINE
}
