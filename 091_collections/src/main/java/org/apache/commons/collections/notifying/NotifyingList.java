package org.apache.commons.collections.notifying;

import java.util.List;

/**
 * A list whose modifications fire events that carry the indices they touch.
 */
public interface NotifyingList extends NotifyingCollection, List
{
}
