/*
 * Evicts the configuration cache whenever an entityChange event concerns a ConfigEntry,
 * LegalEntity, ConfigGroup or User entity. The filter is built on the first isInterestedInEvent
 * call and reused, and handleEvent does not inspect the event itself.
 */
package com.alrito.erp.gui.core.server.bus;

import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.EventPropertyFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;

public class BusCacheListener implements NaMaEventHandler {
  private EventFilter filter;

  @Override
  public boolean isInterestedInEvent(NaMaEvent2 event) {
    if (filter == null) filter = createFilter();
    return NaMaEventUtils.isEventInteresting(event, filter);
  }

  private EventFilter createFilter() {
    var entities = new String[] {"ConfigEntry", "LegalEntity", "ConfigGroup", "User"};
    // Both conditions must hold: the event id must be entityChange and entityType must be one of
    // the four names.
    return AggregatedFilter.all(
        EventIdFilter.create("entityChange"),
        EventPropertyFilter.anyValue("entityType", entities));
  }

  @Override
  public void handleEvent(NaMaEvent2 event) {
    ActionContextUtils.evictConfigCache();
  }
}
