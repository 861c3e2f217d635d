package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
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
public class DTOAssemblyDocument extends DocumentFileDTO implements Serializable {

	private EntityReferenceData assemblyItem;
	private DTORawQuantity assemblyQty;
	private List<DTOAssemblyDocCoProdLine> coProds = new ArrayList<>();
	private List<DTOAssemblyDocumentLine> details = new ArrayList<>();
	private Date expiryDate;
	private DTOItemSpecificDimensions itemSpecificDimensions;
	private List<DTOAssemblyDocAddCostLine> lines = new ArrayList<>();
	private Date productionDate;
	private EntityReferenceData receiptWarehouse;
	private EntityReferenceData warehouse;

	public EntityReferenceData getAssemblyItem() {
		return assemblyItem;
	}

	public void setAssemblyItem(EntityReferenceData assemblyItem) {
		this.assemblyItem = assemblyItem;
	}

	public DTORawQuantity getAssemblyQty() {
		return assemblyQty;
	}

	public void setAssemblyQty(DTORawQuantity assemblyQty) {
		this.assemblyQty = assemblyQty;
	}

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

	public List<DTOAssemblyDocAddCostLine> getLines() {
		return lines;
	}

	public void setLines(List<DTOAssemblyDocAddCostLine> lines) {
		this.lines = lines;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public EntityReferenceData getReceiptWarehouse() {
		return receiptWarehouse;
	}

	public void setReceiptWarehouse(EntityReferenceData receiptWarehouse) {
		this.receiptWarehouse = receiptWarehouse;
	}

	public EntityReferenceData getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(EntityReferenceData warehouse) {
		this.warehouse = warehouse;
	}
}
