/*
 * Holds the data of one operation line as an abstract, JAXB-bound transfer object built on
 * DTODetailLineWithAdditional: four BigDecimal amounts, ten Boolean addWithItem flags, an
 * operation value object, a user quantity and an item reference. Each getter only returns its
 * field and each setter only stores the value it is given. No accessor checks, defaults or derives
 * anything, so null stays null and nothing here keeps the amounts consistent with each other. With
 * PROPERTY access JAXB reads and writes through the getter/setter pairs, so the bean property
 * names are the XML names.
 */
package com.alrito.modules.joborder.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.joborder.contracts.valueobjects.DTOOperationValueObject;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * PROPERTY access means each getter and setter must keep matching names; renaming one half drops
 * or breaks that value in XML binding. Serializable covers these fields too, so Java serialization
 * of a line also writes the referenced operation, quantity and item objects, and their types must
 * be serializable for that to succeed.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsJOOperationLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal itemCost;
	private BigDecimal productCost;
	private BigDecimal productQty;
	private BigDecimal requiredSlabsQty;
	/**
	 * The flags are Boolean wrappers, not primitives, so each can be true, false or unset (null).
	 * Code that unboxes one into a boolean throws NullPointerException when it is null.
	 */
	private Boolean addWithItem1;
	private Boolean addWithItem10;
	private Boolean addWithItem2;
	private Boolean addWithItem3;
	private Boolean addWithItem4;
	private Boolean addWithItem5;
	private Boolean addWithItem6;
	private Boolean addWithItem7;
	private Boolean addWithItem8;
	private Boolean addWithItem9;
	/**
	 * The operation is stored by reference and the getter hands back that same object, so a change
	 * made through it shows in this line too.
	 */
	private DTOOperationValueObject operation;
	private DTOUserQuantity quantity;
	private EntityReferenceData item;


	public BigDecimal getItemCost() {
		return itemCost;
	}

	public BigDecimal getProductCost() {
		return productCost;
	}


	public BigDecimal getProductQty() {
		return productQty;
	}


	public BigDecimal getRequiredSlabsQty() {
		return requiredSlabsQty;
	}


	public Boolean getAddWithItem1() {
		return addWithItem1;
	}

	public Boolean getAddWithItem10() {
		return addWithItem10;
	}

	public Boolean getAddWithItem2() {
		return addWithItem2;
	}

	public Boolean getAddWithItem3() {
		return addWithItem3;
	}

	public Boolean getAddWithItem4() {
		return addWithItem4;
	}

	public Boolean getAddWithItem5() {
		return addWithItem5;
	}

	public Boolean getAddWithItem6() {
		return addWithItem6;
	}

	public Boolean getAddWithItem7() {
		return addWithItem7;
	}

	public Boolean getAddWithItem8() {
		return addWithItem8;
	}

	public Boolean getAddWithItem9() {
		return addWithItem9;
	}
		
	/**
	 * Property operation.
	 */
	public DTOOperationValueObject getOperation() {
		return operation;
	}
	
	public DTOUserQuantity getQuantity() {
		return quantity;
	}
	
	public EntityReferenceData getItem() {
		return item;
	}
	public void setAddWithItem1(Boolean addWithItem1) {
		this.addWithItem1 = addWithItem1;
	}

	public void setAddWithItem10(Boolean addWithItem10) {
		this.addWithItem10 = addWithItem10;
	}

	public void setAddWithItem2(Boolean addWithItem2) {
		this.addWithItem2 = addWithItem2;
	}

	public void setAddWithItem3(Boolean addWithItem3) {
		this.addWithItem3 = addWithItem3;
	}

	public void setAddWithItem4(Boolean addWithItem4) {
		this.addWithItem4 = addWithItem4;
	}

	public void setAddWithItem5(Boolean addWithItem5) {
		this.addWithItem5 = addWithItem5;
	}

	public void setAddWithItem6(Boolean addWithItem6) {
		this.addWithItem6 = addWithItem6;
	}

	public void setAddWithItem7(Boolean addWithItem7) {
		this.addWithItem7 = addWithItem7;
	}

	public void setAddWithItem8(Boolean addWithItem8) {
		this.addWithItem8 = addWithItem8;
	}

	public void setAddWithItem9(Boolean addWithItem9) {
		this.addWithItem9 = addWithItem9;
	}
	public void setItem(EntityReferenceData item) {
		this.item = item;
	}
	public void setItemCost(BigDecimal itemCost) {
		this.itemCost = itemCost;
	}
	public void setOperation(DTOOperationValueObject operation) {
		this.operation = operation;
	}
	public void setProductCost(BigDecimal productCost) {
		this.productCost = productCost;
	}
	public void setProductQty(BigDecimal productQty) {
		this.productQty = productQty;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}
	public void setRequiredSlabsQty(BigDecimal requiredSlabsQty) {
		this.requiredSlabsQty = requiredSlabsQty;
	}
	
}
