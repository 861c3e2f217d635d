package org.apache.commons.collections.notifying;

/**
 * Test listener: keeps the last event it was asked about, and vetoes it when built with true.
 */
public class MyVetoingCollectionListener implements VetoingCollectionListener
{
	public ModifyingEvent event;
	private final boolean veto;

	public MyVetoingCollectionListener(boolean veto)
	{
		this.veto = veto;
	}

	public void collectionChanging(ModifyingEvent event)
	{
		this.event = event;
		if (veto)
		{
			throw new ModificationVetoException(event, "vetoed by test listener");
		}
	}
}
