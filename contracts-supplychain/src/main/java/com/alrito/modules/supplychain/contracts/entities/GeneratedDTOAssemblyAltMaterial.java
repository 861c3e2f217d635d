/*
 * Master record built on MasterFileDTO that references an assemblyBOM entity and holds a quantity
 * and five line lists, grid1 to grid5. Each list has its own line class. The lists are independent
 * of one another and of quantity, and nothing here scales, merges or validates them. Each property
 * is a plain getter/setter pair that JAXB binds.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid1;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid2;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid3;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid4;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyAltMaterialGrid5;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOAssemblyAltMaterial extends MasterFileDTO implements Serializable {

	private EntityReferenceData assemblyBOM;
	/**
	 * All five grids start as empty lists, so each can be filled through its getter without a
	 * setter call. Each getter returns the stored list itself.
	 */
	private List<DTOAssemblyAltMaterialGrid1> grid1 = new ArrayList<>();
	private List<DTOAssemblyAltMaterialGrid2> grid2 = new ArrayList<>();
	private List<DTOAssemblyAltMaterialGrid3> grid3 = new ArrayList<>();
	private List<DTOAssemblyAltMaterialGrid4> grid4 = new ArrayList<>();
	private List<DTOAssemblyAltMaterialGrid5> grid5 = new ArrayList<>();
	/**
	 * A BigDecimal that stays null until set. No grid line refers to it here, so changing it does
	 * not alter any line.
	 */
	private BigDecimal quantity;

	public EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public List<DTOAssemblyAltMaterialGrid1> getGrid1() {
		return grid1;
	}

	/**
	 * Each grid setter replaces its list wholesale with the caller's list, null included. The
	 * other four grids are left unchanged.
	 */
	public void setGrid1(List<DTOAssemblyAltMaterialGrid1> grid1) {
		this.grid1 = grid1;
	}

	public List<DTOAssemblyAltMaterialGrid2> getGrid2() {
		return grid2;
	}

	public void setGrid2(List<DTOAssemblyAltMaterialGrid2> grid2) {
		this.grid2 = grid2;
	}

	public List<DTOAssemblyAltMaterialGrid3> getGrid3() {
		return grid3;
	}

	public void setGrid3(List<DTOAssemblyAltMaterialGrid3> grid3) {
		this.grid3 = grid3;
	}

	public List<DTOAssemblyAltMaterialGrid4> getGrid4() {
		return grid4;
	}

	public void setGrid4(List<DTOAssemblyAltMaterialGrid4> grid4) {
		this.grid4 = grid4;
	}

	public List<DTOAssemblyAltMaterialGrid5> getGrid5() {
		return grid5;
	}

	public void setGrid5(List<DTOAssemblyAltMaterialGrid5> grid5) {
		this.grid5 = grid5;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}
}
