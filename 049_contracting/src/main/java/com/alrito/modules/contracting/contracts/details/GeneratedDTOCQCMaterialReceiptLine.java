/*
 * Holds one material receipt detail line on top of the base detail line: a BigDecimal quantity
 * plus article, condition and unit text. Accessors store and return values unchanged, null
 * included, and JAXB binds them by property.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCQCMaterialReceiptLine extends DTODetailLineWithAdditional implements Serializable {

    /**
     * quantity and unit are separate fields; nothing links them or converts units, and a
     * BigDecimal keeps its scale, so 5 and 5.00 stay distinct values.
     */
    private BigDecimal quantity;
    private String article;
    private String condition;
    private String unit;

    public BigDecimal getQuantity() {
        return this.quantity;
    }

    public String getArticle() {
        return this.article;
    }

    public String getCondition() {
        return this.condition;
    }

    public String getUnit() {
        return this.unit;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
