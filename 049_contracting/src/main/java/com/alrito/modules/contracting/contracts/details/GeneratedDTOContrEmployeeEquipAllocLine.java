/*
 * Extends DTODetailLineWithAdditional with five numbers, working hours, dimensions, five
 * attachments, a date range, a day count, a set of entity references and several term codes,
 * remarks and descriptions. Every value is a plain field exposed through a public getter and
 * setter, and with PROPERTY access JAXB reads and writes the line only through those pairs. No
 * method computes or checks anything, so each value is exactly what was last set, or null if it
 * was never set. The class is abstract and Java-serializable.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOContrEmployeeEquipAllocLine extends DTODetailLineWithAdditional implements java.io.Serializable{
	
	/**
	 * n1 to n5 are five independent BigDecimal slots, and each starts null. By default JAXB leaves
	 * a null property out of the marshalled XML rather than writing zero.
	 */
	private BigDecimal n1
	;
	private BigDecimal n2
	;
	private BigDecimal n3
	;
	private BigDecimal n4
	;
	private BigDecimal n5
	;
	/**
	 * workingHours is kept apart from the date range and numOfDays, and nothing multiplies or
	 * divides them. A line with 8 hours and 5 days stores exactly 8, not 40.
	 */
	private BigDecimal workingHours
	;
	/**
	 * One DTOGenericDimensions object is held by reference. The setter keeps the object passed in,
	 * so later changes made through that object show up here too.
	 */
	private DTOGenericDimensions dimensions
	;
	/**
	 * There are five separate attachment slots. Filling attachment3 does not require attachment1
	 * or attachment2, and no setter shifts values between slots.
	 */
	private DTOLargeData attachment1
	;
	private DTOLargeData attachment2
	;
	private DTOLargeData attachment3
	;
	private DTOLargeData attachment4
	;
	private DTOLargeData attachment5
	;
	/**
	 * fromDate and toDate are stored as given: nothing checks that fromDate is on or before
	 * toDate, and the setter keeps the same mutable Date object the caller passed. By default JAXB
	 * maps java.util.Date to an xsd:dateTime value.
	 */
	private Date fromDate
	;
	private Date toDate
	;
	/**
	 * The four named references and the five numbered ones are all EntityReferenceData and start
	 * null. Each setter replaces only its own field.
	 */
	private EntityReferenceData doc
	;
	private EntityReferenceData employeeOrEquipment
	;
	private EntityReferenceData project
	;
	private EntityReferenceData projectContract
	;
	private EntityReferenceData ref1
	;
	private EntityReferenceData ref2
	;
	private EntityReferenceData ref3
	;
	private EntityReferenceData ref4
	;
	private EntityReferenceData ref5
	;
	/**
	 * termCategory and termCategory2 are separate references. Setting one leaves the other
	 * untouched, and neither is derived from termAnalysisCard.
	 */
	private EntityReferenceData termAnalysisCard
	;
	private EntityReferenceData termCategory2
	;
	private EntityReferenceData termCategory
	;
	/**
	 * numOfDays is a boxed Integer, so null means unset and differs from 0, and unboxing it into
	 * an int while it is null throws NullPointerException. It is not derived from fromDate and
	 * toDate: setting the dates one week apart leaves numOfDays at whatever value was last set.
	 */
	private Integer numOfDays
	;
	/**
	 * analysisTermCode, termCode, estimatedTermCode and executiveTermCode are four separate
	 * strings, each with its own setter. The remarks beside the last three are likewise
	 * independent, so changing a code never clears or updates its remark.
	 */
	private String analysisTermCode
	;
	/**
	 * description1 to description5 are independent free-text slots, and their setters make no
	 * length or null checks.
	 */
	private String description1
	;
	private String description2
	;
	private String description3
	;
	private String description4
	;
	private String description5
	;
	private String estimatedTermCode
	;
	private String estimatedTermRemark
	;
	private String executiveTermCode
	;
	private String executiveTermRemark
	;
	private String termCode
	;
	private String termRemark
	;	
	
	public BigDecimal getN1() {
		return n1;
	}		
	
	public BigDecimal getN2() {
		return n2;
	}		
	
	public BigDecimal getN3() {
		return n3;
	}		
	
	public BigDecimal getN4() {
		return n4;
	}		
	
	public BigDecimal getN5() {
		return n5;
	}		
	
	public BigDecimal getWorkingHours() {
		return workingHours;
	}		
	
	public DTOGenericDimensions getDimensions() {
		return dimensions;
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
	
	public Date getFromDate() {
		return fromDate;
	}		
	
	public Date getToDate() {
		return toDate;
	}		
	
	public EntityReferenceData getDoc() {
		return doc;
	}		
	
	public EntityReferenceData getEmployeeOrEquipment() {
		return employeeOrEquipment;
	}		
	
	public EntityReferenceData getProject() {
		return project;
	}		
	
	public EntityReferenceData getProjectContract() {
		return projectContract;
	}		
	
	public EntityReferenceData getRef1() {
		return ref1;
	}		
	
	public EntityReferenceData getRef2() {
		return ref2;
	}		
	
	public EntityReferenceData getRef3() {
		return ref3;
	}		
	
	public EntityReferenceData getRef4() {
		return ref4;
	}		
	
	public EntityReferenceData getRef5() {
		return ref5;
	}		
	
	public EntityReferenceData getTermAnalysisCard() {
		return termAnalysisCard;
	}		
	
	public EntityReferenceData getTermCategory() {
		return termCategory;
	}		
	
	public EntityReferenceData getTermCategory2() {
		return termCategory2;
	}		
	
	/**
	 * Returns the boxed value as stored, so callers must handle null before doing arithmetic with
	 * it.
	 */
	public Integer getNumOfDays() {
		return numOfDays;
	}		
	
	public String getAnalysisTermCode() {
		return analysisTermCode;
	}		
	
	public String getDescription1() {
		return description1;
	}		
	
	public String getDescription2() {
		return description2;
	}		
	
	public String getDescription3() {
		return description3;
	}		
	
	public String getDescription4() {
		return description4;
	}		
	
	public String getDescription5() {
		return description5;
	}		
	
	public String getEstimatedTermCode() {
		return estimatedTermCode;
	}		
	
	public String getEstimatedTermRemark() {
		return estimatedTermRemark;
	}		
	
	public String getExecutiveTermCode() {
		return executiveTermCode;
	}		
	
	public String getExecutiveTermRemark() {
		return executiveTermRemark;
	}		
	
	public String getTermCode() {
		return termCode;
	}		
	
	public String getTermRemark() {
		return termRemark;
	}		
	
	
	/**
	 * The setters follow alphabetical order rather than field order. JAXB matches each one to its
	 * getter by property name, so reordering the methods has no effect on binding.
	 */
	public void setAnalysisTermCode(String analysisTermCode) {
		this.analysisTermCode = analysisTermCode;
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
	
	public void setDescription1(String description1) {
		this.description1 = description1;
	}
	
	public void setDescription2(String description2) {
		this.description2 = description2;
	}
	
	public void setDescription3(String description3) {
		this.description3 = description3;
	}
	
	public void setDescription4(String description4) {
		this.description4 = description4;
	}
	
	public void setDescription5(String description5) {
		this.description5 = description5;
	}
	
	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}
	
	public void setDoc(EntityReferenceData doc) {
		this.doc = doc;
	}
	
	public void setEmployeeOrEquipment(EntityReferenceData employeeOrEquipment) {
		this.employeeOrEquipment = employeeOrEquipment;
	}
	
	public void setEstimatedTermCode(String estimatedTermCode) {
		this.estimatedTermCode = estimatedTermCode;
	}
	
	public void setEstimatedTermRemark(String estimatedTermRemark) {
		this.estimatedTermRemark = estimatedTermRemark;
	}
	
	public void setExecutiveTermCode(String executiveTermCode) {
		this.executiveTermCode = executiveTermCode;
	}
	
	public void setExecutiveTermRemark(String executiveTermRemark) {
		this.executiveTermRemark = executiveTermRemark;
	}
	
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	
	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}
	
	public void setN2(BigDecimal n2) {
		this.n2 = n2;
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
	
	public void setNumOfDays(Integer numOfDays) {
		this.numOfDays = numOfDays;
	}
	
	public void setProject(EntityReferenceData project) {
		this.project = project;
	}
	
	public void setProjectContract(EntityReferenceData projectContract) {
		this.projectContract = projectContract;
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
	
	public void setTermAnalysisCard(EntityReferenceData termAnalysisCard) {
		this.termAnalysisCard = termAnalysisCard;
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
	
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	
	public void setWorkingHours(BigDecimal workingHours) {
		this.workingHours = workingHours;
	}
	

}
