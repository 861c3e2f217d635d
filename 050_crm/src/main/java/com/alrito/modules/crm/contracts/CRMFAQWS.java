/*
 * Binds the shared entity service proxy to DTOCRMFAQ with EntityReferenceData, passing "CRMFAQ" to
 * the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOCRMFAQ;

public class CRMFAQWS extends BaseEntityServiceProxy<DTOCRMFAQ, EntityReferenceData> {

	public CRMFAQWS() {
		super("CRMFAQ");
	}

}
