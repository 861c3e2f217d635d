package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface IForecastLine {

	EntityReferenceData fetchCustomerClass();

	EntityReferenceData fetchInvoiceClassification();
}
