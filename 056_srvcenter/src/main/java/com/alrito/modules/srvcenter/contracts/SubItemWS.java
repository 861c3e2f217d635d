/*
 * Specializes the entity service proxy base for DTOSubItem, with EntityReferenceData references.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSubItem;

public class SubItemWS extends BaseEntityServiceProxy<DTOSubItem, EntityReferenceData> {

	public SubItemWS() {
		// Only the entity name literal is given to the base constructor.
		super("SubItem");
	}

}
