/*
 * Holds one custody receipt as a JAXB-bindable, serializable bean over DocumentFileDTO. It stores
 * a money value, an employee reference, a custody-type string, a ledger request id, a general
 * attachment, and a pledge flag with its own attachment. Every accessor touches only its own
 * field, so the class enforces no relation between them.
 */
package com.alrito.modules.housing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOMoney;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOHOCustodyReceiptDoc extends DocumentFileDTO implements Serializable{

	/**
	 * pledgeExist and pledgeAttachment are independent. Setting the flag to TRUE does not require
	 * an attachment, and clearing it does not remove one, so readers must check both; the flag
	 * itself may also be null.
	 */
	private Boolean pledgeExist;

	private DTOLargeData attachment;
	private DTOLargeData pledgeAttachment;

	private DTOMoney money;

	private EntityReferenceData employee;

	private String custodyType;
	/**
	 * The ledger request id is kept as an opaque String; nothing here creates, parses or checks
	 * it.
	 */
	private String ledgerTransReqId;

	public Boolean getPledgeExist() {
		return pledgeExist;
	}

	public DTOLargeData getAttachment() {
		return attachment;
	}

	public DTOLargeData getPledgeAttachment() {
		return pledgeAttachment;
	}

	public DTOMoney getMoney() {
		return money;
	}

	public EntityReferenceData getEmployee() {
		return employee;
	}

	public String getCustodyType() {
		return custodyType;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public void setAttachment(DTOLargeData attachment){
		this.attachment=attachment;
	}

	public void setCustodyType(String custodyType){
		this.custodyType=custodyType;
	}

	public void setEmployee(EntityReferenceData employee){
		this.employee=employee;
	}

	public void setLedgerTransReqId(String ledgerTransReqId){
		this.ledgerTransReqId=ledgerTransReqId;
	}

	public void setMoney(DTOMoney money){
		this.money=money;
	}

	public void setPledgeAttachment(DTOLargeData pledgeAttachment){
		this.pledgeAttachment=pledgeAttachment;
	}

	public void setPledgeExist(Boolean pledgeExist){
		this.pledgeExist=pledgeExist;
	}

}
