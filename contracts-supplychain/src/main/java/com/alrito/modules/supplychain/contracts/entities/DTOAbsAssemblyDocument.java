/*
 * Assembly document base holding plain properties: the assembled item, its BOM, five process
 * references, two quantities, dates, warehouses, locators and item dimensions. Its line lists are
 * read by name: details, processLines, coProds and lines. Each list fetch method goes through
 * linesOf, which reads the named field by reflection. Each class fetch method goes through
 * lineClassOf, which finds that field's declared element class by walking from the runtime class
 * up its superclasses.
 */
package com.alrito.modules.supplychain.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsAddCostLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsCoProdLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocsProcessLine;
import com.alrito.modules.supplychain.contracts.details.DTOAbsAssemblyDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTORawQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings({ "serial", "unchecked" })
public class DTOAbsAssemblyDocument extends MasterFileDTO implements Serializable {

	private EntityReferenceData assemblyBOM;
	private EntityReferenceData assemblyItem;
	private EntityReferenceData assemblyProcess1;
	private EntityReferenceData assemblyProcess2;
	private EntityReferenceData assemblyProcess3;
	private EntityReferenceData assemblyProcess4;
	private EntityReferenceData assemblyProcess5;
	// assemblyQty and secondQty are DTORawQuantity values with no default, and nothing here keeps
	// them consistent with each other.
	private DTORawQuantity assemblyQty;
	private EntityReferenceData defaultComponentBox;
	private Date expiryDate;
	private DTOItemSpecificDimensions itemSpecificDimensions;
	private EntityReferenceData locator;
	private Date productionDate;
	private EntityReferenceData receiptLocator;
	private EntityReferenceData receiptWarehouse;
	private DTORawQuantity secondQty;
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

	public DTORawQuantity getAssemblyQty() {
		return assemblyQty;
	}

	public void setAssemblyQty(DTORawQuantity assemblyQty) {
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

	public DTORawQuantity getSecondQty() {
		return secondQty;
	}

	public void setSecondQty(DTORawQuantity secondQty) {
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

	// Reads the processLines field through linesOf. The element cast is unchecked, so a list of
	// another type fails only when an element is used as DTOAbsAssemblyDocsProcessLine.
	public List<DTOAbsAssemblyDocsProcessLine> fetchAssemblyProcessLines() {
		return (java.util.List<DTOAbsAssemblyDocsProcessLine>) linesOf("processLines");
	}

	// Pairs with fetchAssemblyProcessLines. It returns the element class declared for
	// processLines, for example X when the field is a List with type argument X. It returns null
	// when no class in the hierarchy declares that field with type arguments.
	public Class<? extends DTOAbsAssemblyDocsProcessLine> fetchAssemblyProcessLinesClass() {
		return (Class<? extends DTOAbsAssemblyDocsProcessLine>) lineClassOf("processLines");
	}

	// Same pattern as the process lines, for the field named coProds.
	public List<DTOAbsAssemblyDocsCoProdLine> fetchCoProds() {
		return (java.util.List<DTOAbsAssemblyDocsCoProdLine>) linesOf("coProds");
	}

	public Class<? extends DTOAbsAssemblyDocsCoProdLine> fetchCoProdsClass() {
		return (Class<? extends DTOAbsAssemblyDocsCoProdLine>) lineClassOf("coProds");
	}

	// The cost lines live under the field named lines, not costLines, so renaming either side
	// means keeping this string and the one in fetchCostLinesClass in step.
	public List<DTOAbsAssemblyDocsAddCostLine> fetchCostLines() {
		return (java.util.List<DTOAbsAssemblyDocsAddCostLine>) linesOf("lines");
	}

	public Class<? extends DTOAbsAssemblyDocsAddCostLine> fetchCostLinesClass() {
		return (Class<? extends DTOAbsAssemblyDocsAddCostLine>) lineClassOf("lines");
	}

	// details is the field name read here, and fetchDetails and fetchDetailsClass must use the
	// same string.
	public List<DTOAbsAssemblyDocumentLine> fetchDetails() {
		return (java.util.List<DTOAbsAssemblyDocumentLine>) linesOf("details");
	}

	public Class<? extends DTOAbsAssemblyDocumentLine> fetchDetailsClass() {
		return (Class<? extends DTOAbsAssemblyDocumentLine>) lineClassOf("details");
	}

	/** The lines the document holds under the given property, an empty list when it has none. */
	private Object linesOf(String property) {
		// The property string must match a field name exactly, and the value is not checked
		// against the element type the caller expects.
		Object lines = com.alrito.specialserialization.ReflectionUtils.getFieldValue(property, this);
		// A null field yields a new ArrayList that is not stored back, so adding to the returned
		// list does not change the document.
		return lines != null ? lines : new ArrayList<>();
	}

	/** The class of the lines the document holds under the given property. */
	private Class<?> lineClassOf(String property) {
		// Starts at the runtime class, so a field declared on a subclass is found before one of
		// the same name higher up. Object has no superclass, which ends the loop.
		for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
			try {
				// Only a parameterized declared type returns; a raw List field does not match, and
				// the search moves on to the superclass. The first type argument must be a plain
				// class for the cast to Class to succeed, and a wildcard or nested generic
				// argument throws ClassCastException.
				if (c.getDeclaredField(property).getGenericType() instanceof java.lang.reflect.ParameterizedType type)
					return (Class<?>) type.getActualTypeArguments()[0];
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		// Null when no class from the runtime class upward declares the field with type arguments,
		// so callers of the class fetch methods get null rather than an exception.
		return null;
	}
}
