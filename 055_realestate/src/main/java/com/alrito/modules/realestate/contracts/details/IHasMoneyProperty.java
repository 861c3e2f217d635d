package com.alrito.modules.realestate.contracts.details;

import com.alrito.contracts.common.dtos.DTOMoney;

/***
 * interface to expose the dtoMoney attribute
 *
 */
public interface IHasMoneyProperty {

	/**
	 * Named fetch rather than get, so it is not read as a bean property.
	 */
	public DTOMoney fetchDtoMoney();
}
