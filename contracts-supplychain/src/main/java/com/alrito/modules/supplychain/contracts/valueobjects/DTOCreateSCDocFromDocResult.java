package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCreateSCDocFromDocResult implements Serializable {

	private FlatObjectList details;
	private List<Object> extraDetails = new ArrayList<>();
	private List<Object> header = new ArrayList<>();
	private FlatObjectList paymentLines;
	private List<Object> scheduleLines = new ArrayList<>();
	private EntityReferenceData terms;

	public FlatObjectList getDetails() {
		return details;
	}

	public void setDetails(FlatObjectList details) {
		this.details = details;
	}

	public List<Object> getExtraDetails() {
		return extraDetails;
	}

	public void setExtraDetails(List<Object> extraDetails) {
		this.extraDetails = extraDetails;
	}

	public List<Object> getHeader() {
		return header;
	}

	public void setHeader(List<Object> header) {
		this.header = header;
	}

	public FlatObjectList getPaymentLines() {
		return paymentLines;
	}

	public void setPaymentLines(FlatObjectList paymentLines) {
		this.paymentLines = paymentLines;
	}

	public List<Object> getScheduleLines() {
		return scheduleLines;
	}

	public void setScheduleLines(List<Object> scheduleLines) {
		this.scheduleLines = scheduleLines;
	}

	public EntityReferenceData getTerms() {
		return terms;
	}

	public void setTerms(EntityReferenceData terms) {
		this.terms = terms;
	}
}
