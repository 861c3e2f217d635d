/*
 * Binds BaseEntityServiceProxy to DTOHOCustodyReceiptDoc and EntityReferenceData; the no-argument
 * constructor only passes the string "HOCustodyReceiptDoc" up to the base class.
 */
package com.alrito.modules.housing.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.housing.contracts.entities.DTOHOCustodyReceiptDoc;

public class HOCustodyReceiptDocWS extends BaseEntityServiceProxy<DTOHOCustodyReceiptDoc, EntityReferenceData> {

	public HOCustodyReceiptDocWS() {
		super("HOCustodyReceiptDoc");
	}
}
