// Stand-in for the packer's native loader that the ad SDK's class f calls from its static block.
// The ad SDK's hidden code is not part of this build, so there is nothing to load.
package yaq;

public class pro {
   public static void init(int index) {
   }
}
