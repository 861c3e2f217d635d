package com.alrito.modules.basic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.basic.contracts.entities.DTOCurrency;

/**
 * Client proxy for Currency; the base receives the DTO name without its prefix.
 */
public class CurrencyWS extends BaseEntityServiceProxy<DTOCurrency, EntityReferenceData> {
	public CurrencyWS() {
		super("Currency");
	}
}
