/*
 * Service proxy typed to DTOAUTrialBalance and EntityReferenceData; its no-argument constructor
 * passes the entity name "AUTrialBalance" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUTrialBalance;

public class AUTrialBalanceWS extends BaseEntityServiceProxy<DTOAUTrialBalance, EntityReferenceData> {
	public AUTrialBalanceWS() {
		super("AUTrialBalance");
	}
}
