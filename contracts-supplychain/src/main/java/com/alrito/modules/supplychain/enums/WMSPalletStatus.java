/*
 * Declares one constant, Used, as the pallet status.
 */
package com.alrito.modules.supplychain.enums;

public enum WMSPalletStatus {
	Used
}
