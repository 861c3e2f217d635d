/*
 * Supplies the JAXB root type for tenders, with all data inherited from the generated base, plus
 * one static helper that optionally floors a BigDecimal total to a whole number.
 */
package com.alrito.modules.mc.contracts.entities;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMCTender extends GeneratedDTOMCTender implements Serializable {

    /**
     * When adjustTotalsToFloor is true the value is cut to scale 0 with FLOOR, so 12.75 gives 12
     * and -12.25 gives -13; otherwise the same instance is returned unchanged, null included.
     */
    public static BigDecimal roundIFNeeded(BigDecimal value, boolean adjustTotalsToFloor) {
        if (adjustTotalsToFloor) {
            return value.setScale(0, RoundingMode.FLOOR);
        }
        return value;
    }
}
