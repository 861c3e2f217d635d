package com.alrito.modules.srvcenter.contracts;

import com.alrito.contracts.common.services.BaseEntityServiceProxy;

/**
 * The entity name passed to super matches DTOSISalesReturn with the DTO prefix removed.
 */
// Raw: its lists are read as lists of any actual sales return document.
public class SISalesReturnWS extends BaseEntityServiceProxy {

	public SISalesReturnWS() {
		super("SISalesReturn");
	}
}
