/*
 * Loads animation sets from one archive and caches them by id, binding each frame to a skin read
 * from a second archive. setSources must be called first, because get and the constructor both
 * read the static sources. get checks that the group exists and that every frame file holds more
 * than two bytes, builds the set, caches it, and trims the cache once it grows past 1000 entries.
 */
package org.branovio.core._1._3;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.methods.graphics.Animation;
import org.branovio.api.methods.graphics.AnimationSkin;
import org.branovio.api.utilities.LinkedList;
import org.branovio.core._1.ArchiveGroup;
import org.branovio.core._1.ArchiveIndex;
import org.branovio.core._1.ArchiveSource;

public class AnimationSet {

	private static ArchiveSource animSource;
	private static ArchiveSource skinSource;
	private static ConcurrentHashMap<Integer, AnimationSet> cache = new ConcurrentHashMap<>();
	public Animation[] animations;

	public static void setSources(ArchiveSource animationSource, ArchiveSource skinArchive) {
		animSource = animationSource;
		skinSource = skinArchive;
	}

	public static AnimationSet get(int id) {
		// Once counter is nonzero, get returns only cached sets and returns null for any id not
		// yet loaded.
		boolean flag = counter != 0;
		AnimationSet cached = cache.get(id);
		if (flag || cached != null) {
			return cached;
		}

		int valid = 1;
		ArchiveIndex index = animSource.getIndex();
		if (index != null) {
			int[] groupIds = index.groupIds;
			if (groupIds != null) {
				// A negative id, or one beyond groupIds, falls through and returns null.
				if (id >= 0 && groupIds.length > id) {
					ArchiveGroup group = index.getGroup(id);
					if (group != null) {
						int[] fileIds = group.getFileIds();

						// Every frame file must be present and hold more than a header
						for (int i = 0; i < fileIds.length; ++i) {
							byte[] data = animSource.getFile(id, fileIds[i]);
							if (data == null || data.length <= 2) {
								valid = 0;
							}
						}

						AnimationSet set = null;

						try {
							if (valid != 0)
								set = new AnimationSet(id, false);
						} catch (Exception e) {
							// A set whose build throws is neither cached nor returned.
							set = null;
						}

						if (set != null) {
							cache.put(id, set);
							// Drop some entries once the cache grows too large
							if (cache.size() > 1000) {
								int removed = 0;

								Iterator<Integer> keys = cache.keySet().iterator();

								while (keys.hasNext()) {
									keys.next();
									++removed;
									keys.remove();
									// Keys are removed in iteration order until 101 are gone, so a
									// cache of 1001 drops to 900.
									if (removed <= 100) {
										continue;
									}

									return set;
								}
							}
						}

						// counter only grows here, which turns off loading in later get calls.
						if (ProjectComponent._0_3 != 0) {
							++counter;
						}

						return set;
					}
				}
			}
		}

		return null;
	}

	public AnimationSet(int id, boolean skinsInGroupZero) {
		LinkedList skins = new LinkedList();

		ArchiveGroup group;
		// Each frame is stored at its file id rather than at i, and slots for missing or short
		// files stay null.
		animations = new Animation[(group = animSource.getIndex().getGroup(id)).getFileIds().length];
		int[] fileIds;
		for (int i = 0, count = (fileIds = group.getFileIds()).length; i < count; ++i) {
			byte[] data = animSource.getFile(id, fileIds[i]);
			if (data != null && data.length > 2) {
				// The first two bytes form a big-endian unsigned skin id, so bytes 1 and 2 give
				// 258.
				int skinId = (data[0] & 255) << 8 | data[1] & 255;
				AnimationSkin skin = null;
				// Frames that share a skin reuse the one skin object already loaded for this set.
				for (AnimationSkin node = (AnimationSkin) skins.getBack(); node != null; node = (AnimationSkin) skins
						.getPrevious()) {
					if (node.id == skinId) {
						skin = node;
						break;
					}
				}

				if (skin == null) {
					// The flag picks whether the skin id names a file in group 0 or a group read
					// at file 0.
					if (skinsInGroupZero) {
						skin = new AnimationSkin(skinId,
								skinSource.getFile(0, skinId));
					} else {
						skin = new AnimationSkin(skinId,
								skinSource.getFile(skinId, 0));
					}

					skins.insertFront(skin);
				}

				animations[fileIds[i]] = new Animation(data, skin);
			}
		}

	}

	public static int counter;
}
