// Stand-in for the ad SDK types that class f names in its signatures; nothing uses them.
package com.qq.e.comm.plugin.x.a;

public class d {
   public static class a {
   }

   public static class b {
   }

   public interface e {
   }
}
