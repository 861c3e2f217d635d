package com.alrito.common;

public interface HasDTODimensionsRef {

    Object getAnalysisSet();

    Object getBranch();

    Object getDepartment();

    Object getSector();
}
