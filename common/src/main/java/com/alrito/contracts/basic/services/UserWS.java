/*
 * Binds the proxy base to the entity type name "User", with DTOUser records and
 * EntityReferenceData references.
 */
package com.alrito.contracts.basic.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOUser;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/** The back-end's service for User records. */
public class UserWS extends BaseEntityServiceProxy<DTOUser, EntityReferenceData> {

	public UserWS() {
		super("User");
	}
}
