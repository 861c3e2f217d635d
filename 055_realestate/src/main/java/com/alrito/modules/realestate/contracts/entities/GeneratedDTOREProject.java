/*
 * Adds size and price data for a project to what DTOAbsREEstate holds: width, length, area, a
 * separately stored calculatedArea and a money price. Every value is a plain reference read and
 * written through accessor pairs, which XML binding uses under property access.
 */
package com.alrito.modules.realestate.contracts.entities;

import com.alrito.contracts.common.dtos.DTOMoney;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOREProject extends DTOAbsREEstate implements Serializable {

    private BigDecimal width;
    /**
     * Nothing in this class computes this from width and length or compares it with area. Whatever
     * code calls setCalculatedArea decides its value.
     */
    private BigDecimal calculatedArea;
    private BigDecimal area;
    private DTOMoney price;
    private BigDecimal length;

    ////// GETTERS //////
    public BigDecimal getArea() {
        return area;
    }

    public BigDecimal getCalculatedArea() {
        return calculatedArea;
    }

    public BigDecimal getLength() {
        return length;
    }

    public BigDecimal getWidth() {
        return width;
    }

    public DTOMoney getPrice() {
        return price;
    }

    ////// SETTERS //////

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public void setCalculatedArea(BigDecimal calculatedArea) {
        this.calculatedArea = calculatedArea;
    }

    public void setLength(BigDecimal length) {
        this.length = length;
    }

    public void setPrice(DTOMoney price) {
        this.price = price;
    }

    public void setWidth(BigDecimal width) {
        this.width = width;
    }
}
