/*
 * Holds the entity references for one term configuration as a JAXB-bindable value object:
 * fromLocator, fromWarehouse, stockTransferBook, stockTransferTerm and seven numbered transferItem
 * slots. Each private field is reached only through its public getter and setter, which return or
 * store the reference unchanged, with no checks, defaults or derived values. The class extends
 * DTOTermConfig and is abstract, so the instance actually built and bound is a concrete subclass
 * that carries these properties next to the inherited ones.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB maps each getter and setter pair below, not the private fields, so
 * renaming an accessor renames or drops the XML element, while renaming only a field changes
 * nothing in the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMobDeliveryDocTermConfig extends DTOTermConfig
		implements Serializable {

    private EntityReferenceData fromLocator;
    private EntityReferenceData fromWarehouse;
    private EntityReferenceData stockTransferBook;
    private EntityReferenceData stockTransferTerm;
    /**
     * The transferItem slots are seven independent fields, not a list, so there is no indexed
     * access; any of them may be null, nothing requires them to be filled in order, and code
     * reading them must check each one.
     */
    private EntityReferenceData transferItem1;
    private EntityReferenceData transferItem2;
    private EntityReferenceData transferItem3;
    private EntityReferenceData transferItem4;
    private EntityReferenceData transferItem5;
    private EntityReferenceData transferItem6;
    private EntityReferenceData transferItem7;
	/**
	 * The no-arg constructor leaves every field null, and JAXB needs such a constructor to create
	 * an instance before it calls the setters.
	 */
	public GeneratedDTOMobDeliveryDocTermConfig() {
	}

 	public EntityReferenceData getFromLocator() {
		return this.fromLocator;
	}

 	public EntityReferenceData getFromWarehouse() {
		return this.fromWarehouse;
	}

 	public EntityReferenceData getStockTransferBook() {
		return this.stockTransferBook;
	}

 	public EntityReferenceData getStockTransferTerm() {
		return this.stockTransferTerm;
	}

 	public EntityReferenceData getTransferItem1() {
		return this.transferItem1;
	}

 	public EntityReferenceData getTransferItem2() {
		return this.transferItem2;
	}

 	public EntityReferenceData getTransferItem3() {
		return this.transferItem3;
	}

 	public EntityReferenceData getTransferItem4() {
		return this.transferItem4;
	}

 	public EntityReferenceData getTransferItem5() {
		return this.transferItem5;
	}

 	public EntityReferenceData getTransferItem6() {
		return this.transferItem6;
	}

 	public EntityReferenceData getTransferItem7() {
		return this.transferItem7;
	}

	/**
	 * Each setter keeps the given reference itself and accepts null, which clears the slot; if the
	 * passed EntityReferenceData is changed afterwards, this DTO sees the change.
	 */
	public void setFromLocator(EntityReferenceData fromLocator) {
		 this.fromLocator = fromLocator;
	}

	public void setFromWarehouse(EntityReferenceData fromWarehouse) {
		 this.fromWarehouse = fromWarehouse;
	}

	public void setStockTransferBook(EntityReferenceData stockTransferBook) {
		 this.stockTransferBook = stockTransferBook;
	}

	public void setStockTransferTerm(EntityReferenceData stockTransferTerm) {
		 this.stockTransferTerm = stockTransferTerm;
	}

	public void setTransferItem1(EntityReferenceData transferItem1) {
		 this.transferItem1 = transferItem1;
	}

	public void setTransferItem2(EntityReferenceData transferItem2) {
		 this.transferItem2 = transferItem2;
	}

	public void setTransferItem3(EntityReferenceData transferItem3) {
		 this.transferItem3 = transferItem3;
	}

	public void setTransferItem4(EntityReferenceData transferItem4) {
		 this.transferItem4 = transferItem4;
	}

	public void setTransferItem5(EntityReferenceData transferItem5) {
		 this.transferItem5 = transferItem5;
	}

	public void setTransferItem6(EntityReferenceData transferItem6) {
		 this.transferItem6 = transferItem6;
	}

	public void setTransferItem7(EntityReferenceData transferItem7) {
		 this.transferItem7 = transferItem7;
	}

}
