// Stand-in for an ad SDK type that class f names in its signatures; nothing uses it.
package com.qq.e.ads.splash;

public class SplashAD {
}
