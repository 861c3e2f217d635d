/*
 * Lets a contract template stand in as an IDTOContract. Terms and conditions come from the
 * template, while budgets are absent.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrConditionLine;
import com.alrito.modules.contracting.contracts.details.DTOAbsContrTermLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOContractTemplate extends GeneratedDTOContractTemplate implements Serializable, IDTOContract {


    /**
     * Template terms and conditions are exposed directly as the contract's term and condition
     * lines.
     */
    @Override
    public List<? extends DTOAbsContrTermLine> fetchContractTerms() {
        return this.getTerms();
    }


    @Override
    public List<? extends DTOAbsContrConditionLine> fetchContractConditions() {
        return this.getConditions();
    }

    /**
     * A template carries no budget, so both budget fetches return null and callers must allow for
     * that.
     */
    @Override
    public EntityReferenceData fetchExecutiveBudget() {
        return null;
    }

    @Override
    public EntityReferenceData fetchEstimatedBudget() {
        return null;
    }
}
