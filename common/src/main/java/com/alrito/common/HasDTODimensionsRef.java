package com.alrito.common;

public interface HasDTODimensionsRef {
}
