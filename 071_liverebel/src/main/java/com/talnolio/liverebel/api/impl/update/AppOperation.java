/*
 * Holds the settings for one application operation: the connection and parser, the application and
 * version ids, the target servers or groups, script options, a proxy target server, schema ids and
 * a root-directory flag. The underscore methods only assign fields; nothing is sent or checked
 * here. Optional settings left unset stay null or false, except executeScripts, which starts true.
 */
package com.talnolio.liverebel.api.impl.update;

import com.talnolio.liverebel.api.impl.JsonParser;
import com.talnolio.liverebel.api.impl.RestConnection;
import com.talnolio.liverebel.api.utils.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

public class AppOperation {

  protected final RestConnection con;
  protected final JsonParser parser;

  protected final String applicationId;
  protected final String versionId;

  protected Collection<String> serverIds;
  protected Collection<String> groupNames;

  protected boolean executeScripts = true;

  protected File scriptDescriptionFile;
  protected File scriptEntriesArchive;

  protected String proxyTargetServerId;

  protected Collection<Long> schemaIds;

  protected boolean skipSingleRootDir;

  public AppOperation(RestConnection con, JsonParser parser, String applicationId, String versionId) {
    this.con = con;
    this.parser = parser;
    // Both ids are passed through StringUtils.trimToNull before they are stored, so later code
    // sees only the normalized values.
    this.applicationId = StringUtils.trimToNull(applicationId);
    this.versionId = StringUtils.trimToNull(versionId);
  }

  public void _on(String serverId) {
    // Replaces any earlier server selection with a fixed-size, single-element list; repeated calls
    // do not add to the list.
    this.serverIds = Arrays.asList(serverId);
  }

  public void _on(Collection<String> serverIds) {
    // The collection is stored as given, without copying, so later changes by the caller show up
    // here.
    this.serverIds = serverIds;
  }

  public void _onGroup(String groupName) {
    this.groupNames = Arrays.asList(groupName);
  }

  public void _onGroups(Collection<String> groupNames) {
    this.groupNames = groupNames;
  }

  public void _disableScriptExecution() {
    _disableScriptExecution(true);
  }

  public void _disableScriptExecution(boolean disable) {
    // The flag is inverted: passing false turns script execution back on.
    this.executeScripts = !disable;
  }

  public void _setScriptExecutionDescription(File scriptDescription) {
    this.scriptDescriptionFile = scriptDescription;
  }

  public void _setScriptEntriesArchive(File scriptEntriesArchive) {
    this.scriptEntriesArchive = scriptEntriesArchive;
  }

  public void _setProxyTargetServerId(String id) {
    this.proxyTargetServerId = id;
  }

  public void _setSchemaIds(Collection<Long> schemaIds) {
    this.schemaIds = schemaIds;
  }

  public void _setSkipSingleRootDirectory(boolean skipSingleRootDirectory) {
    this.skipSingleRootDir = skipSingleRootDirectory;
  }
}
