package com.dorlaren.kala;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.dorlaren.kala.tabfour.login.model.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stub.server.ApiServer;

/**
 * Test support: the stand-in server on the port of R.string.api_base_url with fresh seed data, a signed-in user,
 * and waiting for answers that arrive on the main looper.
 */
public final class TestEnv {

	private TestEnv() {
	}

	/** Starts the server (once per JVM), reloads the seed and signs in the first seed user. */
	public static void start() {
		Context app = RuntimeEnvironment.getApplication();
		ApiServer.start(Uri.parse(app.getString(R.string.api_base_url)).getPort());
		ApiServer.reset();
		signIn();
	}

	/** Signs in the first user of the seed (userId "u1", real-name status 1). */
	public static void signIn() {
		signIn(ApiServer.data().getJSONArray("users").getJSONObject(0).toJavaObject(User.class));
	}

	/** Stores user as the signed-in user, as the sign-in screen would. */
	public static void signIn(User user) {
		RuntimeEnvironment.getApplication().getSharedPreferences("kala", Context.MODE_PRIVATE)
				.edit().putString("user", JSON.toJSONString(user)).commit();
	}

	/** Runs the main looper until condition holds; fails after about 5 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			ShadowLooper.idleMainLooper();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 5 s");
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
