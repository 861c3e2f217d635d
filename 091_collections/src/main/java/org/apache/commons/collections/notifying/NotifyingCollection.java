package org.apache.commons.collections.notifying;

import java.util.Collection;

/**
 * A collection whose modifications fire events.
 */
public interface NotifyingCollection extends NotifyingDecorator, Collection
{
}
