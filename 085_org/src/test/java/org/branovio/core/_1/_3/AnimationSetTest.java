package org.branovio.core._1._3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

import org.branovio.core._1.ArchiveSource;
import org.branovio.core._1._7;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AnimationSetTest {

    // A cache with one animation group (two frames, the second longer than a sector, gzip-packed) and one skin.
    @Test
    void framesAreReadFromTheCacheWithTheirSkin(@TempDir Path dir) throws Exception {
        try (RandomAccessFile data = file(dir, "data"); RandomAccessFile reference = file(dir, "255");
             RandomAccessFile frames = file(dir, "0"); RandomAccessFile skins = file(dir, "1")) {
            byte[] first = {1, 44, 7};
            byte[] second = new byte[600];
            second[0] = 1;
            second[1] = 44;
            ByteBuffer group = ByteBuffer.allocate(first.length + second.length + 9);
            group.put(first).put(second).putInt(first.length).putInt(second.length - first.length).put((byte) 1);
            put(data, frames, 0, 0, packed(group.array(), true));
            put(data, skins, 1, 300, packed(new byte[] {5, 5, 5}, false));
            put(data, reference, 255, 0, packed(table(0, 0, 1), false));
            put(data, reference, 255, 1, packed(table(300, 0), false));

            _7 index = new _7(data, reference, 255);
            AnimationSet.setSources(new ArchiveSource(index, new _7(data, frames, 0)),
                    new ArchiveSource(index, new _7(data, skins, 1)));
            AnimationSet set = AnimationSet.get(0);
            assertNotNull(set);
            assertEquals(2, set.animations.length);
            assertNotNull(set.animations[0]);
            assertNotNull(set.animations[1]);
            assertNull(AnimationSet.get(1));
        }
    }

    private static RandomAccessFile file(Path dir, String name) throws Exception {
        return new RandomAccessFile(dir.resolve(name).toFile(), "rw");
    }

    // An index's table in format 5, not named: one group with the given file ids.
    private static byte[] table(int groupId, int... fileIds) {
        ByteBuffer table = ByteBuffer.allocate(32);
        table.put((byte) 5).put((byte) 0).putShort((short) 1).putShort((short) groupId).putInt(0).putInt(0)
                .putShort((short) fileIds.length);
        for (int i = 0; i < fileIds.length; i++) {
            table.putShort((short) (fileIds[i] - (i == 0 ? 0 : fileIds[i - 1])));
        }
        return table.array();
    }

    private static byte[] packed(byte[] raw, boolean gzip) throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        if (gzip) {
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(raw);
            }
        }
        byte[] body = gzip ? zipped.toByteArray() : raw;
        ByteBuffer file = ByteBuffer.allocate(body.length + 9);
        file.put((byte) (gzip ? 2 : 0)).putInt(body.length);
        if (gzip) {
            file.putInt(raw.length);
        }
        file.put(body);
        return Arrays.copyOf(file.array(), file.position());
    }

    // Appends the file to the data file in 520-byte sectors and points the index entry at them.
    private static void put(RandomAccessFile data, RandomAccessFile index, int type, int id, byte[] file) throws Exception {
        int sector = (int) Math.max(1, (data.length() + 519) / 520);
        index.seek(id * 6L);
        index.write(new byte[] {(byte) (file.length >> 16), (byte) (file.length >> 8), (byte) file.length,
                (byte) (sector >> 16), (byte) (sector >> 8), (byte) sector});
        for (int part = 0, offset = 0; offset < file.length; part++, sector++, offset += 512) {
            int next = offset + 512 < file.length ? sector + 1 : 0;
            ByteBuffer block = ByteBuffer.allocate(520);
            block.putShort((short) id).putShort((short) part).put((byte) (next >> 16)).put((byte) (next >> 8))
                    .put((byte) next).put((byte) type).put(file, offset, Math.min(512, file.length - offset));
            data.seek(sector * 520L);
            data.write(block.array());
        }
    }
}
