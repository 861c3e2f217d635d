package binary.table;

import binary.Table;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class TableParser 
{
  private ByteBuffer buffer;

  private String[] strings;

  private ClassDef current;

  private List items = new ArrayList<>();

  private String[] names;

  List[] groups;

  private String[] labels;

  private boolean valid = true;
  
  private static void trace(String id, Object... args){}
  
  private static void logError(String id, Object... args)
  {
    printLine(System.err, format(id, args));
  }

  public TableParser(File src) throws IOException 
  {
    final FileInputStream in = new FileInputStream(src);
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    //read till EOF
    int read;
    final byte[] bytes = new byte[8192];
    while ((read = read(in, bytes)) != -1) 
    {
      write(out, bytes, 0, read);
    }
    close(in);
    final byte[] array = (byte[]) toByteArray(out);
    this.buffer = order(wrap(array), ByteOrder.LITTLE_ENDIAN);
  }

  public List readEntries() throws IOException
  {
    seek(buffer, 0);
    final RecordHeader header = this.new RecordHeader();
    if (header.type != 0x0002) 
    {
      throw new RuntimeException();
    }
    final int count = readInt(buffer);
    final int end = header.offset + header.size;
    seek2(buffer, end);
    while (hasRemaining(buffer)) 
    {
      final RecordHeader record = this.new RecordHeader();
      if (record.type != 0x0001) 
      {
        seek3(buffer, record.offset + record.length);
        continue;
      }
      final Table table = new Table();
      readInto(table, buffer);
      this.names = table.values;
      this.groups = table.groups;
      this.valid  = isValid(table);
      break;
    }
    seek4(buffer, end);
    int i = 0;
    while (i < count) 
    {
      final RecordHeader section = this.new RecordHeader();
      switch (section.type) 
      {
      case 0x0200:
        { /*class table*/
          readTable(buffer, section); 
          i++;
          break;
        }
      case 1:
        break;
      default:
        logError(Messages.get(""), box(section.type), box2(0x200), box3(1));
      }
      seek5(buffer, section.offset + section.length);
    }
    return items;
  }

  private void readAttribute(final CodeBlock segment, final ParamType p) 
  {
    trace(StringDecryptor.decrypt(""), box4(readInt2(buffer)));
    final short flags = readShort(buffer); 
    trace(StringDecryptor.decrypt(""), box5(flags));
    final short type = readShort2(buffer);
    final int name = readInt3(buffer);
    if (name < 0 || name >= strings.length)
    {
      throw new RuntimeException();
    }
    setName(p, strings[name]);
    final AnnotationEntry attr = new AnnotationEntry(type, p);
    // lowest type bit set: an array of keyed values follows
    if (0 != (type & 0x0001)) 
    {
      final int value = readInt4(buffer);
      final int size = readInt5(buffer);
      final AnnotationArray array = new AnnotationArray(value);
      for (int i  = 0; i < size; ++i) 
      {
        final AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>(box6(readInt6(buffer)), readValue());
        array.entries.add(entry);
      }
      attr.value = array;
    } 
    else 
    {
      attr.value = readValue();
    }
    segment.annotations.put(box7(p.id), attr);
  }
    
  private void readTable(final ByteBuffer buffer, final RecordHeader section) throws IOException 
  {
    final int id = readInt7(buffer) % 0xff;
    final String name = readString(buffer);
    current = new ClassDef(id, name);
    items.add(current);
    final int baseClassId = readInt8(buffer);
    readInt9(buffer);
    final int metadataId  = readInt10(buffer);
    readInt11(buffer);
    if (baseClassId == 0)
    { 
      logError(StringDecryptor.decrypt(""));
    } 
    else 
    {
      seek6(buffer, section.offset + baseClassId);
      final RecordHeader subsection = this.new RecordHeader();
      if (subsection.type != 0x0001) 
      {
        throw new RuntimeException();
      }
      final Table table = new Table();
      readInto2(table, buffer);
      this.labels = table.values;
      this.valid = isValid2(table);
    }
    if (metadataId == 0)
    {
      logError(StringDecryptor.decrypt(""));
    } 
    else 
    {
      seek7(buffer, section.offset + metadataId);
      final RecordHeader subsection = this.new RecordHeader();
      if (subsection.type != 0x0001) 
      {
        throw new RuntimeException();
      }
      final Table table = new Table();
      readInto3(table, buffer);
      this.strings = table.values;
      this.valid = isValid3(table);
    }
    seek8(buffer, section.offset + section.size);
    final int end = section.offset + section.length;
    while (position(buffer) < end)
    {
      final RecordHeader segment = this.new RecordHeader();
      switch (segment.type) 
      {
      case 0:
      case 1:
        break;
      case 0x0201:
        {
          trace(StringDecryptor.decrypt(""), box8(position2(buffer) - 8)); 
          final int methodId = readByte(buffer) & 0xFF;
          final byte flags = readByte2(buffer); 
          final short returnIndex = readShort3(buffer);
          final int paramCount = readInt12(buffer);
          if (paramCount < 0 || paramCount > buffer.limit() / 4 || methodId < 1 || methodId > labels.length)
          {
            throw new RuntimeException();
          }
          final MethodItem m = addMethod(current, methodId, labels[methodId - 1], paramCount);
          final int codeOffset = readInt13(buffer);
          trace(StringDecryptor.decrypt(""), box9(readInt14(buffer)));
          final int segMetaId = readInt15(buffer);
          final int size = readInt16(buffer);
          if (size < 0 || segMetaId < 0 || segMetaId > buffer.limit() - size)
          {
            throw new RuntimeException();
          }
          final byte[] code = new byte[size];
          seek9(buffer, segMetaId);
          readBytes(buffer, code);
          final CodeBlock  codeBlock = new CodeBlock(code, paramCount);
          seek10(buffer, segment.offset + segment.size);
          trace(StringDecryptor.decrypt(""), box10(readInt17(buffer)));
          final int[] attributeAddresses = new int[paramCount];
          int i = 0;
          while (i < paramCount)
          {
            attributeAddresses[i] = readInt18(buffer); 
            i++;
          }  
          trace(StringDecryptor.decrypt(""), box11(readInt19(buffer)));
          i = 0;
          while (i < attributeAddresses.length) 
          {
            // -1 marks a parameter without attribute
            if (attributeAddresses[i] != -1)
            {
              seek11(buffer, segment.offset + codeOffset + attributeAddresses[i]);
              readAttribute(codeBlock, getParam(m, i));
            }
            i++;
          }
          setCode(m, codeBlock);
          break;
        }
      case 0x0202:
        {
          trace(StringDecryptor.decrypt(""), box12(position3(buffer) - 8));
          final int memberId = readByte3(buffer) & 0xFF;
          final byte meta = readByte4(buffer);
          final short fieldType = readShort4(buffer);
          final int paramCount = readInt20(buffer);
          if (paramCount < 0 || paramCount > buffer.limit() / 4 || memberId < 1 || memberId > labels.length)
          {
            throw new RuntimeException();
          }
          seek12(buffer, segment.offset + segment.size);
          final MethodItem field = addMethod2(current, memberId, labels[memberId - 1], paramCount);
          for (int i = 0; i < paramCount; ++i)
          {
            getParam2(field, i).typeId = readInt21(buffer);
          }
          break;
        }
      case 0x0203:
        {
          final int nameCount = readInt22(buffer);
          seek13(buffer, segment.offset + segment.size);
          for (int i = 0; i < nameCount; ++i) 
          {
            final int entryId = readInt23(buffer);
            final String entryName = readString(buffer);
            put(current.members, entryName, box13(entryId));
          }
          break;
        }
      default:
        return;
      }
      seek14(buffer, segment.offset + segment.length);
    }
  }
  
  private String readString(final ByteBuffer buffer) 
  {
    final int length = readInt24(buffer);
    int end = length + 0x100;
    final StringBuilder result = new StringBuilder(32);
    int i = 0;
    while (i < 0x80) 
    {
      final short c = readShort5(buffer);
      if (c == 0)
      {
        break;
      }
      append(result, (char) c);
      i++;
    }
    final String string = stringOf(result);
    seek15(buffer, end);
    return string;
  }

  private Object readValue() 
  {
    final int n = readInt25(buffer);
    final short type = readShort6(buffer);
    readByte5(buffer);
    final int ref_level = readByte6(buffer) & 0xFF;
    final int refTypeIndex = readInt26(buffer);
    String markup_element_set_id = null;
    List<?> markup_elements = null;
    if (ref_level == 3) 
    {
      if (refTypeIndex < 0 || refTypeIndex >= this.names.length)
      {
        throw new RuntimeException();
      }
      markup_element_set_id = this.names[refTypeIndex];
      if (refTypeIndex < groups.length) 
      {
        markup_elements = groups[refTypeIndex];
      }
    }
    seek16(buffer, n + type);
    return new StyledText(ref_level, refTypeIndex, markup_element_set_id, markup_elements);
  }
  
  public boolean isValid() 
  {
    return valid;
  }

  static ByteBuffer access$1000(final TableParser parser)
  {
    return parser.buffer;
  }

  static void access$1100(final String id, final Object[] args)
  {
    trace(id, args);
  }

  private static Object bootstrap(final Object lookup,
                                  final Object keyText,
                                  final Object type,
                                  final Object dataText)
  {
    try 
    {
      int a = 0, b = 0, c = 0, d = 0;
      final int[] k = new int[4];
      char[] key;
      try 
      {
        key = (char[]) keyText;
      } 
      catch (final Exception t) 
      {
        key = ((String) keyText).toCharArray();
      }
      k[0] = (key[1] << 16) | key[0];
      k[1] = (key[3] << 16) | key[2];
      k[2] = (key[5] << 16) | key[4];
      k[3] = (key[7] << 16) | key[6];
      char[] data;
      try 
      {
        data = (char[]) dataText;
      } 
      catch (final Exception t) 
      {
        data = ((String) dataText).toCharArray();
      }
      for (int i = 0, n = data.length; i < n; ++i)
      {
        // refresh the key stream every eight chars
        if (i % 8 == 0) 
        {
          for (int nCycles = 0; nCycles <= 47; nCycles++) 
          {
            b += a + (a << 6 ^ a >> 8) + (k[nCycles % 4] + nCycles);
            a += b + (b << 6 ^ b >> 8) + (k[nCycles % 4] + nCycles);
            d += c + (c << 6 ^ c >> 8) + (k[nCycles % 4] + nCycles);
            c += d + (d << 6 ^ d >> 8) + (k[nCycles % 4] + nCycles);
          }
        }
        switch (i % 8) 
        {
          case 0: 
          {data[i] = (char)(a >> 16 ^ data[i]);break;}
          case 1: 
          {data[i] = (char)(b ^ data[i]);break;}
          case 2: 
          {data[i] = (char)(c >> 16 ^ data[i]);break;}
          case 3: 
          {data[i] = (char)(d ^ data[i]);break;}
          case 4: 
          {data[i] = (char)(a >> 16 ^ data[i]);break;}
          case 5: 
          {data[i] = (char)(b ^ data[i]);break;}
          case 6: 
          {data[i] = (char)(c >> 16 ^ data[i]);break;}
          case 7: 
          {data[i] = (char)(d ^ data[i]);break;}
          default:
            break;
        }
      }

      // decoded layout: call kind, owner length, owner, name length, name, descriptor
      final Class<?> owner = Class.forName(new String(data, 2, data[1]));
      MethodHandle target;
      switch (data[0]) 
      {
        case '\u00b8':
          {
            target = ((MethodHandles.Lookup) lookup).findStatic(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                data.length - (data[1] + data[data[1] + 2] + 3)), TableParser.class.getClassLoader()));
            break;
          }
        default: 
          {
            target = ((MethodHandles.Lookup) lookup).findVirtual(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                data.length - (data[1] + data[data[1] + 2] + 3)), TableParser.class.getClassLoader()));
            break;
          }
      } 
      final MethodHandle castedTarget = target.asType((MethodType) type);
      return new ConstantCallSite(castedTarget);
    } 
    catch (final Exception e) 
    {
      throw new BootstrapMethodError(); 
    }
  }

  private static void printLine(Object p0, Object p1)
  {
    CallLinkage linked = CallLinkage.cells.get(0);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(0, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType1(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(0, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodHandle bootstrapHandle()
  {
    CallLinkage linked = CallLinkage.cells.get(1);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(TableParser.class, "", siteType0()), null); }
      catch (final ReflectiveOperationException error) { linked = CallLinkage.keep(1, null, CallLinkage.failure(error)); }
      catch (final LinkageError error) { linked = CallLinkage.keep(1, null, error); }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType siteType0() {return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class});}

  private static MethodType siteType1() {return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object.class});}

  private static String format(Object p0, Object[] p1)
  {
    CallLinkage linked = CallLinkage.cells.get(2);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(2, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType2(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(2, null, error); }
    }
    try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType2() {return MethodType.methodType(String.class, new Class<?>[]{Object.class, Object[].class});}

  private static int read(Object p0, byte[] p1)
  {
    CallLinkage linked = CallLinkage.cells.get(3);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(3, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType3(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(3, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType3() {return MethodType.methodType(Integer.TYPE, new Class<?>[]{Object.class, byte[].class});}

  private static void write(Object p0, byte[] p1, int p2, int p3)
  {
    CallLinkage linked = CallLinkage.cells.get(4);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(4, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType4(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(4, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType4() {return MethodType.methodType(void.class, new Class<?>[]{Object.class, byte[].class, Integer.TYPE, Integer.TYPE});}

  private static void close(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(5);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(5, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType5(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(5, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType5() {return MethodType.methodType(void.class, new Class<?>[]{Object.class});}

  private static ByteBuffer order(Object p0, Object p1)
  {
    CallLinkage linked = CallLinkage.cells.get(6);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(6, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType6(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(6, null, error); }
    }
    try { return (ByteBuffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType6() {return MethodType.methodType(ByteBuffer.class, new Class<?>[]{Object.class, Object.class});}

  private static ByteBuffer wrap(byte[] p0)
  {
    CallLinkage linked = CallLinkage.cells.get(7);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(7, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType7(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(7, null, error); }
    }
    try { return (ByteBuffer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType7() {return MethodType.methodType(ByteBuffer.class, new Class<?>[]{byte[].class});}

  private static Object toByteArray(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(8);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(8, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType8(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(8, null, error); }
    }
    try { return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType8() {return MethodType.methodType(Object.class, new Class<?>[]{Object.class});}

  private static Buffer seek(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(9);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(9, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(9, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType9() {return MethodType.methodType(Buffer.class, new Class<?>[]{Object.class, Integer.TYPE});}

  private static int readInt(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(10);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(10, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(10, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType10() {return MethodType.methodType(Integer.TYPE, new Class<?>[]{Object.class});}

  private static Buffer seek2(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(11);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(11, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(11, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static boolean hasRemaining(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(12);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(12, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType11(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(12, null, error); }
    }
    try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType11() {return MethodType.methodType(Boolean.TYPE, new Class<?>[]{Object.class});}

  private static Buffer seek3(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(13);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(13, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(13, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static void readInto(Object p0, Object p1)
  {
    CallLinkage linked = CallLinkage.cells.get(14);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(14, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType1(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(14, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static boolean isValid(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(15);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(15, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType11(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(15, null, error); }
    }
    try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek4(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(16);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(16, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(16, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(17);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(17, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(17, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType12() {return MethodType.methodType(Integer.class, new Class<?>[]{Integer.TYPE});}

  private static Integer box2(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(18);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(18, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(18, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box3(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(19);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(19, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(19, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek5(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(20);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(20, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(20, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box4(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(21);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(21, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(21, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt2(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(22);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(22, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(22, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static short readShort(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(23);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(23, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType13(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(23, null, error); }
    }
    try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType13() {return MethodType.methodType(Short.TYPE, new Class<?>[]{Object.class});}

  private static Integer box5(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(24);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(24, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(24, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static short readShort2(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(25);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(25, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType13(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(25, null, error); }
    }
    try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt3(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(26);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(26, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(26, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static void setName(Object p0, Object p1)
  {
    CallLinkage linked = CallLinkage.cells.get(27);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(27, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType1(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(27, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt4(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(28);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(28, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(28, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt5(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(29);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(29, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(29, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box6(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(30);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(30, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(30, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt6(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(31);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(31, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(31, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box7(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(32);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(32, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(32, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt7(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(33);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(33, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(33, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt8(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(34);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(34, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(34, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt9(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(35);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(35, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(35, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt10(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(36);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(36, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(36, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt11(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(37);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(37, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(37, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek6(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(38);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(38, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(38, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static void readInto2(Object p0, Object p1)
  {
    CallLinkage linked = CallLinkage.cells.get(39);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(39, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType1(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(39, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static boolean isValid2(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(40);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(40, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType11(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(40, null, error); }
    }
    try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek7(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(41);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(41, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(41, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static void readInto3(Object p0, Object p1)
  {
    CallLinkage linked = CallLinkage.cells.get(42);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(42, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType1(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(42, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static boolean isValid3(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(43);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(43, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType11(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(43, null, error); }
    }
    try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek8(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(44);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(44, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(44, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int position(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(45);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(45, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(45, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box8(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(46);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(46, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(46, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int position2(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(47);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(47, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(47, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static byte readByte(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(48);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(48, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType14(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(48, null, error); }
    }
    try { return (byte) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType14() {return MethodType.methodType(Byte.TYPE, new Class<?>[]{Object.class});}

  private static byte readByte2(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(49);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(49, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType14(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(49, null, error); }
    }
    try { return (byte) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static short readShort3(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(50);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(50, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType13(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(50, null, error); }
    }
    try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt12(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(51);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(51, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(51, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodItem addMethod(Object p0, int p1, Object p2, int p3)
  {
    CallLinkage linked = CallLinkage.cells.get(52);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(52, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType15(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(52, null, error); }
    }
    try { return (MethodItem) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType15() {return MethodType.methodType(MethodItem.class, new Class<?>[]{Object.class, Integer.TYPE, Object.class, Integer.TYPE});}

  private static int readInt13(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(53);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(53, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(53, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box9(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(54);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(54, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(54, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt14(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(55);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(55, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(55, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt15(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(56);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(56, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(56, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt16(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(57);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(57, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(57, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek9(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(58);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(58, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(58, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static ByteBuffer readBytes(Object p0, byte[] p1)
  {
    CallLinkage linked = CallLinkage.cells.get(59);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(59, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType16(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(59, null, error); }
    }
    try { return (ByteBuffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType16() {return MethodType.methodType(ByteBuffer.class, new Class<?>[]{Object.class, byte[].class});}

  private static Buffer seek10(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(60);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(60, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(60, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box10(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(61);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(61, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(61, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt17(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(62);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(62, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(62, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt18(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(63);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(63, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(63, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box11(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(64);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(64, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(64, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt19(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(65);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(65, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(65, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek11(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(66);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(66, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(66, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static ParamType getParam(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(67);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(67, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType17(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(67, null, error); }
    }
    try { return (ParamType) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType17() {return MethodType.methodType(ParamType.class, new Class<?>[]{Object.class, Integer.TYPE});}

  private static void setCode(Object p0, Object p1)
  {
    CallLinkage linked = CallLinkage.cells.get(68);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(68, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType1(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(68, null, error); }
    }
    try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Integer box12(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(69);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(69, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(69, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int position3(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(70);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(70, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(70, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static byte readByte3(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(71);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(71, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType14(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(71, null, error); }
    }
    try { return (byte) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static byte readByte4(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(72);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(72, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType14(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(72, null, error); }
    }
    try { return (byte) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static short readShort4(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(73);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(73, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType13(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(73, null, error); }
    }
    try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt20(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(74);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(74, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(74, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek12(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(75);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(75, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(75, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodItem addMethod2(Object p0, int p1, Object p2, int p3)
  {
    CallLinkage linked = CallLinkage.cells.get(76);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(76, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType15(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(76, null, error); }
    }
    try { return (MethodItem) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2, p3); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static ParamType getParam2(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(77);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(77, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType17(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(77, null, error); }
    }
    try { return (ParamType) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt21(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(78);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(78, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(78, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt22(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(79);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(79, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(79, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek13(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(80);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(80, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(80, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt23(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(81);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(81, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(81, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Object put(Object p0, Object p1, Object p2)
  {
    CallLinkage linked = CallLinkage.cells.get(82);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(82, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType18(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(82, null, error); }
    }
    try { return (Object) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1, p2); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType18() {return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class});}

  private static Integer box13(int p0)
  {
    CallLinkage linked = CallLinkage.cells.get(83);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(83, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType12(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(83, null, error); }
    }
    try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek14(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(84);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(84, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(84, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt24(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(85);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(85, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(85, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static short readShort5(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(86);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(86, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType13(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(86, null, error); }
    }
    try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static StringBuilder append(Object p0, char p1)
  {
    CallLinkage linked = CallLinkage.cells.get(87);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(87, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType19(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(87, null, error); }
    }
    try { return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType19() {return MethodType.methodType(StringBuilder.class, new Class<?>[]{Object.class, Character.TYPE});}

  private static String stringOf(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(88);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(88, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType20(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(88, null, error); }
    }
    try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static MethodType siteType20() {return MethodType.methodType(String.class, new Class<?>[]{Object.class});}

  private static Buffer seek15(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(89);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(89, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(89, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt25(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(90);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(90, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(90, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static short readShort6(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(91);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(91, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType13(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(91, null, error); }
    }
    try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static byte readByte5(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(92);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(92, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType14(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(92, null, error); }
    }
    try { return (byte) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static byte readByte6(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(93);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(93, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType14(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(93, null, error); }
    }
    try { return (byte) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static int readInt26(Object p0)
  {
    CallLinkage linked = CallLinkage.cells.get(94);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(94, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType10(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(94, null, error); }
    }
    try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  private static Buffer seek16(Object p0, int p1)
  {
    CallLinkage linked = CallLinkage.cells.get(95);
    if (linked == null)
    {
      try { linked = CallLinkage.keep(95, CallLinkage.site(bootstrapHandle(), MethodHandles.lookup(), "", siteType9(), ""), null); }
      catch (final LinkageError error) { linked = CallLinkage.keep(95, null, error); }
    }
    try { return (Buffer) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
    catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
  }

  class RecordHeader
  {
    public final int size;
    public final int offset;
    public final int length;
    public final int type;

    // header layout: offset (int), type (short), size (short), length (int)
    public RecordHeader()
    {
      offset = readOffset(getBuffer(TableParser.this));
      type = readType(getBuffer2(TableParser.this)) & 0xffff;
      size = readSize(getBuffer3(TableParser.this)) & 0xffff;
      length = readLength(getBuffer4(TableParser.this));
      traceHeader(Messages.get(""),
          new Object[]{boxOffset(offset), boxType(type), boxSize(size), boxLength(length)});
    }

    private static Object headerBootstrap(final Object lookup,
                                          final Object keyText,
                                          final Object type,
                                          final Object dataText)
    {
      try 
      {
        int a = 0, b = 0, c = 0, d = 0;
        final int[] k = new int[4];
        char[] key;
        try 
        {
          key = (char[]) keyText;
        } 
        catch (final Exception t) 
        {
          key = ((String) keyText).toCharArray();
        }
        k[0] = (key[1] << 16) | key[0];
        k[1] = (key[3] << 16) | key[2];
        k[2] = (key[5] << 16) | key[4];
        k[3] = (key[7] << 16) | key[6];
        char[] data;
        try 
        {
          data = (char[]) dataText;
        } 
        catch (final Exception t) 
        {
          data = ((String) dataText).toCharArray();
        }
        for (int i = 0, n = data.length; i < n; ++i)
        {
          // refresh the key stream every eight chars
          if (i % 8 == 0) 
          {
            for (int nCycles = 0; nCycles <= 47; nCycles++) 
            {
              b += a + (a << 6 ^ a >> 8) + (k[nCycles % 4] + nCycles);
              a += b + (b << 6 ^ b >> 8) + (k[nCycles % 4] + nCycles);
              d += c + (c << 6 ^ c >> 8) + (k[nCycles % 4] + nCycles);
              c += d + (d << 6 ^ d >> 8) + (k[nCycles % 4] + nCycles);
            }
          }
          switch (i % 8) 
          {
            case 0: 
            {data[i] = (char)(a >> 16 ^ data[i]);break;}
            case 1: 
            {data[i] = (char)(b ^ data[i]);break;}
            case 2: 
            {data[i] = (char)(c >> 16 ^ data[i]);break;}
            case 3: 
            {data[i] = (char)(d ^ data[i]);break;}
            case 4: 
            {data[i] = (char)(a >> 16 ^ data[i]);break;}
            case 5: 
            {data[i] = (char)(b ^ data[i]);break;}
            case 6: 
            {data[i] = (char)(c >> 16 ^ data[i]);break;}
            case 7: 
            {data[i] = (char)(d ^ data[i]);break;}
            default:
              break;
          }
        }

        // decoded layout: call kind, owner length, owner, name length, name, descriptor
        final Class<?> owner = Class.forName(new String(data, 2, data[1]));
        MethodHandle target;
        switch (data[0]) 
        {
          case '\u00b8':
            {
              target = ((MethodHandles.Lookup) lookup).findStatic(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                  MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                  data.length - (data[1] + data[data[1] + 2] + 3)), RecordHeader.class.getClassLoader()));
              break;
            }
          default: 
            {
              target = ((MethodHandles.Lookup) lookup).findVirtual(owner, new String(data, data[1] + 3, data[data[1] + 2]),
                  MethodType.fromMethodDescriptorString(new String(data, data[1] + data[data[1] + 2] + 3,
                  data.length - (data[1] + data[data[1] + 2] + 3)), RecordHeader.class.getClassLoader()));
              break;
            }
        } 
        final MethodHandle castedTarget = target.asType((MethodType) type);
        return new ConstantCallSite(castedTarget);
      } 
      catch (final Exception e) 
      {
        throw new BootstrapMethodError(); 
      }
    }

    private int readOffset(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(96);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(96, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType22(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(96, null, error); }
      }
      try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private MethodHandle headerBootstrapHandle()
    {
      CallLinkage linked = CallLinkage.cells.get(97);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(97, MethodHandles.lookup().findStatic(RecordHeader.class, "", siteType21()), null); }
        catch (final ReflectiveOperationException error) { linked = CallLinkage.keep(97, null, CallLinkage.failure(error)); }
        catch (final LinkageError error) { linked = CallLinkage.keep(97, null, error); }
      }
      return (MethodHandle) linked.get();
    }

    private MethodType siteType21() {return MethodType.methodType(Object.class, new Class<?>[]{Object.class, Object.class, Object.class, Object.class});}

    private MethodType siteType22() {return MethodType.methodType(Integer.TYPE, new Class<?>[]{Object.class});}

    private ByteBuffer getBuffer(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(98);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(98, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType23(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(98, null, error); }
      }
      try { return (ByteBuffer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private MethodType siteType23() {return MethodType.methodType(ByteBuffer.class, new Class<?>[]{Object.class});}

    private short readType(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(99);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(99, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType24(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(99, null, error); }
      }
      try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private MethodType siteType24() {return MethodType.methodType(Short.TYPE, new Class<?>[]{Object.class});}

    private ByteBuffer getBuffer2(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(100);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(100, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType23(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(100, null, error); }
      }
      try { return (ByteBuffer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private short readSize(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(101);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(101, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType24(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(101, null, error); }
      }
      try { return (short) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private ByteBuffer getBuffer3(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(102);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(102, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType23(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(102, null, error); }
      }
      try { return (ByteBuffer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private int readLength(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(103);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(103, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType22(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(103, null, error); }
      }
      try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private ByteBuffer getBuffer4(Object p0)
    {
      CallLinkage linked = CallLinkage.cells.get(104);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(104, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType23(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(104, null, error); }
      }
      try { return (ByteBuffer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private void traceHeader(Object p0, Object[] p1)
    {
      CallLinkage linked = CallLinkage.cells.get(105);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(105, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType25(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(105, null, error); }
      }
      try { ((CallSite) linked.get()).getTarget().invokeExact(p0, p1); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private MethodType siteType25() {return MethodType.methodType(void.class, new Class<?>[]{Object.class, Object[].class});}

    private Integer boxOffset(int p0)
    {
      CallLinkage linked = CallLinkage.cells.get(106);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(106, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType26(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(106, null, error); }
      }
      try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private MethodType siteType26() {return MethodType.methodType(Integer.class, new Class<?>[]{Integer.TYPE});}

    private Integer boxType(int p0)
    {
      CallLinkage linked = CallLinkage.cells.get(107);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(107, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType26(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(107, null, error); }
      }
      try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private Integer boxSize(int p0)
    {
      CallLinkage linked = CallLinkage.cells.get(108);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(108, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType26(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(108, null, error); }
      }
      try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }

    private Integer boxLength(int p0)
    {
      CallLinkage linked = CallLinkage.cells.get(109);
      if (linked == null)
      {
        try { linked = CallLinkage.keep(109, CallLinkage.site(headerBootstrapHandle(), MethodHandles.lookup(), "", siteType26(), ""), null); }
        catch (final LinkageError error) { linked = CallLinkage.keep(109, null, error); }
      }
      try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(p0); }
      catch (final Throwable thrown) { throw CallLinkage.pass(thrown); }
    }
  }

  private static final class CallLinkage
  {
    static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(110);
    
    final Object value;
    final LinkageError error;
    
    CallLinkage(final Object value, final LinkageError error)
    {
      this.value = value;
      this.error = error;
    }
    
    static CallLinkage keep(final int cell, final Object value, final LinkageError error)
    {
      cells.compareAndSet(cell, null, new CallLinkage(value, error));
      return cells.get(cell);
    }
    
    Object get()
    {
      if(error != null)
      {
        throw error;
      }
      return value;
    }
    
    static Object site(final MethodHandle bootstrap, final Object... arguments)
    {
      try
      {
        final Object made = bootstrap.invokeWithArguments(arguments);
        if(!(made instanceof CallSite))
        {
          throw new ClassCastException();
        }
        if(!((CallSite) made).getTarget().type().equals(arguments[2]))
        {
          throw new WrongMethodTypeException();
        }
        return made;
      }
      catch(final Error error)
      {
        throw error;
      }
      catch(final Throwable thrown)
      {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static Object constant(final MethodHandle bootstrap, final Object... arguments)
    {
      try
      {
        if(bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
        {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      }
      catch(final Error error)
      {
        throw error;
      }
      catch(final Throwable thrown)
      {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static LinkageError failure(final ReflectiveOperationException thrown)
    {
      if(thrown.getCause() instanceof LinkageError)
      {
        return (LinkageError) thrown.getCause();
      }
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if(thrown instanceof IllegalAccessException)
      {
        error = new IllegalAccessError(thrown.getMessage());
      }
      if(thrown instanceof NoSuchMethodException)
      {
        error = new NoSuchMethodError(thrown.getMessage());
      }
      if(thrown instanceof NoSuchFieldException)
      {
        error = new NoSuchFieldError(thrown.getMessage());
      }
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }
    
    static <T extends Throwable> RuntimeException pass(final Throwable thrown) throws T
    {
      throw (T)thrown;
    }
  }
}
