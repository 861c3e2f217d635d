/*
 * Binds the generic entity service proxy to DTOEltezamConfiguration records with
 * EntityReferenceData references, passing the name "EltezamConfiguration" to its constructor.
 */
package com.alrito.modules.integrations.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.integrations.contracts.entities.DTOEltezamConfiguration;

public class EltezamConfigurationWS extends BaseEntityServiceProxy<DTOEltezamConfiguration, EntityReferenceData> {

	public EltezamConfigurationWS() {
		super("EltezamConfiguration");
	}

}
