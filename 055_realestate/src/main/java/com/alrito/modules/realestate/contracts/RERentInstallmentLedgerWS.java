/*
 * Ties BaseEntityServiceProxy to DTORERentInstallmentLedger and EntityReferenceData, and its
 * no-argument constructor forwards the fixed entity name "RERentInstallmentLedger" to the
 * superclass.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORERentInstallmentLedger;

public class RERentInstallmentLedgerWS extends BaseEntityServiceProxy<DTORERentInstallmentLedger, EntityReferenceData>{

	public RERentInstallmentLedgerWS() {
		super("RERentInstallmentLedger");
	}
	
}
