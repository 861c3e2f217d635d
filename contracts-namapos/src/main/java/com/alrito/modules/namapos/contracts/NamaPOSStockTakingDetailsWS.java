package com.alrito.modules.namapos.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.namapos.contracts.entities.DTONamaPOSStockTakingDetails;

/**
 * Client proxy for NamaPOSStockTakingDetails; the base receives the DTO name without its prefix.
 */
public class NamaPOSStockTakingDetailsWS extends BaseEntityServiceProxy<DTONamaPOSStockTakingDetails, EntityReferenceData> {
	public NamaPOSStockTakingDetailsWS() {
		super("NamaPOSStockTakingDetails");
	}
}
