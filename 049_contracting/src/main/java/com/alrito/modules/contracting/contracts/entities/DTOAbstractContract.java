/*
 * Base for contract documents under the IDTOContract view. Each concrete subclass supplies its
 * contractor and project contract references through the two fetch methods.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * Does not allow it to be directly created
 **/
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbstractContract extends GeneratedDTOAbstractContract implements Serializable, IDTOContract {

    public abstract EntityReferenceData fetchContractor();

    public abstract EntityReferenceData fetchProjContract();

}
