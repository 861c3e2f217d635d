/*
 * Makes CreateNewRequest usable as a JAXB root element, binding it through getter and setter
 * properties rather than fields.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.contracts.common.dtos.requests.CreateNewRequest;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement
@XmlAccessorType(value = XmlAccessType.PROPERTY)
public class RPCCreateNewRequest extends CreateNewRequest {

}
