/*
 * Pairs a measurement visit with an electronic receipt so both travel in one request; it only
 * holds and returns the two references.
 */
package com.alrito.erp.kitchen.dtos;

public class KitchenPaymentAndVisitRequest {
	private KitchenMeasurementVisit visit;
	private KitchenElectronicReceipt receipt;

	public KitchenMeasurementVisit getVisit() {
		return visit;
	}

	public void setVisit(KitchenMeasurementVisit visit) {
		this.visit = visit;
	}

	public KitchenElectronicReceipt getReceipt() {
		return receipt;
	}

	public void setReceipt(KitchenElectronicReceipt receipt) {
		this.receipt = receipt;
	}

}
