package com.evvivo.license.client;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import javax.smartcardio.ResponseAPDU;

public class ActivationClient {

   // Each site links its call site on first use, caches it (or the linkage error) by index, then invokes it.
   private static String invokeSite86(Object arg0, Object arg1, Object arg2) {
      CallSiteLinker cell = CallSiteLinker.cells.get(87);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(87,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(87, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static MethodType objectsToStringType() {
      Class<?>[] types = {Object.class, Object.class, Object.class};
      return MethodType.methodType(String.class, types);
   }

   private static String invokeSite87(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(88);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(88,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(88, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static int invokeSite88(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(89);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(89,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(89, null, error);
         }
      }
      try {
         return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static int invokeSite89(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(90);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(90,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToIntType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(90, null, error);
         }
      }
      try {
         return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static ResponseAPDU invokeSite90(Object arg0, Object arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(91);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(91,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToResponseType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(91, null, error);
         }
      }
      try {
         return (ResponseAPDU) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite91(Object arg0, int arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(92);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(92,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectIntToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(92, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite92(Object arg0, Object arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(93);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(93,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(93, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite93(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(94);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(94,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(94, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite94(Object arg0, Object arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(95);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(95,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectsToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(95, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite95(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(96);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(96,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(96, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite96(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(97);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(97,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(97, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite97(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(98);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(98,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(98, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite98(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(99);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(99,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(99, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static void invokeSite99(Object arg0, long arg1) {
      CallSiteLinker cell = CallSiteLinker.cells.get(100);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(100,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectLongToVoidType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(100, null, error);
         }
      }
      try {
         ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static long invokeSite100(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(101);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(101,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToLongType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(101, null, error);
         }
      }
      try {
         return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

   private static String invokeSite101(Object arg0) {
      CallSiteLinker cell = CallSiteLinker.cells.get(102);
      if (cell == null) {
         try {
            cell = CallSiteLinker.keep(102,
               CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectToStringType(), ""),
               null);
         } catch (LinkageError error) {
            cell = CallSiteLinker.keep(102, null, error);
         }
      }
      try {
         return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
      } catch (Throwable error) {
         throw CallSiteLinker.pass(error);
      }
   }

}
