/*
 * Gives callers one view of a line's total prices and hourly prices, both standard and
 * manufacturer SR.
 */
package com.alrito.modules.srvcenter.contracts.details;

import java.math.BigDecimal;

public interface IHasSrvConfig {
	public BigDecimal getManufacturerSRTotalPrice();

	public BigDecimal getTotalPrice();

	public BigDecimal fetchManufacturerSRHourPrice();

	public BigDecimal fetchHourPrice();
}
