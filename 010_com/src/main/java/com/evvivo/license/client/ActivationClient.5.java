package com.evvivo.license.client;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public class ActivationClient {

	// Each call site is linked once through the bootstrap handle and cached in its cell;
	// a linkage failure is cached too and rethrown on every later call.
	private static String textOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(20);
		if (cell == null)
			try { cell = CallSiteLinker.keep(20, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(20, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static java.lang.invoke.MethodType textType() {
		return java.lang.invoke.MethodType.methodType(String.class, Object.class);
	}

	private static void sendPair(Object sender, Object request) {
		CallSiteLinker cell = CallSiteLinker.cells.get(21);
		if (cell == null)
			try { cell = CallSiteLinker.keep(21, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", pairSetterType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(21, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, request); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textFor(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(22);
		if (cell == null)
			try { cell = CallSiteLinker.keep(22, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(22, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textAt(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(23);
		if (cell == null)
			try { cell = CallSiteLinker.keep(23, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(23, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textFrom(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(24);
		if (cell == null)
			try { cell = CallSiteLinker.keep(24, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(24, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String textWith(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(25);
		if (cell == null)
			try { cell = CallSiteLinker.keep(25, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(25, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static void sendLong(Object sender, long amount) {
		CallSiteLinker cell = CallSiteLinker.cells.get(26);
		if (cell == null)
			try { cell = CallSiteLinker.keep(26, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(26, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, amount); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static java.lang.invoke.MethodType sendLongType() {
		return java.lang.invoke.MethodType.methodType(void.class, Object.class, long.class);
	}

	private static long sizeOf(Object seq) {
		CallSiteLinker cell = CallSiteLinker.cells.get(27);
		if (cell == null)
			try { cell = CallSiteLinker.keep(27, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", longGetterType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(27, null, e); }
		try { return (long) ((CallSite) cell.get()).getTarget().invokeExact(seq); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String labelOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(28);
		if (cell == null)
			try { cell = CallSiteLinker.keep(28, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(28, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String nameOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(29);
		if (cell == null)
			try { cell = CallSiteLinker.keep(29, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(29, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String codeOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(30);
		if (cell == null)
			try { cell = CallSiteLinker.keep(30, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(30, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static void sendCount(Object sender, long count) {
		CallSiteLinker cell = CallSiteLinker.cells.get(31);
		if (cell == null)
			try { cell = CallSiteLinker.keep(31, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", sendLongType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(31, null, e); }
		try { ((CallSite) cell.get()).getTarget().invokeExact(sender, count); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static long totalOf(Object seq) {
		CallSiteLinker cell = CallSiteLinker.cells.get(32);
		if (cell == null)
			try { cell = CallSiteLinker.keep(32, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", longGetterType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(32, null, e); }
		try { return (long) ((CallSite) cell.get()).getTarget().invokeExact(seq); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String titleOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(33);
		if (cell == null)
			try { cell = CallSiteLinker.keep(33, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(33, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static String kindOf(Object obj) {
		CallSiteLinker cell = CallSiteLinker.cells.get(34);
		if (cell == null)
			try { cell = CallSiteLinker.keep(34, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", textType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(34, null, e); }
		try { return (String) ((CallSite) cell.get()).getTarget().invokeExact(obj); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static int indexOf(Object seq, int needle) {
		CallSiteLinker cell = CallSiteLinker.cells.get(35);
		if (cell == null)
			try { cell = CallSiteLinker.keep(35, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", indexType(), ""), null); }
			catch (LinkageError e) { cell = CallSiteLinker.keep(35, null, e); }
		try { return (int) ((CallSite) cell.get()).getTarget().invokeExact(seq, needle); } catch (Throwable e) { throw CallSiteLinker.pass(e); }
	}

	private static java.lang.invoke.MethodType indexType() {
		return java.lang.invoke.MethodType.methodType(int.class, Object.class, int.class);
	}

}
