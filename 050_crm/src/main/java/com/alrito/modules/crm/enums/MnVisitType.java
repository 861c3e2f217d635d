/*
 * Seven visit frequencies, declared in order from Daily up to Yearly.
 */
package com.alrito.modules.crm.enums;

public enum MnVisitType {
	Daily, Weekly, Bimonthly, Monthly, Quarterly, Biannual, Yearly
}
