package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsAssemblyDocsCoProdLine extends DTODetailLineWithAdditional implements Serializable, IDTOHasAssemblyBom {

	private EntityReferenceData assemblyAltMaterial;
	private EntityReferenceData assemblyBOM;
	private BigDecimal averageSalesPrice;
	private DTOInvItemRef item;
	private BigDecimal n1;
	private BigDecimal n2;
	private BigDecimal n3;
	private BigDecimal n4;
	private BigDecimal n5;
	private EntityReferenceData packagingMethod;
	private DTOUserQuantity quantity;
	private String sourceLineId;
	private DTOItemSpecificDimensions specificDimensions;

	public EntityReferenceData getAssemblyAltMaterial() {
		return assemblyAltMaterial;
	}

	public void setAssemblyAltMaterial(EntityReferenceData assemblyAltMaterial) {
		this.assemblyAltMaterial = assemblyAltMaterial;
	}

	public EntityReferenceData getAssemblyBOM() {
		return assemblyBOM;
	}

	public void setAssemblyBOM(EntityReferenceData assemblyBOM) {
		this.assemblyBOM = assemblyBOM;
	}

	public BigDecimal getAverageSalesPrice() {
		return averageSalesPrice;
	}

	public void setAverageSalesPrice(BigDecimal averageSalesPrice) {
		this.averageSalesPrice = averageSalesPrice;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public BigDecimal getN1() {
		return n1;
	}

	public void setN1(BigDecimal n1) {
		this.n1 = n1;
	}

	public BigDecimal getN2() {
		return n2;
	}

	public void setN2(BigDecimal n2) {
		this.n2 = n2;
	}

	public BigDecimal getN3() {
		return n3;
	}

	public void setN3(BigDecimal n3) {
		this.n3 = n3;
	}

	public BigDecimal getN4() {
		return n4;
	}

	public void setN4(BigDecimal n4) {
		this.n4 = n4;
	}

	public BigDecimal getN5() {
		return n5;
	}

	public void setN5(BigDecimal n5) {
		this.n5 = n5;
	}

	public EntityReferenceData getPackagingMethod() {
		return packagingMethod;
	}

	public void setPackagingMethod(EntityReferenceData packagingMethod) {
		this.packagingMethod = packagingMethod;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getSourceLineId() {
		return sourceLineId;
	}

	public void setSourceLineId(String sourceLineId) {
		this.sourceLineId = sourceLineId;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public DTOItemSpecificDimensions fetchItemSpecificDimensions() {
		return null;
	}

	public BigDecimal fetchPrimeQtyValue() {
		return null;
	}

	public void updateNulls() {
		if (getAverageSalesPrice() == null)
			setAverageSalesPrice(BigDecimal.ZERO);
		if (getN1() == null)
			setN1(BigDecimal.ZERO);
		if (getN2() == null)
			setN2(BigDecimal.ZERO);
		if (getN3() == null)
			setN3(BigDecimal.ZERO);
		if (getN4() == null)
			setN4(BigDecimal.ZERO);
		if (getN5() == null)
			setN5(BigDecimal.ZERO);
		if (getQuantity() == null)
			setQuantity(new DTOUserQuantity());
		getQuantity().updateNulls();
	}

	public void updatePrimaryQty(BigDecimal arg0) {
		
	}
}
