/*
 * Holds twelve month targets, M1 to M12, and its updateNulls makes sure every month holds a
 * DTOMonthTarget before letting each month clear its own nulls. JAXB maps the class through its
 * getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.modules.crm.contracts.valueobjects.DTOMonthTarget;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMMarketingPlanLine extends GeneratedDTOCRMMarketingPlanLine implements Serializable {


    /**
     * Works in two passes, in this order: first each null month gets a new DTOMonthTarget(0, 0),
     * then updateNulls runs on all twelve months. For example, with only M3 null, M3 alone is
     * replaced, and the second pass still reaches all twelve.
     */
    @Override
    public void updateNulls() {
        if (getM1() == null) {
            setM1(new DTOMonthTarget(0, 0));
        }
        if (getM2() == null) {
            setM2(new DTOMonthTarget(0, 0));
        }
        if (getM3() == null) {
            setM3(new DTOMonthTarget(0, 0));
        }
        if (getM4() == null) {
            setM4(new DTOMonthTarget(0, 0));
        }
        if (getM5() == null) {
            setM5(new DTOMonthTarget(0, 0));
        }
        if (getM6() == null) {
            setM6(new DTOMonthTarget(0, 0));
        }
        if (getM7() == null) {
            setM7(new DTOMonthTarget(0, 0));
        }
        if (getM8() == null) {
            setM8(new DTOMonthTarget(0, 0));
        }
        if (getM9() == null) {
            setM9(new DTOMonthTarget(0, 0));
        }
        if (getM10() == null) {
            setM10(new DTOMonthTarget(0, 0));
        }
        if (getM11() == null) {
            setM11(new DTOMonthTarget(0, 0));
        }
        if (getM12() == null) {
            setM12(new DTOMonthTarget(0, 0));
        }
        // No getter can return null here because the first pass filled every gap. Moving these
        // calls above that pass would throw NullPointerException on any missing month.
        getM1().updateNulls();
        getM2().updateNulls();
        getM3().updateNulls();
        getM4().updateNulls();
        getM5().updateNulls();
        getM6().updateNulls();

        getM7().updateNulls();
        getM8().updateNulls();
        getM9().updateNulls();
        getM10().updateNulls();
        getM11().updateNulls();
        getM12().updateNulls();

    }
}
