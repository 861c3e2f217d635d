/*
 * Project data holder that also implements DTOHasSubsidiaryAccounts, with one helper that makes
 * sure the project details object exists.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.contracts.common.dtos.DTOHasSubsidiaryAccounts;
import com.alrito.modules.ecpa.contracts.valueobjects.DTOCPAProjectDetails;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOCPAProject extends GeneratedDTOCPAProject
                                                      implements Serializable, DTOHasSubsidiaryAccounts {

    /**
     * Fills in an empty DTOCPAProjectDetails only when none is set and keeps an existing one, so
     * repeated calls are harmless and callers may then use getProjectDetails() without a null
     * check.
     */
    public void updateCPAProjectIFNull() {
        if (getProjectDetails() == null) {
            setProjectDetails(new DTOCPAProjectDetails());
        }
    }
}
