/*
 * Application object that sets up the Facebook SDK, the mobile ads SDK and an app-open ad manager
 * at start-up, then records itself as a static singleton. It also owns one Volley request queue
 * that other code shares. Requests go in through the two add methods, which tag them so
 * cancelPendingRequests can drop them by tag. The queue itself is only created the first time it
 * is needed.
 */
package freewifi.application;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import context.AppContextHolder;

import utils.AppOpenManager;

public class AppController extends MultiDexApplication {

    public static final String TAG = AppController.class.getSimpleName();

    private static AppController instance;

    private RequestQueue volleyQueue;

    private Context context;

    /**
     * Returns null until onCreate has run, because instance is only assigned there.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    AppOpenManager appOpenManager;
    @Override
    public void onCreate() {
        super.onCreate();

        AppContextHolder.setAppContext(this);
        FacebookSdk.sdkInitialize(this.getApplicationContext());

        context=this;
        instance = this;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        appOpenManager = new AppOpenManager(this);
    }

    /**
     * The TAG tag lets cancelPendingRequests(TAG) remove it, and the request keeps whatever retry
     * policy it already had.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }


    public <T> void addToRequestQueueWithTag(Request<T> req, String tag) {
        // A 50000 ms timeout with zero retries and a backoff multiplier of 1.0 means one attempt
        // that waits up to 50 seconds; a null or empty tag falls back to TAG.
        req.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0f));
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // Does nothing if no request has been queued yet, since the queue only exists after the
        // first getRequestQueue call.
        if (volleyQueue != null) {
            volleyQueue.cancelAll(tag);
        }
    }

    public Context getContext() {
        return context;
    }

    public RequestQueue getRequestQueue() {
        if (volleyQueue == null) {
            volleyQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return volleyQueue;
    }
}
