/*
 * Mobile form of one electronic stock-taking line, copying item, item code and name, quantity,
 * unit, department, locator, serials, lot, colour, size, and expiry and production dates to and
 * from a DTOStockTakingElectronicLine. Dates are held as strings here and are converted with
 * MobileBaseEntity's helpers in each direction. The line's id is kept equal to the mobile namaId
 * both when reading and when writing. That match is what lets MobileElectronicStockTaking pair
 * items with existing detail lines.
 */
package com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain;

import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileBaseEntity;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileDetailLine;
import com.alrito.erp.gui.core.server.mobile.mobileentities.basic.MobileFileOrDocReference;
import com.alrito.modules.supplychain.contracts.details.DTOStockTakingElectronicLine;

import java.math.BigDecimal;

public class MobileElectronicStockTakingLine extends MobileDetailLine<DTOStockTakingElectronicLine> {

    private BigDecimal quantity;
    private String sourceLineId;
    private String serialNumber;
    private String secondSerial;
    private String revisionId;

    private MobileFileOrDocReference item;
    private String itemName;
    private String itemCode;
    private MobileFileOrDocReference uom;
    private MobileFileOrDocReference locator;
    private MobileFileOrDocReference department;
    private String color;
    private String size;
    private String colorName;
    private String sizeName;
    private String remarks;
    private String lotId;
    /**
     * String form of the DTO expiry date, made by convertDateToString and parsed back by
     * convertStringToDate; productionDate works the same way.
     */
    private String expireDate;
	private String productionDate;

    /**
     * Leaves every field null; with item null, the item-code fallback in copyToDTOLine is skipped.
     */
    public MobileElectronicStockTakingLine() {
    }

    public MobileElectronicStockTakingLine(DTOStockTakingElectronicLine line) {
        super(line);
        // The references are wrapped even when the DTO values are null, so item, uom, department
        // and locator are non-null after this constructor.
        setItem(new MobileFileOrDocReference(line.getItem()));
        setQuantity(line.getQuantity());
        setUom(new MobileFileOrDocReference(line.getUom()));
        setLotId(line.getLotId());
        setExpireDate(MobileBaseEntity.convertDateToString(line.getExpiryDate()));
        setProductionDate(MobileBaseEntity.convertDateToString(line.getProductionDate()));
        setDepartment(new MobileFileOrDocReference(line.getDepartment()));
        setColor(line.getColor());
        setSize(line.getSize());
        setSerialNumber(line.getSerialNumber());
        setSecondSerial(line.getSecondSerial());
        setItemCode(line.getItemCode());
        setItemName(line.getItemName());
        setLocator(new MobileFileOrDocReference(line.getLocator()));

        // If the base constructor set a namaId, it is first written onto the passed DTO line,
        // which mutates it. The DTO id is then copied back, so both hold the same id either way.
        if (getNamaId() != null)
            line.setId(getNamaId());
        setNamaId(line.getId());
    }

    @Override
    public void copyToDTOLine(DTOStockTakingElectronicLine line) {
        super.copyToDTOLine(line);

        // Each reference is turned back into an entity reference through a fresh
        // MobileFileOrDocReference used only as a converter.
        line.setItem(new MobileFileOrDocReference().toEntityRef(getItem()));
        line.setItemCode(getItemCode());
        line.setItemName(getItemName());
        // The quantity is stored as is, with no unit conversion; the unit is written separately
        // just below.
        line.setQuantity(quantity);
        line.setUom(new MobileFileOrDocReference().toEntityRef(getUom()));

        line.setDepartment(new MobileFileOrDocReference().toEntityRef(getDepartment()));
        line.setSerialNumber(getSerialNumber());
        line.setSecondSerial(getSecondSerial());
        line.setLocator(new MobileFileOrDocReference().toEntityRef(getLocator()));
        line.setLotId(lotId);

        line.setColor(getColor());
        line.setSize(getSize());
        // Both dates go through convertStringToDate, the counterpart of the conversion in the
        // constructor.
        line.setExpiryDate(MobileBaseEntity.convertStringToDate(expireDate));
		line.setProductionDate(MobileBaseEntity.convertStringToDate(productionDate));

        // The fallback applies only when itemCode is null, not when it is empty. For example, a
        // null itemCode and an item reference coded A100 give the DTO A100, while "" is kept as
        // "".
        if (itemCode == null && item != null) {
            line.setItemCode(item.getCode());
        }
        // Placed last so a non-null namaId overrides any id set by the steps above, including
        // super.copyToDTOLine.
        if (getNamaId() != null)
            line.setId(getNamaId());

    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getSourceLineId() {
        return sourceLineId;
    }

    public void setSourceLineId(String sourceLineId) {
        this.sourceLineId = sourceLineId;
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

    public MobileFileOrDocReference getLocator() {
        return locator;
    }

    public void setLocator(MobileFileOrDocReference locator) {
        this.locator = locator;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getLotId() {
        return lotId;
    }

    public void setLotId(String lotId) {
        this.lotId = lotId;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getRevisionId() {
        return revisionId;
    }

    public void setRevisionId(String revisionId) {
        this.revisionId = revisionId;
    }

    public MobileFileOrDocReference getDepartment() {
        return department;
    }

    public void setDepartment(MobileFileOrDocReference department) {
        this.department = department;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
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
}
