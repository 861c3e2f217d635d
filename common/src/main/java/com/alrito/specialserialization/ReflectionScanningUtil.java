package com.alrito.specialserialization;

public interface ReflectionScanningUtil {

    void doSetup();
}
