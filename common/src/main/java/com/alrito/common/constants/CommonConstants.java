package com.alrito.common.constants;

import java.math.RoundingMode;

/** Constants shared by the layers. */
public class CommonConstants {

	public static final RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.HALF_UP;

	/** The HMS invoice entity types, in the order their records are collected. */
	public static final String[] HMS_INVOICE_TYPES = { "HMSServicesInvoice", "HMSLabTestInvoice", "HMSRadiologyInvoice",
			"HMSPharmacyInvoice", "HMSSurgeryInvoice", "HMSPhysicalTherapyInvoice", "HMSSuppliesInvoice", "HMSServiceSupplyInvoice",
			"HMSBloodBankInvoice", "HMSSupervisionInvoice" };
}
