/*
 * Abstract document DTO describing a span from a start to an end, given on each side as a date,
 * book, period and term, plus a calculator reference and two line lists of different types. The
 * from and to values are separate fields with no link between them in this class, so any check
 * that one comes before the other happens elsewhere. Both lists start empty and are exposed
 * directly through their getters.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOActualOverheadLine;
import com.alrito.modules.manufacturing.contracts.details.DTOActualProductionOverheadLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOActualProductionOverhead extends DocumentFileDTO implements Serializable {

	/**
	 * Each bound is stored as given, and setting fromDate later than toDate is accepted here
	 * without error.
	 */
	private Date fromDate;
	private EntityReferenceData fromBook;
	private EntityReferenceData fromPeriod;
	private EntityReferenceData fromTerm;
	private Date toDate;
	private EntityReferenceData toBook;
	private EntityReferenceData toPeriod;
	private EntityReferenceData toTerm;
	private EntityReferenceData actualOverheadCalculator;
	/**
	 * The two line types are kept in two separate lists. setActualOverheads and setDetails each
	 * replace only their own list and leave the other untouched.
	 */
	private List<DTOActualOverheadLine> actualOverheads = new ArrayList<DTOActualOverheadLine>();
	private List<DTOActualProductionOverheadLine> details = new ArrayList<DTOActualProductionOverheadLine>();

	public GeneratedDTOActualProductionOverhead() {
		super();
	}

	public Date getFromDate() {
		return fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public EntityReferenceData getActualOverheadCalculator() {
		return actualOverheadCalculator;
	}

	public EntityReferenceData getFromBook() {
		return fromBook;
	}

	public EntityReferenceData getFromPeriod() {
		return fromPeriod;
	}

	public EntityReferenceData getFromTerm() {
		return fromTerm;
	}

	public EntityReferenceData getToBook() {
		return toBook;
	}

	public EntityReferenceData getToPeriod() {
		return toPeriod;
	}

	public EntityReferenceData getToTerm() {
		return toTerm;
	}

	/**
	 * Returns the live list, not a copy, so adding a line to the result or clearing it changes
	 * this DTO.
	 */
	public List<DTOActualOverheadLine> getActualOverheads() {
		return actualOverheads;
	}

	public List<DTOActualProductionOverheadLine> getDetails() {
		return details;
	}

	public void setActualOverheadCalculator(EntityReferenceData actualOverheadCalculator) {
		this.actualOverheadCalculator = actualOverheadCalculator;
	}

	/**
	 * The list passed in becomes the stored list itself, so the caller's later edits to it show up
	 * here.
	 */
	public void setActualOverheads(List<DTOActualOverheadLine> actualOverheads) {
		this.actualOverheads = actualOverheads;
	}

	public void setDetails(List<DTOActualProductionOverheadLine> details) {
		this.details = details;
	}

	public void setFromBook(EntityReferenceData fromBook) {
		this.fromBook = fromBook;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setFromPeriod(EntityReferenceData fromPeriod) {
		this.fromPeriod = fromPeriod;
	}

	public void setFromTerm(EntityReferenceData fromTerm) {
		this.fromTerm = fromTerm;
	}

	public void setToBook(EntityReferenceData toBook) {
		this.toBook = toBook;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public void setToPeriod(EntityReferenceData toPeriod) {
		this.toPeriod = toPeriod;
	}

	public void setToTerm(EntityReferenceData toTerm) {
		this.toTerm = toTerm;
	}

}
