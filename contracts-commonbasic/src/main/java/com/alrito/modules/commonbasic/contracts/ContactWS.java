package com.alrito.modules.commonbasic.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.commonbasic.contracts.entities.DTOContact;

/**
 * Client proxy for Contact; the base receives the DTO name without its prefix.
 */
public class ContactWS extends BaseEntityServiceProxy<DTOContact, EntityReferenceData> {
	public ContactWS() {
		super("Contact");
	}
}
