/*
 * Typed service proxy that binds BaseEntityServiceProxy to DTORegulationCirculars, with
 * EntityReferenceData as its second type argument.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTORegulationCirculars;

public class RegulationCircularsWS extends BaseEntityServiceProxy<DTORegulationCirculars, EntityReferenceData> {

	public RegulationCircularsWS() {
		// This name string is plural, unlike the singular names passed by the chapter and law
		// proxies.
		super("RegulationCirculars");
	}
}
