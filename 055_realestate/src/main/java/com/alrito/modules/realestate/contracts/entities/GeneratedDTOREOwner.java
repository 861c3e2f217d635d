/*
 * Holds an owner master record with three role flags (buyer, investor and owner) and several value
 * objects: contact, residency, tax and subsidiary accounts, plus a money value. It also holds five
 * references, ten attachment slots, five description strings, an alternate code, an owner type and
 * a list of owner lines. Every member is a plain field behind a getter and setter. Nothing
 * validates, derives or links fields, so the three flags may, for example, all be true or all be
 * null at once. JAXB reads and writes each getter and setter pair as an XML property.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOContactInfo;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOLegalDoc;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREOwner extends MasterFileDTO implements Serializable {

    /**
     * Each role flag is a Boolean wrapper and can be true, false or null. Unboxing a null flag
     * into boolean throws NullPointerException, so test for null first.
     */
    private Boolean buyer;
    private Boolean investor;
    private Boolean owner;
    private DTOContactInfo contactInfo;
    /**
     * The ten DTOLargeData slots are separate properties rather than a list. Each slot is bound by
     * JAXB under its own name, and another slot would need its own field, getter and setter.
     */
    private DTOLargeData attachment1;
    private DTOLargeData attachment10;
    private DTOLargeData attachment2;
    private DTOLargeData attachment3;
    private DTOLargeData attachment4;
    private DTOLargeData attachment5;
    private DTOLargeData attachment6;
    private DTOLargeData attachment7;
    private DTOLargeData attachment8;
    private DTOLargeData attachment9;
    private DTOLegalDoc residency;
    /**
     * A DTOMoney value object rather than a BigDecimal, and null until set.
     */
    private DTOMoney financialBenefits;
    /**
     * Holds a single DTOSubsidiaryOwner object, not a collection.
     */
    private DTOSubsidiaryOwner subsidiaryAccounts;
    /**
     * taxInfo and the taxPlan reference are independent: setting one never changes the other.
     */
    private DTOTaxInfo taxInfo;
    /**
     * customerSupplier and leadOrPotential are separate references. Both may be set at once, since
     * assigning one does not clear the other.
     */
    private EntityReferenceData customerSupplier;
    private EntityReferenceData leadOrPotential;
    private EntityReferenceData nationality;
    private EntityReferenceData salesMan;
    private EntityReferenceData taxPlan;
    /**
     * Starts as an empty ArrayList so getDetails is non-null on a new instance. The getter returns
     * this live list and setDetails replaces it whole.
     */
    private List<com.alrito.modules.realestate.contracts.details.DTOREOwnerLines> details = new ArrayList<com.alrito.modules.realestate.contracts.details.DTOREOwnerLines>();
    /**
     * A free string with no format or uniqueness check in this class.
     */
    private String altCode;
    /**
     * Five free-text strings, description6 through description10, stored and returned unchanged.
     */
    private String description10;
    private String description6;
    private String description7;
    private String description8;
    private String description9;
    /**
     * A plain String, so any value is accepted. No set of allowed owner types is enforced here.
     */
    private String ownerType;

    /**
     * Returns the wrapper as stored, which is null when it was never set or was set to null.
     */
    public Boolean getBuyer() {
        return this.buyer;
    }

    public Boolean getInvestor() {
        return this.investor;
    }

    public Boolean getOwner() {
        return this.owner;
    }

    public DTOContactInfo getContactInfo() {
        return this.contactInfo;
    }

    /**
     * Each attachment getter returns the stored DTOLargeData object itself, so changes made
     * through it affect this DTO.
     */
    public DTOLargeData getAttachment1() {
        return this.attachment1;
    }

    public DTOLargeData getAttachment10() {
        return this.attachment10;
    }

    public DTOLargeData getAttachment2() {
        return this.attachment2;
    }

    public DTOLargeData getAttachment3() {
        return this.attachment3;
    }

    public DTOLargeData getAttachment4() {
        return this.attachment4;
    }

    public DTOLargeData getAttachment5() {
        return this.attachment5;
    }

    public DTOLargeData getAttachment6() {
        return this.attachment6;
    }

    public DTOLargeData getAttachment7() {
        return this.attachment7;
    }

    public DTOLargeData getAttachment8() {
        return this.attachment8;
    }

    public DTOLargeData getAttachment9() {
        return this.attachment9;
    }

    public DTOLegalDoc getResidency() {
        return this.residency;
    }

    public DTOMoney getFinancialBenefits() {
        return this.financialBenefits;
    }

    public DTOSubsidiaryOwner getSubsidiaryAccounts() {
        return this.subsidiaryAccounts;
    }

    public DTOTaxInfo getTaxInfo() {
        return this.taxInfo;
    }

    public EntityReferenceData getCustomerSupplier() {
        return this.customerSupplier;
    }

    public EntityReferenceData getLeadOrPotential() {
        return this.leadOrPotential;
    }

    public EntityReferenceData getNationality() {
        return this.nationality;
    }

    public EntityReferenceData getSalesMan() {
        return this.salesMan;
    }

    public EntityReferenceData getTaxPlan() {
        return this.taxPlan;
    }

    /**
     * Returns the same list object held in the field, so adding rows through it changes this DTO
     * directly.
     */
    public List<com.alrito.modules.realestate.contracts.details.DTOREOwnerLines> getDetails() {
        return this.details;
    }

    public String getAltCode() {
        return this.altCode;
    }

    public String getDescription10() {
        return this.description10;
    }

    public String getDescription6() {
        return this.description6;
    }

    public String getDescription7() {
        return this.description7;
    }

    public String getDescription8() {
        return this.description8;
    }

    public String getDescription9() {
        return this.description9;
    }

    public String getOwnerType() {
        return this.ownerType;
    }

    public void setAltCode(String altCode) {
        this.altCode = altCode;
    }

    /**
     * Each attachment setter replaces only its own slot. Assigning attachment1 leaves attachment10
     * untouched, although the names share a prefix.
     */
    public void setAttachment1(DTOLargeData attachment1) {
        this.attachment1 = attachment1;
    }

    public void setAttachment10(DTOLargeData attachment10) {
        this.attachment10 = attachment10;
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

    public void setAttachment6(DTOLargeData attachment6) {
        this.attachment6 = attachment6;
    }

    public void setAttachment7(DTOLargeData attachment7) {
        this.attachment7 = attachment7;
    }

    public void setAttachment8(DTOLargeData attachment8) {
        this.attachment8 = attachment8;
    }

    public void setAttachment9(DTOLargeData attachment9) {
        this.attachment9 = attachment9;
    }

    /**
     * Accepts null, which puts the flag back to the unknown state rather than false.
     */
    public void setBuyer(Boolean buyer) {
        this.buyer = buyer;
    }

    public void setContactInfo(DTOContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setCustomerSupplier(EntityReferenceData customerSupplier) {
        this.customerSupplier = customerSupplier;
    }

    public void setDescription10(String description10) {
        this.description10 = description10;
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
     * Keeps the caller's list, not a copy. Null makes getDetails return null until a new list is
     * set.
     */
    public void setDetails(List<com.alrito.modules.realestate.contracts.details.DTOREOwnerLines> details) {
        this.details = details;
    }

    public void setFinancialBenefits(DTOMoney financialBenefits) {
        this.financialBenefits = financialBenefits;
    }

    public void setInvestor(Boolean investor) {
        this.investor = investor;
    }

    public void setLeadOrPotential(EntityReferenceData leadOrPotential) {
        this.leadOrPotential = leadOrPotential;
    }

    public void setNationality(EntityReferenceData nationality) {
        this.nationality = nationality;
    }

    /**
     * Changes only the owner flag; buyer and investor keep their values, so roles may overlap.
     */
    public void setOwner(Boolean owner) {
        this.owner = owner;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setResidency(DTOLegalDoc residency) {
        this.residency = residency;
    }

    public void setSalesMan(EntityReferenceData salesMan) {
        this.salesMan = salesMan;
    }

    public void setSubsidiaryAccounts(DTOSubsidiaryOwner subsidiaryAccounts) {
        this.subsidiaryAccounts = subsidiaryAccounts;
    }

    public void setTaxInfo(DTOTaxInfo taxInfo) {
        this.taxInfo = taxInfo;
    }

    public void setTaxPlan(EntityReferenceData taxPlan) {
        this.taxPlan = taxPlan;
    }
}
