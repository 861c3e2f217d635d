/*
 * Holds twelve month targets, M1 to M12, that can be read as an ordered list and normalized so
 * that no month is null. JAXB maps the class through its getters and setters.
 */
package com.alrito.modules.crm.contracts.details;

import com.alrito.modules.crm.contracts.valueobjects.DTOMonthTarget;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCRMPlanLine extends GeneratedDTOCRMPlanLine implements Serializable {

    /**
     * Returns the months with M1 at index 0 through M12 at index 11. Arrays.asList gives a
     * fixed-size list over a new varargs array, so add or remove throws
     * UnsupportedOperationException, and set changes only the list, not this object's months.
     * Entries can be null unless updateNulls ran first.
     */
    public List<DTOMonthTarget> toListOfMonthTargets() {
        return Arrays.asList(getM1(), getM2(), getM3(), getM4(), getM5(), getM6(), getM7(), getM8(), getM9(), getM10(), getM11(), getM12());
    }

    /**
     * Fills each null month with new DTOMonthTarget(0, 0), then calls updateNulls on all twelve.
     * The fill must come first, or the second pass would call updateNulls on null and throw
     * NullPointerException.
     */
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
