/*
 * Returns a built document in loose form: a header map from string keys to values, a flat list of
 * detail lines, and extra detail lists keyed by name. It also holds payment lines, schedule lines
 * and a terms reference.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOCreateSCDocFromDocResult implements Serializable {

	/**
	 * details and paymentLines start null, while extraDetails, header and scheduleLines start
	 * empty. Readers must null-check the first two but can add to the others at once.
	 */
	private FlatObjectList details;
	private Map<String, FlatObjectList> extraDetails = new HashMap<>();
	private Map<String, Object> header = new HashMap<>();
	private FlatObjectList paymentLines;
	/**
	 * scheduleLines is a List of Object, so its element type is fixed only by the code that fills
	 * it.
	 */
	private List<Object> scheduleLines = new ArrayList<>();
	private EntityReferenceData terms;

	public FlatObjectList getDetails() {
		return details;
	}

	public void setDetails(FlatObjectList details) {
		this.details = details;
	}

	public Map<String, FlatObjectList> getExtraDetails() {
		return extraDetails;
	}

	public void setExtraDetails(Map<String, FlatObjectList> extraDetails) {
		this.extraDetails = extraDetails;
	}

	public Map<String, Object> getHeader() {
		return header;
	}

	public void setHeader(Map<String, Object> header) {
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
