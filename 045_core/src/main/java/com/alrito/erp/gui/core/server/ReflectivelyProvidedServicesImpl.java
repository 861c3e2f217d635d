/*
 * Implements ReflectivelyProvidedServices by delegating each call to static methods of
 * GCCoreServiceImpl. It unwraps the returned result objects to hand back only the metadata or
 * preferences.
 */
package com.alrito.erp.gui.core.server;

import com.alrito.common.layout.metadata.CustomGUIComponentsMetadata;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.layout.metadata.UIPreferences;
import com.alrito.contracts.common.dtos.requests.FetchPreferencesRequest;
import com.alrito.contracts.common.dtos.requests.ServiceRequest;
import com.alrito.erp.gui.server.ReflectivelyProvidedServices;

public class ReflectivelyProvidedServicesImpl implements ReflectivelyProvidedServices {

	@Override
	public NaMaMetaData getEntityMetada(String entityType) {
		// Fetches the preferences for one entity type through the metadata request factory and
		// returns only their metadata part.
		return GCCoreServiceImpl.staticFetchPrefrences(FetchPreferencesRequest.metadata(entityType)).getData()
				.getMetaData();
	}

	@Override
	public CustomGUIComponentsMetadata getCustomGUIComponentsMetadata() {
		// Passes a new, empty ServiceRequest, so no caller details are forwarded.
		return GCCoreServiceImpl.fetchCustomGUIPartsMetadata(new ServiceRequest());
	}

	@Override
	public UIPreferences fetchPreferences(FetchPreferencesRequest request) {
		return GCCoreServiceImpl.staticFetchPrefrences(request).getData();
	}
}
