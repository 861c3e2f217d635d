/*
 * Exposes the generated machine lines through fetchMachinesOrServices and reports no service
 * reference. Otherwise it is the generated work plan, bound by JAXB through properties.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.crm.contracts.details.DTOMnSrvAbstractLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnWorkPlan extends GeneratedDTOMnWorkPlan implements Serializable {

    @Override
    public List<? extends DTOMnSrvAbstractLine> fetchMachinesOrServices() {
        return getMachines();
    }

    /**
     * Always returns null, so code that handles a work plan generically gets no service reference
     * from it.
     */
    @Override
    public EntityReferenceData fetchSrvService() {
        return null;
    }
}
