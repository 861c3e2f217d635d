/*
 * Keeps process-wide static references to the active ClientArchive, the sprite archive parsed from
 * it, and an ArchiveSource that is set separately.
 */
package org.branovio.core._1._3;

import org.branovio.core._1.ArchiveSource;
import org.branovio.core._1._2._0._2.ArchiveReader;
import org.branovio.core._1._2._0._2.SpriteArchive;
import org.branovio.core._1._2._0._2._0.IndexIds;
import org.branovio.core._1._2._0._3.ClientArchive;

public class ArchiveHolder {
	private static ArchiveSource source;
	public static SpriteArchive spriteArchive;
	public static ClientArchive clientArchive;

	public static void setSource(ArchiveSource source) {
		ArchiveHolder.source = source;
	}

	/**
	 * clientArchive is stored before the sprite entry is read from the reference index, so if
	 * loading fails the error is printed, clientArchive is still set, and spriteArchive keeps its
	 * previous value.
	 */
	public static void setArchive(ClientArchive clientArchive) {
		try {
			ArchiveHolder.clientArchive = clientArchive;
			spriteArchive = SpriteArchive.load(
					ArchiveReader.open(clientArchive.getStore().getEntry(IndexIds.REFERENCE, IndexIds.SPRITES)).read());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
