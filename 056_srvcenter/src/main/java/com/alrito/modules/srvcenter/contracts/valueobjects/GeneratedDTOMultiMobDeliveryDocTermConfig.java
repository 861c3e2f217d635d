/*
 * Carries a term configuration of eight nullable Boolean switches named
 * consider...WhenCollectLines plus three entity references: collectedInvoiceTerm,
 * mobDeliveryDocBook and mobDeliveryDocTerm. As a JAXB value object with property access, its data
 * goes in and out only through the paired getters and setters, which pass values straight through.
 * The class only stores the switches and never reads them. It is abstract over DTOTermConfig, so a
 * concrete subclass is what gets instantiated.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOMultiMobDeliveryDocTermConfig extends DTOTermConfig
		implements Serializable {

    /**
     * The switches are Boolean wrappers with three states: TRUE, FALSE, and null when never set or
     * when the element is absent from the XML, because the constructor leaves them null. A
     * condition such as if (dto.getConsiderBranchWhenCollectLines()) throws NullPointerException
     * on null, so use Boolean.TRUE.equals(...) where null must count as false.
     */
    private Boolean considerAnalysisSetWhenCollectLines;
    private Boolean considerBranchWhenCollectLines;
    private Boolean considerCourierWhenCollectLines;
    private Boolean considerDeliverToWhenCollectLines;
    private Boolean considerDepartmentWhenCollectLines;
    private Boolean considerRegionWhenCollectLines;
    private Boolean considerSalesManWhenCollectLines;
    private Boolean considerSectorWhenCollectLines;
    /**
     * Unlike the switches, these are object references: null means no entity was given, and each
     * getter hands back the same object that was set.
     */
    private EntityReferenceData collectedInvoiceTerm;
    private EntityReferenceData mobDeliveryDocBook;
    private EntityReferenceData mobDeliveryDocTerm;
	public GeneratedDTOMultiMobDeliveryDocTermConfig() {
	}

 	/**
 	 * JAXB and JavaBeans recognise get-prefixed accessors for the Boolean wrapper; the is-prefix
 	 * is standard only for primitive boolean, so these getters must keep the get prefix to stay
 	 * bound.
 	 */
 	public Boolean getConsiderAnalysisSetWhenCollectLines() {
		return this.considerAnalysisSetWhenCollectLines;
	}

 	public Boolean getConsiderBranchWhenCollectLines() {
		return this.considerBranchWhenCollectLines;
	}

 	public Boolean getConsiderCourierWhenCollectLines() {
		return this.considerCourierWhenCollectLines;
	}

 	public Boolean getConsiderDeliverToWhenCollectLines() {
		return this.considerDeliverToWhenCollectLines;
	}

 	public Boolean getConsiderDepartmentWhenCollectLines() {
		return this.considerDepartmentWhenCollectLines;
	}

 	public Boolean getConsiderRegionWhenCollectLines() {
		return this.considerRegionWhenCollectLines;
	}

 	public Boolean getConsiderSalesManWhenCollectLines() {
		return this.considerSalesManWhenCollectLines;
	}

 	public Boolean getConsiderSectorWhenCollectLines() {
		return this.considerSectorWhenCollectLines;
	}

 	public EntityReferenceData getCollectedInvoiceTerm() {
		return this.collectedInvoiceTerm;
	}

 	public EntityReferenceData getMobDeliveryDocBook() {
		return this.mobDeliveryDocBook;
	}

 	public EntityReferenceData getMobDeliveryDocTerm() {
		return this.mobDeliveryDocTerm;
	}

	/**
	 * Each setter assigns its argument unchanged, null included, so a value stays until it is
	 * replaced; there is no reset or validation step.
	 */
	public void setCollectedInvoiceTerm(EntityReferenceData collectedInvoiceTerm) {
		 this.collectedInvoiceTerm = collectedInvoiceTerm;
	}

	/**
	 * Setting one switch leaves the other seven and the three references untouched, because every
	 * property has its own field.
	 */
	public void setConsiderAnalysisSetWhenCollectLines(Boolean considerAnalysisSetWhenCollectLines) {
		 this.considerAnalysisSetWhenCollectLines = considerAnalysisSetWhenCollectLines;
	}

	public void setConsiderBranchWhenCollectLines(Boolean considerBranchWhenCollectLines) {
		 this.considerBranchWhenCollectLines = considerBranchWhenCollectLines;
	}

	public void setConsiderCourierWhenCollectLines(Boolean considerCourierWhenCollectLines) {
		 this.considerCourierWhenCollectLines = considerCourierWhenCollectLines;
	}

	public void setConsiderDeliverToWhenCollectLines(Boolean considerDeliverToWhenCollectLines) {
		 this.considerDeliverToWhenCollectLines = considerDeliverToWhenCollectLines;
	}

	public void setConsiderDepartmentWhenCollectLines(Boolean considerDepartmentWhenCollectLines) {
		 this.considerDepartmentWhenCollectLines = considerDepartmentWhenCollectLines;
	}

	public void setConsiderRegionWhenCollectLines(Boolean considerRegionWhenCollectLines) {
		 this.considerRegionWhenCollectLines = considerRegionWhenCollectLines;
	}

	public void setConsiderSalesManWhenCollectLines(Boolean considerSalesManWhenCollectLines) {
		 this.considerSalesManWhenCollectLines = considerSalesManWhenCollectLines;
	}

	public void setConsiderSectorWhenCollectLines(Boolean considerSectorWhenCollectLines) {
		 this.considerSectorWhenCollectLines = considerSectorWhenCollectLines;
	}

	public void setMobDeliveryDocBook(EntityReferenceData mobDeliveryDocBook) {
		 this.mobDeliveryDocBook = mobDeliveryDocBook;
	}

	public void setMobDeliveryDocTerm(EntityReferenceData mobDeliveryDocTerm) {
		 this.mobDeliveryDocTerm = mobDeliveryDocTerm;
	}

}
