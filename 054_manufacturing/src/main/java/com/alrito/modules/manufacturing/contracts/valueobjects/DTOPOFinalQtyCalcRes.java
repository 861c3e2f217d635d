/*
 * Holds two lists returned together, DTOAbstractOrderBOMLine entries in comps and
 * DTOAbsProdOrderProdLine entries in coProds, in a JAXB root element that is read and written
 * through its getter/setter pairs because of property access.
 */
package com.alrito.modules.manufacturing.contracts.valueobjects;

import com.alrito.common.NaMaDTO;
import com.alrito.modules.manufacturing.contracts.details.DTOAbsProdOrderProdLine;
import com.alrito.modules.manufacturing.contracts.details.DTOAbstractOrderBOMLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOPOFinalQtyCalcRes extends NaMaDTO {
	/**
	 * Both lists start null. The setters store the caller's list itself and the getters return it
	 * uncopied, so every holder shares and can change the same list.
	 */
	private List<DTOAbstractOrderBOMLine> comps;
	private List<DTOAbsProdOrderProdLine> coProds;

	public DTOPOFinalQtyCalcRes() {
		super();
	}

	public List<DTOAbstractOrderBOMLine> getComps() {
		return comps;
	}

	public void setComps(List<DTOAbstractOrderBOMLine> comps) {
		this.comps = comps;
	}

	public List<DTOAbsProdOrderProdLine> getCoProds() {
		return coProds;
	}

	public void setCoProds(List<DTOAbsProdOrderProdLine> coProds) {
		this.coProds = coProds;
	}
}
