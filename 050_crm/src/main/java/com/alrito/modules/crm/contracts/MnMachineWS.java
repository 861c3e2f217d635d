/*
 * Binds the shared entity service proxy to DTOMnMachine with EntityReferenceData, passing the
 * entity name "MnMachine" to the base constructor.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOMnMachine;

public class MnMachineWS extends BaseEntityServiceProxy<DTOMnMachine, EntityReferenceData> {

	public MnMachineWS() {
		super("MnMachine");
	}

}
