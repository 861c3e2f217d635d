/*
 * Computes a 20-byte digest from values that an external process reports as XML. loadData
 * configures a SAX parser factory, obtains a Process from the Runtime for a resolved command
 * string, parses that process's output with PropertiesHandler into a Properties table, then feeds
 * one composed entry per name in keyNames into a HashDigest. Every library call goes through a
 * private wrapper that links a call site on first use, through a bootstrap method that deciphers
 * target class, method name and descriptor, and stores it in a numbered cell of
 * CallSiteCache.cells. Later calls reuse that target or rethrow the stored link error. Cells 0 to
 * 21 serve the outer class and 22 to 31 serve the handler.
 */
package com.evvivo.license.client;

import java.io.InputStream;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReferenceArray;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.crypto.digest.impl.HashDigest;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The only override is loadData. Every helper declared directly in this class is private static,
 * so the linking state lives entirely in CallSiteCache.cells.
 */
public class LicenseFetcher extends LicenseDataLoader
{
  /**
   * Resolved once during class initialization. loadData hashes one entry per name in array order,
   * so reordering, adding or removing names changes the returned digest.
   */
  static String[] keyNames = new String[] { KeyStrings.get("") , KeyStrings.get("") };

  @Override
  byte[] loadData() throws Exception
  {
    // Accumulates bytes across every update call; finish at the end writes the result.
    HashDigest res = new HashDigest();
    // PropertiesHandler is an inner class, so this instance is bound to the current LicenseFetcher
    // through the implicit outer reference.
    PropertiesHandler propsHandler = new PropertiesHandler();
    SAXParserFactory saxParserFactory = createFactory();
    // Factory settings affect only parsers created afterwards, so this call and the feature calls
    // below must run before newParser.
    setFlag(saxParserFactory, false);
    // All five feature calls share one try. If one throws, the later ones in the block are skipped
    // and parsing continues with the factory as configured so far. CallSiteCache.pass rethrows
    // checked exceptions unchanged, which is why catch (Exception) can see them here.
    try { setFeature(saxParserFactory, LoaderStrings.get(""), false);
      setFeatureB(saxParserFactory, LoaderStrings.get(""), false);
      setFeatureC(saxParserFactory, LoaderStrings.get(""), false);
      setFeatureD(saxParserFactory, LoaderStrings.get(""), false);
      setFeatureE(saxParserFactory, LoaderStrings.get(""), false);
    }
    catch (Exception ignored) {
    }
    // Created only after all configuration attempts, so it picks up whatever settings took effect.
    SAXParser saxParser = newParser(saxParserFactory);
    String fn = LoaderStrings.get("");
    // getRuntime and startProcess are separately linked sites, cells 11 and 10. The Runtime object
    // becomes the receiver for the start call, and fn is its argument.
    Process p = startProcess(getRuntime(), fn);
    // The stream read here is the one taken from the Process, so the XML comes from whatever the
    // started process writes.
    InputStream is = openStream(p);
    // Waits 100 ms before reading. The parse call reads the stream until the document ends,
    // whether or not this delay elapsed with output ready.
    pause(100L);
    // Fills propsHandler's table through its endElement and characters callbacks; the table is
    // complete only when this call returns.
    parse(saxParser, is, propsHandler);
    for (int i = 0; i < keyNames.length; i++)
    {
      // For each name, the text is the name, then a separator string, then the value the handler
      // stored under that name, joined in one StringBuilder. invokeMethod turns that text plus a
      // second resolved string into the byte array that is hashed.
      byte[] v = (byte[])invokeMethod(toText(appendTo(appendPart(appendName(new StringBuilder(), keyNames[i]),
          LoaderStrings.get("")), lookup(getProperties(propsHandler), keyNames[i]))), LoaderStrings.get(""));
      res.update(v, 0, v.length);
    }
    // Sized for the 20 bytes finish writes starting at offset 0.
    byte[] sig = new byte[20];
    res.finish(sig, 0);
    close(is);
    return sig;
  }
  
  // Bootstrap: decodes owner class, method name and descriptor from callInfo, keyed by name
  private static Object bootstrap7(Object caller, Object name, Object type, Object callInfo)
  {
    // Any Exception from deciphering, class loading, method lookup or type adaptation is caught
    // and replaced by a BootstrapMethodError with no cause attached.
    try
    {
      // Four 32-bit state words start at zero, so the keystream depends only on the key built from
      // name.
      int v0 = 0;int v1 = 0;int v2 = 0;int v3 = 0;
      
      // name must hold at least eight chars. A shorter one raises an index exception, which ends
      // as the BootstrapMethodError below.
      char[] chars = name instanceof char[] ? (char[])name : ((String)name).toCharArray();
      int[] key = new int[4];
      // Each key word packs two chars, the odd-indexed one in the high half. For example, chars
      // 0x0041 and 0x0042 at indexes 0 and 1 give key[0] = 0x00420041.
      key[0] = (chars[1] << 16 | chars[0]);
      key[1] = (chars[3] << 16 | chars[2]);
      key[2] = (chars[5] << 16 | chars[4]);
      key[3] = (chars[7] << 16 | chars[6]);
      
      // A char[] callInfo is deciphered in place, modifying the caller's array. A String is copied
      // by toCharArray first.
      chars = callInfo instanceof char[] ? (char[])callInfo : ((String)callInfo).toCharArray();
      int n = chars.length;
      for (int i = 0; i < n; i++)
      {
        // State is re-mixed at the start of every block of eight chars. For example, indexes 0 to
        // 7 use the state after 48 rounds and indexes 8 to 15 use it after 96, so later blocks
        // never reuse earlier keystream.
        if (i % 8 == 0) {
          for (int k = 0; k <= 47; k++)
          {
            // Each round adds key[k % 4] + k to the mix. v0 and v1 feed each other, and so do v2
            // and v3; the two pairs share only the key.
            v0 += (v1 + (v1 << 6 ^ v1 >> 8) + (key[(k % 4)] + k));
            v1 += (v0 + (v0 << 6 ^ v0 >> 8) + (key[(k % 4)] + k));
            v2 += (v3 + (v3 << 6 ^ v3 >> 8) + (key[(k % 4)] + k));
            v3 += (v2 + (v2 << 6 ^ v2 >> 8) + (key[(k % 4)] + k));
          }
        }
        
        // Positions 0 and 4 use the high 16 bits of v1, 1 and 5 the low 16 of v0, 2 and 6 the high
        // 16 of v3, and 3 and 7 the low 16 of v2. The char cast keeps only the low 16 bits of each
        // shifted word.
        switch (i % 8)
        {
        case 0: 
          chars[i] = ((char)(chars[i] ^ v1 >> 16));
          break;
        case 1: 
          chars[i] = ((char)(chars[i] ^ v0));
          break;
        case 2: 
          chars[i] = ((char)(chars[i] ^ v3 >> 16));
          break;
        case 3: 
          chars[i] = ((char)(chars[i] ^ v2));
          break;
        case 4: 
          chars[i] = ((char)(chars[i] ^ v1 >> 16));
          break;
        case 5: 
          chars[i] = ((char)(chars[i] ^ v0));
          break;
        case 6: 
          chars[i] = ((char)(chars[i] ^ v3 >> 16));
          break;
        case 7: 
          chars[i] = ((char)(chars[i] ^ v2));
          break;
        }
        
      }
      
      // Deciphered layout: chars[0] is a kind tag and chars[1] the class-name length, with the
      // name starting at index 2. Next comes a method-name length, then the method name, then the
      // descriptor to the end. For example, with chars[1] = 5, the class name is indexes 2 to 6,
      // chars[7] holds the method-name length m, the name occupies 8 to 7+m, and the descriptor
      // starts at 8+m.
      Class clazz = Class.forName(new String(chars, 2, chars[1]));
      
      MethodHandle mh;
      // The one listed tag selects findStatic. Any other value selects findVirtual, whose handle
      // takes the receiver as its first parameter.
      switch (chars[0])
      {
      case '\u00b8': 
        // The descriptor's types are resolved with LicenseFetcher's class loader.
        mh = ((MethodHandles.Lookup)caller).findStatic(clazz, new String(chars, 3 + chars[1], chars[(2 + chars[1])]), MethodType.fromMethodDescriptorString(new String(chars, 3 + (chars[1] + chars[(2 + chars[1])]), chars.length - (3 + (chars[1] + chars[(2 + chars[1])]))), LicenseFetcher.class.getClassLoader()));
        break;
      default: 
        mh = ((MethodHandles.Lookup)caller).findVirtual(clazz, new String(chars, 3 + chars[1], chars[(2 + chars[1])]), MethodType.fromMethodDescriptorString(new String(chars, 3 + (chars[1] + chars[(2 + chars[1])]), chars.length - (3 + (chars[1] + chars[(2 + chars[1])]))), LicenseFetcher.class.getClassLoader()));
      }
      
      // Adapts the found handle to the requested call type, for example casting Object parameters
      // to the real receiver and argument types. If the types cannot be converted, asType throws,
      // and the catch above turns that into BootstrapMethodError.
      mh = mh.asType((MethodType)type);
      
      // A ConstantCallSite never changes target, so the handle cached in a cell stays fixed for
      // the life of the class.
      return new ConstantCallSite(mh);
    }
    catch (Exception ex) {}
    throw new BootstrapMethodError();
  }
  
  /**
   * Shows the pattern every wrapper below follows: read its own cell, link and store it on first
   * use, then call the stored target with invokeExact.
   */
  private static SAXParserFactory createFactory()
  {
    // A null cell means no thread has stored a result yet. Any other value is final, whether a
    // call site or a link error.
    CallSiteCache linked = CallSiteCache.cells.get(0);
    if (linked == null) {
      try {
        // Passes the lookup, a name, the expected type and a cipher string. site insists that the
        // returned target type equals callType1 exactly, taking no arguments and returning
        // SAXParserFactory.
        linked = CallSiteCache.keep(0, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType1(), ""), null);
      }
      catch (LinkageError le) {
        // Caching the error means every later call rethrows this same LinkageError without trying
        // to link again.
        linked = CallSiteCache.keep(0, null, le);
      }
    }
    
    try
    {
      // invokeExact demands that the call's static type match the site type exactly. The
      // SAXParserFactory cast and the empty argument list reproduce callType1, and any mismatch
      // throws WrongMethodTypeException.
      return (SAXParserFactory)((CallSite)linked.get()).getTarget().invokeExact();
    }
    catch (Throwable t)
    {
      // pass rethrows the original throwable, checked or not. Writing throw lets the compiler see
      // that the method cannot fall through.
      throw CallSiteCache.pass(t);
    }
  }
  
  /**
   * Shared by all the outer wrappers through cell 1, so the bootstrap handle is looked up once per
   * class.
   */
  private static MethodHandle bootstrapHandle()
  {
    CallSiteCache linked = CallSiteCache.cells.get(1);
    if (linked == null) {
      try {
        // Looks up a static method of this class with the four-Object shape of callType0, the same
        // shape as bootstrap7.
        linked = CallSiteCache.keep(1, MethodHandles.lookup().findStatic(LicenseFetcher.class, "", callType0()), null);
      }
      catch (ReflectiveOperationException e) {
        // Reflective failures are converted to the matching LinkageError so they can be cached and
        // rethrown like linkage failures.
        linked = CallSiteCache.keep(1, null, CallSiteCache.failure(e));
      }
      catch (LinkageError e) {
        linked = CallSiteCache.keep(1, null, e);
      }
    }
    
    return (MethodHandle)linked.get();
  }
  
  private static MethodType callType0()
  {
    // The four parameters line up with what site passes: the lookup, the name, the MethodType and
    // the cipher string.
    Class[] types = { Object.class, Object.class, Object.class, Object.class };
    return MethodType.methodType(Object.class, types);
  }
  
  private static MethodType callType1()
  {
    Class[] types = new Class[0];
    return MethodType.methodType(SAXParserFactory.class, types);
  }
  
  private static void setFlag(Object saxParserFactory, boolean b)
  {
    CallSiteCache linked = CallSiteCache.cells.get(2);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(2, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType2(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(2, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(saxParserFactory, b);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType2()
  {
    // The receiver is typed Object here; the bootstrap's asType inserts the cast to the real
    // factory type.
    Class[] types = { Object.class, Boolean.TYPE };
    return MethodType.methodType(Void.TYPE, types);
  }
  
  private static void setFeature(Object saxParserFactory, Object feature, boolean b)
  {
    CallSiteCache linked = CallSiteCache.cells.get(3);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(3, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType3(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(3, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(saxParserFactory, feature, b);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType3()
  {
    // Shared by setFeature through setFeatureE. Each wrapper still has its own cell, so each links
    // to its own deciphered target.
    Class[] types = { Object.class, Object.class, Boolean.TYPE };
    return MethodType.methodType(Void.TYPE, types);
  }
  
  private static void setFeatureB(Object saxParserFactory, Object feature, boolean b)
  {
    CallSiteCache linked = CallSiteCache.cells.get(4);
    if (linked == null) {
      try {
        // Same shape as setFeature, but cell 4 keeps a separate link, so this call may reach a
        // different method.
        linked = CallSiteCache.keep(4, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType3(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(4, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(saxParserFactory, feature, b);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static void setFeatureC(Object saxParserFactory, Object feature, boolean b)
  {
    CallSiteCache linked = CallSiteCache.cells.get(5);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(5, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType3(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(5, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(saxParserFactory, feature, b);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static void setFeatureD(Object saxParserFactory, Object feature, boolean b)
  {
    CallSiteCache linked = CallSiteCache.cells.get(6);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(6, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType3(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(6, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(saxParserFactory, feature, b);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static void setFeatureE(Object saxParserFactory, Object feature, boolean b)
  {
    CallSiteCache linked = CallSiteCache.cells.get(7);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(7, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType3(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(7, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(saxParserFactory, feature, b);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static SAXParser newParser(Object saxParserFactory)
  {
    CallSiteCache linked = CallSiteCache.cells.get(8);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(8, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType4(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(8, null, le);
      }
    }
    
    try
    {
      // The cast to SAXParser fixes the static return type that invokeExact checks against
      // callType4.
      return (SAXParser)((CallSite)linked.get()).getTarget().invokeExact(saxParserFactory);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType4()
  {
    Class[] types = { Object.class };
    return MethodType.methodType(SAXParser.class, types);
  }
  
  private static InputStream openStream(Object process)
  {
    CallSiteCache linked = CallSiteCache.cells.get(9);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(9, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType5(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(9, null, le);
      }
    }
    
    try
    {
      // The argument is the Process from startProcess; the returned stream is what parse reads.
      return (InputStream)((CallSite)linked.get()).getTarget().invokeExact(process);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType5()
  {
    Class[] types = { Object.class };
    return MethodType.methodType(InputStream.class, types);
  }
  
  private static Process startProcess(Object runtime, Object fn)
  {
    CallSiteCache linked = CallSiteCache.cells.get(10);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(10, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType6(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(10, null, le);
      }
    }
    
    try
    {
      // Two Object arguments, the Runtime and the command string, adapted by asType to the real
      // parameter types.
      return (Process)((CallSite)linked.get()).getTarget().invokeExact(runtime, fn);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType6()
  {
    Class[] types = { Object.class, Object.class };
    return MethodType.methodType(Process.class, types);
  }
  
  private static Runtime getRuntime()
  {
    CallSiteCache linked = CallSiteCache.cells.get(11);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(11, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType7(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(11, null, le);
      }
    }
    
    try
    {
      // Takes no receiver or arguments, so the deciphered target must be static.
      return (Runtime)((CallSite)linked.get()).getTarget().invokeExact();
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType7()
  {
    Class[] types = new Class[0];
    return MethodType.methodType(Runtime.class, types);
  }
  
  private static void pause(long l)
  {
    CallSiteCache linked = CallSiteCache.cells.get(12);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(12, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType8(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(12, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(l);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType8()
  {
    Class[] types = { Long.TYPE };
    return MethodType.methodType(Void.TYPE, types);
  }
  
  private static void parse(Object saxParser, Object is, Object propsHandler)
  {
    CallSiteCache linked = CallSiteCache.cells.get(13);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(13, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType9(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(13, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(saxParser, is, propsHandler);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType9()
  {
    Class[] types = { Object.class, Object.class, Object.class };
    return MethodType.methodType(Void.TYPE, types);
  }
  
  private static Object invokeMethod(Object text, Object argument)
  {
    CallSiteCache linked = CallSiteCache.cells.get(14);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(14, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType10(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(14, null, le);
      }
    }
    
    try
    {
      // Returns Object because callType10 declares Object. loadData then casts the result to
      // byte[].
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(text, argument);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType10()
  {
    Class[] types = { Object.class, Object.class };
    return MethodType.methodType(Object.class, types);
  }
  
  private static String toText(Object sb)
  {
    CallSiteCache linked = CallSiteCache.cells.get(15);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(15, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType11(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(15, null, le);
      }
    }
    
    try
    {
      return (String)((CallSite)linked.get()).getTarget().invokeExact(sb);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType11()
  {
    Class[] types = { Object.class };
    return MethodType.methodType(String.class, types);
  }
  
  private static StringBuilder appendTo(Object sb, Object s)
  {
    CallSiteCache linked = CallSiteCache.cells.get(16);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(16, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType12(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(16, null, le);
      }
    }
    
    try
    {
      // appendTo, appendPart and appendName share callType12 but use cells 16, 17 and 18, each
      // linked on its own.
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, s);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType12()
  {
    Class[] types = { Object.class, Object.class };
    return MethodType.methodType(StringBuilder.class, types);
  }
  
  private static StringBuilder appendPart(Object sb, Object s)
  {
    CallSiteCache linked = CallSiteCache.cells.get(17);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(17, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType12(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(17, null, le);
      }
    }
    
    try
    {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, s);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static StringBuilder appendName(Object sb, Object s)
  {
    CallSiteCache linked = CallSiteCache.cells.get(18);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(18, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType12(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(18, null, le);
      }
    }
    
    try
    {
      return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(sb, s);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static Object lookup(Object props, Object tag)
  {
    CallSiteCache linked = CallSiteCache.cells.get(19);
    if (linked == null) {
      try {
        // Reuses callType10, the same shape as invokeMethod, but cell 19 keeps this link separate.
        linked = CallSiteCache.keep(19, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType10(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(19, null, le);
      }
    }
    
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(props, tag);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static Properties getProperties(Object propsHandler)
  {
    CallSiteCache linked = CallSiteCache.cells.get(20);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(20, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType13(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(20, null, le);
      }
    }
    
    try
    {
      // Returns the handler's table, which must already be filled by parse before lookup is used
      // on it.
      return (Properties)((CallSite)linked.get()).getTarget().invokeExact(propsHandler);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType13()
  {
    Class[] types = { Object.class };
    return MethodType.methodType(Properties.class, types);
  }
  
  private static void close(Object is)
  {
    CallSiteCache linked = CallSiteCache.cells.get(21);
    if (linked == null) {
      try {
        linked = CallSiteCache.keep(21, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType14(), ""), null);
      }
      catch (LinkageError le) {
        linked = CallSiteCache.keep(21, null, le);
      }
    }
    
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(is);
    }
    catch (Throwable t)
    {
      throw CallSiteCache.pass(t);
    }
  }
  
  private static MethodType callType14()
  {
    Class[] types = { Object.class };
    return MethodType.methodType(Void.TYPE, types);
  }
  
  // Collects key/value pairs from the parsed XML into a Properties table
  class PropertiesHandler extends DefaultHandler
  {
    /**
     * Filled only by endElement, and handed out as the same live object by getProperties.
     */
    Properties properties = new Properties();
    /**
     * Collects character data between end tags. It is cleared after every end tag, so text
     * belonging to a parent before a child's end tag is lost when the child ends.
     */
    StringBuffer text = new StringBuffer();
    /**
     * Stays set after a value is stored. Every later value element is stored under it until
     * another key element replaces it.
     */
    String currentKey = null;
    
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException
    {
      // Matches on qName, the prefixed name the parser reports, against a resolved tag string.
      if (isKeyTag(qName, KeyStrings.get("")))
        currentKey = textValue(text);
      else if ((isValueTag(qName, KeyStrings.get(""))) && 
        (currentKey != null)) {
        // A value element seen before any key element is skipped, because currentKey is still
        // null.
        putValue(properties, keyOf(currentKey), trimmed(textString(text)));
      }
      
      // Runs for every end tag, matched or not, so the next element starts with an empty buffer.
      truncate(text, 0);
    }
    
    @Override
    public void characters(char[] ch, int start, int length)
      throws SAXException
    {
      // SAX may split one text run across several characters calls; appending keeps every chunk
      // until the next end tag.
      appendChars(text, ch, start, length);
    }
    
    Properties getProperties() {
      return properties;
    }
    
    // Bootstrap: decodes owner class, method name and descriptor from callInfo, keyed by name
    private static Object bootstrap(Object caller, Object name, Object type, Object callInfo)
    {
      // Same scheme as the outer bootstrap: an eight-char key from name, the cipher text from
      // callInfo, and any Exception ending as BootstrapMethodError.
      try
      {
        int v0 = 0;int v1 = 0;int v2 = 0;int v3 = 0;
        
        char[] chars = name instanceof char[] ? (char[])name : ((String)name).toCharArray();
        int[] key = new int[4];
        key[0] = (chars[1] << 16 | chars[0]);
        key[1] = (chars[3] << 16 | chars[2]);
        key[2] = (chars[5] << 16 | chars[4]);
        key[3] = (chars[7] << 16 | chars[6]);
        
        chars = callInfo instanceof char[] ? (char[])callInfo : ((String)callInfo).toCharArray();
        int n = chars.length;
        for (int i = 0; i < n; i++)
        {
          if (i % 8 == 0) {
            for (int k = 0; k <= 47; k++)
            {
              v0 += (v1 + (v1 << 6 ^ v1 >> 8) + (key[(k % 4)] + k));
              v1 += (v0 + (v0 << 6 ^ v0 >> 8) + (key[(k % 4)] + k));
              v2 += (v3 + (v3 << 6 ^ v3 >> 8) + (key[(k % 4)] + k));
              v3 += (v2 + (v2 << 6 ^ v2 >> 8) + (key[(k % 4)] + k));
            }
          }
          
          switch (i % 8)
          {
          case 0: 
            chars[i] = ((char)(chars[i] ^ v1 >> 16));
            break;
          case 1: 
            chars[i] = ((char)(chars[i] ^ v0));
            break;
          case 2: 
            chars[i] = ((char)(chars[i] ^ v3 >> 16));
            break;
          case 3: 
            chars[i] = ((char)(chars[i] ^ v2));
            break;
          case 4: 
            chars[i] = ((char)(chars[i] ^ v1 >> 16));
            break;
          case 5: 
            chars[i] = ((char)(chars[i] ^ v0));
            break;
          case 6: 
            chars[i] = ((char)(chars[i] ^ v3 >> 16));
            break;
          case 7: 
            chars[i] = ((char)(chars[i] ^ v2));
            break;
          }
          
        }
        
        // Same layout as outer: kind tag, class-name length, class name, method-name length,
        // method name, descriptor.
        Class clazz = Class.forName(new String(chars, 2, chars[1]));
        
        MethodHandle mh;
        switch (chars[0])
        {
        case '\u00b8': 
          // Differs from the outer version only in resolving descriptor types with
          // PropertiesHandler's class loader.
          mh = ((MethodHandles.Lookup)caller).findStatic(clazz, new String(chars, 3 + chars[1], chars[(2 + chars[1])]), MethodType.fromMethodDescriptorString(new String(chars, 3 + (chars[1] + chars[(2 + chars[1])]), chars.length - (3 + (chars[1] + chars[(2 + chars[1])]))), LicenseFetcher.PropertiesHandler.class.getClassLoader()));
          break;
        default: 
          mh = ((MethodHandles.Lookup)caller).findVirtual(clazz, new String(chars, 3 + chars[1], chars[(2 + chars[1])]), MethodType.fromMethodDescriptorString(new String(chars, 3 + (chars[1] + chars[(2 + chars[1])]), chars.length - (3 + (chars[1] + chars[(2 + chars[1])]))), LicenseFetcher.PropertiesHandler.class.getClassLoader()));
        }
        
        mh = mh.asType((MethodType)type);
        
        return new ConstantCallSite(mh);
      }
      catch (Exception ex) {}
      throw new BootstrapMethodError();
    }
    
    /**
     * Uses cell 22 of the shared array, so its link is independent of the outer cells 0 to 21.
     */
    private boolean isKeyTag(Object object, Object object2)
    {
      CallSiteCache linked = CallSiteCache.cells.get(22);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(22, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType16(), ""), null);
        }
        catch (LinkageError le) {
          linked = CallSiteCache.keep(22, null, le);
        }
      }
      
      try
      {
        // The boolean cast is needed so the invokeExact call type matches callType16, which
        // returns a primitive boolean.
        return (boolean)((CallSite)linked.get()).getTarget().invokeExact(object, object2);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    /**
     * Cell 23 holds the handler's own bootstrap handle, looked up in PropertiesHandler rather than
     * in the outer class.
     */
    private MethodHandle bootstrapHandle()
    {
      CallSiteCache linked = CallSiteCache.cells.get(23);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(23, MethodHandles.lookup().findStatic(PropertiesHandler.class, "", callType15()), null);
        }
        catch (ReflectiveOperationException e) {
          linked = CallSiteCache.keep(23, null, CallSiteCache.failure(e));
        }
        catch (LinkageError e) {
          linked = CallSiteCache.keep(23, null, e);
        }
      }
      
      return (MethodHandle)linked.get();
    }
    
    /**
     * The four Object parameters match the handler's bootstrap method, which site calls with
     * lookup, name, type and cipher string.
     */
    private MethodType callType15()
    {
      Class[] types = { Object.class, Object.class, Object.class, Object.class };
      return MethodType.methodType(Object.class, types);
    }
    
    private MethodType callType16()
    {
      Class[] types = { Object.class, Object.class };
      return MethodType.methodType(Boolean.TYPE, types);
    }
    
    /**
     * Turns the collected buffer into the String kept as currentKey.
     */
    private String textValue(Object text)
    {
      CallSiteCache linked = CallSiteCache.cells.get(24);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(24, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType17(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(24, null, e);
        }
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    private MethodType callType17()
    {
      Class[] types = { Object.class };
      return MethodType.methodType(String.class, types);
    }
    
    private boolean isValueTag(Object object, Object object2)
    {
      CallSiteCache linked = CallSiteCache.cells.get(25);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(25, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType16(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(25, null, e);
        }
      }
      try
      {
        return (boolean)((CallSite)linked.get()).getTarget().invokeExact(object, object2);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    /**
     * Called with the table, the key from keyOf and the value from trimmed. The result is returned
     * but endElement ignores it.
     */
    private Object putValue(Object props, Object key, Object value)
    {
      CallSiteCache linked = CallSiteCache.cells.get(26);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(26, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType18(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(26, null, e);
        }
      }
      try
      {
        return (Object)((CallSite)linked.get()).getTarget().invokeExact(props, key, value);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    private MethodType callType18()
    {
      Class[] types = { Object.class, Object.class, Object.class };
      return MethodType.methodType(Object.class, types);
    }
    
    /**
     * Applied to currentKey before storing, so the stored key is this call's result rather than
     * the raw text.
     */
    private String keyOf(Object keyName)
    {
      CallSiteCache linked = CallSiteCache.cells.get(27);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(27, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType17(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(27, null, e);
        }
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(keyName);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    private String trimmed(Object value)
    {
      CallSiteCache linked = CallSiteCache.cells.get(28);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(28, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType17(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(28, null, e);
        }
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(value);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    private String textString(Object text)
    {
      CallSiteCache linked = CallSiteCache.cells.get(29);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(29, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType17(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(29, null, e);
        }
      }
      try
      {
        return (String)((CallSite)linked.get()).getTarget().invokeExact(text);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    private void truncate(Object text, int i)
    {
      // Cell 30. Called with 0 after every end tag to empty the buffer.
      CallSiteCache linked = CallSiteCache.cells.get(30);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(30, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType19(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(30, null, e);
        }
      }
      try
      {
        ((CallSite)linked.get()).getTarget().invokeExact(text, i);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    private MethodType callType19()
    {
      Class[] types = { Object.class, Integer.TYPE };
      return MethodType.methodType(Void.TYPE, types);
    }
    
    /**
     * Cell 31. Its four-part signature passes the SAX chunk through unchanged; characters ignores
     * the StringBuffer it returns.
     */
    private StringBuffer appendChars(Object text, char[] ch, int start, int length)
    {
      CallSiteCache linked = CallSiteCache.cells.get(31);
      if (linked == null) {
        try {
          linked = CallSiteCache.keep(31, CallSiteCache.site(bootstrapHandle(), MethodHandles.lookup(), "", callType20(), ""), null);
        } catch (LinkageError e) {
          linked = CallSiteCache.keep(31, null, e);
        }
      }
      try
      {
        return (StringBuffer)((CallSite)linked.get()).getTarget().invokeExact(text, ch, start, length);
      }
      catch (Throwable t)
      {
        throw CallSiteCache.pass(t);
      }
    }
    
    private MethodType callType20()
    {
      // Exact types are required: char[] plus two primitive ints, matching the characters
      // callback's arguments.
      Class[] types = { Object.class, char[].class, Integer.TYPE, Integer.TYPE };
      return MethodType.methodType(StringBuffer.class, types);
    }
  }
  
  // Lazily linked call sites and method handles, one cell per use site; link errors are kept and rethrown
  private static final class CallSiteCache
  {
    /**
     * One slot per wrapper, indexes 0 to 31. An index of 32 or more would throw
     * IndexOutOfBoundsException.
     */
    static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray<>(32);
    
    /**
     * Set when linking succeeded: a CallSite for wrappers, a MethodHandle for the bootstrapHandle
     * cells.
     */
    final Object value;
    /**
     * Non-null when linking failed. Both fields are final, so an entry is safe to share once
     * published through the atomic array.
     */
    final LinkageError error;
    
    CallSiteCache(Object value, LinkageError error)
    {
      this.value = value;
      this.error = error;
    }
    
    /**
     * The first writer wins. For example, if two threads both find cell 3 empty, both may link,
     * but the second compareAndSet fails and that thread returns the first thread's entry.
     */
    static CallSiteCache keep(int cell, Object value, LinkageError error)
    {
      cells.compareAndSet(cell, null, new CallSiteCache(value, error));
      return (CallSiteCache)cells.get(cell);
    }
    
    Object get() {
      // A stored error is rethrown on every call, so a failed link keeps failing the same way.
      if (error != null) {
        throw error;
      }
      return value;
    }
    
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        // arguments[2] is the requested MethodType. The result must be a CallSite whose target
        // type equals it exactly.
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite))
          throw new ClassCastException();
        if (!((CallSite)made).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException();
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static Object constant(MethodHandle bootstrap, Object... arguments)
    {
      try {
        // Accepts only a bootstrap with at least two parameters whose first is a Lookup. The
        // result goes through identity for the class in arguments[2], so invoke casts it to that
        // class.
        if ((bootstrap.type().parameterCount() >= 2) && (bootstrap.type().parameterType(0) == MethodHandles.Lookup.class))
        {
          Object made = MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
          return made; }
        throw new BootstrapMethodError();
      }
      catch (Error error)
      {
        throw error;
      }
      catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    
    static LinkageError failure(ReflectiveOperationException thrown)
    {
      // A cause that is already a LinkageError is returned as is. Otherwise
      // IllegalAccessException, NoSuchMethodException and NoSuchFieldException map to their
      // matching Error, and anything else maps to IncompatibleClassChangeError.
      if ((thrown.getCause() instanceof LinkageError))
        return (LinkageError)thrown.getCause();
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if ((thrown instanceof IllegalAccessException))
        error = new IllegalAccessError(thrown.getMessage());
      if ((thrown instanceof NoSuchMethodException))
        error = new NoSuchMethodError(thrown.getMessage());
      if ((thrown instanceof NoSuchFieldException))
        error = new NoSuchFieldError(thrown.getMessage());
      // Safe because the error was just created with no cause. Attaches the underlying cause, or
      // the exception itself when it has none.
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }
    
    // Rethrows any throwable without wrapping it
    static <T extends Throwable> RuntimeException pass(Throwable thrown)
      throws T
    {
      // The cast to T is erased, so nothing is checked at run time and a checked exception escapes
      // unchanged. The RuntimeException return type lets callers write throw pass(t).
      throw (T) thrown;
    }
  }
}
