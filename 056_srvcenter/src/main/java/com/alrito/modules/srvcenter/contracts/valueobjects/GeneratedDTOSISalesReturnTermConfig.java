/*
 * Holds two nullable Boolean switches that a concrete subclass adds to the return-term settings
 * inherited from DTOAbsReturnTermConfig. JAXB reads and writes them through the getter and setter
 * pairs because the access type is PROPERTY.
 */
package com.alrito.modules.srvcenter.contracts.valueobjects;

import com.alrito.modules.supplychain.contracts.valueobjects.DTOAbsReturnTermConfig;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSISalesReturnTermConfig extends DTOAbsReturnTermConfig
        implements Serializable {

    /**
     * The field is a boxed Boolean rather than a primitive, so null (never set) stays distinct
     * from false. Callers must handle null before unboxing it in a condition.
     */
    private Boolean createSubItemFromLineInfo;
    private Boolean spreadSubItemLinesIfQtyGreaterThanOne;

    public Boolean getCreateSubItemFromLineInfo() {
        return this.createSubItemFromLineInfo;
    }

    public Boolean getSpreadSubItemLinesIfQtyGreaterThanOne() {
        return this.spreadSubItemLinesIfQtyGreaterThanOne;
    }

    public void setCreateSubItemFromLineInfo(Boolean param) {
        this.createSubItemFromLineInfo = param;
    }

    public void setSpreadSubItemLinesIfQtyGreaterThanOne(Boolean param) {
        this.spreadSubItemLinesIfQtyGreaterThanOne = param;
    }
}
