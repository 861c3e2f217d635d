/*
 * Represents a quality assurance document as a document-file record with its lines, an operation
 * sequence, and references to a quality engineer and a request. It implements IDTOQualityDoc by
 * answering fetchDetails from the same list that getDetails returns. Code written against that
 * interface therefore sees the lines without knowing this class.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOQualityAssuranceLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQualityAssuranceDoc extends DocumentFileDTO implements Serializable, IDTOQualityDoc {

	private List<DTOQualityAssuranceLine> details = new ArrayList<>();
	/**
	 * Boxed Integer, so null means unset; no range or ordering check is made here.
	 */
	private Integer operationSeq;
	private EntityReferenceData qualityEngineer;
	private EntityReferenceData request;

	public List<DTOQualityAssuranceLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOQualityAssuranceLine> details) {
		this.details = details;
	}

	@Override
	public List<DTOQualityAssuranceLine> fetchDetails() {
		// Delegates to getDetails, so a change to what getDetails returns also changes what the
		// interface sees.
		return getDetails();
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public EntityReferenceData getQualityEngineer() {
		return qualityEngineer;
	}

	public void setQualityEngineer(EntityReferenceData qualityEngineer) {
		this.qualityEngineer = qualityEngineer;
	}

	public EntityReferenceData getRequest() {
		return request;
	}

	public void setRequest(EntityReferenceData request) {
		this.request = request;
	}
}
