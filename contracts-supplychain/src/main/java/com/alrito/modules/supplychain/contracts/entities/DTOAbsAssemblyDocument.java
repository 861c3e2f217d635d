package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsProcessLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsAssemblyDocument extends MasterFileDTO implements Serializable {

	private EntityReferenceData assemblyBOM;
	private EntityReferenceData assemblyItem;
	private EntityReferenceData assemblyProcess1;
	private EntityReferenceData assemblyProcess2;
	private EntityReferenceData assemblyProcess3;
	private EntityReferenceData assemblyProcess4;
	private EntityReferenceData assemblyProcess5;
	private BigDecimal assemblyQty;
	private EntityReferenceData defaultComponentBox;
	private Date expiryDate;
	private DTOItemSpecificDimensions itemSpecificDimensions;
	private EntityReferenceData locator;
	private Date productionDate;
	private EntityReferenceData receiptLocator;
	private EntityReferenceData receiptWarehouse;
	private BigDecimal secondQty;
	private EntityReferenceData updateCoProductsQtyWithMain;
	private EntityReferenceData warehouse;

	public EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public EntityReferenceData getAssemblyItem() {
		return assemblyItem;
	}

	public void setAssemblyItem(EntityReferenceData assemblyItem) {
		this.assemblyItem = assemblyItem;
	}

	public EntityReferenceData getAssemblyProcess1() {
		return assemblyProcess1;
	}

	public void setAssemblyProcess1(EntityReferenceData assemblyProcess1) {
		this.assemblyProcess1 = assemblyProcess1;
	}

	public EntityReferenceData getAssemblyProcess2() {
		return assemblyProcess2;
	}

	public void setAssemblyProcess2(EntityReferenceData assemblyProcess2) {
		this.assemblyProcess2 = assemblyProcess2;
	}

	public EntityReferenceData getAssemblyProcess3() {
		return assemblyProcess3;
	}

	public void setAssemblyProcess3(EntityReferenceData assemblyProcess3) {
		this.assemblyProcess3 = assemblyProcess3;
	}

	public EntityReferenceData getAssemblyProcess4() {
		return assemblyProcess4;
	}

	public void setAssemblyProcess4(EntityReferenceData assemblyProcess4) {
		this.assemblyProcess4 = assemblyProcess4;
	}

	public EntityReferenceData getAssemblyProcess5() {
		return assemblyProcess5;
	}

	public void setAssemblyProcess5(EntityReferenceData assemblyProcess5) {
		this.assemblyProcess5 = assemblyProcess5;
	}

	public BigDecimal getAssemblyQty() {
		return assemblyQty;
	}

	public void setAssemblyQty(BigDecimal assemblyQty) {
		this.assemblyQty = assemblyQty;
	}

	public EntityReferenceData getDefaultComponentBox() {
		return defaultComponentBox;
	}

	public void setDefaultComponentBox(EntityReferenceData defaultComponentBox) {
		this.defaultComponentBox = defaultComponentBox;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public DTOItemSpecificDimensions getItemSpecificDimensions() {
		return itemSpecificDimensions;
	}

	public void setItemSpecificDimensions(DTOItemSpecificDimensions itemSpecificDimensions) {
		this.itemSpecificDimensions = itemSpecificDimensions;
	}

	public EntityReferenceData getLocator() {
		return locator;
	}

	public void setLocator(EntityReferenceData locator) {
		this.locator = locator;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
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

	public BigDecimal getSecondQty() {
		return secondQty;
	}

	public void setSecondQty(BigDecimal secondQty) {
		this.secondQty = secondQty;
	}

	public EntityReferenceData getUpdateCoProductsQtyWithMain() {
		return updateCoProductsQtyWithMain;
	}

	public void setUpdateCoProductsQtyWithMain(EntityReferenceData updateCoProductsQtyWithMain) {
		this.updateCoProductsQtyWithMain = updateCoProductsQtyWithMain;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}

	public List<DTOAbsAssemblyDocsProcessLine> fetchAssemblyProcessLines() {
		return null;
	}

	public Object fetchAssemblyProcessLinesClass() {
		return null;
	}

	public List<DTOAbsAssemblyDocsCoProdLine> fetchCoProds() {
		return null;
	}

	public Object fetchCoProdsClass() {
		return null;
	}

	public List<DTOAbsAssemblyDocsAddCostLine> fetchCostLines() {
		return null;
	}

	public Object fetchCostLinesClass() {
		return null;
	}

	public List<DTOAbsAssemblyDocumentLine> fetchDetails() {
		return null;
	}

	public Object fetchDetailsClass() {
		return null;
	}
}
