/*
 * Two assay states, Initial then Confirmed, in declaration order.
 */
package com.alrito.modules.contracting.enums;

public enum AssayStatus {
	Initial, Confirmed
}
