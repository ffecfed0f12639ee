/*
 * Declares a class whose static initializer passes thirty integer codes, 180 down to 151, to
 * pro.init, and whose other behavior sits in native static methods. Those methods take ad type,
 * source and listener values, contexts, JSON objects, futures of JSON and exchangers. Its Java
 * state is a static object, a static flag that starts false, a map from string keys to futures of
 * JSON, and a nested holder for a shared cached thread pool.
 */
package com.qq.e.comm.plugin.x.a;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.plugin.b.p;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Exchanger;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

import yaq.pro;

public class f {

	// Native setup runs before the fields below are initialized.
	static {
		// The arguments run from 180 down to 151, the same range as the numeric suffixes of the
		// static methods below. This block comes first in the text, so the field initializers have
		// not run yet: during these calls a and c are still null and b is false.
		pro.init(180);
		pro.init(179);
		pro.init(178);
		pro.init(177);
		pro.init(176);
		pro.init(175);
		pro.init(174);
		pro.init(173);
		pro.init(172);
		pro.init(171);
		pro.init(170);
		pro.init(169);
		pro.init(168);
		pro.init(167);
		pro.init(166);
		pro.init(165);
		pro.init(164);
		pro.init(163);
		pro.init(162);
		pro.init(161);
		pro.init(160);
		pro.init(159);
		pro.init(158);
		pro.init(157);
		pro.init(156);
		pro.init(155);
		pro.init(154);
		pro.init(153);
		pro.init(152);
		pro.init(151);
	}

	/**
	 * Final, so this one instance keeps the same identity for the life of the class.
	 */
	private static final Object a = new Object();
	/**
	 * Starts false; no Java code in this class assigns it.
	 */
	private static boolean b = false;

	/**
	 * A LinkedHashMap iterates keys in the order they were first put, and putting an existing key
	 * again replaces its future without moving the key.
	 */
	private static Map<String, Future<JSONObject>> c = new LinkedHashMap<String, Future<JSONObject>>();

	/**
	 * Each method with the native modifier gets its body through JNI at run time, so a call made
	 * before that body is linked throws UnsatisfiedLinkError.
	 */
	private native static p a(d.a adType, d.e adListener, JSONObject info,
			JSONObject adList, boolean dnsPolicy);

	static native String a(int code);

	private native static String a(Future<JSONObject> future);

	static native JSONObject a(d.a adType, d.b adSource, d.e adListener);

	public native static void a(int code, p response);

	public native static void a(Context context,
			DialogInterface.OnClickListener okClickListener,
			DialogInterface.OnClickListener cancelClickListener);

	native static void a(d.a adType);

	private native static void a(d.a adType, Future<JSONObject> future);

	private native static void a(String key, com.qq.e.comm.plugin.b.f callback);

	/**
	 * An Exchanger pairs two threads: each one blocks in exchange until the other arrives, and
	 * then they swap values.
	 */
	static native void a(Exchanger exchanger);

	private native static boolean a(Context context, d.a adType,
			Future<JSONObject> future);

	private native static <T> boolean a(Context context, T t, d.a adType,
			d.b adSource, d.e adListener);

	private native static boolean a(Context context, String token,
			Pair<String, String> pair, String placementId);

	native static boolean a(Object o, Context context, int beenShow);

	native static <T> boolean a(T t, Context context, d.a adType,
			d.b adSource, d.e adListener);

	private native static <T> boolean a(T t, Context context,
			d.a adType, d.b adSource, d.e adListener,
			int retry, Future<JSONObject> json);

	native static boolean a(boolean enabled, int beenShow);

	native static Boolean b(Object o, Context context, int beenShow);

	private native static String b(int code);

	private native static Future<JSONObject> b(d.a adType);

	private native static JSONObject b(d.a adType, d.b adSource,
			d.e adListener);

	static native void b(Exchanger exchanger);

	private native static boolean b(boolean enabled, int beenShow);

	private native static <T> Boolean c(T t, Context context, int beenShow);

	private native static Future<JSONObject> c(d.a adType, d.b adSource,
			d.e adListener);

	static native void c(Exchanger exchanger);

	/**
	 * Unlike the raw overloads above, this one and the two below take an Exchanger typed to
	 * Boolean.
	 */
	private native static void d(Exchanger<Boolean> exchanger);

	private native static <T> boolean d(T t, Context context, int beenShow);

	private native static void e(Exchanger<Boolean> exchanger);

	private native static void f(Exchanger<Boolean> exchanger);

	/**
	 * Evaluating a class literal does not initialize SplashAD, so this runs none of its static
	 * code, and the local is dropped on return. Each method numbered 151 through 180 has this same
	 * body.
	 */
	static void gdtuselessmethod151() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod152() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod153() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod154() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod155() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod156() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod157() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod158() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod159() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod160() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod161() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod162() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod163() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod164() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod165() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod166() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod167() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod168() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod169() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod170() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod171() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod172() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod173() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod174() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod175() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod176() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod177() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod178() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod179() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	static void gdtuselessmethod180() {
		Class<SplashAD> adClass = SplashAD.class;
	}

	/**
	 * The pool is created only when this nested class is first initialized, which happens on the
	 * first call to access$000, and the JVM runs that initialization once.
	 */
	private static class a {
		/**
		 * A cached pool starts threads on demand, reuses idle ones, and ends threads idle for
		 * sixty seconds.
		 */
		private static final ExecutorService a = Executors.newCachedThreadPool();

		// Accessor for the shared executor.
		static ExecutorService access$000() {
			// Every caller gets the same pool instance.
			return a;
		}
	}

}
