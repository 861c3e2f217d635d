/*
 * Carries an assembly bill of materials as a JAXB-bindable, serializable object that extends
 * MasterFileDTO. It pairs a list of component lines and a list of co-product lines with references
 * to the produced item, its unit, and the warehouses and locators for issue and receipt, plus item
 * dimensions and a few names and flags. There is no logic here: each getter returns its field and
 * each setter replaces it. Any rule on the values is kept by the code that fills or reads the
 * object.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBOMLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyBomCoProdLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * With PROPERTY access, JAXB reads and writes through the getter and setter pairs, so each element
 * name follows the property name, and renaming a getter changes the XML form. No serialVersionUID
 * is declared, so adding or removing fields changes the default one computed for Java
 * serialization, and older serialized forms stop loading.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class GeneratedDTOAssemblyBOM extends MasterFileDTO implements Serializable {

	private BigDecimal averageSalesPrice;
	private EntityReferenceData chassisItem;
	/**
	 * Starts as an empty list so callers can add lines without a null check. setCoProds can still
	 * put null or a caller's own list in its place, and getCoProds hands out this same list, so
	 * changes made through it change the BOM.
	 */
	private List<DTOAssemblyBomCoProdLine> coProds = new ArrayList<>();
	private String colorName;
	/**
	 * Same rule as coProds: empty by default, replaced by reference through setDetails, and shared
	 * with whoever calls getDetails.
	 */
	private List<DTOAssemblyBOMLine> details = new ArrayList<>();
	/**
	 * This Boolean and updateCoProductsQtyWithMain can be null, a third state apart from true and
	 * false, so unboxing either without a check throws NullPointerException.
	 */
	private Boolean doNotShareUnplannedItems;
	private EntityReferenceData engineItem;
	private EntityReferenceData invItem;
	private EntityReferenceData issueLocator;
	private EntityReferenceData issueWarehouse;
	private EntityReferenceData itemUom;
	private EntityReferenceData receiptLocator;
	private EntityReferenceData receiptWarehouse;
	private String revisionName;
	private String sizeName;
	private DTOItemSpecificDimensions specificDimensions;
	private Boolean updateCoProductsQtyWithMain;

	public BigDecimal getAverageSalesPrice() {
		return averageSalesPrice;
	}

	public void setAverageSalesPrice(BigDecimal averageSalesPrice) {
		this.averageSalesPrice = averageSalesPrice;
	}

	public EntityReferenceData getChassisItem() {
		return chassisItem;
	}

	public void setChassisItem(EntityReferenceData chassisItem) {
		this.chassisItem = chassisItem;
	}

	public List<DTOAssemblyBomCoProdLine> getCoProds() {
		return coProds;
	}

	public void setCoProds(List<DTOAssemblyBomCoProdLine> coProds) {
		this.coProds = coProds;
	}

	public String getColorName() {
		return colorName;
	}

	public void setColorName(String colorName) {
		this.colorName = colorName;
	}

	public List<DTOAssemblyBOMLine> getDetails() {
		return details;
	}

	public void setDetails(List<DTOAssemblyBOMLine> details) {
		this.details = details;
	}

	public Boolean getDoNotShareUnplannedItems() {
		return doNotShareUnplannedItems;
	}

	public void setDoNotShareUnplannedItems(Boolean doNotShareUnplannedItems) {
		this.doNotShareUnplannedItems = doNotShareUnplannedItems;
	}

	public EntityReferenceData getEngineItem() {
		return engineItem;
	}

	public void setEngineItem(EntityReferenceData engineItem) {
		this.engineItem = engineItem;
	}

	public EntityReferenceData getInvItem() {
		return invItem;
	}

	public void setInvItem(EntityReferenceData invItem) {
		this.invItem = invItem;
	}

	public EntityReferenceData getIssueLocator() {
		return issueLocator;
	}

	public void setIssueLocator(EntityReferenceData issueLocator) {
		this.issueLocator = issueLocator;
	}

	public EntityReferenceData getIssueWarehouse() {
		return issueWarehouse;
	}

	public void setIssueWarehouse(EntityReferenceData issueWarehouse) {
		this.issueWarehouse = issueWarehouse;
	}

	public EntityReferenceData getItemUom() {
		return itemUom;
	}

	public void setItemUom(EntityReferenceData itemUom) {
		this.itemUom = itemUom;
	}

	public EntityReferenceData getReceiptLocator() {
		return receiptLocator;
	}

	public void setReceiptLocator(EntityReferenceData receiptLocator) {
		this.receiptLocator = receiptLocator;
	}

	public EntityReferenceData getReceiptWarehouse() {
		return receiptWarehouse;
	}

	public void setReceiptWarehouse(EntityReferenceData receiptWarehouse) {
		this.receiptWarehouse = receiptWarehouse;
	}

	public String getRevisionName() {
		return revisionName;
	}

	public void setRevisionName(String revisionName) {
		this.revisionName = revisionName;
	}

	public String getSizeName() {
		return sizeName;
	}

	public void setSizeName(String sizeName) {
		this.sizeName = sizeName;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public Boolean getUpdateCoProductsQtyWithMain() {
		return updateCoProductsQtyWithMain;
	}

	public void setUpdateCoProductsQtyWithMain(Boolean updateCoProductsQtyWithMain) {
		this.updateCoProductsQtyWithMain = updateCoProductsQtyWithMain;
	}
}
