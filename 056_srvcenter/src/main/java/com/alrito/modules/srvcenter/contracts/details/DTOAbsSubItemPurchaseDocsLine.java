/*
 * Abstract purchase document line for sub-items that adds no members of its own and is typed as
 * IDTOSubItemDocLine so it can be handled through that interface.
 */
package com.alrito.modules.srvcenter.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class DTOAbsSubItemPurchaseDocsLine extends GeneratedDTOAbsSubItemPurchaseDocsLine implements Serializable,
		IDTOSubItemDocLine {

}
