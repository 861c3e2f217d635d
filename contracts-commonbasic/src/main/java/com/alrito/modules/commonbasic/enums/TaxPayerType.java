/*
 * Eight constants; ordinals follow this declaration order, with EgyptianTax first.
 */
package com.alrito.modules.commonbasic.enums;

public enum TaxPayerType {
	EgyptianTax, EgyptianTaxPreProduction, ZATCASandboxTax, ZATCASimulationTax, ZATCATax, JOFotara, UAEOrchidaStagingTax, UAEOrchidaTax
}
