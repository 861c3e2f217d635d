/*
 * Fixes the generic proxy's record type to DTOMasterGroup and its reference type to
 * EntityReferenceData, passing the string MasterGroup to the superclass constructor.
 */
package com.alrito.contracts.common.services;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMasterGroup;

/** The back-end's service for MasterGroup records. */
public class MasterGroupWS extends BaseEntityServiceProxy<DTOMasterGroup, EntityReferenceData> {

	public MasterGroupWS() {
		super("MasterGroup");
	}
}
