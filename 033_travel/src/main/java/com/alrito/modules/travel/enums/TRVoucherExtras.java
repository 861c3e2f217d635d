/*
 * Two constants: Excluded has ordinal 0 and Included has ordinal 1.
 */
package com.alrito.modules.travel.enums;

public enum TRVoucherExtras {
Excluded,
Included;
}
