package org.apache.commons.collections.notifying;

import java.util.Map;

/**
 * A map whose modifications fire events.
 */
public interface NotifyingMap extends NotifyingDecorator, Map
{
}
