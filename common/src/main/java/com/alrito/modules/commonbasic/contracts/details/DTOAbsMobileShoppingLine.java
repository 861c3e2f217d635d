/*
 * Concrete XML root type for a shopping line held in the shopping app configuration's lists; every
 * member comes from its generated parent.
 */
package com.alrito.modules.commonbasic.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsMobileShoppingLine extends GeneratedDTOAbsMobileShoppingLine implements Serializable {

}
