/*
 * Empty subclass of GeneratedDTOMnVisitPreviewDiscussionLine, adding only JAXB root-element
 * binding by property and support for Java serialization.
 */
package com.alrito.modules.crm.contracts.details;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOMnVisitPreviewDiscussionLine extends GeneratedDTOMnVisitPreviewDiscussionLine implements Serializable {

}
