/*
 * Extends DTOReceiptLine with two BigDecimal cost amounts and two String codes. Each is a getter
 * and setter pair that JAXB binds as a property. Values start null and are stored as passed, with
 * no logic.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.modules.supplychain.contracts.details.DTOReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOProductDeliveryLine extends DTOReceiptLine implements Serializable {
    /**
     * productTotalCost and productUnitCost are set separately, and nothing here checks that they
     * agree. A total of 50 stored beside a unit cost of 10 is kept as it is, whatever the
     * quantity.
     */
    private BigDecimal productTotalCost;
    private BigDecimal productUnitCost;
    private String expectedDeliveryCode;
    private String productType;

    public GeneratedDTOProductDeliveryLine() {
    }

    public BigDecimal getProductTotalCost() {
        return this.productTotalCost;
    }

    public BigDecimal getProductUnitCost() {
        return this.productUnitCost;
    }

    public String getExpectedDeliveryCode() {
        return this.expectedDeliveryCode;
    }

    public String getProductType() {
        return this.productType;
    }

    public void setExpectedDeliveryCode(String expectedDeliveryCode) {
        this.expectedDeliveryCode = expectedDeliveryCode;
    }

    public void setProductTotalCost(BigDecimal productTotalCost) {
        this.productTotalCost = productTotalCost;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProductUnitCost(BigDecimal productUnitCost) {
        this.productUnitCost = productUnitCost;
    }
}
