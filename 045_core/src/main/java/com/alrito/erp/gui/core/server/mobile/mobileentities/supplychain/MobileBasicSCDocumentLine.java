/*
 * Mobile form of one supply-chain document line, copying quantity, item, unit, serials, location,
 * colour and size, the origin document, and free number and text fields to and from a
 * DTOBasicSCDocumentLine. The entity constructor reads the DTO, and copyToDTOLine writes it back;
 * MobileBasicSCDocument calls copyToDTOLine while merging its items into the entity's lines.
 * Serials, warehouse, locator, colour and size live in the DTO's specific-dimensions object. The
 * constructor skips them when that object is absent, and copyToDTOLine creates it when it is
 * missing.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOBasicSCDocumentLine;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;

import java.math.BigDecimal;

/**
 * T is the DTO line type written by copyToDTOLine.
 */
public class MobileBasicSCDocumentLine<T extends DTOBasicSCDocumentLine> extends MobileDetailLine<T> {
    private BigDecimal quantity;
    private String sourceLineId;
    private String serialNumber;
    private String secondSerial;

    /**
     * Reference to the item; its code is the fallback for the DTO item code when barcode is empty.
     */
    private MobileFileOrDocReference item;
    private MobileFileOrDocReference uom;
    private MobileFileOrDocReference warehouse;
    private MobileFileOrDocReference locator;
    private String remarks;
    private String color;
    private String size;
    private String colorName;
    private String text1;
    private String text2;
    private String text3;

	private String sizeName;
    private String barcode;

    /**
     * Wraps the DTO line's origin document, read with getOrginDoc and written back with
     * setOrginDoc.
     */
    private MobileFileOrDocReference originLineDoc;
    
    /**
     * Free numeric fields, passed through unchanged in both directions, as are text1 to text3.
     */
    private BigDecimal n1;
    private BigDecimal n2;
    
    /**
     * Leaves every field null; copyToDTOLine then needs at least an item to be set, because it
     * reads getItem().getCode().
     */
    public MobileBasicSCDocumentLine() {
    }

    public MobileBasicSCDocumentLine(T line) {
        super(line);
        // Quantity and unit come from the line's primary quantity, the same slot copyToDTOLine
        // writes them back to.
        setQuantity(line.fetchPrimeQtyValue());
        setSourceLineId(line.getSourceLineId());
        setUom(new MobileFileOrDocReference(line.fetchPrimeQtyUOM()));
        // line.getItem() must be non-null here and again at the barcode step.
        setItem(new MobileFileOrDocReference(line.getItem().getItem()));
        // Without specific dimensions, serials, locator and warehouse stay null rather than
        // becoming wrapped empty references.
        if (line.getSpecificDimensions() != null) {
			setSerialNumber(line.getSpecificDimensions().getSerialNumber());
			setSecondSerial(line.getSpecificDimensions().getSecondSerial());
            setLocator(new MobileFileOrDocReference(line.getSpecificDimensions().getLocator()));
            setWarehouse(new MobileFileOrDocReference(line.getSpecificDimensions().getWarehouse()));
        }
        setRemarks(line.getRemarks());
        // Colour and size depend on the same dimensions object, so they are also left null when it
        // is absent.
        if (line.getSpecificDimensions() != null) {
            setColor(line.getSpecificDimensions().getColor());
            setSize(line.getSpecificDimensions().getSize());
        }
		setSizeName(line.getSizeName());
        setColorName(line.getColorName());
        // The barcode starts as the DTO item's code, which copyToDTOLine prefers when writing the
        // item code back.
        setBarcode(line.getItem().getItemCode());
        setOriginLineDoc(new MobileFileOrDocReference(line.getOrginDoc()));
        setN1(line.getN1());
        setN2(line.getN2());
        setText1(line.getText1());
        setText2(line.getText2());
        setText3(line.getText3());
    }

    public MobileFileOrDocReference getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(MobileFileOrDocReference warehouse) {
        this.warehouse = warehouse;
    }

    public MobileFileOrDocReference getLocator() {
        return locator;
    }

    public void setLocator(MobileFileOrDocReference locator) {
        this.locator = locator;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public MobileFileOrDocReference getItem() {
        return item;
    }

    public void setItem(MobileFileOrDocReference item) {
        this.item = item;
    }

    public MobileFileOrDocReference getUom() {
        return uom;
    }

    public void setUom(MobileFileOrDocReference uom) {
        this.uom = uom;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSecondSerial() {
		return secondSerial;
	}

	public void setSecondSerial(String secondSerial) {
		this.secondSerial = secondSerial;
	}

	public String getSourceLineId() {
        return sourceLineId;
    }

    public void setSourceLineId(String sourceLineId) {
        this.sourceLineId = sourceLineId;
    }

    @Override
    public void copyToDTOLine(T line) {
        super.copyToDTOLine(line);
        // The primary quantity is updated first, and then its unit is set on the nested prime
        // quantity; line.getQuantity() and its inner quantity must already exist.
        line.updatePrimaryQty(quantity);
        line.setSourceLineId(sourceLineId);
        // A fresh MobileFileOrDocReference serves only as the converter for toEntityRef here and
        // in the item, locator and warehouse steps.
        line.getQuantity().getQuantity().getPrimeQty().setUom(new MobileFileOrDocReference().toEntityRef(getUom()));
        line.getItem().setItem(new MobileFileOrDocReference().toEntityRef(getItem()));
		// The item code is the barcode when it is not empty, otherwise the code of the item
		// reference; getItem() must be non-null for this call.
		line.getItem().setItemCode(
				(String) ObjectChecker.getFirstNotEmptyObj(new String[] { getBarcode(), getItem().getCode() }));
        // Creates the dimensions object when the DTO has none, so the dimension setters below
        // always have a target.
        if (line.getSpecificDimensions() == null) {
            line.setSpecificDimensions(new DTOItemSpecificDimensions());
        }
		// The dimension values are written without checks, so null mobile fields clear what a
		// reused DTO line held.
		line.getSpecificDimensions().setSerialNumber(getSerialNumber());
		line.getSpecificDimensions().setSecondSerial(getSecondSerial());
        line.getSpecificDimensions().setLocator(new MobileFileOrDocReference().toEntityRef(getLocator()));
        line.getSpecificDimensions().setWarehouse(new MobileFileOrDocReference().toEntityRef(getWarehouse()));
        line.setRemarks(getRemarks());
        line.getSpecificDimensions().setColor(getColor());
        line.getSpecificDimensions().setSize(getSize());
		line.setSizeName(getSizeName());
        line.setColorName(getColorName());
        // Uses the inherited toEntityRef rather than a fresh converter instance.
        line.setOrginDoc(toEntityRef(getOriginLineDoc()));
        line.setN1(getN1());
        line.setN2(getN2());
        line.setText1(getText1());
        line.setText2(getText2());
        line.setText3(getText3());
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public MobileFileOrDocReference getOriginLineDoc() {
        return originLineDoc;
    }

    public void setOriginLineDoc(MobileFileOrDocReference originLineDoc) {
        this.originLineDoc = originLineDoc;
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

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getText3() {
        return text3;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }
}
