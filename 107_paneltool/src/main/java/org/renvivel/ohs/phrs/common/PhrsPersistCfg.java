package org.renvivel.ohs.phrs.common;

import org.renvivel.ohs.persistence.Config;

/**
 * Persistence of the proposal database, whose row ids are unique across its tables: an object's
 * unique id is its row id.
 */
public class PhrsPersistCfg extends Config {

  public long uniqueToTableId(long uniqueId) {
    return uniqueId;
  }
}
