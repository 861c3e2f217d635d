/*
 * Holds a test report as a serializable bean on top of DocumentFileDTO: numeric document and
 * drawing identifiers, Boolean test-type flags, date and time values, references to a project, a
 * project contract and two engineers, free-text site and pressure fields, and one list of
 * equipment lines. The class only stores values. It checks no relation between them, such as start
 * before finish or a single test type being chosen, and derives none from another. JAXB binds it
 * through the accessor pairs, and being abstract it is used through a subclass.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOTestReportEquipmentLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * PROPERTY access makes JAXB read and write through each getter and setter pair, so the XML
 * element names follow the accessor names exactly as written.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({"unused", "ExcessiveImports"})
public abstract class GeneratedDTOTestReport extends DocumentFileDTO implements Serializable {

	// These identifiers are BigDecimal rather than String, so leading zeros are not kept, and
	// BigDecimal equals also compares scale, so 1.0 and 1.00 are not equal.
	private BigDecimal documentNum;
	private BigDecimal drawingNumber;
	private BigDecimal refrenceCode;
	private BigDecimal specificationNumber;
	// Each flag is a nullable Boolean set on its own; nothing here makes them exclusive, and null
	// differs from false for any code that unboxes them.
	private Boolean hydrostatic;
	private Boolean leakage;
	private Boolean others;
	private Boolean penumatic;
	private Boolean testMethod;
	// java.util.Date is mutable and these values are stored and returned by reference, so changing
	// a returned Date changes this report.
	private Date finishTime;
	private Date holdTime;
	private Date minHoldTime;
	// Durations and hold times share the Date type with the timestamps; no value here is computed
	// from startTime and finishTime.
	private Date minTestDuration;
	private Date startTime;
	private Date testDate;
	private Date testDuration;
	private EntityReferenceData projContract;
	private EntityReferenceData project;
	private EntityReferenceData qualityContEngineer;
	private EntityReferenceData siteEngineer;
	// The only line list, starting empty so getDetails is non-null until setDetails stores null.
	private List<DTOTestReportEquipmentLine> details = new ArrayList<>();
	private String area;
	private String building;
	// Pressure values are kept as free text; nothing here parses them into numbers or checks their
	// units.
	private String designPressure;
	private String examinationActualPressure;
	private String pgesco;
	private String pipeClass;
	private String psiBar;
	private String servicePressure;
	private String specifyOthers;
	private String system;
	private String testBroundies;
	private String timePeriod;
	private String typeOfFluidUsedForTest;

	public BigDecimal getDocumentNum() {
		return this.documentNum;
	}

	public BigDecimal getDrawingNumber() {
		return this.drawingNumber;
	}

	public BigDecimal getRefrenceCode() {
		return this.refrenceCode;
	}

	public BigDecimal getSpecificationNumber() {
		return this.specificationNumber;
	}

	public Boolean getHydrostatic() {
		return this.hydrostatic;
	}

	public Boolean getLeakage() {
		return this.leakage;
	}

	public Boolean getOthers() {
		return this.others;
	}

	public Boolean getPenumatic() {
		return this.penumatic;
	}

	public Boolean getTestMethod() {
		return this.testMethod;
	}

	public Date getFinishTime() {
		return this.finishTime;
	}

	public Date getHoldTime() {
		return this.holdTime;
	}

	public Date getMinHoldTime() {
		return this.minHoldTime;
	}

	public Date getMinTestDuration() {
		return this.minTestDuration;
	}

	public Date getStartTime() {
		return this.startTime;
	}

	public Date getTestDate() {
		return this.testDate;
	}

	public Date getTestDuration() {
		return this.testDuration;
	}

	public EntityReferenceData getProjContract() {
		return this.projContract;
	}

	public EntityReferenceData getProject() {
		return this.project;
	}

	public EntityReferenceData getQualityContEngineer() {
		return this.qualityContEngineer;
	}

	public EntityReferenceData getSiteEngineer() {
		return this.siteEngineer;
	}

	// Returns the live list, so edits through it change this report's equipment lines.
	public List<DTOTestReportEquipmentLine> getDetails() {
		return this.details;
	}

	public String getArea() {
		return this.area;
	}

	public String getBuilding() {
		return this.building;
	}

	public String getDesignPressure() {
		return this.designPressure;
	}

	public String getExaminationActualPressure() {
		return this.examinationActualPressure;
	}

	public String getPgesco() {
		return this.pgesco;
	}

	public String getPipeClass() {
		return this.pipeClass;
	}

	public String getPsiBar() {
		return this.psiBar;
	}

	public String getServicePressure() {
		return this.servicePressure;
	}

	public String getSpecifyOthers() {
		return this.specifyOthers;
	}

	public String getSystem() {
		return this.system;
	}

	public String getTestBroundies() {
		return this.testBroundies;
	}

	public String getTimePeriod() {
		return this.timePeriod;
	}

	public String getTypeOfFluidUsedForTest() {
		return this.typeOfFluidUsedForTest;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setDesignPressure(String designPressure) {
		this.designPressure = designPressure;
	}

	// Stores the given list without copying, so the caller and this report share it afterwards.
	public void setDetails(List<DTOTestReportEquipmentLine> details) {
		this.details = details;
	}

	public void setDocumentNum(BigDecimal documentNum) {
		this.documentNum = documentNum;
	}

	public void setDrawingNumber(BigDecimal drawingNumber) {
		this.drawingNumber = drawingNumber;
	}

	public void setExaminationActualPressure(String examinationActualPressure) {
		this.examinationActualPressure = examinationActualPressure;
	}

	public void setFinishTime(Date finishTime) {
		this.finishTime = finishTime;
	}

	public void setHoldTime(Date holdTime) {
		this.holdTime = holdTime;
	}

	public void setHydrostatic(Boolean hydrostatic) {
		this.hydrostatic = hydrostatic;
	}

	public void setLeakage(Boolean leakage) {
		this.leakage = leakage;
	}

	public void setMinHoldTime(Date minHoldTime) {
		this.minHoldTime = minHoldTime;
	}

	public void setMinTestDuration(Date minTestDuration) {
		this.minTestDuration = minTestDuration;
	}

	public void setOthers(Boolean others) {
		this.others = others;
	}

	public void setPenumatic(Boolean penumatic) {
		this.penumatic = penumatic;
	}

	public void setPgesco(String pgesco) {
		this.pgesco = pgesco;
	}

	public void setPipeClass(String pipeClass) {
		this.pipeClass = pipeClass;
	}

	public void setProjContract(EntityReferenceData projContract) {
		this.projContract = projContract;
	}

	public void setProject(EntityReferenceData project) {
		this.project = project;
	}

	public void setPsiBar(String psiBar) {
		this.psiBar = psiBar;
	}

	public void setQualityContEngineer(EntityReferenceData qualityContEngineer) {
		this.qualityContEngineer = qualityContEngineer;
	}

	public void setRefrenceCode(BigDecimal refrenceCode) {
		this.refrenceCode = refrenceCode;
	}

	public void setServicePressure(String servicePressure) {
		this.servicePressure = servicePressure;
	}

	public void setSiteEngineer(EntityReferenceData siteEngineer) {
		this.siteEngineer = siteEngineer;
	}

	public void setSpecificationNumber(BigDecimal specificationNumber) {
		this.specificationNumber = specificationNumber;
	}

	public void setSpecifyOthers(String specifyOthers) {
		this.specifyOthers = specifyOthers;
	}

	// Keeps the caller's Date object itself, so mutating it later alters this report's start time.
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public void setTestBroundies(String testBroundies) {
		this.testBroundies = testBroundies;
	}

	public void setTestDate(Date testDate) {
		this.testDate = testDate;
	}

	public void setTestDuration(Date testDuration) {
		this.testDuration = testDuration;
	}

	public void setTestMethod(Boolean testMethod) {
		this.testMethod = testMethod;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	public void setTypeOfFluidUsedForTest(String typeOfFluidUsedForTest) {
		this.typeOfFluidUsedForTest = typeOfFluidUsedForTest;
	}

}
