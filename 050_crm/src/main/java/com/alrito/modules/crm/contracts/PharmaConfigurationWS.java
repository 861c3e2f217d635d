/*
 * Binds BaseEntityServiceProxy to DTOPharmaConfiguration and EntityReferenceData, passing the key
 * "PharmaConfiguration" to the base constructor; it adds no other members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOPharmaConfiguration;

public class PharmaConfigurationWS extends BaseEntityServiceProxy<DTOPharmaConfiguration, EntityReferenceData>  {
	public PharmaConfigurationWS() {
		super("PharmaConfiguration");
	}
}
