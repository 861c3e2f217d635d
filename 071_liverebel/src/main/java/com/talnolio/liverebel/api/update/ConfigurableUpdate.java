/*
 * Fluent setup for an update: every method returns a ConfigurableUpdate so calls can be chained.
 * The calls choose target servers or groups, a timeout, an offline, rolling or automatic strategy,
 * script and schema options and a proxy target server. Through PreparedPausableUpdate, the
 * configured update can then be started with a pause.
 */
package com.talnolio.liverebel.api.update;

import java.io.File;
import java.util.Collection;

public interface ConfigurableUpdate extends PreparedPausableUpdate {
  ConfigurableUpdate on(String serverId);

  ConfigurableUpdate on(Collection<String> serverIds);

  ConfigurableUpdate onGroup(String groupName);

  ConfigurableUpdate onGroups(Collection<String> groupNames);

  ConfigurableUpdate withTimeout(int timeout);

  ConfigurableUpdate enableOffline();

  ConfigurableUpdate enableRolling();

  ConfigurableUpdate disableScriptExecution();

  ConfigurableUpdate enableAutoStrategy(boolean value);

  ConfigurableUpdate setScriptExecutionDescription(File scriptDescription);

  ConfigurableUpdate setScriptEntriesArchive(File scriptEntriesArchive);

  ConfigurableUpdate setProxyTargetServerId(String serverId);

  ConfigurableUpdate setSchemaIds(Collection<Long> schemaIds);

  ConfigurableUpdate setSkipSingleRootDirectory(boolean skipSingleRootDirectory);
}
