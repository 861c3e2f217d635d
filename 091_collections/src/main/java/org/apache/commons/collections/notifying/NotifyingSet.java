package org.apache.commons.collections.notifying;

import java.util.Set;

/**
 * A set whose modifications fire events.
 */
public interface NotifyingSet extends NotifyingCollection, Set
{
}
