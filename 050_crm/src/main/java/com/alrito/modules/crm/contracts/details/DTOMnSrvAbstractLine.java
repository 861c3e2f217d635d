/*
 * Abstract base for service line DTOs whose copyFrom overwrites this line's common fields with the
 * values of another line, field by field through getters and setters. Subclasses such as
 * DTOMnSrvAbsLine call it first and then copy their own extra fields, so it is the shared first
 * step of a copy chain. Any field it does not name stays as it was on this line.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOMnSrvAbstractLine extends GeneratedDTOMnSrvAbstractLine
		implements Serializable {
	/**
	 * The argument must be non-null, since a null line throws NullPointerException at the first
	 * getter. Each value goes straight from getter to setter with no check or conversion, so a
	 * null in the source also replaces the value here. Source and target can be different
	 * subclasses.
	 */
	public void copyFrom(DTOMnSrvAbstractLine line) {
		this.setBuilding(line.getBuilding());
		this.setClassification1(line.getClassification1());
		this.setClassification2(line.getClassification2());
		this.setClassification3(line.getClassification3());
		this.setClassification4(line.getClassification4());
		this.setClassification5(line.getClassification5());
		// Odometer readings, their dates and currentOdoVSLastOdoMeter are copied as a group, so
		// the stored comparison matches the copied readings; nothing is recomputed here.
		this.setCurrentOdometer(line.getCurrentOdometer());
		this.setCurrentOdometerDate(line.getCurrentOdometerDate());
		this.setCurrentOdoVSLastOdoMeter(line.getCurrentOdoVSLastOdoMeter());
		this.setFloor(line.getFloor());
		this.setLastOdometer(line.getLastOdometer());
		this.setLastOdometerDate(line.getLastOdometerDate());
		this.setMaintenanceGroup(line.getMaintenanceGroup());
		this.setMaintenancePeriod(line.getMaintenancePeriod());
		this.setNumberOfVisits(line.getNumberOfVisits());
		this.setRoom(line.getRoom());
		this.setOwnerDoc(line.getOwnerDoc());
		this.setTechnician(line.getTechnician());
		this.setSerialNumber(line.getSerialNumber());
		this.setVisitType1(line.getVisitType1());
		this.setVisitType2(line.getVisitType2());
		this.setVisitType3(line.getVisitType3());
		this.setVisitType4(line.getVisitType4());
		this.setVisitType5(line.getVisitType5());
		this.setVisitType6(line.getVisitType6());
		this.setVisitType7(line.getVisitType7());
		this.setWarrantyDoc(line.getWarrantyDoc());
		this.setWarrantyPeriod(line.getWarrantyPeriod());
		this.setDamage(line.getDamage());
		this.setStatus(line.getStatus());
		this.setCall(line.getCall());
		this.setQuestionnaire(line.getQuestionnaire());
		// The n, b, text and ref slots are copied slot for slot, so n1 lands in n1, text2 in text2
		// and so on; nothing is shifted or merged.
		this.setN1(line.getN1());
		this.setN2(line.getN2());
		this.setN3(line.getN3());
		this.setN4(line.getN4());
		this.setN5(line.getN5());
		this.setB1(line.getB1());
		this.setB2(line.getB2());
		this.setB3(line.getB3());
		this.setText1(line.getText1());
		this.setText2(line.getText2());
		this.setText3(line.getText3());
		this.setRef1(line.getRef1());
		this.setRef2(line.getRef2());
		this.setRef3(line.getRef3());
		this.setRemarks(line.getRemarks());
		// Totals are taken over exactly as the source holds them, not recalculated from any
		// service or spare part lines.
		this.setTotalPriceOfServices(line.getTotalPriceOfServices());
		this.setTotalPriceOfSpareParts(line.getTotalPriceOfSpareParts());
		this.setOwnerDoc(line.getOwnerDoc());
		this.setDate1(line.getDate1());
		this.setDate2(line.getDate2());

		// The five descriptions are copied index to index, like the other numbered slots.
		this.setDescription1(line.getDescription1());
		this.setDescription2(line.getDescription2());
		this.setDescription3(line.getDescription3());
		this.setDescription4(line.getDescription4());
		this.setDescription5(line.getDescription5());

		this.setTechnician(line.getTechnician());
		// Selection and execution status are copied as well, so the target starts out in the same
		// selected and execution state as its source.
		this.setSelected(line.getSelected());
		this.setExecutionStatus(line.getExecutionStatus());
		this.setNumberOfVisits(line.getNumberOfVisits());
	}
}
