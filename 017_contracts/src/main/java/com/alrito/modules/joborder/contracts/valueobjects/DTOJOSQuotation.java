/*
 * Plain bean that carries up to ten item references, a sales-type string, a list of measure lines
 * and a list of operation lines. Each field is reached only through its own getter and setter, and
 * no method links one field to another. It has no JAXB annotations and is not declared
 * Serializable.
 */
package com.alrito.modules.joborder.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.joborder.contracts.details.DTOJOOperationSQuotationLine;
import com.alrito.modules.joborder.contracts.details.DTOJOSalesQuotationMeasureLine;

import java.util.List;

/**
 * Unlike the term-config classes next to it, this type does not implement Serializable, so it
 * fails Java serialization if it is placed inside a serialized graph.
 */
public class DTOJOSQuotation {

	/**
	 * The ten item slots are independent fields. Nothing keeps them filled in order, so item3 may
	 * hold a value while item2 is null, and code that scans them must check each one.
	 */
	private EntityReferenceData item1;
	private EntityReferenceData item2;
	private EntityReferenceData item3;
	private EntityReferenceData item4;
	private EntityReferenceData item5;
	private EntityReferenceData item6;
	private EntityReferenceData item7;
	private EntityReferenceData item8;
	private EntityReferenceData item9;
	private EntityReferenceData item10;
	/**
	 * Stored as free text with no check against a fixed set of values.
	 */
	private String joSalesType;
	/**
	 * Both line lists start as null, not as empty lists, and their setters store the given
	 * reference, so callers must test for null before iterating.
	 */
	private List<DTOJOSalesQuotationMeasureLine> measureLines;
	private List<DTOJOOperationSQuotationLine> operationLines;


	public EntityReferenceData getItem1() {
		return item1;
	}

	public void setItem1(EntityReferenceData item1) {
		this.item1 = item1;
	}
	public EntityReferenceData getItem2() {
		return item2;
	}

	public void setItem2(EntityReferenceData item2) {
		this.item2 = item2;
	}
	public EntityReferenceData getItem3() {
		return item3;
	}

	public void setItem3(EntityReferenceData item3) {
		this.item3 = item3;
	}
	public EntityReferenceData getItem4() {
		return item4;
	}

	public void setItem4(EntityReferenceData item4) {
		this.item4 = item4;
	}
	public EntityReferenceData getItem5() {
		return item5;
	}

	public void setItem5(EntityReferenceData item5) {
		this.item5 = item5;
	}
	public EntityReferenceData getItem6() {
		return item6;
	}

	public void setItem6(EntityReferenceData item6) {
		this.item6 = item6;
	}
	public EntityReferenceData getItem7() {
		return item7;
	}

	public void setItem7(EntityReferenceData item7) {
		this.item7 = item7;
	}
	public EntityReferenceData getItem8() {
		return item8;
	}

	public void setItem8(EntityReferenceData item8) {
		this.item8 = item8;
	}
	public EntityReferenceData getItem9() {
		return item9;
	}

	public void setItem9(EntityReferenceData item9) {
		this.item9 = item9;
	}
	public EntityReferenceData getItem10() {
		return item10;
	}

	public void setItem10(EntityReferenceData item10) {
		this.item10 = item10;
	}
	public String getJoSalesType() {
		return joSalesType;
	}

	public void setJoSalesType(String joSalesType) {
		this.joSalesType = joSalesType;
	}
	public List<DTOJOSalesQuotationMeasureLine> getMeasureLines() {
		return measureLines;
	}

	public void setMeasureLines(List<DTOJOSalesQuotationMeasureLine> measureLines) {
		this.measureLines = measureLines;
	}
	public List<DTOJOOperationSQuotationLine> getOperationLines() {
		return operationLines;
	}

	public void setOperationLines(List<DTOJOOperationSQuotationLine> operationLines) {
		this.operationLines = operationLines;
	}

}
