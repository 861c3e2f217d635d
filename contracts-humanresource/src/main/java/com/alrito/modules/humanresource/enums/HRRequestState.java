/*
 * Three states; compareTo orders them Accepted, Processed, Rejected, following declaration order.
 */
package com.alrito.modules.humanresource.enums;

public enum HRRequestState {
	Accepted, Processed, Rejected
}
