/*
 * Carries an account record on top of MasterFileDTO: three Boolean flags, a coding formula, three
 * EntityReferenceData links including its parent, a level and five text fields. The account's
 * place in its tree is described in several ways at once, by parent, level, hierarchyPath and
 * fullHierarchyPath, and no method here keeps these in agreement, so whoever fills the object must
 * set them together. JAXB binds each field through its getter and setter pair.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOItemCodingFormula;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@SuppressWarnings({"unused", "RedundantSuppression"})
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAUAccount extends MasterFileDTO implements Serializable {
	// The Boolean wrappers start null, so readers must treat null apart from false; auto-unboxing
	// a null flag throws NullPointerException.
	private Boolean isAccountsGroup ;
	private Boolean isLeaf ;
	private Boolean isRevenueAccount ;
	private DTOItemCodingFormula itemCodingFormula ;
	private EntityReferenceData auCycle ;
	private EntityReferenceData chartType ;
	private EntityReferenceData parent ;
	// Level stays null until it is set, and the setter accepts any Integer, including negatives.
	private Integer level ;
	private String chartClass ;
	private String displayCode ;
	// Both path strings are stored verbatim; no format, separator or link to parent is enforced
	// here.
	private String fullHierarchyPath ;
	private String hierarchyPath ;
	// naturalSide and chartClass are free text; no list of allowed values is checked.
	private String naturalSide ;
	public Boolean getIsAccountsGroup() {
		return this.isAccountsGroup ;
	}
	public Boolean getIsLeaf() {
		return this.isLeaf ;
	}
	public Boolean getIsRevenueAccount() {
		return this.isRevenueAccount ;
	}
	public DTOItemCodingFormula getItemCodingFormula() {
		return this.itemCodingFormula ;
	}
	public EntityReferenceData getAuCycle() {
		return this.auCycle ;
	}
	public EntityReferenceData getChartType() {
		return this.chartType ;
	}
	public EntityReferenceData getParent() {
		return this.parent ;
	}
	public Integer getLevel() {
		return this.level ;
	}
	public String getChartClass() {
		return this.chartClass ;
	}
	public String getDisplayCode() {
		return this.displayCode ;
	}
	public String getFullHierarchyPath() {
		return this.fullHierarchyPath ;
	}
	public String getHierarchyPath() {
		return this.hierarchyPath ;
	}
	public String getNaturalSide() {
		return this.naturalSide ;
	}
	public void setAuCycle(EntityReferenceData auCycle) {
		this.auCycle = auCycle;
	}
	public void setChartClass(String chartClass) {
		this.chartClass = chartClass;
	}
	public void setChartType(EntityReferenceData chartType) {
		this.chartType = chartType;
	}
	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}
	public void setFullHierarchyPath(String fullHierarchyPath) {
		this.fullHierarchyPath = fullHierarchyPath;
	}
	public void setHierarchyPath(String hierarchyPath) {
		this.hierarchyPath = hierarchyPath;
	}
	public void setIsAccountsGroup(Boolean isAccountsGroup) {
		this.isAccountsGroup = isAccountsGroup;
	}
	public void setIsLeaf(Boolean isLeaf) {
		this.isLeaf = isLeaf;
	}
	public void setIsRevenueAccount(Boolean isRevenueAccount) {
		this.isRevenueAccount = isRevenueAccount;
	}
	public void setItemCodingFormula(DTOItemCodingFormula itemCodingFormula) {
		this.itemCodingFormula = itemCodingFormula;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public void setNaturalSide(String naturalSide) {
		this.naturalSide = naturalSide;
	}
	public void setParent(EntityReferenceData parent) {
		this.parent = parent;
	}
}
