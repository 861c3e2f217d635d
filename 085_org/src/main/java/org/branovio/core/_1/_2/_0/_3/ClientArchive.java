/*
 * Opens the file store for the OLD_SCHOOL game directory and hands itself to the model, texture,
 * animation, skeleton and map archives and to ArchiveHolder. Only the no-argument constructor runs
 * that registration; the FileStore constructor leaves it to a separate init call.
 */
package org.branovio.core._1._2._0._3;

import java.io.IOException;

import org.branovio.api.methods.graphics.AnimationSequence;
import org.branovio.core._1._2._0._1._0.GameType;
import org.branovio.core._1._2._0._2.ArchiveBase;
import org.branovio.core._1._2._0._2.FileStore;
import org.branovio.core._1._3.ArchiveHolder;
import org.branovio.core._1._3._0.MapArchive;
import org.branovio.core._1._3._0.ModelArchive;
import org.branovio.core._1._3._0.SkeletonArchive;
import org.branovio.core._1._3._0.TextureArchive;

public class ClientArchive extends ArchiveBase {
	/**
	 * Static and shared: ChannelReader and Decompressor read it, and decompressGzip can overwrite
	 * it.
	 */
	public static boolean flag;

	public ClientArchive(FileStore checksum) throws IOException {
		super(checksum);
	}

	public ClientArchive() throws IOException {
		this(FileStore.open(GameType.OLD_SCHOOL.getDirectory()));

		init();
	}

	/**
	 * ArchiveHolder.setArchive runs last and loads the sprite archive from this store, so a store
	 * that cannot supply sprites still gets every other registration.
	 */
	public void init() {
		ModelArchive.register(this);
		TextureArchive.register(this);
		AnimationSequence.createArchiveContainer(this);
		SkeletonArchive.register(this);
		MapArchive.register(this);
		ArchiveHolder.setArchive(this);
	}
}
