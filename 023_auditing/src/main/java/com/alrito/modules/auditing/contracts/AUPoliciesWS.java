/*
 * Service proxy typed to DTOAUPolicies and EntityReferenceData; its no-argument constructor passes
 * the entity name "AUPolicies" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUPolicies;

public class AUPoliciesWS extends BaseEntityServiceProxy<DTOAUPolicies, EntityReferenceData> {
	public AUPoliciesWS() {
		super("AUPolicies");
	}
}
