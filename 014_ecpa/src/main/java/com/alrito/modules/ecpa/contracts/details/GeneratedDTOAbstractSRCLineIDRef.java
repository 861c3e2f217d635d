/*
 * Adds two independent string identifiers, lineId and srcLineID, to the detail-line base and
 * exposes each to JAXB through its getter/setter pair.
 */
package com.alrito.modules.ecpa.contracts.details;

import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAbstractSRCLineIDRef extends DTODetailLineWithAdditional implements Serializable {

    /**
     * The two ids are not compared or linked here, so either may be null or equal to the other.
     */
    private String lineId;

    private String srcLineID;

    public String getLineId() {
        return this.lineId;
    }

    public String getSrcLineID() {
        return this.srcLineID;
    }

    public void setLineId(String paramValue) {
        this.lineId = paramValue;
    }

    public void setSrcLineID(String paramValue) {
        this.srcLineID = paramValue;
    }

}
