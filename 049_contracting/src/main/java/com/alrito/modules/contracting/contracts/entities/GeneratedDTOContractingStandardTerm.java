/*
 * Holds the data of one standard contracting term. It carries quantities, percentages and two tax
 * amounts as BigDecimal, three Boolean flags, debit and credit side settings, a default unit
 * price, references to related records, two line lists and a set of text fields. No method
 * computes or validates anything: each getter returns its field and each setter stores its
 * argument as given. Access is by property, so marshalling and unmarshalling read and write the
 * data only through these getter and setter pairs. The class is abstract, so a concrete subclass
 * is what gets created and bound.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOACCSideConfig;
import com.alrito.modules.contracting.contracts.details.DTOStandardTermCondLine;
import com.alrito.modules.contracting.contracts.details.DTOStandardTermItemLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * XmlAccessType.PROPERTY binds through accessors. A property that loses its public getter or
 * setter stops round-tripping, and renaming an accessor renames the XML element by default even
 * when the field keeps its name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContractingStandardTerm extends MasterFileDTO implements Serializable {

	//////// fields declarations

	private BigDecimal executedContractQty;
	/**
	 * The BigDecimal values start as null, and no bound, sign or scale is enforced here, so a
	 * caller must check for null before doing arithmetic. For example, a caller computing
	 * minSalesQty.multiply(permittedPercentage) on a fresh instance gets a NullPointerException.
	 */
	private BigDecimal minSalesQty;
	private BigDecimal permittedPercentage;
	private BigDecimal tax1;
	private BigDecimal tax2;
	/**
	 * These flags are Boolean wrappers with three states: true, false, and null when never set or
	 * absent from the input. Code like if (getMinSalesMultiples()) unboxes and throws
	 * NullPointerException on null, so use Boolean.TRUE.equals(...) where unset must count as
	 * false.
	 */
	private Boolean doNotUseWithDeprecitCost;
	private Boolean doNotUseWithSalaryCost;
	private Boolean minSalesMultiples;
	/**
	 * credit and debit are separate fields of the same type. Each setter keeps the very object
	 * passed in, so changing that object afterwards also changes what this DTO returns.
	 */
	private DTOACCSideConfig credit;
	private DTOACCSideConfig debit;
	/**
	 * The property name follows the field and accessor spelling deafulatUnitPrice, so any mapping
	 * or XML that refers to it must use that exact name.
	 */
	private DTOMoney deafulatUnitPrice;
	/**
	 * Every EntityReferenceData field starts as null and is neither looked up nor checked here, so
	 * a caller reading one must handle null.
	 */
	private EntityReferenceData conditionsGroup;
	private EntityReferenceData contractingTaxExtractTerm;
	private EntityReferenceData contractingUOM;
	private EntityReferenceData invItem;
	private EntityReferenceData phasesGroup;
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private EntityReferenceData taxPlan;
	/**
	 * Both line lists start as empty ArrayLists, so a fresh instance returns an empty list rather
	 * than null. The setters below can still replace them with null.
	 */
	private List<DTOStandardTermCondLine> standardConditions = new ArrayList<>();
	private List<DTOStandardTermItemLine> standardItems = new ArrayList<>();
	/**
	 * The text fields, including arNarration, enNarration, type and uom, carry no length or format
	 * check and default to null.
	 */
	private String arNarration;
	private String description10;
	private String description11;
	private String description12;
	private String description13;
	private String description14;
	private String description15;
	private String description16;
	private String description17;
	private String description18;
	private String description19;
	private String description20;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	private String enNarration;
	private String type;
	private String uom;

	//////// getters and setters

	public BigDecimal getExecutedContractQty() {
		return executedContractQty;
	}

	public BigDecimal getMinSalesQty() {
		return minSalesQty;
	}

	public BigDecimal getPermittedPercentage() {
		return permittedPercentage;
	}

	public BigDecimal getTax1() {
		return tax1;
	}

	public BigDecimal getTax2() {
		return tax2;
	}

	public Boolean getDoNotUseWithDeprecitCost() {
		return doNotUseWithDeprecitCost;
	}

	public Boolean getDoNotUseWithSalaryCost() {
		return doNotUseWithSalaryCost;
	}

	public Boolean getMinSalesMultiples() {
		return minSalesMultiples;
	}

	public DTOACCSideConfig getCredit() {
		return credit;
	}

	public DTOACCSideConfig getDebit() {
		return debit;
	}

	public DTOMoney getDeafulatUnitPrice() {
		return deafulatUnitPrice;
	}

	public EntityReferenceData getConditionsGroup() {
		return conditionsGroup;
	}

	public EntityReferenceData getContractingTaxExtractTerm() {
		return contractingTaxExtractTerm;
	}

	public EntityReferenceData getContractingUOM() {
		return contractingUOM;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public EntityReferenceData getPhasesGroup() {
		return phasesGroup;
	}

	public EntityReferenceData getRef10() {
		return ref10;
	}

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	public EntityReferenceData getTaxPlan() {
		return taxPlan;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing lines through the result
	 * changes this DTO directly.
	 */
	public List<DTOStandardTermCondLine> getStandardConditions() {
		return standardConditions;
	}

	public List<DTOStandardTermItemLine> getStandardItems() {
		return standardItems;
	}

	public String getArNarration() {
		return arNarration;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription11() {
		return description11;
	}

	public String getDescription12() {
		return description12;
	}

	public String getDescription13() {
		return description13;
	}

	public String getDescription14() {
		return description14;
	}

	public String getDescription15() {
		return description15;
	}

	public String getDescription16() {
		return description16;
	}

	public String getDescription17() {
		return description17;
	}

	public String getDescription18() {
		return description18;
	}

	public String getDescription19() {
		return description19;
	}

	public String getDescription20() {
		return description20;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public String getEnNarration() {
		return enNarration;
	}

	public String getType() {
		return type;
	}

	public String getUom() {
		return uom;
	}

	public void setArNarration(String arNarration) {
		this.arNarration = arNarration;
	}

	public void setConditionsGroup(EntityReferenceData conditionsGroup) {
		this.conditionsGroup = conditionsGroup;
	}

	public void setContractingTaxExtractTerm(EntityReferenceData contractingTaxExtractTerm) {
		this.contractingTaxExtractTerm = contractingTaxExtractTerm;
	}

	public void setContractingUOM(EntityReferenceData contractingUOM) {
		this.contractingUOM = contractingUOM;
	}

	public void setCredit(DTOACCSideConfig credit) {
		this.credit = credit;
	}

	public void setDeafulatUnitPrice(DTOMoney deafulatUnitPrice) {
		this.deafulatUnitPrice = deafulatUnitPrice;
	}

	public void setDebit(DTOACCSideConfig debit) {
		this.debit = debit;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription11(String description11) {
		this.description11 = description11;
	}

	public void setDescription12(String description12) {
		this.description12 = description12;
	}

	public void setDescription13(String description13) {
		this.description13 = description13;
	}

	public void setDescription14(String description14) {
		this.description14 = description14;
	}

	public void setDescription15(String description15) {
		this.description15 = description15;
	}

	public void setDescription16(String description16) {
		this.description16 = description16;
	}

	public void setDescription17(String description17) {
		this.description17 = description17;
	}

	public void setDescription18(String description18) {
		this.description18 = description18;
	}

	public void setDescription19(String description19) {
		this.description19 = description19;
	}

	public void setDescription20(String description20) {
		this.description20 = description20;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	public void setDoNotUseWithDeprecitCost(Boolean doNotUseWithDeprecitCost) {
		this.doNotUseWithDeprecitCost = doNotUseWithDeprecitCost;
	}

	public void setDoNotUseWithSalaryCost(Boolean doNotUseWithSalaryCost) {
		this.doNotUseWithSalaryCost = doNotUseWithSalaryCost;
	}

	public void setEnNarration(String enNarration) {
		this.enNarration = enNarration;
	}

	/**
	 * executedContractQty is stored as given; nothing here compares it with minSalesQty or any
	 * other quantity.
	 */
	public void setExecutedContractQty(BigDecimal executedContractQty) {
		this.executedContractQty = executedContractQty;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public void setMinSalesMultiples(Boolean minSalesMultiples) {
		this.minSalesMultiples = minSalesMultiples;
	}

	public void setMinSalesQty(BigDecimal minSalesQty) {
		this.minSalesQty = minSalesQty;
	}

	public void setPermittedPercentage(BigDecimal permittedPercentage) {
		this.permittedPercentage = permittedPercentage;
	}

	public void setPhasesGroup(EntityReferenceData phasesGroup) {
		this.phasesGroup = phasesGroup;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	/**
	 * Replaces the list reference with the argument without copying. Passing null makes later
	 * getStandardConditions calls return null instead of the empty list set at construction.
	 */
	public void setStandardConditions(List<DTOStandardTermCondLine> standardConditions) {
		this.standardConditions = standardConditions;
	}

	/**
	 * Works like setStandardConditions: the caller's list becomes this DTO's list, so later edits
	 * by either side are seen by both.
	 */
	public void setStandardItems(List<DTOStandardTermItemLine> standardItems) {
		this.standardItems = standardItems;
	}

	public void setTax1(BigDecimal tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(BigDecimal tax2) {
		this.tax2 = tax2;
	}

	public void setTaxPlan(EntityReferenceData taxPlan) {
		this.taxPlan = taxPlan;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

}
