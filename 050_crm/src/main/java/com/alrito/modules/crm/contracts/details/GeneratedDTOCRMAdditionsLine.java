/*
 * Holds one additions line: a product reference, a DTOMoney amount alongside a plain
 * additionAmount decimal, agent and mediator shares, a branch net value, start and end dates, and
 * one DTOLargeData attachment. Getters and setters pass each field straight through with no
 * validation or derived values, and JAXB binds the class through these pairs.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.math.BigDecimal;
import java.util.Date;

@SuppressWarnings("all")
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMAdditionsLine extends DTODetailLineWithAdditional implements java.io.Serializable {

	/**
	 * additionAmount is a bare BigDecimal kept apart from the DTOMoney amount, so setting one
	 * never updates the other.
	 */
	public BigDecimal getAdditionAmount() {
		return additionAmount;
	}

	/**
	 * agentShare, mediatorShare and branchNetValue are stored independently. Nothing checks that
	 * they add up or stay within any range.
	 */
	public BigDecimal getAgentShare() {
		return agentShare;
	}

	public BigDecimal getBranchNetValue() {
		return branchNetValue;
	}

	public BigDecimal getMediatorShare() {
		return mediatorShare;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOMoney getAmount() {
		return amount;
	}

	/**
	 * There is no check that startIn comes before endIn, and either date may be null.
	 */
	public Date getEndIn() {
		return endIn;
	}

	public Date getStartIn() {
		return startIn;
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public void setAdditionAmount(BigDecimal additionAmount) {
		this.additionAmount = additionAmount;
	}

	public void setAgentShare(BigDecimal agentShare) {
		this.agentShare = agentShare;
	}

	public void setAmount(DTOMoney amount) {
		this.amount = amount;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setBranchNetValue(BigDecimal branchNetValue) {
		this.branchNetValue = branchNetValue;
	}

	public void setEndIn(Date endIn) {
		this.endIn = endIn;
	}

	public void setMediatorShare(BigDecimal mediatorShare) {
		this.mediatorShare = mediatorShare;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setStartIn(Date startIn) {
		this.startIn = startIn;
	}

	private BigDecimal additionAmount;
	private BigDecimal agentShare;
	private BigDecimal branchNetValue;
	private BigDecimal mediatorShare;
	private DTOLargeData attachment1;
	private DTOMoney amount;
	private Date endIn;
	private Date startIn;
	private EntityReferenceData product;

}
