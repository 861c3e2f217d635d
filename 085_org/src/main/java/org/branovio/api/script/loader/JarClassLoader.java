/*
 * Turns a JAR delivered as a stream into classes defined by this loader. Construction copies the
 * stream to a temporary file, opens it as a JarFile and stores the bytes of each entry whose name
 * ends with STRINGS[1] in classBytes. loadClass defines a class from those bytes when it is first
 * requested and otherwise delegates. loadClassWithManifest scans every stored name for an
 * annotated class of the wanted type.
 */
package org.branovio.api.script.loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class JarClassLoader extends ClassLoader {

    /**
     * Class bytes keyed by the exact name loadClass must be asked for; filled only while the
     * constructor runs.
     */
    private final Map<String, byte[]> classBytes = new HashMap<>();
    private final InputStream inputStream;
    private static final String[] STRINGS = {decode(""), decode(""), decode(""), decode("")};

    // Strings are stored XOR-masked and unmasked once when the class loads
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int k;
            // The key cycles through 6, 109, 19, 9 and 44 by character index modulo 5; index 7
            // gives 7 % 5 = 2, so that character is XORed with 19, and a second XOR restores it.
            switch (i % 5) {
                case 0:
                    k = 6;
                    break;
                case 1:
                    k = 109;
                    break;
                case 2:
                    k = 19;
                    break;
                case 3:
                    k = 9;
                    break;
                default:
                    k = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ k);
        }
        return new String(chars).intern();
    }

    public JarClassLoader(ClassLoader parent, InputStream inputStream) {
        super(parent);
        this.inputStream = inputStream;
        // The stream is read to its end here, so every class's bytes are stored before any
        // loadClass call.
        populate();
    }

    private void populate() {
        try {
            File temp = File.createTempFile(STRINGS[3], STRINGS[0]);
            temp.deleteOnExit();

            FileOutputStream out = new FileOutputStream(temp);
            byte[] bytes = new byte[2048];
            int r;
            while ((r = inputStream.read(bytes, 0, bytes.length)) != -1) {
                out.write(bytes, 0, r);
                out.flush();
            }
            out.close();

            JarFile file = new JarFile(temp);
            Enumeration<? extends JarEntry> enumeration = file.entries();
            while (enumeration.hasMoreElements()) {
                JarEntry entry = enumeration.nextElement();
                if (!entry.getName().endsWith(STRINGS[1])) {
                    continue;
                }
                // The array is sized from the entry's recorded uncompressed size, and the loop
                // keeps reading until that many bytes arrive or the stream ends, because one read
                // may return fewer.
                byte[] data = new byte[(int) entry.getSize()];
                InputStream inputStream = file.getInputStream(entry);
                int offset = 0;
                int n;
                while (offset < data.length && (n = inputStream.read(data, offset, data.length - offset)) != -1) {
                    offset += n;
                }

                // The key is the entry name with every STRINGS[2] occurrence removed; a later
                // entry that maps to the same key replaces the earlier bytes.
                classBytes.put(entry.getName().replaceAll("", "").replace(STRINGS[2], ""),data);

                inputStream.close();
            }
            file.close();
            temp.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        Class<?> clazz = null;
        try {
            // This is child-first: an already defined class is returned, then JAR bytes are
            // defined and linked, and only other names go to the loader that loaded JarClassLoader
            // rather than the constructor's parent. Checking findLoadedClass first avoids defining
            // a name twice, which defineClass rejects.
            clazz = findLoadedClass(name);
            if (clazz != null) {
                return clazz;
            }
            if (this.classBytes.containsKey(name)) {
                byte[] bytes = this.classBytes.get(name);
                clazz = defineClass(name, bytes, 0, bytes.length);
                if (clazz != null) {
                    resolveClass(clazz);
                    return clazz;
                }
            }
            ClassLoader cl = getClass().getClassLoader();
            clazz = cl.loadClass(name);
            return clazz;
        } catch (ClassFormatError | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }

    public Class<?> loadClassWithManifest(Class annotation, Class<?> fallback) {
        try {
            // Names come from a HashMap key set, so the order is unspecified and so is which match
            // wins; each name visited is defined as a side effect.
            for (String s : getClassNames()) {
                Class<?> clazz = loadClass(s);
                if (clazz.getAnnotation(annotation) == null) {
                    continue;
                }
                if (fallback.isAssignableFrom(clazz)) {
                    return clazz;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Collection<String> getClassNames() {
        // This is the map's live key view, not a copy.
        return classBytes.keySet();
    }
}
