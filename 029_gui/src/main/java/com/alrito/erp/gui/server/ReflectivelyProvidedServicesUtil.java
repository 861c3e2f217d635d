/*
 * Finds concrete implementations of ReflectivelyProvidedServices by scanning subtypes during
 * reflection setup and keeps one instance in a static field for instance().
 */
package com.alrito.erp.gui.server;

import com.alrito.specialserialization.ReflectionScanningUtil;
import com.alrito.specialserialization.ReflectionUtils;
import com.alrito.specialserialization.ScanningUtils;

import java.util.Set;

public class ReflectivelyProvidedServicesUtil implements ReflectionScanningUtil {
  private static ReflectivelyProvidedServices instance = null;

  /**
   * Returns null until doSetup has run.
   */
  public static ReflectivelyProvidedServices instance() {
    return instance;
  }

  @Override
  public int order() {
    return 0;
  }

  @Override
  public void doSetup() {
    // Once an instance exists, repeated setup does nothing.
    if (instance != null) return;
    Set<Class<? extends ReflectivelyProvidedServices>> providerTypes =
        ScanningUtils.getSubTypesOf(ReflectivelyProvidedServices.class);
    ReflectionUtils.removeAbstractClasses(providerTypes);
    if (providerTypes.isEmpty()) {
      throw new RuntimeException(
          "Could not find an implementation for "
              + ReflectivelyProvidedServices.class.getSimpleName());
    }
    // Each concrete type is instantiated in turn and overwrites instance, so with several
    // implementations the last one iterated is kept; any failure to instantiate aborts setup.
    for (Class<? extends ReflectivelyProvidedServices> type : providerTypes) {
      try {
        instance = type.newInstance();
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    }
  }
}
