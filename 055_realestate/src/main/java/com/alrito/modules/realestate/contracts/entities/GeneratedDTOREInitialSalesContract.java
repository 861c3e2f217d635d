/*
 * Holds an initial sales contract on top of the inherited sales fields. It adds numbered slots of
 * Boolean, String, BigDecimal and EntityReferenceData type, four line lists, a date range, and
 * sale-state flags with a sales document reference. Each value is exposed only as a getter and
 * setter pair, and with property access JAXB marshals exactly those pairs, so their names become
 * the XML element names. No method relates one field to another: the dates are not ordered, sold
 * is not tied to salesDoc, and no slot is required.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.realestate.contracts.details.DTOREInitSalesStandardTermLine;
import com.alrito.modules.realestate.contracts.details.DTOREInitialSalesConInstInfoLine;
import com.alrito.modules.realestate.contracts.details.DTOREinitialSalesContrDocTermsConds;
import com.alrito.modules.realestate.contracts.details.DTOREinitialSalesContractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREInitialSalesContract extends DTOAbsRESales implements Serializable {

	public GeneratedDTOREInitialSalesContract() {
		super();
	}

	/**
	 * Five Boolean wrappers; each can hold null, true or false, and nothing in this class turns
	 * null into false.
	 */
	private Boolean b1;
	private Boolean b2;
	private Boolean b3;
	private Boolean b4;
	private Boolean b5;
	/**
	 * String slots numbered 6 to 20, declared in name order rather than numeric order. The
	 * accessors below are plain pass-throughs with no trimming or length check, so an empty string
	 * and null are both stored as given.
	 */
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
	/**
	 * Each of the four lists starts empty, so its getter never returns null unless a setter was
	 * given null.
	 */
	private List<DTOREinitialSalesContractLine> details = new ArrayList<DTOREinitialSalesContractLine>();
	/**
	 * fromDate and toDate are mutable java.util.Date objects held by reference, so changing the
	 * instance returned by getFromDate changes this contract too. No check keeps fromDate before
	 * toDate.
	 */
	private Date fromDate;
	private List<DTOREInitialSalesConInstInfoLine> installmentInfoLines = new ArrayList<DTOREInitialSalesConInstInfoLine>();
	private List<DTOREinitialSalesContrDocTermsConds> lines = new ArrayList<DTOREinitialSalesContrDocTermsConds>();
	/**
	 * BigDecimal slots numbered 11 to 20. Values keep whatever scale they arrive with, so 1.50 and
	 * 1.5 are stored unchanged and compare unequal under equals.
	 */
	private BigDecimal n11;
	private BigDecimal n12;
	private BigDecimal n13;
	private BigDecimal n14;
	private BigDecimal n15;
	private BigDecimal n16;
	private BigDecimal n17;
	private BigDecimal n18;
	private BigDecimal n19;
	private BigDecimal n20;
	/**
	 * Reference slots numbered 6 to 10, declared in name order, which puts ref10 before ref6.
	 */
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	/**
	 * reserveEstate, sold and salesDoc are independent: setting sold to true neither fills
	 * salesDoc nor clears reserveEstate.
	 */
	private Boolean reserveEstate;
	private EntityReferenceData salesDoc;
	private Boolean sold;
	private List<DTOREInitSalesStandardTermLine> termLines = new ArrayList<DTOREInitSalesStandardTermLine>();
	private Date toDate;

	public Boolean getB1() {
		return b1;
	}

	public Boolean getB2() {
		return b2;
	}

	public Boolean getB3() {
		return b3;
	}

	public Boolean getB4() {
		return b4;
	}

	public Boolean getB5() {
		return b5;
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

	/**
	 * Returns the live list, not a copy, so callers that add lines change this DTO directly.
	 */
	public List<DTOREinitialSalesContractLine> getDetails() {
		return details;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public List<DTOREInitialSalesConInstInfoLine> getInstallmentInfoLines() {
		return installmentInfoLines;
	}

	public List<DTOREinitialSalesContrDocTermsConds> getLines() {
		return lines;
	}

	public BigDecimal getN11() {
		return n11;
	}

	public BigDecimal getN12() {
		return n12;
	}

	public BigDecimal getN13() {
		return n13;
	}

	public BigDecimal getN14() {
		return n14;
	}

	public BigDecimal getN15() {
		return n15;
	}

	public BigDecimal getN16() {
		return n16;
	}

	public BigDecimal getN17() {
		return n17;
	}

	public BigDecimal getN18() {
		return n18;
	}

	public BigDecimal getN19() {
		return n19;
	}

	public BigDecimal getN20() {
		return n20;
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

	public Boolean getReserveEstate() {
		return reserveEstate;
	}

	public EntityReferenceData getSalesDoc() {
		return salesDoc;
	}

	public Boolean getSold() {
		return sold;
	}

	/**
	 * Overrides an accessor declared higher in the hierarchy, so code typed against the superclass
	 * reaches this list. Changing its name or signature breaks that override.
	 */
	@Override
	public List<DTOREInitSalesStandardTermLine> getTermLines() {
		return termLines;
	}

	public Date getToDate() {
		return toDate;
	}

	/**
	 * Accepts null, which a later getB1 returns as null rather than false.
	 */
	public void setB1(Boolean b1) {
		this.b1 = b1;
	}

	public void setB2(Boolean b2) {
		this.b2 = b2;
	}

	public void setB3(Boolean b3) {
		this.b3 = b3;
	}

	public void setB4(Boolean b4) {
		this.b4 = b4;
	}

	public void setB5(Boolean b5) {
		this.b5 = b5;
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

	/**
	 * Stores the given list itself, so later changes by the caller show through here. Passing null
	 * makes getDetails return null.
	 */
	public void setDetails(List<DTOREinitialSalesContractLine> details) {
		this.details = details;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setInstallmentInfoLines(List<DTOREInitialSalesConInstInfoLine> installmentInfoLines) {
		this.installmentInfoLines = installmentInfoLines;
	}

	public void setLines(List<DTOREinitialSalesContrDocTermsConds> lines) {
		this.lines = lines;
	}

	/**
	 * No rounding, scale or range check is applied here or in the sibling setters.
	 */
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

	public void setN20(BigDecimal n20) {
		this.n20 = n20;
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

	public void setReserveEstate(Boolean reserveEstate) {
		this.reserveEstate = reserveEstate;
	}

	/**
	 * Setting salesDoc does not change sold.
	 */
	public void setSalesDoc(EntityReferenceData salesDoc) {
		this.salesDoc = salesDoc;
	}

	public void setSold(Boolean sold) {
		this.sold = sold;
	}

	/**
	 * Replaces the list behind the overridden getTermLines, so superclass code reading term lines
	 * sees the new list.
	 */
	public void setTermLines(List<DTOREInitSalesStandardTermLine> termLines) {
		this.termLines = termLines;
	}

	/**
	 * Accepts any Date, including null or one earlier than fromDate.
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
