/*
 * Four fixed values, with ordinals 0 to 3 in declaration order.
 */
package com.alrito.modules.ecpa.enums;

public enum CPARequestState {
	Initial, Processed, Accepted, Rejected;
}
