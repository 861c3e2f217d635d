/*
 * Services the GUI server obtains from an implementation found by classpath scanning: entity
 * metadata by type, UI preferences and custom GUI component metadata.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.layout.metadata.CustomGUIComponentsMetadata;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;

public interface ReflectivelyProvidedServices {
  NaMaMetaData getEntityMetada(String type);

  UIPreferences fetchPreferences(FetchPreferencesRequest e);

  CustomGUIComponentsMetadata getCustomGUIComponentsMetadata();
}
