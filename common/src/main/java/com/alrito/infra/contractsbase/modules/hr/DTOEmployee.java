/*
 * Carries an employee's master-file record: personal data, legal documents, references to job,
 * department and supervisor records, bank details, and numbered extra fields. Only contact info,
 * gender, birth date, nationality2, birth place, marital status, religion, residency and
 * qualifications have setters. All the other fields can only be read through this class.
 */
package com.alrito.infra.contractsbase.modules.hr;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class DTOEmployee extends MasterFileDTO {
    /**
     * The setters store the object they are given, so a caller that keeps that object and changes
     * it later also changes this record.
     */
    private DTOContactInfo contactInfo;
    private String gender;
    /**
     * Every date here is a mutable java.util.Date that its getter hands out as stored, so changing
     * a returned date changes this record.
     */
    private Date birthDate;
    /**
     * Links to other records, such as nationality2, birthPlace, employeeDepartment and supervisor,
     * are held as EntityReferenceData values rather than as full records.
     */
    private EntityReferenceData nationality2;
    private EntityReferenceData birthPlace;
    private String maritalStatus;
    private String religion;
    /**
     * residency, passport, workLicense, socialInsurance and healthInsurance all share the
     * DTOLegalDoc type, so code that reads one of these documents reads the others the same way.
     */
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc residency;
    /**
     * qualifications and attendants start as empty lists, so a new record reads back an empty list
     * rather than null.
     */
    private java.util.List<com.alrito.modules.commonbasic.contracts.details.DTOQualificationLine> qualifications = new java.util.ArrayList<>();
    /**
     * A BigDecimal, so equals also compares scale: 1.0 and 1.00 are unequal under equals but equal
     * under compareTo.
     */
    private BigDecimal empRate;
    private EntityReferenceData employeeDepartment;
    private EntityReferenceData organizationPosition;
    private EntityReferenceData hrEmployeeRef;
    private java.util.List<com.alrito.modules.commonbasic.contracts.details.DTOAttendantLine> attendants = new java.util.ArrayList<>();
    private Date commencementDate;
    private EntityReferenceData jobPosition;
    /**
     * Fields typed Object, such as bankId, ticketsNumber, ticketValue, empWorkPlace and
     * homelandContactInfo, carry whatever value was put in them, so a reader must check their
     * runtime type before casting.
     */
    private Object bankId;
    private String bankAccount;
    private String ibanNumber;
    private String jobTitle;
    private Object ticketsNumber;
    private com.alrito.contracts.common.dtos.DTOTimePeriod ticketsPeriod;
    private Object ticketValue;
    private Object empWorkPlace;
    private EntityReferenceData superPosition;
    private EntityReferenceData supervisor;
    private Date contractEndDate;
    private EntityReferenceData drivingLicense;
    private Date licenseEnd;
    private EntityReferenceData drivingLicenseType;
    private Object ssn;
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc passport;
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc workLicense;
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc socialInsurance;
    private com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc healthInsurance;
    private Object homelandContactInfo;
    private String laborID;
    private String orgaInsuranceId;
    private Object b1;
    private Object b2;
    private Object b3;
    private Object b4;
    private Object b5;
    /**
     * description6 to description20 and ref6 to ref10 are numbered Object fields with getters
     * only; each reads back null unless filled by other means.
     */
    private Object description6;
    private Object description7;
    private Object description8;
    private Object description9;
    private Object description10;
    private Object description11;
    private Object description12;
    private Object description13;
    private Object description14;
    private Object description15;
    private Object description16;
    private Object description17;
    private Object description18;
    private Object description19;
    private Object description20;
    private Object ref6;
    private Object ref7;
    private Object ref8;
    private Object ref9;
    private Object ref10;
    /**
     * departmentSection is a reference, while DTODepartmentSection is a separate record type with
     * its own employeeDepartment reference.
     */
    private EntityReferenceData departmentSection;
    private Date hiring;
    private String employeeState;
    private EntityReferenceData residencyPosition;
    private Object ensuredLegalEntity;
    private String insuranceCategory;
    /**
     * Spelled java.util.Date, but this is the same type as the imported Date used by the other
     * date fields.
     */
    private java.util.Date firingDate;
    /**
     * hasCar, salesMan, technician and collector are primitive booleans, so they read back false,
     * never null, when unset.
     */
    private boolean hasCar;
    private boolean salesMan;
    private boolean technician;
    /**
     * A DTOLargeData value held as a single field.
     */
    private com.alrito.contracts.common.dtos.DTOLargeData attachment;
    private String empBankBranchCode;
    private boolean collector;

    public DTOContactInfo getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(DTOContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public EntityReferenceData getNationality2() {
        return nationality2;
    }

    public void setNationality2(EntityReferenceData nationality2) {
        this.nationality2 = nationality2;
    }

    public EntityReferenceData getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(EntityReferenceData birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getResidency() {
        return residency;
    }

    public void setResidency(com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc residency) {
        this.residency = residency;
    }

    /**
     * Returns the stored list itself, so adding to it changes this record's qualifications.
     */
    public java.util.List<com.alrito.modules.commonbasic.contracts.details.DTOQualificationLine> getQualifications() {
        return qualifications;
    }

    /**
     * Stores the given list as it is, null included, so a later getQualifications returns null
     * rather than an empty list.
     */
    public void setQualifications(java.util.List<com.alrito.modules.commonbasic.contracts.details.DTOQualificationLine> qualifications) {
        this.qualifications = qualifications;
    }

    public BigDecimal getEmpRate() {
        return empRate;
    }

    public EntityReferenceData getEmployeeDepartment() {
        return employeeDepartment;
    }

    public EntityReferenceData getOrganizationPosition() {
        return organizationPosition;
    }

    public EntityReferenceData getHrEmployeeRef() {
        return hrEmployeeRef;
    }

    /**
     * Returns the stored list itself, so changes to it change this record's attendants.
     */
    public java.util.List<com.alrito.modules.commonbasic.contracts.details.DTOAttendantLine> getAttendants() {
        return attendants;
    }

    public Date getCommencementDate() {
        return commencementDate;
    }

    public EntityReferenceData getJobPosition() {
        return jobPosition;
    }

    public Object getBankId() {
        return bankId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public Object getTicketsNumber() {
        return ticketsNumber;
    }

    public com.alrito.contracts.common.dtos.DTOTimePeriod getTicketsPeriod() {
        return ticketsPeriod;
    }

    public Object getTicketValue() {
        return ticketValue;
    }

    public Object getEmpWorkPlace() {
        return empWorkPlace;
    }

    public EntityReferenceData getSuperPosition() {
        return superPosition;
    }

    public EntityReferenceData getSupervisor() {
        return supervisor;
    }

    public Date getContractEndDate() {
        return contractEndDate;
    }

    public EntityReferenceData getDrivingLicense() {
        return drivingLicense;
    }

    public Date getLicenseEnd() {
        return licenseEnd;
    }

    public EntityReferenceData getDrivingLicenseType() {
        return drivingLicenseType;
    }

    public Object getSsn() {
        return ssn;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getPassport() {
        return passport;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getWorkLicense() {
        return workLicense;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getSocialInsurance() {
        return socialInsurance;
    }

    public com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc getHealthInsurance() {
        return healthInsurance;
    }

    public Object getHomelandContactInfo() {
        return homelandContactInfo;
    }

    public String getLaborID() {
        return laborID;
    }

    public String getOrgaInsuranceId() {
        return orgaInsuranceId;
    }

    public Object getB1() {
        return b1;
    }

    public Object getB2() {
        return b2;
    }

    public Object getB3() {
        return b3;
    }

    public Object getB4() {
        return b4;
    }

    public Object getB5() {
        return b5;
    }

    public Object getDescription6() {
        return description6;
    }

    public Object getDescription7() {
        return description7;
    }

    public Object getDescription8() {
        return description8;
    }

    public Object getDescription9() {
        return description9;
    }

    public Object getDescription10() {
        return description10;
    }

    public Object getDescription11() {
        return description11;
    }

    public Object getDescription12() {
        return description12;
    }

    public Object getDescription13() {
        return description13;
    }

    public Object getDescription14() {
        return description14;
    }

    public Object getDescription15() {
        return description15;
    }

    public Object getDescription16() {
        return description16;
    }

    public Object getDescription17() {
        return description17;
    }

    public Object getDescription18() {
        return description18;
    }

    public Object getDescription19() {
        return description19;
    }

    public Object getDescription20() {
        return description20;
    }

    public Object getRef6() {
        return ref6;
    }

    public Object getRef7() {
        return ref7;
    }

    public Object getRef8() {
        return ref8;
    }

    public Object getRef9() {
        return ref9;
    }

    public Object getRef10() {
        return ref10;
    }

    public EntityReferenceData getDepartmentSection() {
        return departmentSection;
    }

    public Date getHiring() {
        return hiring;
    }

    public String getEmployeeState() {
        return employeeState;
    }

    public EntityReferenceData getResidencyPosition() {
        return residencyPosition;
    }

    public Object getEnsuredLegalEntity() {
        return ensuredLegalEntity;
    }

    public String getInsuranceCategory() {
        return insuranceCategory;
    }

    public java.util.Date getFiringDate() {
        return firingDate;
    }

    /**
     * Uses the get prefix on a primitive boolean. JavaBeans introspection accepts this as well as
     * is, so the property still reads as hasCar.
     */
    public boolean getHasCar() {
        return hasCar;
    }

    public boolean getSalesMan() {
        return salesMan;
    }

    public boolean getTechnician() {
        return technician;
    }

    public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
        return attachment;
    }

    public String getEmpBankBranchCode() {
        return empBankBranchCode;
    }

    /**
     * Same pattern as getHasCar: a get prefix on a primitive boolean that defaults to false.
     */
    public boolean getCollector() {
        return collector;
    }
}
