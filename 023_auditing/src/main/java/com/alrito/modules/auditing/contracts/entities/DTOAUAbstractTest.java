/*
 * Concrete test DTO that satisfies IDTOAUFile by routing its file hook to the inherited
 * auditing-file setter.
 */
package com.alrito.modules.auditing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAUAbstractTest extends GeneratedDTOAUAbstractTest implements Serializable, IDTOAUFile {

    /**
     * Code that only knows IDTOAUFile can attach the auditing-file reference through this method
     * without knowing the concrete type.
     */
    @Override
    public void doSetAudingFile(EntityReferenceData file) {
        setAuditingFile(file);
    }

}
