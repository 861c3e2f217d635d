/*
 * Concrete configuration DTO that adds no members, so it is the form of its abstract parent that
 * can be created and marshalled.
 */
package com.alrito.modules.auditing.contracts.common;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAuditingConfiguration extends GeneratedDTOAuditingConfiguration implements Serializable {
}
