/*
 * Binds the generic entity service proxy to DTOEltezamCodeTable records with EntityReferenceData
 * references, passing "EltezamCodeTable" to the superclass constructor.
 */
package com.alrito.modules.integrations.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.integrations.contracts.entities.DTOEltezamCodeTable;

public class EltezamCodeTableWS extends BaseEntityServiceProxy<DTOEltezamCodeTable, EntityReferenceData> {

	public EltezamCodeTableWS() {
		super("EltezamCodeTable");
	}

}
