/*
 * Declares getters that return an EntityReferenceData for the analysis set, branch, department and
 * sector.
 */
package com.alrito.common;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface HasDTODimensionsRef {

    EntityReferenceData getAnalysisSet();

    EntityReferenceData getBranch();

    EntityReferenceData getDepartment();

    EntityReferenceData getSector();
}
