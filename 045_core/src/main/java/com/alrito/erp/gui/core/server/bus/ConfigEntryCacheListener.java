/*
 * Resets GeneralSettings and NamaGUIAppConfig when an entityChange event concerns the ConfigEntry
 * entity with code global. The filter is created on the first isInterestedInEvent call and cached
 * in the field; handleEvent reads no event data, so all narrowing comes from the filter.
 */
package com.alrito.erp.gui.core.server.bus;

import com.alrito.common.utils.GeneralSettings;
import com.alrito.erp.guiserver.NamaGUIAppConfig;
import com.alrito.eventbus.AggregatedFilter;
import com.alrito.eventbus.EventFilter;
import com.alrito.eventbus.EventIdFilter;
import com.alrito.eventbus.EventPropertyFilter;
import com.alrito.eventbus.NaMaEvent2;
import com.alrito.eventbus.NaMaEventHandler;
import com.alrito.eventbus.NaMaEventUtils;

public class ConfigEntryCacheListener implements NaMaEventHandler {
  private EventFilter filter;

  public ConfigEntryCacheListener() {}

  @Override
  public boolean isInterestedInEvent(NaMaEvent2 event) {
    if (filter == null) filter = createFilter();
    return NaMaEventUtils.isEventInteresting(event, filter);
  }

  private EventFilter createFilter() {
    var entities = new String[] {"ConfigEntry"};
    var code = new String[] {"global"};
    // All three conditions must match, so a ConfigEntry change with any other code is ignored,
    // whereas BusCacheListener reacts to every ConfigEntry change.
    return AggregatedFilter.all(
        EventIdFilter.create("entityChange"),
        EventPropertyFilter.anyValue("entityType", entities),
        EventPropertyFilter.anyValue("code", code));
  }

  @Override
  public void handleEvent(NaMaEvent2 event) {
    GeneralSettings.reset();
    // Clean up NamaGUIAppConfig
    NamaGUIAppConfig.reset();
  }
}
