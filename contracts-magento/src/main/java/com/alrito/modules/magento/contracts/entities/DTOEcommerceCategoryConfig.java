/*
 * Master file of category configuration whose lines pair category ids with category references.
 */
package com.alrito.modules.magento.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.magento.contracts.details.DTOEcommerceCategoryConfigLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOEcommerceCategoryConfig extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty ArrayList, so getLines() on a new object is not null and lines can be
	 * added straight to it; setLines replaces the list with whatever it is given.
	 */
	private List<DTOEcommerceCategoryConfigLine> lines = new ArrayList<>();

	public List<DTOEcommerceCategoryConfigLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOEcommerceCategoryConfigLine> lines) {
		this.lines = lines;
	}
}
