/*
 * Binds the generic entity service proxy to DTOAlwataniaDistConfig records with
 * EntityReferenceData references, passing the name "AlwataniaDistConfig" to its constructor.
 */
package com.alrito.modules.integrations.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.integrations.contracts.entities.DTOAlwataniaDistConfig;

public class AlwataniaDistConfigWS extends BaseEntityServiceProxy<DTOAlwataniaDistConfig, EntityReferenceData> {

	public AlwataniaDistConfigWS() {
		super("AlwataniaDistConfig");
	}

}
