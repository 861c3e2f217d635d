/*
 * Holds, on top of MasterFileDTO, four row lists and six warehouse or locator references. The
 * lists are raw-material lines under details, indirect costs, indirect materials and output
 * materials. The references give a warehouse and a locator for each of the three material lists,
 * while indirect costs have none. JAXB reads and writes every value through its getter/setter
 * pair. The lists start empty, so callers can add rows to a new instance without creating a list
 * first.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOMachineIndirectCosts;
import com.alrito.modules.supplychain.contracts.details.DTOMachineIndirectMaterials;
import com.alrito.modules.supplychain.contracts.details.DTOMachineOutputsMaterialsLine;
import com.alrito.modules.supplychain.contracts.details.DTOMachineRawMaterialsLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAssemblyMachine extends MasterFileDTO implements Serializable {

	/**
	 * Holds the raw-material rows. It is paired with rawMaterialWarehouse and rawMaterialsLocator
	 * only by name, since nothing in this class ties the lines to those references.
	 */
	private List<DTOMachineRawMaterialsLine> details = new ArrayList<>();
	/**
	 * Unlike the three material lists, indirectCosts has no warehouse or locator field beside it.
	 */
	private List<DTOMachineIndirectCosts> indirectCosts = new ArrayList<>();
	/**
	 * Spellings differ between fields. The indirect and raw warehouse fields use singular
	 * "Material", while their locators use "Materials". JAXB property names follow these spellings
	 * exactly, so copy them as written when mapping.
	 */
	private EntityReferenceData indirectMaterialWarehouse;
	private List<DTOMachineIndirectMaterials> indirectMaterials = new ArrayList<>();
	private EntityReferenceData indirectMaterialsLocator;
	/**
	 * Both of the output rows' warehouse and locator fields are spelled with "Materials", matching
	 * this list's name.
	 */
	private List<DTOMachineOutputsMaterialsLine> outputsMaterials = new ArrayList<>();
	private EntityReferenceData outputsMaterialsLocator;
	private EntityReferenceData outputsMaterialsWarehouse;
	private EntityReferenceData rawMaterialWarehouse;
	private EntityReferenceData rawMaterialsLocator;

	/**
	 * Getters return the live lists, and setters store the given reference without copying, so a
	 * null passed in comes back as null later.
	 */
	public List<DTOMachineRawMaterialsLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOMachineRawMaterialsLine> details) {
		this.details = details;
	}

	public List<DTOMachineIndirectCosts> getIndirectCosts() {
		return indirectCosts;
	}

	public void setIndirectCosts(List<DTOMachineIndirectCosts> indirectCosts) {
		this.indirectCosts = indirectCosts;
	}

	public EntityReferenceData getIndirectMaterialWarehouse() {
		return indirectMaterialWarehouse;
	}

	public void setIndirectMaterialWarehouse(EntityReferenceData indirectMaterialWarehouse) {
		this.indirectMaterialWarehouse = indirectMaterialWarehouse;
	}

	public List<DTOMachineIndirectMaterials> getIndirectMaterials() {
		return indirectMaterials;
	}

	public void setIndirectMaterials(List<DTOMachineIndirectMaterials> indirectMaterials) {
		this.indirectMaterials = indirectMaterials;
	}

	public EntityReferenceData getIndirectMaterialsLocator() {
		return indirectMaterialsLocator;
	}

	public void setIndirectMaterialsLocator(EntityReferenceData indirectMaterialsLocator) {
		this.indirectMaterialsLocator = indirectMaterialsLocator;
	}

	public List<DTOMachineOutputsMaterialsLine> getOutputsMaterials() {
		return outputsMaterials;
	}

	public void setOutputsMaterials(List<DTOMachineOutputsMaterialsLine> outputsMaterials) {
		this.outputsMaterials = outputsMaterials;
	}

	public EntityReferenceData getOutputsMaterialsLocator() {
		return outputsMaterialsLocator;
	}

	public void setOutputsMaterialsLocator(EntityReferenceData outputsMaterialsLocator) {
		this.outputsMaterialsLocator = outputsMaterialsLocator;
	}

	public EntityReferenceData getOutputsMaterialsWarehouse() {
		return outputsMaterialsWarehouse;
	}

	public void setOutputsMaterialsWarehouse(EntityReferenceData outputsMaterialsWarehouse) {
		this.outputsMaterialsWarehouse = outputsMaterialsWarehouse;
	}

	public EntityReferenceData getRawMaterialWarehouse() {
		return rawMaterialWarehouse;
	}

	public void setRawMaterialWarehouse(EntityReferenceData rawMaterialWarehouse) {
		this.rawMaterialWarehouse = rawMaterialWarehouse;
	}

	public EntityReferenceData getRawMaterialsLocator() {
		return rawMaterialsLocator;
	}

	public void setRawMaterialsLocator(EntityReferenceData rawMaterialsLocator) {
		this.rawMaterialsLocator = rawMaterialsLocator;
	}
}
