/*
 * Binds BaseEntityServiceProxy to DTORECancelContract and EntityReferenceData, declaring no
 * operations beyond the constructor.
 */
package com.alrito.modules.realestate.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.realestate.contracts.entities.DTORECancelContract;

public class RECancelContractWS extends BaseEntityServiceProxy<DTORECancelContract, EntityReferenceData> {

	public RECancelContractWS() {
		// Hands the superclass the literal name RECancelContract.
		super("RECancelContract");
	}

}
