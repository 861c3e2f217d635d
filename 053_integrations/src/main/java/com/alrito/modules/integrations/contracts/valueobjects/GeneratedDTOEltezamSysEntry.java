/*
 * Holds a flat set of dates, amounts, counters, codes and text fields, along with three child
 * lists, so the record can be exchanged as XML through JAXB and written with Java serialization.
 * Each private field is reached only through a getter and a setter that read or assign it
 * directly, with no validation, conversion or copying. Callers therefore keep related values
 * consistent themselves. Because the class is abstract, a subclass must be created before anything
 * can fill it. Values go in through setters and come out through getters, in no required call
 * order.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * PROPERTY access makes JAXB bind through the public getter/setter pairs, and it takes element
 * names from them (getNetPay gives netPay), so renaming an accessor renames or drops that element.
 * Serialization writes every non-transient field, so at runtime the EntityReferenceData values and
 * the list elements must also be serializable, or writeObject throws NotSerializableException. No
 * serialVersionUID is declared, so adding or removing a field changes the computed one, and
 * streams written before the change fail to deserialize.
 */
@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOEltezamSysEntry extends DTOLocalEntity implements Serializable  {



	// ============= basicSalary ==========
	private BigDecimal basicSalary;

	/**
	 * Returns the stored BigDecimal, or null if it was never set. Compare amounts with compareTo
	 * rather than equals, because equals also compares scale: 5000.0 and 5000.00 are unequal under
	 * equals, but compareTo returns 0.
	 */
	public  BigDecimal  getBasicSalary(){
		return basicSalary;
	}

	// ============= netPay ==========
	private BigDecimal netPay;

	/**
	 * Kept apart from basicSalary and payslipElements: nothing here derives one from another, so a
	 * caller that edits payslip elements must also set this value itself.
	 */
	public  BigDecimal  getNetPay(){
		return netPay;
	}

	// ============= appraisalEndDate ==========
	private Date appraisalEndDate;

	/**
	 * Returns the stored mutable Date instance itself, so calling setTime on the result changes
	 * this object too; copy it before editing. JAXB writes java.util.Date as an xs:dateTime value.
	 */
	public  Date  getAppraisalEndDate(){
		return appraisalEndDate;
	}

	// ============= appraisalStartDate ==========
	private Date appraisalStartDate;

	/**
	 * Nothing orders this against appraisalEndDate; a start later than the end is stored as given.
	 */
	public  Date  getAppraisalStartDate(){
		return appraisalStartDate;
	}

	// ============= birthDate ==========
	private Date birthDate;

	public  Date  getBirthDate(){
		return birthDate;
	}

	// ============= creationDate ==========
	private Date creationDate;

	/**
	 * Not filled automatically; it stays null until setCreationDate is called, and lastUpdateDate
	 * behaves the same way.
	 */
	public  Date  getCreationDate(){
		return creationDate;
	}

	// ============= decisionDate ==========
	private Date decisionDate;

	public  Date  getDecisionDate(){
		return decisionDate;
	}

	// ============= firstGradeDate ==========
	private Date firstGradeDate;

	/**
	 * Independent of gradeDate and stepDate; no ordering between these dates is kept.
	 */
	public  Date  getFirstGradeDate(){
		return firstGradeDate;
	}

	// ============= governmentHireDate ==========
	private Date governmentHireDate;

	public  Date  getGovernmentHireDate(){
		return governmentHireDate;
	}

	// ============= gradeDate ==========
	private Date gradeDate;

	public  Date  getGradeDate(){
		return gradeDate;
	}

	// ============= lastUpdateDate ==========
	private Date lastUpdateDate;

	public  Date  getLastUpdateDate(){
		return lastUpdateDate;
	}

	// ============= ministryHireDate ==========
	private Date ministryHireDate;

	public  Date  getMinistryHireDate(){
		return ministryHireDate;
	}

	// ============= nextPromotionDate ==========
	private Date nextPromotionDate;

	public  Date  getNextPromotionDate(){
		return nextPromotionDate;
	}

	// ============= paidDate ==========
	private Date paidDate;

	public  Date  getPaidDate(){
		return paidDate;
	}

	// ============= positionEndDate ==========
	private Date positionEndDate;

	public  Date  getPositionEndDate(){
		return positionEndDate;
	}

	// ============= positionStartDate ==========
	private Date positionStartDate;

	public  Date  getPositionStartDate(){
		return positionStartDate;
	}

	// ============= sendTime ==========
	private Date sendTime;

	/**
	 * Changes only through setSendTime; setting it leaves sendState untouched, and the reverse is
	 * also true.
	 */
	public  Date  getSendTime(){
		return sendTime;
	}

	// ============= stepDate ==========
	private Date stepDate;

	public  Date  getStepDate(){
		return stepDate;
	}

	// ============= terminationDate ==========
	private Date terminationDate;

	public  Date  getTerminationDate(){
		return terminationDate;
	}

	// ============= transactionEndDate ==========
	private Date transactionEndDate;

	/**
	 * Like the other dates, it is null until set and returned as the stored instance; no check
	 * ties it to transactionStartDate.
	 */
	public  Date  getTransactionEndDate(){
		return transactionEndDate;
	}

	// ============= transactionStartDate ==========
	private Date transactionStartDate;

	public  Date  getTransactionStartDate(){
		return transactionStartDate;
	}

	// ============= vacantDate ==========
	private Date vacantDate;

	public  Date  getVacantDate(){
		return vacantDate;
	}

	// ============= effectedDoc ==========
		private EntityReferenceData effectedDoc;

	/**
	 * Returns the shared EntityReferenceData reference, not a copy, so changes made through it are
	 * visible in this object.
	 */
	public  EntityReferenceData  getEffectedDoc(){
		return effectedDoc;
	}

	// ============= employee ==========
		private EntityReferenceData employee;

	/**
	 * Independent of employeeID and employeeName; the three can disagree because no code here
	 * keeps them in step.
	 */
	public  EntityReferenceData  getEmployee(){
		return employee;
	}

	// ============= gregorianMonth ==========
	private Integer gregorianMonth;

	/**
	 * A boxed Integer that is null until set, so unboxing it, as in int m = getGregorianMonth(),
	 * throws NullPointerException. There is no range check, so 0 or 13 is kept as given.
	 */
	public  Integer  getGregorianMonth(){
		return gregorianMonth;
	}

	// ============= gregorianYear ==========
	private Integer gregorianYear;

	public  Integer  getGregorianYear(){
		return gregorianYear;
	}

	// ============= hijriMonth ==========
	private Integer hijriMonth;

	/**
	 * Stored apart from gregorianMonth and gregorianYear; neither pair is converted from the other
	 * here.
	 */
	public  Integer  getHijriMonth(){
		return hijriMonth;
	}

	// ============= hijriYear ==========
	private Integer hijriYear;

	public  Integer  getHijriYear(){
		return hijriYear;
	}

	// ============= remainingAnnualBalance ==========
	private Integer remainingAnnualBalance;

	/**
	 * Any Integer, negative ones included, is kept as given; no arithmetic against
	 * eltezamVacations happens in this class.
	 */
	public  Integer  getRemainingAnnualBalance(){
		return remainingAnnualBalance;
	}

	// ============= remainingBusinessBalance ==========
	private Integer remainingBusinessBalance;

	public  Integer  getRemainingBusinessBalance(){
		return remainingBusinessBalance;
	}

	// ============= stepID ==========
	private Integer stepID;

	/**
	 * An Integer, unlike the String identifiers near it, so it is marshalled as a number and is
	 * subject to the same null-unboxing rule as the other counters.
	 */
	public  Integer  getStepID(){
		return stepID;
	}

	// ============= payslipElements ==========
	private List<DTOEltezamPayslipElementEntry> payslipElements = new ArrayList<>();

	/**
	 * Returns the live list, which starts as an empty ArrayList, so add and remove through it
	 * change this object directly. It is null only after setPayslipElements(null).
	 */
	public  List<DTOEltezamPayslipElementEntry>  getPayslipElements(){
		return payslipElements;
	}

	// ============= eltezamQualifications ==========
	private List<DTOEltezamQualificationEntry> eltezamQualifications = new ArrayList<>();

	/**
	 * Same live-list behaviour as getPayslipElements: it starts empty rather than null, and edits
	 * through the result change this object.
	 */
	public  List<DTOEltezamQualificationEntry>  getEltezamQualifications(){
		return eltezamQualifications;
	}

	// ============= eltezamVacations ==========
	private List<DTOEltezamVacationEntry> eltezamVacations = new ArrayList<>();

	/**
	 * Returns the stored list itself, empty by default. Entries added here are not checked against
	 * remainingAnnualBalance or remainingBusinessBalance.
	 */
	public  List<DTOEltezamVacationEntry>  getEltezamVacations(){
		return eltezamVacations;
	}

	// ============= actualJobNameCode ==========
	private String actualJobNameCode;

	public  String  getActualJobNameCode(){
		return actualJobNameCode;
	}

	// ============= actualJobNameDescription ==========
	private String actualJobNameDescription;

	public  String  getActualJobNameDescription(){
		return actualJobNameDescription;
	}

	// ============= actualOrganizationID ==========
	private String actualOrganizationID;

	public  String  getActualOrganizationID(){
		return actualOrganizationID;
	}

	// ============= actualOrganizationName ==========
	private String actualOrganizationName;

	public  String  getActualOrganizationName(){
		return actualOrganizationName;
	}

	// ============= appraisalID ==========
	private String appraisalID;

	public  String  getAppraisalID(){
		return appraisalID;
	}

	// ============= appraisalResult ==========
	private String appraisalResult;

	public  String  getAppraisalResult(){
		return appraisalResult;
	}

	// ============= appraisalTransactionType ==========
	private String appraisalTransactionType;

	public  String  getAppraisalTransactionType(){
		return appraisalTransactionType;
	}

	// ============= appraisalTypeCode ==========
	private String appraisalTypeCode;

	public  String  getAppraisalTypeCode(){
		return appraisalTypeCode;
	}

	// ============= bloodTypeCode ==========
	private String bloodTypeCode;

	public  String  getBloodTypeCode(){
		return bloodTypeCode;
	}

	// ============= decisionNumber ==========
	private String decisionNumber;

	public  String  getDecisionNumber(){
		return decisionNumber;
	}

	// ============= emailAddress ==========
	private String emailAddress;

	public  String  getEmailAddress(){
		return emailAddress;
	}

	// ============= employeeID ==========
	private String employeeID;

	/**
	 * Held as a String, so leading zeros survive: 00123 stays 00123, whereas an Integer would
	 * become 123.
	 */
	public  String  getEmployeeID(){
		return employeeID;
	}

	// ============= employeeName ==========
	private String employeeName;

	public  String  getEmployeeName(){
		return employeeName;
	}

	// ============= employeeStatusCode ==========
	private String employeeStatusCode;

	public  String  getEmployeeStatusCode(){
		return employeeStatusCode;
	}

	// ============= employmentTypeCode ==========
	private String employmentTypeCode;

	public  String  getEmploymentTypeCode(){
		return employmentTypeCode;
	}

	// ============= employmentTypeDescription ==========
	private String employmentTypeDescription;

	public  String  getEmploymentTypeDescription(){
		return employmentTypeDescription;
	}

	// ============= errorCode ==========
	private String errorCode;

	public  String  getErrorCode(){
		return errorCode;
	}

	// ============= errorMessage ==========
	private String errorMessage;

	/**
	 * Paired with errorCode only by name; either one can be set without the other.
	 */
	public  String  getErrorMessage(){
		return errorMessage;
	}

	// ============= firstNameAr ==========
	private String firstNameAr;

	public  String  getFirstNameAr(){
		return firstNameAr;
	}

	// ============= firstNameEn ==========
	private String firstNameEn;

	public  String  getFirstNameEn(){
		return firstNameEn;
	}

	// ============= genderCode ==========
	private String genderCode;

	public  String  getGenderCode(){
		return genderCode;
	}

	// ============= healthStatusCode ==========
	private String healthStatusCode;

	public  String  getHealthStatusCode(){
		return healthStatusCode;
	}

	// ============= iqamaNumber ==========
	private String iqamaNumber;

	public  String  getIqamaNumber(){
		return iqamaNumber;
	}

	// ============= isActive ==========
	private String isActive;

	/**
	 * Typed as String, not boolean, so JAXB writes the text exactly as stored and callers must
	 * compare strings. A null here is distinct from any stored value.
	 */
	public  String  getIsActive(){
		return isActive;
	}

	// ============= jobCatChain ==========
	private String jobCatChain;

	public  String  getJobCatChain(){
		return jobCatChain;
	}

	// ============= jobClassCode ==========
	private String jobClassCode;

	public  String  getJobClassCode(){
		return jobClassCode;
	}

	// ============= jobClassDescription ==========
	private String jobClassDescription;

	public  String  getJobClassDescription(){
		return jobClassDescription;
	}

	// ============= jobNameCode ==========
	private String jobNameCode;

	public  String  getJobNameCode(){
		return jobNameCode;
	}

	// ============= jobNameDescription ==========
	private String jobNameDescription;

	public  String  getJobNameDescription(){
		return jobNameDescription;
	}

	// ============= jobNumber ==========
	private String jobNumber;

	public  String  getJobNumber(){
		return jobNumber;
	}

	// ============= jobOrganizationID ==========
	private String jobOrganizationID;

	public  String  getJobOrganizationID(){
		return jobOrganizationID;
	}

	// ============= jobOrganizationName ==========
	private String jobOrganizationName;

	public  String  getJobOrganizationName(){
		return jobOrganizationName;
	}

	// ============= jobPositionCode ==========
	private String jobPositionCode;

	public  String  getJobPositionCode(){
		return jobPositionCode;
	}

	// ============= jobTransactionCode ==========
	private String jobTransactionCode;

	public  String  getJobTransactionCode(){
		return jobTransactionCode;
	}

	// ============= lastNameAr ==========
	private String lastNameAr;

	public  String  getLastNameAr(){
		return lastNameAr;
	}

	// ============= lastNameEn ==========
	private String lastNameEn;

	public  String  getLastNameEn(){
		return lastNameEn;
	}

	// ============= locationCode ==========
	private String locationCode;

	public  String  getLocationCode(){
		return locationCode;
	}

	// ============= maritalStatusCode ==========
	private String maritalStatusCode;

	public  String  getMaritalStatusCode(){
		return maritalStatusCode;
	}

	// ============= mobile ==========
	private String mobile;

	public  String  getMobile(){
		return mobile;
	}

	// ============= nationalID ==========
	private String nationalID;

	public  String  getNationalID(){
		return nationalID;
	}

	// ============= nationalityCode ==========
	private String nationalityCode;

	public  String  getNationalityCode(){
		return nationalityCode;
	}

	// ============= operation ==========
	private String operation;

	public  String  getOperation(){
		return operation;
	}

	// ============= positionOrganizationID ==========
	private String positionOrganizationID;

	public  String  getPositionOrganizationID(){
		return positionOrganizationID;
	}

	// ============= positionOrganizationName ==========
	private String positionOrganizationName;

	public  String  getPositionOrganizationName(){
		return positionOrganizationName;
	}

	// ============= positionStatus ==========
	private String positionStatus;

	public  String  getPositionStatus(){
		return positionStatus;
	}

	// ============= rankCode ==========
	private String rankCode;

	public  String  getRankCode(){
		return rankCode;
	}

	// ============= rankDescription ==========
	private String rankDescription;

	public  String  getRankDescription(){
		return rankDescription;
	}

	// ============= ratingCode ==========
	private String ratingCode;

	public  String  getRatingCode(){
		return ratingCode;
	}

	// ============= religionCode ==========
	private String religionCode;

	public  String  getReligionCode(){
		return religionCode;
	}

	// ============= requestNumber ==========
	private String requestNumber;

	public  String  getRequestNumber(){
		return requestNumber;
	}

	// ============= requestXML ==========
	private String requestXML;

	/**
	 * Held as plain text. When this object is marshalled, JAXB escapes characters such as < and &,
	 * so stored markup is written as element text, not as nested elements.
	 */
	public  String  getRequestXML(){
		return requestXML;
	}

	// ============= responseXML ==========
	private String responseXML;

	public  String  getResponseXML(){
		return responseXML;
	}

	// ============= secondNameAr ==========
	private String secondNameAr;

	public  String  getSecondNameAr(){
		return secondNameAr;
	}

	// ============= secondNameEn ==========
	private String secondNameEn;

	public  String  getSecondNameEn(){
		return secondNameEn;
	}

	// ============= sendState ==========
	private String sendState;

	/**
	 * Any String is accepted; no fixed set of values is enforced here.
	 */
	public  String  getSendState(){
		return sendState;
	}

	// ============= subAgencyID ==========
	private String subAgencyID;

	public  String  getSubAgencyID(){
		return subAgencyID;
	}

	// ============= terminationReasonCode ==========
	private String terminationReasonCode;

	public  String  getTerminationReasonCode(){
		return terminationReasonCode;
	}

	// ============= thirdNameAr ==========
	private String thirdNameAr;

	public  String  getThirdNameAr(){
		return thirdNameAr;
	}

	// ============= thirdNameEn ==========
	private String thirdNameEn;

	public  String  getThirdNameEn(){
		return thirdNameEn;
	}

	// ============= transactionCode ==========
	private String transactionCode;

	public  String  getTransactionCode(){
		return transactionCode;
	}

	// ============= transactionDescription ==========
	private String transactionDescription;

	public  String  getTransactionDescription(){
		return transactionDescription;
	}

	/**
	 * Each setter below assigns its argument directly, with no trimming, validation or copying,
	 * and passing null clears the value.
	 */
	public void setActualJobNameCode(String actualJobNameCode) {
		this.actualJobNameCode = actualJobNameCode;
	}

	public void setActualJobNameDescription(String actualJobNameDescription) {
		this.actualJobNameDescription = actualJobNameDescription;
	}

	public void setActualOrganizationID(String actualOrganizationID) {
		this.actualOrganizationID = actualOrganizationID;
	}

	public void setActualOrganizationName(String actualOrganizationName) {
		this.actualOrganizationName = actualOrganizationName;
	}

	/**
	 * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to
	 * that Date show up here.
	 */
	public void setAppraisalEndDate(Date appraisalEndDate) {
		this.appraisalEndDate = appraisalEndDate;
	}

	public void setAppraisalID(String appraisalID) {
		this.appraisalID = appraisalID;
	}

	public void setAppraisalResult(String appraisalResult) {
		this.appraisalResult = appraisalResult;
	}

	public void setAppraisalStartDate(Date appraisalStartDate) {
		this.appraisalStartDate = appraisalStartDate;
	}

	public void setAppraisalTransactionType(String appraisalTransactionType) {
		this.appraisalTransactionType = appraisalTransactionType;
	}

	public void setAppraisalTypeCode(String appraisalTypeCode) {
		this.appraisalTypeCode = appraisalTypeCode;
	}

	/**
	 * Stores the BigDecimal with its scale unchanged, so 5000 and 5000.00 stay distinct and are
	 * marshalled as written.
	 */
	public void setBasicSalary(BigDecimal basicSalary) {
		this.basicSalary = basicSalary;
	}

	public void setBirthDate(Date birthDate) {
		this.birthDate = birthDate;
	}

	public void setBloodTypeCode(String bloodTypeCode) {
		this.bloodTypeCode = bloodTypeCode;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setDecisionDate(Date decisionDate) {
		this.decisionDate = decisionDate;
	}

	public void setDecisionNumber(String decisionNumber) {
		this.decisionNumber = decisionNumber;
	}

	/**
	 * Holds the given reference as is; null removes it.
	 */
	public void setEffectedDoc(EntityReferenceData effectedDoc) {
		this.effectedDoc = effectedDoc;
	}

	/**
	 * Replaces the list reference instead of copying its elements, so this object and the caller
	 * then share one list. Passing null makes getEltezamQualifications return null instead of the
	 * empty default.
	 */
	public void setEltezamQualifications(List<DTOEltezamQualificationEntry> eltezamQualifications) {
		this.eltezamQualifications = eltezamQualifications;
	}

	/**
	 * Shares the passed list, like setEltezamQualifications; null replaces the empty default.
	 */
	public void setEltezamVacations(List<DTOEltezamVacationEntry> eltezamVacations) {
		this.eltezamVacations = eltezamVacations;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setEmployee(EntityReferenceData employee) {
		this.employee = employee;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public void setEmployeeStatusCode(String employeeStatusCode) {
		this.employeeStatusCode = employeeStatusCode;
	}

	public void setEmploymentTypeCode(String employmentTypeCode) {
		this.employmentTypeCode = employmentTypeCode;
	}

	public void setEmploymentTypeDescription(String employmentTypeDescription) {
		this.employmentTypeDescription = employmentTypeDescription;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setFirstGradeDate(Date firstGradeDate) {
		this.firstGradeDate = firstGradeDate;
	}

	public void setFirstNameAr(String firstNameAr) {
		this.firstNameAr = firstNameAr;
	}

	public void setFirstNameEn(String firstNameEn) {
		this.firstNameEn = firstNameEn;
	}

	public void setGenderCode(String genderCode) {
		this.genderCode = genderCode;
	}

	public void setGovernmentHireDate(Date governmentHireDate) {
		this.governmentHireDate = governmentHireDate;
	}

	public void setGradeDate(Date gradeDate) {
		this.gradeDate = gradeDate;
	}

	/**
	 * No range check, so any Integer is stored; hijriMonth and the two year fields behave the same
	 * way.
	 */
	public void setGregorianMonth(Integer gregorianMonth) {
		this.gregorianMonth = gregorianMonth;
	}

	public void setGregorianYear(Integer gregorianYear) {
		this.gregorianYear = gregorianYear;
	}

	public void setHealthStatusCode(String healthStatusCode) {
		this.healthStatusCode = healthStatusCode;
	}

	public void setHijriMonth(Integer hijriMonth) {
		this.hijriMonth = hijriMonth;
	}

	public void setHijriYear(Integer hijriYear) {
		this.hijriYear = hijriYear;
	}

	public void setIqamaNumber(String iqamaNumber) {
		this.iqamaNumber = iqamaNumber;
	}

	/**
	 * Stores the text as given; nothing converts it to or checks it against a boolean.
	 */
	public void setIsActive(String isActive) {
		this.isActive = isActive;
	}

	public void setJobCatChain(String jobCatChain) {
		this.jobCatChain = jobCatChain;
	}

	public void setJobClassCode(String jobClassCode) {
		this.jobClassCode = jobClassCode;
	}

	public void setJobClassDescription(String jobClassDescription) {
		this.jobClassDescription = jobClassDescription;
	}

	public void setJobNameCode(String jobNameCode) {
		this.jobNameCode = jobNameCode;
	}

	public void setJobNameDescription(String jobNameDescription) {
		this.jobNameDescription = jobNameDescription;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public void setJobOrganizationID(String jobOrganizationID) {
		this.jobOrganizationID = jobOrganizationID;
	}

	public void setJobOrganizationName(String jobOrganizationName) {
		this.jobOrganizationName = jobOrganizationName;
	}

	public void setJobPositionCode(String jobPositionCode) {
		this.jobPositionCode = jobPositionCode;
	}

	public void setJobTransactionCode(String jobTransactionCode) {
		this.jobTransactionCode = jobTransactionCode;
	}

	public void setLastNameAr(String lastNameAr) {
		this.lastNameAr = lastNameAr;
	}

	public void setLastNameEn(String lastNameEn) {
		this.lastNameEn = lastNameEn;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public void setMaritalStatusCode(String maritalStatusCode) {
		this.maritalStatusCode = maritalStatusCode;
	}

	public void setMinistryHireDate(Date ministryHireDate) {
		this.ministryHireDate = ministryHireDate;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNationalID(String nationalID) {
		this.nationalID = nationalID;
	}

	public void setNationalityCode(String nationalityCode) {
		this.nationalityCode = nationalityCode;
	}

	/**
	 * Does not recompute from basicSalary or payslipElements; the value is stored exactly as
	 * passed.
	 */
	public void setNetPay(BigDecimal netPay) {
		this.netPay = netPay;
	}

	public void setNextPromotionDate(Date nextPromotionDate) {
		this.nextPromotionDate = nextPromotionDate;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setPaidDate(Date paidDate) {
		this.paidDate = paidDate;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list appear in
	 * getPayslipElements.
	 */
	public void setPayslipElements(List<DTOEltezamPayslipElementEntry> payslipElements) {
		this.payslipElements = payslipElements;
	}

	public void setPositionEndDate(Date positionEndDate) {
		this.positionEndDate = positionEndDate;
	}

	public void setPositionOrganizationID(String positionOrganizationID) {
		this.positionOrganizationID = positionOrganizationID;
	}

	public void setPositionOrganizationName(String positionOrganizationName) {
		this.positionOrganizationName = positionOrganizationName;
	}

	public void setPositionStartDate(Date positionStartDate) {
		this.positionStartDate = positionStartDate;
	}

	public void setPositionStatus(String positionStatus) {
		this.positionStatus = positionStatus;
	}

	public void setRankCode(String rankCode) {
		this.rankCode = rankCode;
	}

	public void setRankDescription(String rankDescription) {
		this.rankDescription = rankDescription;
	}

	public void setRatingCode(String ratingCode) {
		this.ratingCode = ratingCode;
	}

	public void setReligionCode(String religionCode) {
		this.religionCode = religionCode;
	}

	/**
	 * Accepts any Integer, including null and negative values, without checking it against
	 * vacation entries.
	 */
	public void setRemainingAnnualBalance(Integer remainingAnnualBalance) {
		this.remainingAnnualBalance = remainingAnnualBalance;
	}

	public void setRemainingBusinessBalance(Integer remainingBusinessBalance) {
		this.remainingBusinessBalance = remainingBusinessBalance;
	}

	public void setRequestNumber(String requestNumber) {
		this.requestNumber = requestNumber;
	}

	public void setRequestXML(String requestXML) {
		this.requestXML = requestXML;
	}

	/**
	 * Stores the text unparsed; nothing here checks that it is well-formed XML.
	 */
	public void setResponseXML(String responseXML) {
		this.responseXML = responseXML;
	}

	public void setSecondNameAr(String secondNameAr) {
		this.secondNameAr = secondNameAr;
	}

	public void setSecondNameEn(String secondNameEn) {
		this.secondNameEn = secondNameEn;
	}

	public void setSendState(String sendState) {
		this.sendState = sendState;
	}

	public void setSendTime(Date sendTime) {
		this.sendTime = sendTime;
	}

	public void setStepDate(Date stepDate) {
		this.stepDate = stepDate;
	}

	/**
	 * Stores the Integer as given; stepDate is not updated with it.
	 */
	public void setStepID(Integer stepID) {
		this.stepID = stepID;
	}

	public void setSubAgencyID(String subAgencyID) {
		this.subAgencyID = subAgencyID;
	}

	/**
	 * Does not change isActive or employeeStatusCode; each of these is set separately.
	 */
	public void setTerminationDate(Date terminationDate) {
		this.terminationDate = terminationDate;
	}

	public void setTerminationReasonCode(String terminationReasonCode) {
		this.terminationReasonCode = terminationReasonCode;
	}

	public void setThirdNameAr(String thirdNameAr) {
		this.thirdNameAr = thirdNameAr;
	}

	public void setThirdNameEn(String thirdNameEn) {
		this.thirdNameEn = thirdNameEn;
	}

	public void setTransactionCode(String transactionCode) {
		this.transactionCode = transactionCode;
	}

	public void setTransactionDescription(String transactionDescription) {
		this.transactionDescription = transactionDescription;
	}

	public void setTransactionEndDate(Date transactionEndDate) {
		this.transactionEndDate = transactionEndDate;
	}

	/**
	 * No check against transactionEndDate, so a start after the end is accepted.
	 */
	public void setTransactionStartDate(Date transactionStartDate) {
		this.transactionStartDate = transactionStartDate;
	}

	public void setVacantDate(Date vacantDate) {
		this.vacantDate = vacantDate;
	}
}
