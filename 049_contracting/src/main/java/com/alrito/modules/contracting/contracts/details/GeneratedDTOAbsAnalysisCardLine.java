/*
 * Holds one analysis-card line as a flat JAXB-bindable data object. It carries quantities, costs,
 * term codes and remarks, references to related records, and generic slots (n1–n20, ref1–ref7,
 * text1–text5). It extends DTODetailLineWithAdditional and adds only stored state with plain
 * accessors. No method computes, validates or links one field to another, so every value stays
 * exactly as the last setter left it. Being abstract, it is used only through concrete subclasses,
 * which inherit the public no-arg constructor and every accessor pair.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.contracting.contracts.valueobjects.DTOProductivityWastage;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * With PROPERTY access, JAXB reads values through the getters and writes them through the setters
 * rather than touching the private fields. Bound names therefore come from each accessor pair, for
 * example getN1/setN1 maps to n1 and getContractingUOM/setContractingUOM maps to contractingUOM.
 * Renaming or dropping either side of a pair changes or removes that property in the XML.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOAbsAnalysisCardLine extends DTODetailLineWithAdditional
		implements Serializable {

	/**
	 * The quantity and cost fields are nullable BigDecimal references with no initial value, so an
	 * unset quantity reads as null, not zero. Code doing arithmetic on them must handle null
	 * first.
	 */
	private BigDecimal availableQty;
	private BigDecimal contractedQty;
	private BigDecimal ctrActualCost;
	private BigDecimal ctrActualQty;
	private BigDecimal executedContractQty;
	/**
	 * These are twenty generic numeric slots, used under their names as they stand. Their
	 * declaration order (n10–n19, then n1, n20, n2–n9) does not affect access, which always goes
	 * by accessor name.
	 */
	private BigDecimal n10;
	private BigDecimal n11;
	private BigDecimal n12;
	private BigDecimal n13;
	private BigDecimal n14;
	private BigDecimal n15;
	private BigDecimal n16;
	private BigDecimal n17;
	private BigDecimal n18;
	private BigDecimal n19;
	private BigDecimal n1;
	private BigDecimal n20;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private BigDecimal n6;
	private BigDecimal n7;
	private BigDecimal n8;
	private BigDecimal n9;
	private BigDecimal purchaseOrderQty;
	private BigDecimal quantity;
	private BigDecimal totalCost;
	private BigDecimal unitCost;
	/**
	 * This is a three-state flag that stays null until setSelected is called, so null and false
	 * are different states.
	 */
	private Boolean selected;
	/**
	 * Both nested value objects are held by reference; the setter keeps the caller's instance and
	 * the getter returns that same instance.
	 */
	private DTOItemSpecificDimensions specificDimensions;
	private DTOProductivityWastage productivityWastage;
	/**
	 * Each EntityReferenceData field only holds a reference object as given; this class never
	 * resolves, compares or checks it against the others.
	 */
	private EntityReferenceData analysisCard;
	private EntityReferenceData contract;
	private EntityReferenceData contractingUOM;
	private EntityReferenceData contractor;
	private EntityReferenceData estate;
	private EntityReferenceData fromDoc;
	private EntityReferenceData invItem;
	private EntityReferenceData item;
	private EntityReferenceData itemUom;
	/**
	 * These are generic reference slots numbered 1 to 7, independent of each other and of the
	 * named references above.
	 */
	private EntityReferenceData ref1;
	private EntityReferenceData ref2;
	private EntityReferenceData ref3;
	private EntityReferenceData ref4;
	private EntityReferenceData ref5;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData standardTerm;
	private EntityReferenceData termCategory2;
	private EntityReferenceData termCategory;
	/**
	 * suffix is a boxed Integer, so it is null until set; unboxing getSuffix() into an int throws
	 * NullPointerException in that case.
	 */
	private Integer suffix;
	/**
	 * Codes and remarks are stored verbatim, with no trimming, case change or format check, and an
	 * empty string stays distinct from null.
	 */
	private String analysisTermCode;
	private String description;
	private String estimatedTermCode;
	private String estimatedTermRemark;
	private String executiveTermCode;
	private String executiveTermRemark;
	private String sourceLineId;
	private String termCode;
	private String termRemark;
	/**
	 * These are generic free-text slots numbered 1 to 5, each set and read on its own.
	 */
	private String text1;
	private String text2;
	private String text3;
	private String text4;
	private String text5;

	/**
	 * The plain uom text sits beside the contractingUOM and itemUom references, and setting any
	 * one of the three leaves the other two unchanged.
	 */
	private String uom;

	/**
	 * JAXB needs a no-arg constructor to create instances when unmarshalling. Subclass
	 * constructors call this one implicitly, and it leaves every field of this class null.
	 */
	public GeneratedDTOAbsAnalysisCardLine() {
	};

	public BigDecimal getAvailableQty() {
		return this.availableQty;
	}

	public BigDecimal getContractedQty() {
		return this.contractedQty;
	}

	public BigDecimal getCtrActualCost() {
		return this.ctrActualCost;
	}

	public BigDecimal getCtrActualQty() {
		return this.ctrActualQty;
	}

	public BigDecimal getExecutedContractQty() {
		return this.executedContractQty;
	}

	public BigDecimal getN1() {
		return this.n1;
	}

	public BigDecimal getN10() {
		return this.n10;
	}

	public BigDecimal getN11() {
		return this.n11;
	}

	public BigDecimal getN12() {
		return this.n12;
	}

	public BigDecimal getN13() {
		return this.n13;
	}

	public BigDecimal getN14() {
		return this.n14;
	}

	public BigDecimal getN15() {
		return this.n15;
	}

	public BigDecimal getN16() {
		return this.n16;
	}

	public BigDecimal getN17() {
		return this.n17;
	}

	public BigDecimal getN18() {
		return this.n18;
	}

	public BigDecimal getN19() {
		return this.n19;
	}

	public BigDecimal getN2() {
		return this.n2;
	}

	public BigDecimal getN20() {
		return this.n20;
	}

	public BigDecimal getN3() {
		return this.n3;
	}

	public BigDecimal getN4() {
		return this.n4;
	}

	public BigDecimal getN5() {
		return this.n5;
	}

	public BigDecimal getN6() {
		return this.n6;
	}

	public BigDecimal getN7() {
		return this.n7;
	}

	public BigDecimal getN8() {
		return this.n8;
	}

	public BigDecimal getN9() {
		return this.n9;
	}

	public BigDecimal getPurchaseOrderQty() {
		return this.purchaseOrderQty;
	}

	public BigDecimal getQuantity() {
		return this.quantity;
	}

	/**
	 * The result is only the stored value, never unitCost times quantity. For example, after
	 * setQuantity(3) and setUnitCost(2.5) this still returns null until setTotalCost is called.
	 */
	public BigDecimal getTotalCost() {
		return this.totalCost;
	}

	public BigDecimal getUnitCost() {
		return this.unitCost;
	}

	/**
	 * This can return null, so `if (line.getSelected())` throws NullPointerException on a line
	 * never marked; Boolean.TRUE.equals(...) treats unset as false.
	 */
	public Boolean getSelected() {
		return this.selected;
	}

	/**
	 * The returned object is the stored instance, so changes the caller makes to it change this
	 * line too.
	 */
	public DTOItemSpecificDimensions getSpecificDimensions() {
		return this.specificDimensions;
	}

	public DTOProductivityWastage getProductivityWastage() {
		return this.productivityWastage;
	}

	public EntityReferenceData getAnalysisCard() {
		return this.analysisCard;
	}

	public EntityReferenceData getContract() {
		return this.contract;
	}

	public EntityReferenceData getContractingUOM() {
		return this.contractingUOM;
	}

	public EntityReferenceData getContractor() {
		return this.contractor;
	}

	public EntityReferenceData getEstate() {
		return this.estate;
	}

	public EntityReferenceData getFromDoc() {
		return this.fromDoc;
	}

	public EntityReferenceData getInvItem() {
		return this.invItem;
	}

	public EntityReferenceData getItem() {
		return this.item;
	}

	public EntityReferenceData getItemUom() {
		return this.itemUom;
	}

	public EntityReferenceData getRef1() {
		return this.ref1;
	}

	public EntityReferenceData getRef2() {
		return this.ref2;
	}

	public EntityReferenceData getRef3() {
		return this.ref3;
	}

	public EntityReferenceData getRef4() {
		return this.ref4;
	}

	public EntityReferenceData getRef5() {
		return this.ref5;
	}

	public EntityReferenceData getRef6() {
		return this.ref6;
	}

	public EntityReferenceData getRef7() {
		return this.ref7;
	}

	public EntityReferenceData getStandardTerm() {
		return this.standardTerm;
	}

	public EntityReferenceData getTermCategory() {
		return this.termCategory;
	}

	public EntityReferenceData getTermCategory2() {
		return this.termCategory2;
	}

	public Integer getSuffix() {
		return this.suffix;
	}

	public String getAnalysisTermCode() {
		return this.analysisTermCode;
	}

	public String getDescription() {
		return this.description;
	}

	public String getEstimatedTermCode() {
		return this.estimatedTermCode;
	}

	public String getEstimatedTermRemark() {
		return this.estimatedTermRemark;
	}

	public String getExecutiveTermCode() {
		return this.executiveTermCode;
	}

	public String getExecutiveTermRemark() {
		return this.executiveTermRemark;
	}

	public String getSourceLineId() {
		return this.sourceLineId;
	}

	public String getTermCode() {
		return this.termCode;
	}

	public String getTermRemark() {
		return this.termRemark;
	}

	public String getText1() {
		return this.text1;
	}

	public String getText2() {
		return this.text2;
	}

	public String getText3() {
		return this.text3;
	}

	public String getText4() {
		return this.text4;
	}

	public String getText5() {
		return this.text5;
	}

	public String getUom() {
		return this.uom;
	}

	/**
	 * The setters are listed alphabetically. Each one replaces its field with no check, and
	 * passing null clears the stored value.
	 */
	public void setAnalysisCard(EntityReferenceData analysisCard) {
		this.analysisCard = analysisCard;
	}

	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
	}

	public void setAvailableQty(BigDecimal availableQty) {
		this.availableQty = availableQty;
	}

	public void setContract(EntityReferenceData contract) {
		this.contract = contract;
	}

	public void setContractedQty(BigDecimal contractedQty) {
		this.contractedQty = contractedQty;
	}

	public void setContractingUOM(EntityReferenceData contractingUOM) {
		this.contractingUOM = contractingUOM;
	}

	public void setContractor(EntityReferenceData contractor) {
		this.contractor = contractor;
	}

	public void setCtrActualCost(BigDecimal ctrActualCost) {
		this.ctrActualCost = ctrActualCost;
	}

	public void setCtrActualQty(BigDecimal ctrActualQty) {
		this.ctrActualQty = ctrActualQty;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEstate(EntityReferenceData estate) {
		this.estate = estate;
	}

	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}

	public void setEstimatedTermRemark(String estimatedTermRemark) {
		this.estimatedTermRemark = estimatedTermRemark;
	}

	public void setExecutedContractQty(BigDecimal executedContractQty) {
		this.executedContractQty = executedContractQty;
	}

	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}

	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public void setItemUom(EntityReferenceData itemUom) {
		this.itemUom = itemUom;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's instance shares no state that can change
	 * later. Sign and scale are kept as passed.
	 */
	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public void setN10(BigDecimal n10) {
		this.n10 = n10;
	}

	public void setN11(BigDecimal n11) {
		this.n11 = n11;
	}

	public void setN12(BigDecimal n12) {
		this.n12 = n12;
	}

	public void setN13(BigDecimal n13) {
		this.n13 = n13;
	}

	public void setN14(BigDecimal n14) {
		this.n14 = n14;
	}

	public void setN15(BigDecimal n15) {
		this.n15 = n15;
	}

	public void setN16(BigDecimal n16) {
		this.n16 = n16;
	}

	public void setN17(BigDecimal n17) {
		this.n17 = n17;
	}

	public void setN18(BigDecimal n18) {
		this.n18 = n18;
	}

	public void setN19(BigDecimal n19) {
		this.n19 = n19;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public void setN20(BigDecimal n20) {
		this.n20 = n20;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public void setN6(BigDecimal n6) {
		this.n6 = n6;
	}

	public void setN7(BigDecimal n7) {
		this.n7 = n7;
	}

	public void setN8(BigDecimal n8) {
		this.n8 = n8;
	}

	public void setN9(BigDecimal n9) {
		this.n9 = n9;
	}

	public void setProductivityWastage(DTOProductivityWastage productivityWastage) {
		this.productivityWastage = productivityWastage;
	}

	public void setPurchaseOrderQty(BigDecimal purchaseOrderQty) {
		this.purchaseOrderQty = purchaseOrderQty;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public void setRef1(EntityReferenceData ref1) {
		this.ref1 = ref1;
	}

	public void setRef2(EntityReferenceData ref2) {
		this.ref2 = ref2;
	}

	public void setRef3(EntityReferenceData ref3) {
		this.ref3 = ref3;
	}

	public void setRef4(EntityReferenceData ref4) {
		this.ref4 = ref4;
	}

	public void setRef5(EntityReferenceData ref5) {
		this.ref5 = ref5;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	/**
	 * This stores the caller's object itself, and later changes to that object show through
	 * getSpecificDimensions().
	 */
	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public void setStandardTerm(EntityReferenceData standardTerm) {
		this.standardTerm = standardTerm;
	}

	public void setSuffix(Integer suffix) {
		this.suffix = suffix;
	}

	public void setTermCategory(EntityReferenceData termCategory) {
		this.termCategory = termCategory;
	}

	public void setTermCategory2(EntityReferenceData termCategory2) {
		this.termCategory2 = termCategory2;
	}

	public void setTermCode(String termCode) {
		this.termCode = termCode;
	}

	public void setTermRemark(String termRemark) {
		this.termRemark = termRemark;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	public void setText4(String text4) {
		this.text4 = text4;
	}

	public void setText5(String text5) {
		this.text5 = text5;
	}

	/**
	 * Setting the total does not adjust unitCost or quantity, and changing those afterwards does
	 * not update this value.
	 */
	public void setTotalCost(BigDecimal totalCost) {
		this.totalCost = totalCost;
	}

	public void setUnitCost(BigDecimal unitCost) {
		this.unitCost = unitCost;
	}

	/**
	 * This sets only the text unit and leaves contractingUOM and itemUom as they were.
	 */
	public void setUom(String uom) {
		this.uom = uom;
	}

}
