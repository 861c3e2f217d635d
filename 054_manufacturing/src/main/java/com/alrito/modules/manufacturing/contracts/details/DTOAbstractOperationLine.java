/*
 * A Serializable JAXB DTO over GeneratedDTOAbstractOperationLine that can turn itself into a
 * SuggestionProvidedItem.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.contracts.common.dtos.SuggestionProvidedItem;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOAbstractOperationLine extends GeneratedDTOAbstractOperationLine implements Serializable {
    public SuggestionProvidedItem toSuggestion() {

        // String concatenation turns the operation sequence into text, for example 20 becomes
        // "20". The operation name fills both of the next two arguments.
        return new SuggestionProvidedItem("" + getOperationSeq(), getOperationName(), getOperationName(), null);
    }

}
