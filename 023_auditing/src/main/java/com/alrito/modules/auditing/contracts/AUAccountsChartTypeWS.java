/*
 * Service proxy typed to DTOAUAccountsChartType and EntityReferenceData; its no-argument
 * constructor passes the entity name "AUAccountsChartType" to the inherited base proxy.
 */
package com.alrito.modules.auditing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.auditing.contracts.entities.DTOAUAccountsChartType;

public class AUAccountsChartTypeWS extends BaseEntityServiceProxy<DTOAUAccountsChartType, EntityReferenceData> {
	public AUAccountsChartTypeWS() {
		super("AUAccountsChartType");
	}
}
