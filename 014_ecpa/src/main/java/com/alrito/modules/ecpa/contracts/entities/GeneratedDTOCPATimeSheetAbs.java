/*
 * Abstract, serializable JAXB data holder that adds time-sheet values to DTOAbstractCPATimeSheet:
 * a total time stored both as a Date and as a BigDecimal, an approval flag, a status, a ledger
 * request id, a generated-request reference and numbered reference/description pairs 6 to 10.
 * Every member is a plain getter or setter with no checks or derived values. With PROPERTY access,
 * JAXB reads and writes through these getter/setter pairs rather than the private fields, so each
 * pair must stay matched.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPATimeSheetAbs extends DTOAbstractCPATimeSheet implements Serializable {

	/**
	 * Held apart from totalTime; nothing here derives one from the other, so code that sets one
	 * must also set the other wherever both must agree.
	 */
	private BigDecimal totalTimeInDecimal;
	/**
	 * A Boolean wrapper, so null (never set) stays distinct from false; callers that unbox it must
	 * handle null.
	 */
	private Boolean approvalRequested;
	private Date totalTime;
	private EntityReferenceData generatedRequest;
	/**
	 * Each refN field from 6 to 10 goes with the descriptionN field of the same number; the class
	 * does not link or check the pairs.
	 */
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	private String ledgerTransReqId;
	/**
	 * A free-form string; the setter accepts any value, including null.
	 */
	private String sheetStatus;

	public BigDecimal getTotalTimeInDecimal() {
		return totalTimeInDecimal;
	}

	public Boolean getApprovalRequested() {
		return approvalRequested;
	}

	public Date getTotalTime() {
		return totalTime;
	}

	public EntityReferenceData getGeneratedRequest() {
		return generatedRequest;
	}

	public EntityReferenceData getRef10() {
		return ref10;
	}

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public String getLedgerTransReqId() {
		return ledgerTransReqId;
	}

	public String getSheetStatus() {
		return sheetStatus;
	}

	public void setApprovalRequested(Boolean approvalRequested) {
		this.approvalRequested = approvalRequested;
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

	public void setGeneratedRequest(EntityReferenceData generatedRequest) {
		this.generatedRequest = generatedRequest;
	}

	public void setLedgerTransReqId(String ledgerTransReqId) {
		this.ledgerTransReqId = ledgerTransReqId;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public void setSheetStatus(String sheetStatus) {
		this.sheetStatus = sheetStatus;
	}

	public void setTotalTime(Date totalTime) {
		this.totalTime = totalTime;
	}

	public void setTotalTimeInDecimal(BigDecimal totalTimeInDecimal) {
		this.totalTimeInDecimal = totalTimeInDecimal;
	}

}
