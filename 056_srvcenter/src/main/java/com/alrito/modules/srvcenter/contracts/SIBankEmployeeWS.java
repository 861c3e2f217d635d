/*
 * Proxy for DTOSIBankEmployee records, typed on DTOSIBankEmployee and EntityReferenceData; its
 * no-argument constructor passes the fixed name "SIBankEmployee" to BaseEntityServiceProxy.
 */
package com.alrito.modules.srvcenter.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.srvcenter.contracts.entities.DTOSIBankEmployee;

public class SIBankEmployeeWS extends
		BaseEntityServiceProxy<DTOSIBankEmployee, EntityReferenceData> {

	public SIBankEmployeeWS() {
		super("SIBankEmployee");
	}

}
