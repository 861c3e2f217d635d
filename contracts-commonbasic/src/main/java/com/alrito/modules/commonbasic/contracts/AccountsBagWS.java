package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOAccountsBag;

/**
 * Client proxy for AccountsBag; the base receives the DTO name without its prefix.
 */
public class AccountsBagWS extends BaseEntityServiceProxy<DTOAccountsBag, EntityReferenceData> {
	public AccountsBagWS() {
		super("AccountsBag");
	}
}
