/*
 * Concrete XML root type for the mobile document configuration line; its body is empty, so every
 * field and method comes from its generated parent.
 */
package com.alrito.modules.basic.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAPPMobileDocOrFileConfig extends GeneratedDTOAPPMobileDocOrFileConfig implements Serializable {

}
