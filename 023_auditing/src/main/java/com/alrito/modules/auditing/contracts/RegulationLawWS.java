/*
 * Service proxy for DTORegulationLaw entities, built on BaseEntityServiceProxy with
 * EntityReferenceData as its second type argument.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTORegulationLaw;

public class RegulationLawWS extends BaseEntityServiceProxy<DTORegulationLaw, EntityReferenceData> {

	public RegulationLawWS() {
		// Only this entity name sets it apart from the chapter and circulars proxies.
		super("RegulationLaw");
	}
}
