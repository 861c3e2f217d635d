/*
 * Derives a line's unit count from its from/to dates when both are set, and otherwise from the
 * stored quantity; the other hooks return fixed values or forward to setQuantity.
 */
package com.alrito.modules.contracting.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.hijri.CalendarUtils;
import com.alrito.common.utilities.ObjectChecker;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContrEmployeeEquipmentLine extends GeneratedDTOContrEmployeeEquipmentLine implements Serializable {

    /**
     * Counts days inclusively: if getDaysBetween gives 4 for the two dates, this returns 5;
     * otherwise it returns the stored quantity.
     */
    public BigDecimal unitQuantity() {
        if (ObjectChecker.areAllNotEmptyOrNull(getFromDate(), getToDate())) {
            return BigDecimal.valueOf(CalendarUtils.getDaysBetween(getFromDate(), getToDate())).add(BigDecimal.ONE);
        } else
            return getQuantity();
    }

    /**
     * Always false: this line type is never treated as a free line.
     */
    public Boolean isFreeLine() {
        return Boolean.FALSE;
    }

    /**
     * Stores the value as the quantity, which unitQuantity ignores while both dates are set.
     */
    public void updateQtyVal(BigDecimal itemQtyValue) {
        setQuantity(itemQtyValue);
    }

    /**
     * Ignores its argument, so no unit is stored.
     */
    public void setPrimQtyUom(EntityReferenceData primFacturingQtyUom) {
    }

    /**
     * Always returns null.
     */
    public String calcMasterRowId() {
        return null;
    }

}
