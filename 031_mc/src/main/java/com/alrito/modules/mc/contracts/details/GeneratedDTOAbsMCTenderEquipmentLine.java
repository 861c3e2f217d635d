/*
 * Holds one equipment line as a mutable bean: a code, two entity references, quantity and price
 * figures, several totals and two deletion flags. Every accessor only reads or writes its own
 * field. Each total is therefore stored exactly as a caller supplies it, and nothing here keeps it
 * consistent with quantity or price. Being abstract, the class is used only through subclasses.
 */
package com.alrito.modules.mc.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access, JAXB binds each getter/setter pair rather than the fields, so a field
 * lacking either accessor would not appear in the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbsMCTenderEquipmentLine extends DTODetailLineWithAdditional implements Serializable{
	
	private String code;
	private EntityReferenceData uom;
	private String description;
	/**
	 * Each BigDecimal figure stays null until set, and nothing here defaults it to zero, so
	 * arithmetic on an unset value must handle null first.
	 */
	private BigDecimal quantity;
	private String equipmentCategory;
	private EntityReferenceData equipment;
	private BigDecimal singularPrice;
	private BigDecimal monthlySingularPrice;
	private BigDecimal totalContractAfterUpdate;
	private BigDecimal monthlyTotal;
	private BigDecimal totalAfterUpdate;
	private BigDecimal contractTotal;
	/**
	 * The Boolean wrappers have three states: null when never set, TRUE and FALSE. Unboxing a null
	 * into a boolean throws NullPointerException.
	 */
	private Boolean deleted;
	private Boolean recoverDeleted;
	
	public BigDecimal getContractTotal() {
		return contractTotal;
	}
	public BigDecimal getMonthlySingularPrice() {
		return monthlySingularPrice;
	}
	public BigDecimal getMonthlyTotal() {
		return monthlyTotal;
	}
	public BigDecimal getQuantity() {
		return quantity;
	}
	public BigDecimal getSingularPrice() {
		return singularPrice;
	}
	public BigDecimal getTotalAfterUpdate() {
		return totalAfterUpdate;
	}
	public BigDecimal getTotalContractAfterUpdate() {
		return totalContractAfterUpdate;
	}
	public Boolean getDeleted() {
		return deleted;
	}
	public Boolean getRecoverDeleted() {
		return recoverDeleted;
	}
	public EntityReferenceData getEquipment() {
		return equipment;
	}
	public EntityReferenceData getUom() {
		return uom;
	}
	public String getCode() {
		return code;
	}
	public String getDescription() {
		return description;
	}
	public String getEquipmentCategory() {
		return equipmentCategory;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setContractTotal(BigDecimal contractTotal) {
		this.contractTotal = contractTotal;
	}
	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEquipment(EntityReferenceData equipment) {
		this.equipment = equipment;
	}
	public void setEquipmentCategory(String equipmentCategory) {
		this.equipmentCategory = equipmentCategory;
	}
	public void setMonthlySingularPrice(BigDecimal monthlySingularPrice) {
		this.monthlySingularPrice = monthlySingularPrice;
	}
	public void setMonthlyTotal(BigDecimal monthlyTotal) {
		this.monthlyTotal = monthlyTotal;
	}
	/**
	 * No validation is done, so a null, zero or negative value is kept as given. For example,
	 * setQuantity(BigDecimal.valueOf(-1)) stores minus one.
	 */
	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
	public void setRecoverDeleted(Boolean recoverDeleted) {
		this.recoverDeleted = recoverDeleted;
	}
	public void setSingularPrice(BigDecimal singularPrice) {
		this.singularPrice = singularPrice;
	}
	public void setTotalAfterUpdate(BigDecimal totalAfterUpdate) {
		this.totalAfterUpdate = totalAfterUpdate;
	}
	public void setTotalContractAfterUpdate(BigDecimal totalContractAfterUpdate) {
		this.totalContractAfterUpdate = totalContractAfterUpdate;
	}
	public void setUom(EntityReferenceData uom) {
		this.uom = uom;
	}

	
	
}
