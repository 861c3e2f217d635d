/*
 * Extends DTOAbsAssemblyDocument with three row lists (co-product lines, document lines and
 * additional-cost lines), plus a term reference and a value date. All of them are exposed as JAXB
 * properties through plain accessors.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocumentLine;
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
public class DTOAssemblyDocument extends DTOAbsAssemblyDocument implements Serializable {

	/**
	 * The three lists start empty rather than null. Setters replace the whole list reference, and
	 * getters return the live list, so edits made through a getter change this document.
	 */
	private List<DTOAssemblyDocCoProdLine> coProds = new ArrayList<>();
	private List<DTOAssemblyDocumentLine> details = new ArrayList<>();
	/**
	 * The additional-cost rows live under the name lines, while the DTOAssemblyDocumentLine rows
	 * use the name details. Keep the two names apart when mapping by property name.
	 */
	private List<DTOAssemblyDocAddCostLine> lines = new ArrayList<>();
	private EntityReferenceData term;
	/**
	 * java.util.Date is mutable, and the getter returns the stored instance. A caller that changes
	 * the returned Date therefore changes this document's value date.
	 */
	private Date valueDate;

	public List<DTOAssemblyDocCoProdLine> getCoProds() {
		return coProds;
	}

	public void setCoProds(List<DTOAssemblyDocCoProdLine> coProds) {
		this.coProds = coProds;
	}

	public List<DTOAssemblyDocumentLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOAssemblyDocumentLine> details) {
		this.details = details;
	}

	public List<DTOAssemblyDocAddCostLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOAssemblyDocAddCostLine> lines) {
		this.lines = lines;
	}

	public EntityReferenceData getTerm() {
		return term;
	}

	public void setTerm(EntityReferenceData term) {
		this.term = term;
	}

	public Date getValueDate() {
		return valueDate;
	}

	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}
}
