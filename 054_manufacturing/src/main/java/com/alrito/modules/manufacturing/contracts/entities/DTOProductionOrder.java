/*
 * Adds two lookups over the order's lines, each a linear scan that returns the first match, one
 * from a resource to its operation sequence and one from an item code to a co-product line, and
 * binds the class as an XML root.
 */
package com.alrito.modules.manufacturing.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderCoProductLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderComponentLine;
import com.alrito.modules.manufacturing.contracts.details.DTOOrderResourceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public class DTOProductionOrder extends GeneratedDTOProductionOrder implements Serializable {

    /**
     * Compares each line's resource with ObjectChecker.areEqual and returns that line's
     * operationSeq; an empty list or no match gives 0, and getResources must not be null.
     */
    public Integer findResourceOperationSeq(EntityReferenceData resource) {
        for (DTOOrderResourceLine o : getResources()) {
            if (ObjectChecker.areEqual(o.getResource(), resource))
                return o.getOperationSeq();
        }
        return 0;
    }

    /**
     * Passes actualCode first, then the item's getActualCode, getAltCode and getCode values, to
     * isAnyEqualToFirst; a null or empty list, or no match, returns null.
     */
    public DTOOrderCoProductLine findCoProductLine(String actualCode) {
        if (ObjectChecker.isNotEmptyOrNull(getCoProducts()))
            for (DTOOrderCoProductLine l : getCoProducts()) {
                if (ObjectChecker.isAnyEqualToFirst(actualCode, l.getItem().getActualCode(), l.getItem().getAltCode(),
                        l.getItem().getCode()))
                    return l;
            }
        return null;
    }

    /**
     * Returns the components list typed as DTOOrderComponentLine instead of a wildcard.
     */
    @Override
    public List<DTOOrderComponentLine> fetchComponents() {
        return getComponents();
    }

}
