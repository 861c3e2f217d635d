/*
 * A master-file record for a dimension that may be composite, with a list of its sub-dimension
 * lines.
 */
package com.alrito.contracts.basic.dtos;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOCompositeDimensionLine;

import java.util.ArrayList;
import java.util.List;

public class DTODimension extends MasterFileDTO {
    private boolean composite;

    public boolean getComposite() {
        return composite;
    }

    /**
     * Starts as an empty list, so getSubDimensions returns non-null until setSubDimensions is
     * given null.
     */
    private List<DTOCompositeDimensionLine> subDimensions = new ArrayList<>();

    public List<DTOCompositeDimensionLine> getSubDimensions() {
        return subDimensions;
    }

    public void setSubDimensions(List<DTOCompositeDimensionLine> subDimensions) {
        this.subDimensions = subDimensions;
    }

    /**
     * Returns the very list getSubDimensions gives, not a copy.
     */
    public List<DTOCompositeDimensionLine> readSubDimensions() {
        return getSubDimensions();
    }
}
