/*
 * Stock-taking start record built on MasterFileDTO. It holds the lines to count, a reference
 * called openning, a start date and a stockCalculation value kept as free text. Values are stored
 * and returned unchanged, so any meaning of stockCalculation comes from whoever fills it.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.modules.supplychain.contracts.details.DTOStartStockTakingLine;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStartStockTaking extends MasterFileDTO implements Serializable {

	private List<DTOStartStockTakingLine> details = new ArrayList<>();
	/**
	 * JAXB derives the XML property name from the getter, so renaming getOpenning or setOpenning
	 * changes the element name in serialized data.
	 */
	private EntityReferenceData openning;
	private Date startDate;
	/**
	 * A String rather than an enum, so any text, including null or empty, is accepted.
	 */
	private String stockCalculation;

	public List<DTOStartStockTakingLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOStartStockTakingLine> details) {
		this.details = details;
	}

	public EntityReferenceData getOpenning() {
		return openning;
	}

	public void setOpenning(EntityReferenceData openning) {
		this.openning = openning;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStockCalculation() {
		return stockCalculation;
	}

	public void setStockCalculation(String stockCalculation) {
		this.stockCalculation = stockCalculation;
	}
}
