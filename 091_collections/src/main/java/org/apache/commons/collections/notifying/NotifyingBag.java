package org.apache.commons.collections.notifying;

import org.apache.commons.collections.Bag;

/**
 * A bag whose modifications fire events.
 */
public interface NotifyingBag extends NotifyingCollection, Bag
{
}
