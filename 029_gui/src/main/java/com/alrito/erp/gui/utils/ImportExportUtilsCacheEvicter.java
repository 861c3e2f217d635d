/*
 * Listens for entity change events on User and ConfigEntry and clears the ImportExportUtils cache
 * when one arrives. The filter is built on the first interest check and then reused.
 */
package com.alrito.erp.gui.utils;

import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.EventPropertyFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;

public class ImportExportUtilsCacheEvicter implements NaMaEventHandler {
	
	private EventFilter filter;
	
	private EventFilter createFilter() {
		return AggregatedFilter.all(
				EventIdFilter.create("entityChange"),
				EventPropertyFilter.anyValue("entityType", 
						"User", "ConfigEntry")
		);
		
	}

	@Override
	public boolean isInterestedInEvent(NaMaEvent2 event) {
		if(filter == null) {
			filter = createFilter();
		}
		return NaMaEventUtils.isEventInteresting(event, filter);
	}

	@Override
	public void handleEvent(NaMaEvent2 event) {
		// The event is not inspected; any event that passes the filter drops the whole cache.
		ImportExportUtils.evictCachedData();
	}
}
