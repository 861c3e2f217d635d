package org.apache.commons.collections.notifying.factories;

/**
 * Creates the events of a notifying set.
 */
public interface SetEventFactory extends CollectionEventFactory
{
}
