/*
 * Writes archive entries either into one jar file (JarOutput) or as separate files under a root
 * directory (FileOutput), behind the abstract sequence open, then putEntry followed by write or
 * writeRange for each entry, then close. FileOutput checks that each resolved entry path stays
 * inside the root, opens the file stream only on the first write after putEntry, and closes it
 * when the next entry starts. Most library calls in both nested classes go through private static
 * wrappers. Each wrapper links a method handle once through a bootstrap method, stores the
 * resulting call site or linkage error in a per-class atomic array slot, and invokes it with
 * invokeExact using the wrapper's own argument types.
 */
package com.evvivo.dexprotector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

/**
 * Subclasses expect open first, then putEntry before each entry's writes, then close; the base
 * class keeps no state of its own.
 */
public abstract class EntryOutput {

	public abstract void open() throws IOException;
	public abstract void putEntry(ArchiveEntry entry) throws IOException ;	
	public abstract void write(byte[] buffer) throws IOException ;
	public abstract void writeRange(byte[] buffer,int start,int length) throws IOException ;
	public abstract  void close() throws IOException ;	
	/**
	 * The jar stream is created only in open; putEntry, write and close pass jarStream straight to
	 * linked targets, so before open they pass null.
	 */
	public static class JarOutput extends EntryOutput {
		JarOutputStream jarStream;
		File file;
		/**
		 * Only records the file; nothing is created on disk until open.
		 */
		public JarOutput(File file) throws IOException { 
			this.file=file;
		}
		@Override
		public void putEntry(ArchiveEntry entry) throws IOException {
			// The jar entry is named from the slot 21 target applied to the archive entry, then
			// passed with the stream to the slot 19 target.
			JarEntry jarEntry=new JarEntry(invokeEntryName(entry));
			invokePutEntry(jarStream, jarEntry);
		}
		@Override
		public void write(byte[] buffer) throws IOException { invokeWrite(jarStream, buffer); }
		@Override
		public void writeRange(byte[] buffer,int start,int length) throws IOException { invokeWriteRange(jarStream, buffer,start,length); }
		@Override
		public void open() throws IOException {
			// FileOutputStream creates or truncates the file here; the new stream and the int 0
			// then go to the slot 24 target.
			jarStream=new JarOutputStream(new FileOutputStream(file)); 
			invokeOpen(jarStream, 0);
		}
		@Override
		public void close() throws IOException { 
			// The slot 25 target runs on the stream first, then the no-argument slot 26 target; if
			// the first throws, the second is not reached.
			invokeCloseStream(jarStream);
			invokeClose();
		}
		/**
		 * JarOutput's wrappers use only slots 19 to 26, with slot 20 holding the bootstrap handle;
		 * each slot is filled at most once, by compareAndSet from null.
		 */
		private static final AtomicReferenceArray<CallSiteCell> cells=new AtomicReferenceArray<>(27);
		// Caches a linked call site or handle, or the linkage error that prevented it.
		private static final class CallSiteCell {
			/**
			 * A CallSite in wrapper slots, the bootstrap MethodHandle in the handle slot, and null
			 * whenever error is set.
			 */
			final Object value;
			final LinkageError error;
			CallSiteCell(Object value,LinkageError error){this.value=value;this.error=error;}
			/**
			 * On a race the first stored cell wins: a losing thread's new cell is discarded and it
			 * returns the winner read back from the array, so all callers of a slot see the same
			 * site or the same error.
			 */
			static CallSiteCell keep(int index,Object value,LinkageError error){
				cells.compareAndSet(index,null,new CallSiteCell(value,error));
				return cells.get(index);
			}
			Object get(){
				// A cached linkage error is rethrown on every later use, so a slot that failed to
				// link never retries.
				if(error!=null){throw error;}
				return value;
			}
			/**
			 * Because of generic erasure the cast to T is unchecked, so a checked exception from
			 * invokeExact leaves the wrapper unwrapped though the wrapper declares none. The
			 * RuntimeException return type only lets callers write throw in front of the call.
			 */
			static <T extends Throwable> RuntimeException pass(Throwable thrown)throws T{
				throw (T)thrown;
			}
			/**
			 * The arguments are lookup, key, requested type and data, so arguments[2] is the type
			 * the site's target must equal exactly. Errors from the bootstrap pass through
			 * unchanged, and any other throwable is wrapped in a BootstrapMethodError.
			 */
			static Object site(MethodHandle bootstrap,Object... arguments){
				try {
					Object value=bootstrap.invokeWithArguments(arguments);
					if(!(value instanceof CallSite)){throw new ClassCastException();}
					if(!((CallSite)value).getTarget().type().equals(arguments[2])){throw new WrongMethodTypeException();}
					return value;
				} catch (Error caught) {
					throw caught;
				} catch (Throwable caught) {
					throw new BootstrapMethodError(caught);
				}
			}
			static Object constant(MethodHandle bootstrap,Object... arguments){
				try {
		if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				
				} catch (Error caught) {
					throw caught;
				} catch (Throwable caught) {
					throw new BootstrapMethodError(caught);
				}
			}
			/**
			 * A LinkageError cause is returned as is. Otherwise IllegalAccessException maps to
			 * IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException
			 * to NoSuchFieldError, and anything else to IncompatibleClassChangeError, with the
			 * original cause or the exception itself chained.
			 */
			static LinkageError failure(ReflectiveOperationException caught){
				if(caught.getCause()instanceof LinkageError){ return (LinkageError)caught.getCause(); }
				LinkageError failure=new IncompatibleClassChangeError(caught.getMessage());
				if(caught instanceof IllegalAccessException){failure=new IllegalAccessError(caught.getMessage());}
				if(caught instanceof NoSuchMethodException){failure=new NoSuchMethodError(caught.getMessage());}
				if(caught instanceof NoSuchFieldException){failure=new NoSuchFieldError(caught.getMessage());}
				failure.initCause(caught.getCause()==null?caught:caught.getCause());
				return failure;
			}
		}

		// Unmasks the encoded owner, name and descriptor with a key stream and resolves the target handle.
		private static Object bootstrap(Object lookup,Object key,Object type,Object data){
			MethodHandle mh=null;
			try{
			// k0 to k3 form the key stream state. They start at zero on each call and carry over
			// between 8-character blocks, so each block's mask depends on every earlier block.
			int k0=0,k1=0,k2=0,k3=0;
			char decoded[]=null;
			int keys[]=new int[4];
			{
				// The first eight key characters become four ints, each holding an odd-indexed
				// char in the high 16 bits and the char before it in the low 16 bits. A key
				// shorter than eight chars throws, and the catch below turns that into
				// BootstrapMethodError.
				char keyChars[]=(key instanceof String)?((String)key).toCharArray():(char[])key;
				keys[0]=((keyChars[1]<<16)|keyChars[0]);
				keys[1]=((keyChars[3]<<16)|keyChars[2]);
				keys[2]=((keyChars[5]<<16)|keyChars[4]);
				keys[3]=((keyChars[7]<<16)|keyChars[6]);
			}
			{
				// A char[] data argument is XORed in place, so the caller's array ends up holding
				// the decoded text; a String is first copied by toCharArray.
				char chars[]=(data instanceof String)?((String)data).toCharArray():(char[])data;
				for(int i=0,count=chars.length;i<count;i+=1){
					// Before characters 0, 8, 16 and so on, the state advances 48 rounds, mixing
					// keys[h%4] plus the round number h into both state pairs.
					if(i%8==0){
						for(int h=0;h<=47;h+=1){
							k1+=k0+(((k0<<6)^(k0>>8))+(keys[h%4]+h));k0+=k1+(((k1<<6)^(k1>>8))+(keys[h%4]+h));
							k3+=k2+(((k2<<6)^(k2>>8))+(keys[h%4]+h));k2+=k3+(((k3<<6)^(k3>>8))+(keys[h%4]+h));
						}
					}
		// Positions 0 and 4 of each block take the high half of k0, 2 and 6 the high half of k2, 1
		// and 5 the low half of k1, and 3 and 7 the low half of k3; the char cast keeps 16 bits.
		switch(i%8){
		case 0:case 4:chars[i]^=(char)(k0>>16);break;
		case 2:case 6:chars[i]^=(char)(k2>>16);break;
		case 1:case 5:chars[i]^=(char)k1;break;
		case 3:case 7:chars[i]^=(char)k3;break;
		}
				}
				decoded=chars;
			}
		// In the decoded layout, char 0 selects the lookup kind and char 1 is the owner name
		// length n, with the owner at 2..n+1. Char n+2 is the member name length m, with the name
		// starting at n+3, and the descriptor fills the rest. For example, n=5 and m=3 put the
		// owner at 2..6, the name at 8..10 and the descriptor from 11 to the end.
		Class cls=Class.forName(new String(decoded,2,decoded[1]));
		// One particular selector char picks findStatic; any other value picks findVirtual, whose
		// handle takes the receiver as its first parameter.
		switch(decoded[0]) {
		case '¸':
			{
			String name=new String(decoded,decoded[1]+3,decoded[decoded[1]+2]);
			// The descriptor's types are resolved with this class's loader, so every type it names
			// must be visible to that loader.
			mh=
			((MethodHandles.Lookup)lookup).findStatic(
					cls,
				name,
				MethodType.fromMethodDescriptorString(
					new String(decoded,decoded[1]+decoded[decoded[1]+2]+3,decoded.length-(decoded[1]+decoded[decoded[1]+2]+3)),
				JarOutput.class.getClassLoader()));
			break;
			}
		default:
			{
			String name=new String(decoded,decoded[1]+3,decoded[decoded[1]+2]);
			mh=
			((MethodHandles.Lookup)lookup).findVirtual(
					cls,
				name,
				MethodType.fromMethodDescriptorString(
					new String(decoded,decoded[1]+decoded[decoded[1]+2]+3,decoded.length-(decoded[1]+decoded[decoded[1]+2]+3)),
				JarOutput.class.getClassLoader()));
			break;
			}
		}
			// asType adapts the found handle to the wrapper's Object-based call type by inserting
			// casts; if the types cannot be converted it throws, which the catch turns into
			// BootstrapMethodError.
			mh=mh.asType((MethodType)type);
			}catch(Exception thrown){
				// Any Exception, including ClassNotFoundException and lookup failures, becomes a
				// BootstrapMethodError without its cause; Errors escape uncaught.
				throw new BootstrapMethodError();
			}
			// A ConstantCallSite never changes its target, so the cached site needs no relinking.
			return new ConstantCallSite(mh);
		}
		/**
		 * Every JarOutput wrapper calls this before linking its own site; slot 20 caches the
		 * handle, or the mapped linkage error, after the first call.
		 */
		private static final MethodHandle bootstrapHandle(){
			CallSiteCell cell=cells.get(20);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(20,MethodHandles.lookup().findStatic(JarOutput.class,"",bootstrapType()),null);
				}catch(ReflectiveOperationException caught){
					cell=CallSiteCell.keep(20,null,CallSiteCell.failure(caught));
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(20,null,caught);
				}
			}
			return (MethodHandle)cell.get();
		}
		/**
		 * Mirrors the bootstrap signature: lookup, key, requested type and data as Object,
		 * returning Object.
		 */
		private static MethodType bootstrapType(){
			Class p[]={
		Object.class,
		Object.class,Object.class,Object.class};
			return MethodType.methodType(
					Object.class,
				p);
		}
		/**
		 * Slot 19: links on first use with the (Object,Object)void type, then invokes the target
		 * with the stream and jar entry.
		 */
		private static void invokePutEntry(Object stream,Object entry){
			CallSiteCell cell=cells.get(19);
			if(cell==null){
				try{
					// A LinkageError from linking is cached in the slot instead of escaping, and
					// cell.get below rethrows it.
					cell=CallSiteCell.keep(19,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",putEntryType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(19,null,caught);
				}
			}
			// invokeExact needs the static call types to match the site type exactly, which is why
			// stream and entry stay typed Object.
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream,entry);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType putEntryType(){
			Class p[]={
		Object.class,
		Object.class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 21: the String cast on the result is part of the exact (Object)String call type and
		 * must stay.
		 */
		private static String invokeEntryName(Object entry){
			CallSiteCell cell=cells.get(21);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(21,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",entryNameType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(21,null,caught);
				}
			}
			try{
				return (String)((CallSite)cell.get()).getTarget().invokeExact(entry);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType entryNameType(){
			Class p[]={
		Object.class};
			return MethodType.methodType(
					String.class,
				p);
		}
		/**
		 * Slot 22 with type (Object,byte[])void; the buffer is passed through without any check
		 * here.
		 */
		private static void invokeWrite(Object stream,byte[] buffer){
			CallSiteCell cell=cells.get(22);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(22,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",writeType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(22,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream,buffer);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType writeType(){
			Class p[]={
		Object.class,
		byte[].class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 23 with type (Object,byte[],int,int)void; start and length are passed through
		 * without any range check in the wrapper.
		 */
		private static void invokeWriteRange(Object stream,byte[] buffer,int start,int length){
			CallSiteCell cell=cells.get(23);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(23,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",writeRangeType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(23,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream,buffer,start,length);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType writeRangeType(){
			Class p[]={
		Object.class,
		byte[].class,int.class,int.class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 24 with type (Object,int)void.
		 */
		private static void invokeOpen(Object stream,int value){
			CallSiteCell cell=cells.get(24);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(24,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",openType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(24,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream,value);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType openType(){
			Class p[]={
		Object.class,
		int.class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 25 with type (Object)void.
		 */
		private static void invokeCloseStream(Object stream){
			CallSiteCell cell=cells.get(25);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(25,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",closeStreamType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(25,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType closeStreamType(){
			Class p[]={
		Object.class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 26 is the only JarOutput wrapper with no arguments, so its target type is ()void.
		 */
		private static void invokeClose(){
			CallSiteCell cell=cells.get(26);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(26,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",closeType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(26,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact();
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType closeType(){
			Class p[]={
		};
			return MethodType.methodType(
					void.class,
				p);
		}
	}
	/**
	 * For each entry, putEntry checks the resolved path against the root, picks the target file
	 * and prepares its parent. The first write then opens the stream, and closeStream or the next
	 * putEntry ends it.
	 */
	public static class FileOutput extends EntryOutput {
		File rootDir;
		/**
		 * Null between entries; set only by a write since the last putEntry or closeStream.
		 */
		FileOutputStream stream;
		/**
		 * Assigned only after the containment check in putEntry passes.
		 */
		File target;
		/**
		 * Holds the slot 0 result for root and file, computed once in the constructor; nothing in
		 * this class reads it again.
		 */
		public boolean valid;
		/**
		 * The file argument is only handed to the slot 0 target and is not kept; a linkage failure
		 * there surfaces from the constructor.
		 */
		public FileOutput(File file,File root) throws IOException {
			rootDir=root;
			valid=invokeIsUnder(root,file);
		}
		@Override
		public void putEntry(ArchiveEntry entry) throws IOException {
			// If the resolved path were /out/../evil with root /out, its canonical form /evil does
			// not start with the canonical base, so the IOException below is thrown before any
			// file or directory is touched.
			String path=resolvePath(invokeEntryName(entry));
			File candidate=new File(path);
			if(!isUnderRoot(candidate)){
				throw new IOException("Entry lies outside the output directory: "+path);
			}
			// The previous entry's stream closes before target changes, so its bytes never reach
			// the new file and the next write opens a fresh stream.
			closeStream();
			target=candidate;
			// Only when the slot 3 target returns true does the slot 4 target run on the new
			// target, and its boolean result is ignored.
			if(invokeIsDirectoryEntry(entry)){
				removeExisting(target);
			}
			// The parent path is the prefix of the resolved path before its last platform
			// separator, found through slots 6 and 5. Slot 8 runs only when slot 7 returns false,
			// and its result is ignored.
			File parent=new File(invokeSubstring(path,0,lastIndexOf(path,File.separator)));
			if(!fileExists(parent)){
				makeDirs(parent);
			}
		}
		/**
		 * Resets stream to null after closing, so a second call does nothing; if the close target
		 * throws, stream keeps its old value.
		 */
		public void closeStream()throws IOException{
			if(stream!=null){
				invokeCloseStream(stream);
			}
			stream=null;
		}
		private boolean isUnderRoot(File file) throws IOException {
			// The base is resolvePath with an empty name. Canonicalizing both sides resolves ..
			// segments and links before comparing.
			File base=new File(resolvePath("")).getCanonicalFile();
			// Path.startsWith compares whole name elements, so /out2/x is not under /out even
			// though the string begins with /out.
			return file.getCanonicalFile().toPath().startsWith(base.toPath());
		}
		@Override
		public void write(byte[] buffer) throws IOException {
			// FileOutputStream creates or truncates the target on the first write after putEntry,
			// so an entry without writes gets no file from this method.
			if(stream==null){
				stream=new FileOutputStream(target);
			}
			invokeWrite(stream, buffer);
		}
		@Override
		public void writeRange(byte[] buffer,int start,int length) throws IOException {
			// Same lazy open as write, so either method may be the first call for an entry.
			if(stream==null){
				stream=new FileOutputStream(target);
			}
			invokeWriteRange(stream, buffer,start,length);
		}
		@Override
		public void open() throws IOException { 
			// The root is created through slot 13 only when slot 12 returns false; the creation
			// result is ignored.
			if(!rootExists(rootDir)){
				makeRootDirs(rootDir);
			}
		}
		@Override
		public void close() throws IOException {
			// Only the current entry's stream is closed; rootDir and target stay set.
			closeStream();
		}
		// Joins the root directory and the entry name with the platform separator.
		public String resolvePath(String name){
			StringBuilder builder=new StringBuilder();
			// The slot 15 result for rootDir comes first, followed by the separator and the name,
			// each appended through its own slot (14, 16, 17) before slot 18 produces the string.
			appendValue(builder, rootPath(rootDir));
			appendSeparator(builder, File.separator);
			appendPath(builder, name);
			return builderToString(builder);
		}
		/**
		 * This array is separate from JarOutput's: FileOutput uses slots 0 to 18, with slot 1
		 * holding the bootstrap handle.
		 */
		private static final AtomicReferenceArray<CallSiteCell> cells=new AtomicReferenceArray<>(27);
		// Caches a linked call site or handle, or the linkage error that prevented it.
		private static final class CallSiteCell {
			/**
			 * Follows the same caching rules as JarOutput's cell, applied to this class's array.
			 */
			final Object value;
			final LinkageError error;
			CallSiteCell(Object value,LinkageError error){this.value=value;this.error=error;}
			static CallSiteCell keep(int index,Object value,LinkageError error){
				cells.compareAndSet(index,null,new CallSiteCell(value,error));
				return cells.get(index);
			}
			Object get(){
				if(error!=null){throw error;}
				return value;
			}
			static <T extends Throwable> RuntimeException pass(Throwable thrown)throws T{
				throw (T)thrown;
			}
			/**
			 * arguments[2] is the requested call type the linked target must match exactly.
			 */
			static Object site(MethodHandle bootstrap,Object... arguments){
				try {
					Object value=bootstrap.invokeWithArguments(arguments);
					if(!(value instanceof CallSite)){throw new ClassCastException();}
					if(!((CallSite)value).getTarget().type().equals(arguments[2])){throw new WrongMethodTypeException();}
					return value;
				} catch (Error caught) {
					throw caught;
				} catch (Throwable caught) {
					throw new BootstrapMethodError(caught);
				}
			}
			static Object constant(MethodHandle bootstrap,Object... arguments){
				try {
		if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
					throw new BootstrapMethodError();
				}
				return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
				
				} catch (Error caught) {
					throw caught;
				} catch (Throwable caught) {
					throw new BootstrapMethodError(caught);
				}
			}
			/**
			 * Maps reflective failures to linkage errors exactly as JarOutput's copy does.
			 */
			static LinkageError failure(ReflectiveOperationException caught){
				if(caught.getCause()instanceof LinkageError){ return (LinkageError)caught.getCause(); }
				LinkageError failure=new IncompatibleClassChangeError(caught.getMessage());
				if(caught instanceof IllegalAccessException){failure=new IllegalAccessError(caught.getMessage());}
				if(caught instanceof NoSuchMethodException){failure=new NoSuchMethodError(caught.getMessage());}
				if(caught instanceof NoSuchFieldException){failure=new NoSuchFieldError(caught.getMessage());}
				failure.initCause(caught.getCause()==null?caught:caught.getCause());
				return failure;
			}
		}

		// Unmasks the encoded owner, name and descriptor with a key stream and resolves the target handle.
		private static Object bootstrap(Object lookup,Object key,Object type,Object data){
			// This method uses the same key stream and decoded layout as JarOutput's bootstrap,
			// but its descriptor types resolve with FileOutput's class loader.
			MethodHandle mh=null;
			try{
			int k0=0,k1=0,k2=0,k3=0;
			char decoded[]=null;
			int keys[]=new int[4];
			{
				char keyChars[]=(key instanceof String)?((String)key).toCharArray():(char[])key;
				keys[0]=((keyChars[1]<<16)|keyChars[0]);
				keys[1]=((keyChars[3]<<16)|keyChars[2]);
				keys[2]=((keyChars[5]<<16)|keyChars[4]);
				keys[3]=((keyChars[7]<<16)|keyChars[6]);
			}
			{
				char chars[]=(data instanceof String)?((String)data).toCharArray():(char[])data;
				for(int i=0,count=chars.length;i<count;i+=1){
					if(i%8==0){
						for(int h=0;h<=47;h+=1){
							k1+=k0+(((k0<<6)^(k0>>8))+(keys[h%4]+h));k0+=k1+(((k1<<6)^(k1>>8))+(keys[h%4]+h));
							k3+=k2+(((k2<<6)^(k2>>8))+(keys[h%4]+h));k2+=k3+(((k3<<6)^(k3>>8))+(keys[h%4]+h));
						}
					}
		switch(i%8){
		case 0:case 4:chars[i]^=(char)(k0>>16);break;
		case 2:case 6:chars[i]^=(char)(k2>>16);break;
		case 1:case 5:chars[i]^=(char)k1;break;
		case 3:case 7:chars[i]^=(char)k3;break;
		}
				}
				decoded=chars;
			}
		Class cls=Class.forName(new String(decoded,2,decoded[1]));
		switch(decoded[0]) {
		case '¸':
			{
			String name=new String(decoded,decoded[1]+3,decoded[decoded[1]+2]);
			mh=
			((MethodHandles.Lookup)lookup).findStatic(
					cls,
				name,
				MethodType.fromMethodDescriptorString(
					new String(decoded,decoded[1]+decoded[decoded[1]+2]+3,decoded.length-(decoded[1]+decoded[decoded[1]+2]+3)),
				FileOutput.class.getClassLoader()));
			break;
			}
		default:
			{
			String name=new String(decoded,decoded[1]+3,decoded[decoded[1]+2]);
			mh=
			((MethodHandles.Lookup)lookup).findVirtual(
					cls,
				name,
				MethodType.fromMethodDescriptorString(
					new String(decoded,decoded[1]+decoded[decoded[1]+2]+3,decoded.length-(decoded[1]+decoded[decoded[1]+2]+3)),
				FileOutput.class.getClassLoader()));
			break;
			}
		}
			mh=mh.asType((MethodType)type);
			}catch(Exception thrown){
				throw new BootstrapMethodError();
			}
			return new ConstantCallSite(mh);
		}
		/**
		 * Slot 0 with type (Object,Object)boolean, called from the constructor.
		 */
		private static final boolean invokeIsUnder(Object root,Object file){
			CallSiteCell cell=cells.get(0);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(0,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",isUnderType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(0,null,caught);
				}
			}
			try{
				return (boolean)((CallSite)cell.get()).getTarget().invokeExact(root,file);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 1 caches this class's bootstrap handle, or the linkage error from looking it up.
		 */
		private static MethodHandle bootstrapHandle(){
			CallSiteCell cell=cells.get(1);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(1,MethodHandles.lookup().findStatic(FileOutput.class,"",bootstrapType()),null);
				}catch(ReflectiveOperationException caught){
					cell=CallSiteCell.keep(1,null,CallSiteCell.failure(caught));
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(1,null,caught);
				}
			}
			return (MethodHandle)cell.get();
		}
		private static MethodType bootstrapType(){
			Class p[]={
		Object.class,
		Object.class,Object.class,Object.class};
			return MethodType.methodType(
					Object.class,
				p);
		}
		private static MethodType isUnderType(){
			Class p[]={
		Object.class,
		Object.class};
			return MethodType.methodType(
					boolean.class,
				p);
		}
		/**
		 * Slot 2 with type (Object)String, used for the entry name in putEntry.
		 */
		private static String invokeEntryName(Object entry){
			CallSiteCell cell=cells.get(2);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(2,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryStringType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(2,null,caught);
				}
			}
			try{
				return (String)((CallSite)cell.get()).getTarget().invokeExact(entry);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType unaryStringType(){
			Class p[]={
		Object.class};
			return MethodType.methodType(
					String.class,
				p);
		}
		/**
		 * Slots 3, 4, 7, 8, 12 and 13 share the (Object)boolean type but each links its own call
		 * site, so their targets can differ.
		 */
		private static boolean invokeIsDirectoryEntry(Object entry){
			CallSiteCell cell=cells.get(3);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(3,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryBooleanType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(3,null,caught);
				}
			}
			try{
				return (boolean)((CallSite)cell.get()).getTarget().invokeExact(entry);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType unaryBooleanType(){
			Class p[]={
		Object.class};
			return MethodType.methodType(
					boolean.class,
				p);
		}
		/**
		 * Slot 4; called only for entries whose slot 3 result is true.
		 */
		private static boolean removeExisting(Object file){
			CallSiteCell cell=cells.get(4);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(4,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryBooleanType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(4,null,caught);
				}
			}
			try{
				return (boolean)((CallSite)cell.get()).getTarget().invokeExact(file);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 5 with type (Object,int,int)String; start and end are passed through unchecked.
		 */
		private static String invokeSubstring(Object path,int start,int end){
			CallSiteCell cell=cells.get(5);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(5,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",substringType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(5,null,caught);
				}
			}
			try{
				return (String)((CallSite)cell.get()).getTarget().invokeExact(path,start,end);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType substringType(){
			Class p[]={
		Object.class,
		int.class,int.class};
			return MethodType.methodType(
					String.class,
				p);
		}
		/**
		 * Slot 6 with type (Object,Object)int; its result becomes the end index passed to slot 5.
		 */
		private static int lastIndexOf(Object path,Object separator){
			CallSiteCell cell=cells.get(6);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(6,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",lastIndexOfType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(6,null,caught);
				}
			}
			try{
				return (int)((CallSite)cell.get()).getTarget().invokeExact(path,separator);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType lastIndexOfType(){
			Class p[]={
		Object.class,
		Object.class};
			return MethodType.methodType(
					int.class,
				p);
		}
		/**
		 * Slot 7; its false result triggers slot 8 in putEntry.
		 */
		private static boolean fileExists(Object file){
			CallSiteCell cell=cells.get(7);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(7,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryBooleanType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(7,null,caught);
				}
			}
			try{
				return (boolean)((CallSite)cell.get()).getTarget().invokeExact(file);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 8; called only when slot 7 returned false.
		 */
		private static boolean makeDirs(Object file){
			CallSiteCell cell=cells.get(8);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(8,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryBooleanType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(8,null,caught);
				}
			}
			try{
				return (boolean)((CallSite)cell.get()).getTarget().invokeExact(file);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 9 with type (Object)void, used by closeStream for both the per-entry close and
		 * close().
		 */
		private static void invokeCloseStream(Object stream){
			CallSiteCell cell=cells.get(9);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(9,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",voidObjectType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(9,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType voidObjectType(){
			Class p[]={
		Object.class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 10; the stream passed in is opened by write just before the call.
		 */
		private static void invokeWrite(Object stream,byte[] buffer){
			CallSiteCell cell=cells.get(10);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(10,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",writeType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(10,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream,buffer);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType writeType(){
			Class p[]={
		Object.class,
		byte[].class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 11; writeRange opens the stream first when needed.
		 */
		private static void invokeWriteRange(Object stream,byte[] buffer,int start,int length){
			CallSiteCell cell=cells.get(11);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(11,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",writeRangeType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(11,null,caught);
				}
			}
			try{
				((CallSite)cell.get()).getTarget().invokeExact(stream,buffer,start,length);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType writeRangeType(){
			Class p[]={
		Object.class,
		byte[].class,int.class,int.class};
			return MethodType.methodType(
					void.class,
				p);
		}
		/**
		 * Slot 12; checked once per open on rootDir.
		 */
		private static boolean rootExists(Object file){
			CallSiteCell cell=cells.get(12);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(12,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryBooleanType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(12,null,caught);
				}
			}
			try{
				return (boolean)((CallSite)cell.get()).getTarget().invokeExact(file);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 13; called by open only when slot 12 returned false.
		 */
		private static boolean makeRootDirs(Object file){
			CallSiteCell cell=cells.get(13);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(13,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryBooleanType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(13,null,caught);
				}
			}
			try{
				return (boolean)((CallSite)cell.get()).getTarget().invokeExact(file);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 14 with type (Object,Object)StringBuilder; the returned builder is ignored by
		 * resolvePath, which keeps its own reference.
		 */
		private static StringBuilder appendValue(Object builder,Object value){
			CallSiteCell cell=cells.get(14);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(14,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",builderAppendType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(14,null,caught);
				}
			}
			try{
				return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder,value);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		private static MethodType builderAppendType(){
			Class p[]={
		Object.class,
		Object.class};
			return MethodType.methodType(
					StringBuilder.class,
				p);
		}
		/**
		 * Slot 15; its result is the first piece appended in resolvePath.
		 */
		private static String rootPath(Object file){
			CallSiteCell cell=cells.get(15);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(15,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryStringType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(15,null,caught);
				}
			}
			try{
				return (String)((CallSite)cell.get()).getTarget().invokeExact(file);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 16; the separator passed here is File.separator.
		 */
		private static StringBuilder appendSeparator(Object builder,Object separator){
			CallSiteCell cell=cells.get(16);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(16,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",builderAppendType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(16,null,caught);
				}
			}
			try{
				return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder,separator);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 17; receives the entry name, which is empty for isUnderRoot's base.
		 */
		private static StringBuilder appendPath(Object builder,Object path){
			CallSiteCell cell=cells.get(17);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(17,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",builderAppendType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(17,null,caught);
				}
			}
			try{
				return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder,path);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
		/**
		 * Slot 18 with type (Object)String, producing resolvePath's result.
		 */
		private static String builderToString(Object builder){
			CallSiteCell cell=cells.get(18);
			if(cell==null){
				try{
					cell=CallSiteCell.keep(18,CallSiteCell.site(bootstrapHandle(),MethodHandles.lookup(),"",unaryStringType(),""),null);
				}catch(LinkageError caught){
					cell=CallSiteCell.keep(18,null,caught);
				}
			}
			try{
				return (String)((CallSite)cell.get()).getTarget().invokeExact(builder);
			}catch(Throwable thrown){
				throw CallSiteCell.pass(thrown);
			}
		}
	}
}
