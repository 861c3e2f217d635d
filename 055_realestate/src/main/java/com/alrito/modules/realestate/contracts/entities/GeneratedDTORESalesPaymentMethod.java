/*
 * Holds payment method data as a master-file DTO that JAXB binds through its getter and setter
 * pairs and that can be serialized. It groups installment information, a price, four time periods,
 * five optional attachments and a list of installment lines. Only the line list is created by the
 * constructor, and every other field stays null until its setter runs, so readers must handle null
 * for each of them. No getter or setter checks or copies its value.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.realestate.contracts.details.DTORESalesPaymentMethodLine;
import com.alrito.modules.realestate.contracts.valueobjects.DTOInstallmentInfo;
import com.alrito.modules.realestate.contracts.valueobjects.DTORESalesDocPrice;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTORESalesPaymentMethod extends MasterFileDTO  implements Serializable {
	
	/**
	 * A single value object set through its own setter; it sits beside installmentInfoLines, and
	 * nothing in this class keeps the two in step.
	 */
	private DTOInstallmentInfo installmentInfo;
	/**
	 * Five independent attachment slots, each optional; setting one leaves the others untouched.
	 */
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private DTORESalesDocPrice price;
	/**
	 * Four separate periods, each stored as given, with no check on how they order or overlap.
	 */
	private DTOTimePeriod downPaymentPeriod;
	private DTOTimePeriod installmentStartPeriod;
	private DTOTimePeriod maintenanceDepositPeriod;
	private DTOTimePeriod receiptInstallmentPeriod;
	/**
	 * Starts as an empty ArrayList, so iteration works right after construction; passing null to
	 * setInstallmentInfoLines makes the getter return null again.
	 */
	private List<DTORESalesPaymentMethodLine> installmentInfoLines;

	public GeneratedDTORESalesPaymentMethod() {
		super();
		installmentInfoLines = new ArrayList<DTORESalesPaymentMethodLine>();
	}

	public DTOInstallmentInfo getInstallmentInfo() {
		return installmentInfo;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public DTORESalesDocPrice getPrice() {
		return price;
	}

	public DTOTimePeriod getDownPaymentPeriod() {
		return downPaymentPeriod;
	}

	public DTOTimePeriod getInstallmentStartPeriod() {
		return installmentStartPeriod;
	}

	public DTOTimePeriod getMaintenanceDepositPeriod() {
		return maintenanceDepositPeriod;
	}

	public DTOTimePeriod getReceiptInstallmentPeriod() {
		return receiptInstallmentPeriod;
	}

	/**
	 * Returns the live list, so adding or removing items through it changes this DTO directly.
	 */
	public List<DTORESalesPaymentMethodLine> getInstallmentInfoLines() {
		return installmentInfoLines;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setDownPaymentPeriod(DTOTimePeriod downPaymentPeriod) {
		this.downPaymentPeriod = downPaymentPeriod;
	}

	public void setInstallmentInfo(DTOInstallmentInfo installmentInfo) {
		this.installmentInfo = installmentInfo;
	}

	/**
	 * Stores the given reference without copying, so later changes the caller makes to that list
	 * show up here.
	 */
	public void setInstallmentInfoLines(List<DTORESalesPaymentMethodLine> installmentInfoLines) {
		this.installmentInfoLines = installmentInfoLines;
	}

	public void setInstallmentStartPeriod(DTOTimePeriod installmentStartPeriod) {
		this.installmentStartPeriod = installmentStartPeriod;
	}

	public void setMaintenanceDepositPeriod(DTOTimePeriod maintenanceDepositPeriod) {
		this.maintenanceDepositPeriod = maintenanceDepositPeriod;
	}

	public void setPrice(DTORESalesDocPrice price) {
		this.price = price;
	}

	public void setReceiptInstallmentPeriod(DTOTimePeriod receiptInstallmentPeriod) {
		this.receiptInstallmentPeriod = receiptInstallmentPeriod;
	}
}
