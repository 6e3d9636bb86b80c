package com.melveren;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.test.core.app.ApplicationProvider;

import com.melveren.helper.common.DataHelper;
import com.melveren.presenter.MyCardSdk;
import com.melveren.utils.MyCardApplication;

import org.robolectric.shadows.ShadowSubscriptionManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A phone with a SIM, network and the card-control permissions, and views that note their calls. */
final class CardDevice {

    static final String ICC_ID = "8991000000000000001";

    private CardDevice() {
    }

    static Application ready() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .setActiveSubscriptionInfos(ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder()
                        .setId(1).setIccId(ICC_ID).buildSubscriptionInfo());
        MyCardApplication.setContext(app);
        MyCardApplication.getInstance().emptyRequestQue();
        MyCardSdk.initialize(app);
        DataHelper.getInstance().clearSessionData();
        return app;
    }

    /** Runs the main looper (where Volley delivers) until done holds. */
    static void await(BooleanSupplier done) {
        await(done, "");
    }

    static void await(BooleanSupplier done, Object state) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out " + state);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One call a view received. */
    static final class Seen {
        final String method;
        final Object[] args;

        Seen(String method, Object[] args) {
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            return method + java.util.Arrays.toString(args);
        }
    }

    static final class Recorder {
        final List<Seen> seen = new CopyOnWriteArrayList<>();

        boolean has(String method) {
            return find(method) != null;
        }

        Seen find(String method) {
            for (Seen s : seen) {
                if (s.method.equals(method)) {
                    return s;
                }
            }
            return null;
        }

        /** Waits for the view call, failing early on a call that ends the job another way. */
        Object[] awaitCall(String method) {
            await(() -> {
                for (Seen s : seen) {
                    if (s.method.equals("showError") || s.method.equals("genericError")) {
                        fail("view got " + s);
                    }
                }
                return has(method);
            }, seen);
            return find(method).args;
        }
    }

    @SuppressWarnings("unchecked")
    static <V> V view(Class<V> type, Recorder recorder) {
        Context app = ApplicationProvider.getApplicationContext();
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("getViewContext")) {
                return new WeakReference<>(app);
            }
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getName();
            }
            recorder.seen.add(new Seen(method.getName(), args));
            return null;
        });
    }
}
