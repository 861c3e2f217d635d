/*
 * Abstract sailing-schedule line that extends DTODetailLineWithAdditional with the data of one
 * sailing. It holds the shipping line, vessel, voyage, loading and discharge ports, country,
 * estimated dates at both ports, the actual sailing date, a week count, transit-time text, a
 * remark, a selection flag and an attachment. Each value lives in its own private field behind a
 * getter and setter, with no validation and no link between fields. For example, nothing checks
 * that estimatedDatePOD falls after estimatedDatePOL.
 */
package com.alrito.modules.frm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * PROPERTY access makes JAXB read and write the getter/setter pairs, so renaming either method of
 * a pair changes or drops the bound property. Because the serial warning is suppressed, the
 * computed serialVersionUID shifts whenever fields change.
 */
@SuppressWarnings("serial")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)

public abstract class GeneratedDTOFRMSailingScheduleLine extends DTODetailLineWithAdditional implements Serializable{

	/**
	 * Stored as a BigDecimal, so fractional week counts can be represented. Nothing here derives
	 * this value from the estimated dates.
	 */
	private BigDecimal weeksNo;

	/**
	 * Boxed Boolean, so null, true and false are three distinct states. Unboxing a null result
	 * from getSelected() throws a NullPointerException.
	 */
	private Boolean selected;

	private DTOLargeData attachment;

	/**
	 * The three dates are independent java.util.Date values. The setters keep the caller's
	 * reference rather than a copy, so later mutation of that Date object changes this line.
	 */
	private Date actualSailingDate;

	private Date estimatedDatePOD;

	private Date estimatedDatePOL;

	/**
	 * Reference fields hold the EntityReferenceData object passed to the setter itself, not a
	 * copy, and they stay null until set.
	 */
	private EntityReferenceData country;

	private EntityReferenceData oceanVessel;

	private EntityReferenceData portOfDischarge;

	private EntityReferenceData portOfLoading;

	private EntityReferenceData shippingLine;

	private String remark;

	/**
	 * Transit time is free text here; no numeric transit value is stored or computed alongside it.
	 */
	private String transitTimeDescription;

	private String voyage;



    public BigDecimal getWeeksNo() {
        return weeksNo;
    }

    public Boolean getSelected() {
        return selected;
    }

    public DTOLargeData getAttachment() {
        return attachment;
    }

    public Date getActualSailingDate() {
        return actualSailingDate;
    }

    public Date getEstimatedDatePOD() {
        return estimatedDatePOD;
    }

    public Date getEstimatedDatePOL() {
        return estimatedDatePOL;
    }

    public EntityReferenceData getCountry() {
        return country;
    }

    public EntityReferenceData getOceanVessel() {
        return oceanVessel;
    }

    public EntityReferenceData getPortOfDischarge() {
        return portOfDischarge;
    }

    public EntityReferenceData getPortOfLoading() {
        return portOfLoading;
    }

    public EntityReferenceData getShippingLine() {
        return shippingLine;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransitTimeDescription() {
        return transitTimeDescription;
    }

    public String getVoyage() {
        return voyage;
    }

    public void setActualSailingDate(Date actualSailingDate) {
        this.actualSailingDate = actualSailingDate;
    }

    public void setAttachment(DTOLargeData attachment) {
        this.attachment = attachment;
    }

    public void setCountry(EntityReferenceData country) {
        this.country = country;
    }

    public void setEstimatedDatePOD(Date estimatedDatePOD) {
        this.estimatedDatePOD = estimatedDatePOD;
    }

    public void setEstimatedDatePOL(Date estimatedDatePOL) {
        this.estimatedDatePOL = estimatedDatePOL;
    }

    public void setOceanVessel(EntityReferenceData oceanVessel) {
        this.oceanVessel = oceanVessel;
    }

    public void setPortOfDischarge(EntityReferenceData portOfDischarge) {
        this.portOfDischarge = portOfDischarge;
    }

    public void setPortOfLoading(EntityReferenceData portOfLoading) {
        this.portOfLoading = portOfLoading;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setShippingLine(EntityReferenceData shippingLine) {
        this.shippingLine = shippingLine;
    }

    public void setTransitTimeDescription(String transitTimeDescription) {
        this.transitTimeDescription = transitTimeDescription;
    }

    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }

    public void setWeeksNo(BigDecimal weeksNo) {
        this.weeksNo = weeksNo;
    }

}
