/*
 * Carries a project master record on top of MasterFileDTO: money and time figures as BigDecimal,
 * yes/no flags, counts, references to other records as EntityReferenceData, five line lists and a
 * few status strings. Every value goes in and out through a getter and setter pair, and under
 * property access XML binding works through those accessors, not the fields. No accessor computes,
 * validates or cross-checks anything. Totals, percentages and counts are only what a caller
 * stores, and changing one value never updates another.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProject extends MasterFileDTO implements Serializable {

/**
 * Null until set, with no check on sign, scale or range, so a percentage such as
 * currentFinishedPercen keeps whatever number the caller supplies.
 */
private java.math.BigDecimal capitalIncreaseValue;
private java.math.BigDecimal contractLocalCost;
private java.math.BigDecimal contractTotalCost;
private java.math.BigDecimal currentFinishedPercen;
private java.math.BigDecimal issuedCapital;
private java.math.BigDecimal paidCapital;
private java.math.BigDecimal rate;
private java.math.BigDecimal soldSharesValue;
private java.math.BigDecimal totalActualTime;
private java.math.BigDecimal totalPlannedTime;
private java.math.BigDecimal totalProjCost;
/**
 * Boxed Boolean, so each flag has three states: true, false, or null when never set; unboxing a
 * null getter result into a boolean throws NullPointerException.
 */
private Boolean forEveryOne;
private Boolean hasForeignPartners;
private com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails projectDetails;
private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
/**
 * Links to other records are held only as EntityReferenceData values, and the class keeps no rule
 * between them.
 */
private EntityReferenceData companyLegalType;
private EntityReferenceData cpaProjectCopyFrom;
private EntityReferenceData customer;
private EntityReferenceData mediator;
private EntityReferenceData mileStoneGroup;
private EntityReferenceData phasesDisciplineGroup;
/**
 * The unnumbered projectClass comes after the numbered slots in field order; there is no
 * projectClass1, and each slot is set on its own.
 */
private EntityReferenceData projectClass2;
private EntityReferenceData projectClass3;
private EntityReferenceData projectClass4;
private EntityReferenceData projectClass5;
private EntityReferenceData projectClass6;
private EntityReferenceData projectClass7;
private EntityReferenceData projectClass8;
private EntityReferenceData projectClass;
private EntityReferenceData salesQuotation;
/**
 * Integer rather than int, so a count defaults to null instead of zero; nothing ties it to the
 * size of any list here.
 */
private Integer branchesCount;
private Integer extractsCount;
private Integer overdueChamberYears;
private Integer partnersCount;
private Integer saleContractsCount;
/**
 * Each of the five lists gets its own empty ArrayList per instance, so no two objects share one.
 * Getters return a non-null, modifiable list until a setter replaces it.
 */
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPADiscipMilestoneLine> details = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjDisciplineLine> disciplines = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjMilestoneLine> milestones = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectAutoInvLine> autoInvLines = new java.util.ArrayList<>();
private java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPATeamworkLine> teamworkLines = new java.util.ArrayList<>();
/**
 * Plain strings with no format or value check; empIDs is kept as one string and is never split or
 * parsed here.
 */
private String empIDs;
private String projectStatus;
private String taxAuthorityCode;
private String userStatus;

    /**
     * Subclass constructors reach this, which leaves every scalar and reference field null and
     * every list empty.
     */
    public GeneratedDTOCPAProject() {
    }

     /**
      * Returns the live list, not a copy, so adding lines to it changes this object directly.
      */
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectAutoInvLine> getAutoInvLines() {
        return autoInvLines;
    }

    
     public Integer getBranchesCount() {
        return branchesCount;
    }

    
     public java.math.BigDecimal getCapitalIncreaseValue() {
        return capitalIncreaseValue;
    }

    
     public EntityReferenceData getCompanyLegalType() {
        return companyLegalType;
    }

    
     public java.math.BigDecimal getContractLocalCost() {
        return contractLocalCost;
    }

    
     public java.math.BigDecimal getContractTotalCost() {
        return contractTotalCost;
    }

    
     public EntityReferenceData getCpaProjectCopyFrom() {
        return cpaProjectCopyFrom;
    }

    
     /**
      * Returns the stored value as is; it is not derived from the milestones or their finished
      * percentages.
      */
     public java.math.BigDecimal getCurrentFinishedPercen() {
        return currentFinishedPercen;
    }

    
     public EntityReferenceData getCustomer() {
        return customer;
    }

    
     /**
      * These discipline-milestone lines sit in a list separate from disciplines and milestones,
      * with no link kept between the three, so keeping them consistent is left to callers.
      */
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPADiscipMilestoneLine> getDetails() {
        return details;
    }

    
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjDisciplineLine> getDisciplines() {
        return disciplines;
    }

    
     public String getEmpIDs() {
        return empIDs;
    }

    
     public Integer getExtractsCount() {
        return extractsCount;
    }

    
     /**
      * May return null when the flag was never set; see the field note on boxed flags.
      */
     public Boolean getForEveryOne() {
        return forEveryOne;
    }

    
     public Boolean getHasForeignPartners() {
        return hasForeignPartners;
    }

    
     public java.math.BigDecimal getIssuedCapital() {
        return issuedCapital;
    }

    
     public EntityReferenceData getMediator() {
        return mediator;
    }

    
     public EntityReferenceData getMileStoneGroup() {
        return mileStoneGroup;
    }

    
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjMilestoneLine> getMilestones() {
        return milestones;
    }

    
     public Integer getOverdueChamberYears() {
        return overdueChamberYears;
    }

    
     public java.math.BigDecimal getPaidCapital() {
        return paidCapital;
    }

    
     public Integer getPartnersCount() {
        return partnersCount;
    }

    
     public EntityReferenceData getPhasesDisciplineGroup() {
        return phasesDisciplineGroup;
    }

    
     public EntityReferenceData getProjectClass() {
        return projectClass;
    }

    
     public EntityReferenceData getProjectClass2() {
        return projectClass2;
    }

    
     public EntityReferenceData getProjectClass3() {
        return projectClass3;
    }

    
     public EntityReferenceData getProjectClass4() {
        return projectClass4;
    }

    
     public EntityReferenceData getProjectClass5() {
        return projectClass5;
    }

    
     public EntityReferenceData getProjectClass6() {
        return projectClass6;
    }

    
     public EntityReferenceData getProjectClass7() {
        return projectClass7;
    }

    
     public EntityReferenceData getProjectClass8() {
        return projectClass8;
    }

    
     public com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails getProjectDetails() {
        return projectDetails;
    }

    
     public String getProjectStatus() {
        return projectStatus;
    }

    
     public java.math.BigDecimal getRate() {
        return rate;
    }

    
     /**
      * A stored count only; it is not checked against any list or reference held here.
      */
     public Integer getSaleContractsCount() {
        return saleContractsCount;
    }

    
     public EntityReferenceData getSalesQuotation() {
        return salesQuotation;
    }

    
     public java.math.BigDecimal getSoldSharesValue() {
        return soldSharesValue;
    }

    
     /**
      * Typed DTOSubsidiaryOwner, so despite the plural name this holds a single object, not a
      * collection.
      */
     public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
        return subsidiaryAccounts;
    }

    
     public String getTaxAuthorityCode() {
        return taxAuthorityCode;
    }

    
     public java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPATeamworkLine> getTeamworkLines() {
        return teamworkLines;
    }

    
     public java.math.BigDecimal getTotalActualTime() {
        return totalActualTime;
    }

    
     public java.math.BigDecimal getTotalPlannedTime() {
        return totalPlannedTime;
    }

    
     /**
      * Stored, not summed from contractLocalCost, contractTotalCost or any line list, so the
      * figures can disagree.
      */
     public java.math.BigDecimal getTotalProjCost() {
        return totalProjCost;
    }

    
   public String getUserStatus() {
        return userStatus;
    }

   
     /**
      * Replaces the list reference as given; passing null makes getAutoInvLines return null, so a
      * caller that iterates without a check then fails.
      */
     public void setAutoInvLines(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjectAutoInvLine> value) {
        this.autoInvLines = value;
    }

   /**
    * Accepts null or any int value, negative ones included.
    */
   public void setBranchesCount(Integer value) {
        this.branchesCount = value;
    }

   public void setCapitalIncreaseValue(java.math.BigDecimal value) {
        this.capitalIncreaseValue = value;
    }

   public void setCompanyLegalType(EntityReferenceData value) {
        this.companyLegalType = value;
    }

   public void setContractLocalCost(java.math.BigDecimal value) {
        this.contractLocalCost = value;
    }

   public void setContractTotalCost(java.math.BigDecimal value) {
        this.contractTotalCost = value;
    }

   public void setCpaProjectCopyFrom(EntityReferenceData value) {
        this.cpaProjectCopyFrom = value;
    }

   /**
    * No range check: setting 150 stores 150, and getCurrentFinishedPercen returns it unchanged.
    */
   public void setCurrentFinishedPercen(java.math.BigDecimal value) {
        this.currentFinishedPercen = value;
    }

   public void setCustomer(EntityReferenceData value) {
        this.customer = value;
    }

   /**
    * The same null and sharing rules hold for every list setter: the passed list is kept by
    * reference, and null is stored as null.
    */
   public void setDetails(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPADiscipMilestoneLine> value) {
        this.details = value;
    }

   public void setDisciplines(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjDisciplineLine> value) {
        this.disciplines = value;
    }

   public void setEmpIDs(String value) {
        this.empIDs = value;
    }

   public void setExtractsCount(Integer value) {
        this.extractsCount = value;
    }

   /**
    * Null is allowed and later comes back from getForEveryOne as null.
    */
   public void setForEveryOne(Boolean value) {
        this.forEveryOne = value;
    }

   public void setHasForeignPartners(Boolean value) {
        this.hasForeignPartners = value;
    }

   public void setIssuedCapital(java.math.BigDecimal value) {
        this.issuedCapital = value;
    }

   public void setMediator(EntityReferenceData value) {
        this.mediator = value;
    }

   public void setMileStoneGroup(EntityReferenceData value) {
        this.mileStoneGroup = value;
    }

   public void setMilestones(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPAProjMilestoneLine> value) {
        this.milestones = value;
    }

   public void setOverdueChamberYears(Integer value) {
        this.overdueChamberYears = value;
    }

   public void setPaidCapital(java.math.BigDecimal value) {
        this.paidCapital = value;
    }

   public void setPartnersCount(Integer value) {
        this.partnersCount = value;
    }

   public void setPhasesDisciplineGroup(EntityReferenceData value) {
        this.phasesDisciplineGroup = value;
    }

   /**
    * Setting one class slot leaves the other seven untouched.
    */
   public void setProjectClass(EntityReferenceData value) {
        this.projectClass = value;
    }

   public void setProjectClass2(EntityReferenceData value) {
        this.projectClass2 = value;
    }

   public void setProjectClass3(EntityReferenceData value) {
        this.projectClass3 = value;
    }

   public void setProjectClass4(EntityReferenceData value) {
        this.projectClass4 = value;
    }

   public void setProjectClass5(EntityReferenceData value) {
        this.projectClass5 = value;
    }

   public void setProjectClass6(EntityReferenceData value) {
        this.projectClass6 = value;
    }

   public void setProjectClass7(EntityReferenceData value) {
        this.projectClass7 = value;
    }

   public void setProjectClass8(EntityReferenceData value) {
        this.projectClass8 = value;
    }

   /**
    * Keeps the passed DTOCPAProjectDetails object itself, so later changes made to it through
    * another reference show through getProjectDetails.
    */
   public void setProjectDetails(com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails value) {
        this.projectDetails = value;
    }

   public void setProjectStatus(String value) {
        this.projectStatus = value;
    }

   public void setRate(java.math.BigDecimal value) {
        this.rate = value;
    }

   public void setSaleContractsCount(Integer value) {
        this.saleContractsCount = value;
    }

   public void setSalesQuotation(EntityReferenceData value) {
        this.salesQuotation = value;
    }

   public void setSoldSharesValue(java.math.BigDecimal value) {
        this.soldSharesValue = value;
    }

   /**
    * Stores the single owner object by reference, with no copy or validation.
    */
   public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner value) {
        this.subsidiaryAccounts = value;
    }

   public void setTaxAuthorityCode(String value) {
        this.taxAuthorityCode = value;
    }

   public void setTeamworkLines(java.util.List<com.alrito.modules.ecpa.contracts.details.DTOCPATeamworkLine> value) {
        this.teamworkLines = value;
    }

   /**
    * totalActualTime and totalPlannedTime are independent, and no comparison or overrun check is
    * made between them.
    */
   public void setTotalActualTime(java.math.BigDecimal value) {
        this.totalActualTime = value;
    }

   public void setTotalPlannedTime(java.math.BigDecimal value) {
        this.totalPlannedTime = value;
    }

   public void setTotalProjCost(java.math.BigDecimal value) {
        this.totalProjCost = value;
    }

   /**
    * userStatus and projectStatus are separate strings, and setting one never changes the other.
    */
   public void setUserStatus(String value) {
        this.userStatus = value;
    }
    
}
