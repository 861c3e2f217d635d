/*
 * Request to apply stock issues. It holds a source document, a term, a list of issue references, a
 * list of flat line objects together with their runtime class, and price update dimensions used on
 * apply.
 */
package com.alrito.modules.supplychain.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObject;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOStckIssueApplyReq implements Serializable {

	private EntityReferenceData fromDoc;
	/**
	 * Both lists start empty, so getIssues and getLines return an empty list, not null, until a
	 * setter replaces them.
	 */
	private List<EntityReferenceData> issues = new ArrayList<>();
	/**
	 * Holds a java.lang.Class object for the line type. Nothing here checks that the entries of
	 * lines are of that class.
	 */
	private Class<?> lineKlass;
	private List<FlatObject> lines = new ArrayList<>();
	/**
	 * Null unless set, and its type carries no properties.
	 */
	private DTOPriceUpdateDimensions priceUpdateDimensionsOnApply;
	private EntityReferenceData term;

	public EntityReferenceData getFromDoc() {
		return fromDoc;
	}

	public void setFromDoc(EntityReferenceData fromDoc) {
		this.fromDoc = fromDoc;
	}

	public List<EntityReferenceData> getIssues() {
		return issues;
	}

	public void setIssues(List<EntityReferenceData> issues) {
		this.issues = issues;
	}

	public Class<?> getLineKlass() {
		return lineKlass;
	}

	public void setLineKlass(Class<?> lineKlass) {
		this.lineKlass = lineKlass;
	}

	public List<FlatObject> getLines() {
		return lines;
	}

	public void setLines(List<FlatObject> lines) {
		this.lines = lines;
	}

	public DTOPriceUpdateDimensions getPriceUpdateDimensionsOnApply() {
		return priceUpdateDimensionsOnApply;
	}

	public void setPriceUpdateDimensionsOnApply(DTOPriceUpdateDimensions priceUpdateDimensionsOnApply) {
		this.priceUpdateDimensionsOnApply = priceUpdateDimensionsOnApply;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}
}
