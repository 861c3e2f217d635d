/*
 * Two fixed values, with ordinals 0 and 1 in declaration order.
 */
package com.alrito.modules.ecpa.enums;

public enum CopiedMilesCount {
	AllMiles, LastMile;
}
