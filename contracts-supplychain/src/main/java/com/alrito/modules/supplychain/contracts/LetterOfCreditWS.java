package com.alrito.modules.supplychain.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.supplychain.contracts.entities.DTOLetterOfCredit;

/**
 * Client proxy for LetterOfCredit; the base receives the DTO name without its prefix.
 */
public class LetterOfCreditWS extends BaseEntityServiceProxy<DTOLetterOfCredit, EntityReferenceData> {
	public LetterOfCreditWS() {
		super("LetterOfCredit");
	}
}
