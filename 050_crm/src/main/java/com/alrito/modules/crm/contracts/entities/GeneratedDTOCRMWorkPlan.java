package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMWorkPlanLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Abstract, so a concrete subclass is needed. With PROPERTY access JAXB binds through the
 * accessors, so each accessor name becomes an XML element name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMWorkPlan extends DocumentFileDTO implements Serializable {
	/**
	 * fromDate and toDate are stored independently. Either may be null, and nothing here checks
	 * that fromDate is not after toDate.
	 */
	private Date fromDate; // Date
	private Date toDate; // Date
	/**
	 * The numbered text fields in this class run from description6 to description20, and each is
	 * independent. The number is part of the accessor name and therefore of the XML element name,
	 * so renumbering changes the XML. The declaration order, 10 to 20 and then 6 to 9, does not
	 * affect binding, because JAXB reads the accessors.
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
	 * Starts as an empty list, so getDetails returns an empty list and not null until setDetails
	 * is given null.
	 */
	private List<DTOCRMWorkPlanLine> details = new ArrayList<DTOCRMWorkPlanLine>();
	private EntityReferenceData responsibleEmployee;

	/** 
	 * Getter For The Field : FromDate
	 */
	public Date getFromDate() {
		// Returns the stored Date itself. Changing it changes this DTO.
		return fromDate;
	}

	/** 
	 * Getter For The Field : ToDate
	 */
	public Date getToDate() {
		return toDate;
	}

	/** 
	 * Getter For The Field : ResponsibleEmployee
	 */
	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	/** 
	 * Getter For The Field : Details
	 */
	public List<DTOCRMWorkPlanLine> getDetails() {
		// Returns the live list. Adding or removing lines through it changes this DTO.
		return details;
	}

	/** 
	 * Getter For The Field : Description10
	 */
	public String getDescription10() {
		return description10;
	}

	/** 
	 * Getter For The Field : Description11
	 */
	public String getDescription11() {
		return description11;
	}

	/** 
	 * Getter For The Field : Description12
	 */
	public String getDescription12() {
		return description12;
	}

	/** 
	 * Getter For The Field : Description13
	 */
	public String getDescription13() {
		return description13;
	}

	/** 
	 * Getter For The Field : Description14
	 */
	public String getDescription14() {
		return description14;
	}

	/** 
	 * Getter For The Field : Description15
	 */
	public String getDescription15() {
		return description15;
	}

	/** 
	 * Getter For The Field : Description16
	 */
	public String getDescription16() {
		return description16;
	}

	/** 
	 * Getter For The Field : Description17
	 */
	public String getDescription17() {
		return description17;
	}

	/** 
	 * Getter For The Field : Description18
	 */
	public String getDescription18() {
		return description18;
	}

	/** 
	 * Getter For The Field : Description19
	 */
	public String getDescription19() {
		return description19;
	}

	/** 
	 * Getter For The Field : Description20
	 */
	public String getDescription20() {
		return description20;
	}

	/** 
	 * Getter For The Field : Description6
	 */
	public String getDescription6() {
		return description6;
	}

	/** 
	 * Getter For The Field : Description7
	 */
	public String getDescription7() {
		return description7;
	}

	/** 
	 * Getter For The Field : Description8
	 */
	public String getDescription8() {
		return description8;
	}

	/** 
	 * Getter For The Field : Description9
	 */
	public String getDescription9() {
		return description9;
	}

	/** 
	 * Setter For The Field : Description10
	 */
	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	/** 
	 * Setter For The Field : Description11
	 */
	public void setDescription11(String description11) {
		this.description11 = description11;
	}

	/** 
	 * Setter For The Field : Description12
	 */
	public void setDescription12(String description12) {
		this.description12 = description12;
	}

	/** 
	 * Setter For The Field : Description13
	 */
	public void setDescription13(String description13) {
		this.description13 = description13;
	}

	/** 
	 * Setter For The Field : Description14
	 */
	public void setDescription14(String description14) {
		this.description14 = description14;
	}

	/** 
	 * Setter For The Field : Description15
	 */
	public void setDescription15(String description15) {
		this.description15 = description15;
	}

	/** 
	 * Setter For The Field : Description16
	 */
	public void setDescription16(String description16) {
		this.description16 = description16;
	}

	/** 
	 * Setter For The Field : Description17
	 */
	public void setDescription17(String description17) {
		this.description17 = description17;
	}

	/** 
	 * Setter For The Field : Description18
	 */
	public void setDescription18(String description18) {
		this.description18 = description18;
	}

	/** 
	 * Setter For The Field : Description19
	 */
	public void setDescription19(String description19) {
		this.description19 = description19;
	}

	/** 
	 * Setter For The Field : Description20
	 */
	public void setDescription20(String description20) {
		this.description20 = description20;
	}

	/** 
	 * Setter For The Field : Description6
	 */
	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	/** 
	 * Setter For The Field : Description7
	 */
	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	/** 
	 * Setter For The Field : Description8
	 */
	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	/** 
	 * Setter For The Field : Description9
	 */
	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	/** 
	 * Setter For The Field : Details
	 */
	public void setDetails(List<DTOCRMWorkPlanLine> details) {
		// Stores the given list itself, not a copy. Null is accepted and is then returned by
		// getDetails.
		this.details = details;
	}

	/** 
	 * Setter For The Field : FromDate
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	/** 
	 * Setter For The Field : ResponsibleEmployee
	 */
	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	/** 
	 * Setter For The Field : ToDate
	 */
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

}
