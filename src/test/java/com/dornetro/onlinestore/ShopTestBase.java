package com.dornetro.onlinestore;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dornetro.onlinestore.models.UserVO;
import com.dornetro.onlinestore.network.APIServices;
import com.dornetro.onlinestore.network.request.SignInRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.common.util.helper.RetrofitHelper;
import app.progress.Constants;
import app.progress.SessionPrefs;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stub.server.ShopServer;

/**
 * Runs the app under Robolectric against the stub shop server, which restarts with fresh state
 * for every test on the one port the app's base-URL setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    /** The stub server's seeded customer. */
    protected static final String PHONE = "09111111111";
    protected static final String PASSWORD = "demo1234";

    protected static ShopServer server;

    @Before
    public void startServerAndResetApp() throws Exception {
        // Retrofit posts its callbacks to the main looper only on the Android VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("api.base.url", server.baseUrl());
        } else {
            int port = server.port();
            server.stop();
            server = ShopServer.start(port);
        }
        // SessionPrefs opens its preferences once per class loader: point it at this test's app.
        Context app = RuntimeEnvironment.getApplication();
        SessionPrefs.prefs = app.getSharedPreferences("com.dornetro.onlinestore", Context.MODE_PRIVATE);
        SessionPrefs.editor = SessionPrefs.prefs.edit();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void releaseGlide() {
        Glide.tearDown();
    }

    /** Idles the main looper until done holds (requests run on OkHttp's threads meanwhile). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets pending requests finish where nothing visible is awaited. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity the given one started last (null if none), consumed. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static int count(View root, int recyclerId) {
        RecyclerView list = root.findViewById(recyclerId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays a view tree out on a phone-sized screen so that list rows are bound. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's own API service on the server, as the screens build it (headers from SessionPrefs). */
    protected static APIServices api() {
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(RetrofitHelper.createInterceptor("interceptor"))
                .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS);
        return (APIServices) RetrofitHelper.createService(client, new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()),
                Constants.BASE_URL, "retrofit", APIServices.class, "service");
    }

    /** Signs the seeded customer in through customer/logIn and stores the user as SignInActivity does. */
    protected static UserVO signIn() throws Exception {
        SignInRequest request = new SignInRequest();
        request.setPhoneNumber(PHONE);
        request.setPassword(PASSWORD);
        UserVO user = api().login(request).execute().body().getData();
        SessionPrefs.INSTANCE.saveUser(user);
        return user;
    }
}
