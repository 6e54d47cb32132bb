/*
 * Runs a three-stage network speed test inside a fragment and shows, saves and shares its results,
 * with banner and native ads placed around it. Pressing Start reads the host from
 * InterstitialAdManager.speedTestHost and starts a chain of AsyncTasks. PingTask averages TCP
 * connect times to port 80, its onPostExecute starts DownloadTask, and that task's onPostExecute
 * starts UploadTask, so each stage runs only after the one before it succeeded. The tasks share
 * the fragment's views and the pingResult, downloadResult and uploadResult strings, which the
 * upload stage writes to ResultStore with the current date and time. A failed stage ends the chain
 * through showTestFailed, and InterstitialAdManager.adsType chooses which ad and result layouts
 * are shown or hidden.
 */
package speedtest.internet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.free.wireless.hack.network.connection.hotspot.password.wifi.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import freewifi.Splashscreen;
import freewifi.application.AppController;

import nativeads.NativeAdItems;
import speedtest.speedtestminilib.SocketSpeedTester;
import speedtest.speedtestminilib.SpeedTestListener;
import utils.InterstitialAdManager;
import v4.DisplayHolder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

public class SpeedTestFragment extends Fragment {

    /**
     * Frame that holds the banner AdView. It is looked up again in loadNativeAd, resetTestViews
     * and UploadTask.onPostExecute, so whichever of them runs first assigns it.
     */
    private FrameLayout adContainer;
    /**
     * Assigned only in createBannerAd, which runs only when adsType is 1. For other ad types it
     * stays null, which is why each lifecycle override checks it first.
     */
    private AdView bannerAdView;

    private ConnectivityManager connectivityManager;
    private ProgressDialog progressDialog;
    private LocationManager locationManager;
    private ShareDialog shareDialog;

    private LinearLayout measurementDisplay;
    private RelativeLayout speedTestLayout;

    private TextView downloadText;
    private TextView uploadText;
    private TextView pingText;
    private Button startButton;
    private Button finishedButton;
    private Button shareButton;

    private AlphaAnimation animation;

    private View rootView;
    private float uploadBandwidth = 0;

    private CircularProgressBar circularProgressBar;

    private TextView statusText;
    private TextView unitText;

    private ScrollView MainLayout;

    /**
     * These three display strings are built from the last ping result and the last download and
     * upload progress update. They are not cleared between runs, and the saved TestResult and the
     * share title both read them after the upload finishes.
     */
    private String pingResult;
    private String downloadResult;
    private String uploadResult;

    private ImageView imageview_loading_music;

    private long timeStart;

    private int speedtestServerID = 0;

    private SharedPreferences sharedPreferences;
    private String speedServer, mediaSounds;

    /**
     * Both are filled in UploadTask.onPostExecute just before the result is stored.
     */
    private String testDate = "";
    private String testTime = "";

    private int NUM_TIME = 0;
    private ResultStore db;

    private String serverName = "";
    /**
     * Copied from InterstitialAdManager.speedTestHost when Start is pressed and then passed from
     * stage to stage, so all three stages of one run use the same host even if the static value
     * changes during the run.
     */
    private String serverHost;

    private ArrayList<String> spinnerList = new ArrayList<>();

    private LinearLayout loading;

    private int taskID = 1;

    /**
     * Set by locationListener from the list that LocationLookupTask returns.
     */
    private ArrayList<ArrayList<Float>> locationPoints;

    private int speedType;
    /**
     * Read from remote config in onCreateView. createBannerAd uses it to choose between the plain
     * banner unit and the collapsible one.
     */
    boolean useExpBanner;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept in a field, so when the view is created again for the same fragment
        // instance, the inflated tree and its listeners are returned as they are and this setup
        // runs only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.speed_test_mini, container, false);
            nativeAdItems = NativeAdItems.load(getActivity());
            downloadText = rootView.findViewById(R.id.textViewDownload);
            uploadText = rootView.findViewById(R.id.textViewUpload);
            pingText = rootView.findViewById(R.id.textViewLatency);
            startButton =  rootView.findViewById(R.id.buttonTest);
            finishedButton = rootView.findViewById(R.id.buttonFinished);
            shareButton = rootView.findViewById(R.id.buttonShare);

            // Finish and Share stay hidden until UploadTask completes a run.
            finishedButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            measurementDisplay = rootView.findViewById(R.id.measumentDisplay);
            speedTestLayout =  rootView.findViewById(R.id.speedTestFragment);
            circularProgressBar =  rootView.findViewById(R.id.circularprogressbar);
            // The gauge starts full. PingTask sets it to 100 again, and later stages move it from
            // there.
            circularProgressBar.setProgress(100);

            statusText = rootView.findViewById(R.id.textview_status);
            unitText = rootView.findViewById(R.id.textview_unit);
            // Splashscreen.remoteConfig must already be initialised when this view is first
            // created, because it is read here without a check.
            useExpBanner = Splashscreen.remoteConfig.getBoolean("exp_banner");
            connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            /**
             * The blinking effect
             */
            animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            animation.setStartOffset(20);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);


            // Results of each completed run are added here by UploadTask.onPostExecute.
            db = new ResultStore(getActivity());

            startButton.setText(AppController.getInstance().getContext().getResources().getString(R.string.start_test));
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    circularProgressBar.setVisibility(View.VISIBLE);
                    statusText.setVisibility(View.VISIBLE);
                    unitText.setVisibility(View.VISIBLE);
                    startButton.setVisibility(View.GONE);
                    // The host is captured before the first task is created, so the three stages
                    // all connect to this value.
                    serverHost = InterstitialAdManager.speedTestHost;
                    // Only the ping stage starts here. Each stage's onPostExecute starts the next
                    // one.
                    new PingTask().execute();
                }
            });


            finishedButton.setText(AppController.getInstance().getContext().getResources().getString(R.string.test_again));
            finishedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restores the pre-test layout first, then shows an interstitial. When ads are
                    // enabled this goes through showAdOrFallback; otherwise it happens only when
                    // adsType is 1.
                    resetTestViews();
                    if (InterstitialAdManager.adsEnabled) {
                        InterstitialAdManager.getInstance().showAdOrFallback(null);
                    } else {
                        if (InterstitialAdManager.adsType == 1) {
                            InterstitialAdManager.getInstance().showInterstitialAd(null);
                        }
                    }


                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // If canShow is false the click does nothing. Any exception inside this
                        // block, including one from building the content, ends in the toast below.
                        boolean canShow = ShareDialog.canShow(ShareLinkContent.class);
                        if (canShow) {
                            String contentUtlShare;
                            String setImageUrlShare ;
                            Context mContext = AppController.getInstance().getContext();
                            try {
                                // Share links come from the remote app configuration when it has
                                // been loaded. If it is absent, or reading its sharing section
                                // throws, the string resources are used instead.
                                if (InterstitialAdManager.appConfig != null) {
                                   contentUtlShare =  InterstitialAdManager.appConfig.getData().getSpeedTestSharing().get_share_contentUrl();
                                     setImageUrlShare=   InterstitialAdManager.appConfig.getData().getSpeedTestSharing().get_share_setImageUrl();
                                } else {
                                    contentUtlShare = mContext.getString(R.string.share_contentUrl);
                                    setImageUrlShare =  mContext.getString(R.string.share_setImageUrl);
                                }
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                contentUtlShare = mContext.getString(R.string.share_contentUrl);
                                setImageUrlShare =  mContext.getString(R.string.share_setImageUrl);
                            }

                            // Share is visible only after a finished run. By then both result
                            // strings hold at least the 0.00 value from the first progress update
                            // of each stage.
                            ShareLinkContent content = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(contentUtlShare))
                                    .setImageUrl(Uri.parse(setImageUrlShare))
                                    .setContentTitle("Best Free Speed Test Try it!\nDL: "+downloadResult+" | UL: "+uploadResult)
                                    .setContentDescription(
                                            mContext.getString(R.string.share_setContentDescription))
                                    .build();
                            // shareDialog is assigned further down in onCreateView, which still
                            // happens before any click can arrive.
                            shareDialog.show(content);

                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Toast.makeText(getActivity(), "Share Error : Not Found Facebook Installed On Your Device.", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            /**
             * Show the measurement views
             */
            showMeasurementViews();
            shareDialog = new ShareDialog(this);
            // loadNativeAd prepares the banner slot for the current ad type. loadNativeAdView
            // separately requests the large native ad for the template view.
            loadNativeAd();
            loadNativeAdView();


        }
        return rootView;
    }


    /**
     * Reverses what UploadTask.onPostExecute shows. It hides the result text and the native root
     * for the current ad type, brings back the speed test layout, and returns the gauge and
     * buttons to their pre-test state. For an adsType other than 0 or 1, only the common part at
     * the end runs.
     */
    private void resetTestViews() {
        if (InterstitialAdManager.adsType == 1) {
            RelativeLayout admobNativeRootview = rootView.findViewById(R.id.admobNativeRootview);
            admobNativeRootview.setVisibility(View.GONE);
            RelativeLayout speedTestFragment = rootView.findViewById(R.id.speedTestFragment);
            speedTestFragment.setVisibility(View.VISIBLE);
            TextView textview_result = rootView.findViewById(R.id.textview_result);
            textview_result.setVisibility(View.GONE);

            // For adsType 1 the finished layout hid the banner container, so it is shown again
            // here.
            adContainer = rootView.findViewById(R.id.ad_view_container);
            adContainer.setVisibility(View.VISIBLE);
        } else if (InterstitialAdManager.adsType == 0) {
            RelativeLayout adsNativeRootview = rootView.findViewById(R.id.adsNativeRootview);
            adsNativeRootview.setVisibility(View.GONE);


            LinearLayout facebook_native_ad_container = rootView.findViewById(R.id.facebook_native_ad_container);
            // Clears any native ad views placed in this container, so the next result screen does
            // not show the old ones.
            facebook_native_ad_container.removeAllViews();


            RelativeLayout speedTestFragment = rootView.findViewById(R.id.speedTestFragment);
            speedTestFragment.setVisibility(View.VISIBLE);
            TextView textview_result = rootView.findViewById(R.id.textview_result);
            textview_result.setVisibility(View.GONE);
        }


        // Gauge, status and unit are hidden again until the next Start click makes them visible.
        circularProgressBar.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        unitText.setVisibility(View.GONE);
        startButton.setVisibility(View.VISIBLE);

        startButton.setVisibility(View.VISIBLE);
        finishedButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);

    }

    /**
     * Makes the idle test screen visible. It is called once during view setup.
     */
    private void showMeasurementViews() {

        measurementDisplay.setVisibility(View.VISIBLE);
        speedTestLayout.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);

    }

    /**
     * Ends a run whose ping, download or upload failed: nothing is saved, and Start shows again.
     */
    private void showTestFailed() {
        // Stops the blinking in case the failure happened during ping, before PingTask could clear
        // it.
        circularProgressBar.clearAnimation();
        // resetTestViews also returns the buttons to the idle state, so Start can begin a new run.
        resetTestViews();
        Toast.makeText(AppController.getInstance().getContext(), "Speed test failed. Check the connection and try again.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Works out the banner width in density-independent pixels from the default display, reached
     * through DisplayHolder's WindowManager.
     */
    private AdSize getAdaptiveBannerSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = DisplayHolder.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, which the adaptive size call expects. A 1080 px wide screen at
        // density 3.0 gives 360. The cast truncates, so 1080 / 2.625 = 411.43 becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Return the adaptive banner size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }

    /**
     * For adsType 1 it shows the AdMob container and builds a banner in it. For adsType 0 it only
     * makes the other banner container visible. Any other value changes nothing.
     */
    private void loadNativeAd() {
        if (InterstitialAdManager.adsType == 1) {
            adContainer = rootView.findViewById(R.id.ad_view_container);
            adContainer.setVisibility(View.VISIBLE);
            // Banner creation is put on the container's message queue instead of running inside
            // onCreateView.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Create a new ad view.
                    createBannerAd();
                }
            });
        } else if (InterstitialAdManager.adsType == 0) {
            RelativeLayout facebookBannerAdLayout = rootView.findViewById(R.id.facebook_banner_ad_container);
            facebookBannerAdLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call creates a new AdView, replaces whatever the container held, and sizes it to the
     * screen width before any load request is made.
     */
    private void createBannerAd() {
        // Create an ad view.
        bannerAdView = new AdView(requireActivity());

        // Clear out old ad view before adding a new one.
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);

        // The size must be set before loadAd is called, so this comes ahead of both request
        // branches.
        AdSize adSize = getAdaptiveBannerSize();
        bannerAdView.setAdSize(adSize);

        // useExpBanner selects a plain request on the standard banner unit. Otherwise a
        // collapsible banner is requested on a separate unit, through AdMob adapter extras that
        // set collapsible to top.
        if (useExpBanner) {
            String mAdBannerUnitId = getResources().getString(R.string.admob_banner_id);
            bannerAdView.setAdUnitId(mAdBannerUnitId);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            bannerAdView.loadAd(adRequest);
        } else {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "top");
            String mAdBannerCollapUnitId = getResources().getString(R.string.admob_banner_collap_id);
            bannerAdView.setAdUnitId(mAdBannerCollapUnitId);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            bannerAdView.loadAd(adRequest);
        }

    }

    @Override
    public void onDestroy() {
        // Releases the banner with the fragment. The null check covers ad types for which no
        // banner was created.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner while the fragment is not in the foreground. It is resumed in
        // onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume runs first here, while onPause and onDestroy call super after handling
        // the banner.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    private ArrayList<Object> nativeAdItems;

    /**
     * Requests one ad from the large native unit and hands it to the TemplateView with id
     * my_template. Exceptions while building or sending the request are reported to Crashlytics,
     * and the template keeps its current state.
     */
    private void loadNativeAdView() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(getActivity(), getResources().
                    getString(R.string.admob_large_native_id));
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {

                    new NativeTemplateStyle.Builder().build();

                    TemplateView template = rootView.findViewById(R.id.my_template);
                    // A null ad hides the template. Otherwise the template is shown and filled
                    // with the ad.
                    if (ad == null) {
                        template.setVisibility(View.GONE);
                    } else {
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(ad);
                    }
                }
            });

            AdLoader adLoaders = builder.withAdListener(new AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            // Methods in the NativeAdOptions.Builder class can be
                            // used here to specify individual options settings.
                            .build())
                    .build();

            adLoaders.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A spinner dialog that cannot be cancelled. In this class it is dismissed only in
     * locationListener.onLocationChanged, so it stays up until a location arrives.
     */
    private void showLoadingDialog() {
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setTitle(AppController.getInstance().getContext().getResources().getString(R.string.loading));
        progressDialog.setMessage(AppController.getInstance().getContext().getResources().getString(R.string.searching_location));
        progressDialog.setCancelable(false);
//Display the progressDialog
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.show();
    }

    /**
     * On a location update it dismisses the loading dialog, runs LocationLookupTask and waits for
     * its list with get(), which blocks the calling thread until the task finishes. It then
     * unregisters itself, so only one update is handled.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            //When the location request finds a location, dismiss the progress dialog
            progressDialog.dismiss();
            ///Start an AsyncTask with the set location and get an ArrayList of points back
            AsyncTask<Location, String, ArrayList<ArrayList<Float>>> task =
                    new LocationLookupTask(getActivity());
            task.execute(location);
            try {
                // If the task is interrupted or fails, the exception is recorded and
                // locationPoints keeps its previous value.
                locationPoints = task.get();
            } catch (InterruptedException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } catch (ExecutionException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);

            }
            //Remove the Location Request Updates
            locationManager.removeUpdates(locationListener);

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("Speed test", "Status Changed");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d("Speed test", "Provider Enabled");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d("Speed test", "Provider Disabled");
        }
    };


    /**
     * First stage. It resets all three labels to waiting, blinks the gauge, and measures latency
     * as the mean TCP connect time to the host on port 80.
     */
    private class PingTask extends AsyncTask<String, Void, Long> {

        @Override
        protected void onPreExecute() {
            measurementDisplay.setVisibility(View.VISIBLE);
            pingText.setText(AppController.getInstance().getContext().getResources().getString(R.string.ping) +"\n" +AppController.getInstance().getContext().getResources().getString(R.string.waiting));
            pingText.setTextColor(AppController.getInstance().getContext().getResources().getColor(R.color.orange));
            downloadText.setText(AppController.getInstance().getContext().getResources().getString(R.string.download) +"\n" +AppController.getInstance().getContext().getResources().getString(R.string.waiting));
            uploadText.setText(AppController.getInstance().getContext().getResources().getString(R.string.upload) + "\n" + AppController.getInstance().getContext().getResources().getString(R.string.waiting));
            // The gauge is shown full while the latency stage runs.
            circularProgressBar.setProgress(100);
            circularProgressBar.setTitle(AppController.getInstance().getContext().getResources().getString(R.string.latency_test));
            // The animation started here is cleared in onPostExecute on success, or in
            // showTestFailed on failure.
            circularProgressBar.startAnimation(animation);
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(String... params) {
            /*
             * Test the ping to the speed test server and return the
             * average connect time, which is the latency
             */
            Long timeCost = 0L;
            int connected = 0;
            // Makes ten connection attempts. A failed attempt is recorded and skipped, so it
            // counts toward neither the sum nor the divisor.
            for (int i = 0; i < 10; i++) {
                // This local timeStart hides the field of the same name. Only this local value is
                // used for the timing.
                Long timeStart = System.nanoTime();
                try {
                    // Only the time to open the connection is measured. No data is sent, and the
                    // socket is closed right away.
                    Socket socket = new Socket(InetAddress.getByName(serverHost), 80);
                    Long timeEnd = System.nanoTime();
                    Long delta = timeEnd - timeStart;
                    // Each delta is cut to whole milliseconds before it is added, so a 23.9 ms
                    // connect adds 23.
                    timeCost += delta / 1000000;
                    connected++;
                    socket.close();
                } catch (IOException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // The sum is divided by the number of attempts that connected: ten connects of 23 ms
            // give 230 / 10 = 23. With none there is no latency, and null ends the run.
            if (connected == 0) {
                return null;
            }
            timeCost = timeCost / connected;
            return timeCost;
        }

        @Override
        protected void onPostExecute(Long result) {
            if (result == null) {
                showTestFailed();
                return;
            }
            // pingResult keeps the value for the saved TestResult. The label shows the same number
            // on a second line.
            pingResult = Long.toString(result)+ " " + AppController.getInstance().getContext().getResources().getString(R.string.ms);
            pingText.setText(AppController.getInstance().getContext().getResources().getString(R.string.ping) +"\n" + result + " " + AppController.getInstance().getContext().getResources().getString(R.string.ms));
            pingText.setTextColor(AppController.getInstance().getContext().getResources().getColor(R.color.NativeGreen));
            circularProgressBar.clearAnimation();
            super.onPostExecute(result);
            // Download starts only after ping has produced a latency. The port is passed as a
            // string, and DownloadTask parses it.
            new DownloadTask().execute(serverHost, "80");

        }
    }

    /**
     * Final stage. It sends data to the host through SocketSpeedTester, shows the live upload
     * speed, and when done saves the run and switches to the result screen.
     */
    private class UploadTask extends AsyncTask<String, Long, Long> {

        private double totalSpeed = 0;
        private int count = 0;

        @Override
        protected void onPreExecute() {
            uploadText.setTextColor(AppController.getInstance().getContext().getResources().getColor(R.color.orange));
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(String... arg0) {

            // A first 0/0 update shows 0.00 at once and sets uploadResult, even if no speed is
            // ever reported.
            publishProgress(0L, 0L);
            SocketSpeedTester sst = new SocketSpeedTester(arg0[0], Integer.parseInt(arg0[1]));
            sst.setListener(new SpeedTestListener() {

                // The listener keeps the last speed and the last onUploadProgress value, so each
                // callback can publish both together as speed first and progress second.
                long current = 0;
                long latency = 0;

                @Override
                public void onDownloadSpeed(long temp) {


                }

                @Override
                public void onDownloadProgress(long temp) {

                }

                @Override
                public void onUploadSpeed(long temp) {
                    // Publishes the new speed with the last progress value. The gauge depends on
                    // the order: speed goes in slot 0 and progress in slot 1.
                    publishProgress(temp, latency);
                    current = temp;
                    totalSpeed = (totalSpeed + temp);
                    count++;
                }

                @Override
                public void onUploadProgress(long l) {

                    publishProgress(current, l);
                    latency = l;
                }
            });
            try {
                // startUpload runs on this worker thread. The listener's callbacks reach the UI
                // only through publishProgress.
                sst.startUpload();

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                return null;
            }
            // The return value only tells a finished upload from a failed one (null). Results are
            // carried in the fields set by onProgressUpdate.
            return 0L;
        }

        @Override
        protected void onPostExecute(Long result) {
            // A null result means startUpload threw. The run ends with nothing saved.
            if (result == null) {
                showTestFailed();
                return;
            }
            uploadText.setTextColor(AppController.getInstance().getContext().getResources().getColor(R.color.NativeGreen));

            /**
             * Save the metric and the result
             */
            testDate = new SimpleDateFormat("dd-MMM").format(new Date());
            testTime = new SimpleDateFormat("HH:mm:ss").format(new Date());

            // Stores the last displayed ping, download and upload strings as one row for this run.
            db.addResult(new TestResult(testDate, testTime, downloadResult, uploadResult, pingResult));

            startButton.setText(AppController.getInstance().getContext().getResources().getString(R.string.start_test));

            startButton.setVisibility(View.GONE);
            finishedButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);

            // showShareIntro shows the hint only the first time. After that a preference flag
            // skips it.
            showShareIntro(shareButton);

            TextView textview_result = rootView.findViewById(R.id.textview_result);
            textview_result.setVisibility(View.VISIBLE);

            // The result screen swaps the test layout for the native ad root of the current ad
            // type. For adsType 1 it also hides the banner container, which resetTestViews shows
            // again.
            if (InterstitialAdManager.adsType == 1) {
                RelativeLayout admobNativeRootview = rootView.findViewById(R.id.admobNativeRootview);
                admobNativeRootview.setVisibility(View.VISIBLE);

                RelativeLayout speedTestFragment = rootView.findViewById(R.id.speedTestFragment);
                speedTestFragment.setVisibility(View.GONE);

                adContainer = rootView.findViewById(R.id.ad_view_container);
                adContainer.setVisibility(View.GONE);
            } else if (InterstitialAdManager.adsType == 0) {

                RelativeLayout adsNativeRootview = rootView.findViewById(R.id.adsNativeRootview);
                adsNativeRootview.setVisibility(View.VISIBLE);
                RelativeLayout speedTestFragment = rootView.findViewById(R.id.speedTestFragment);
                speedTestFragment.setVisibility(View.GONE);
            }

        }

        @Override
        protected void onProgressUpdate(Long... temp) {

            String unit = AppController.getInstance().getContext().getResources().getString(R.string.bits_sec);
            double realSpeed = temp[0];
            long percents = temp[1];
            if (realSpeed > 1000000) {

                realSpeed = realSpeed / 1000000;
                unit = " " + AppController.getInstance().getContext().getResources().getString(R.string.mbps);

            } else if (realSpeed > 1000) {
                realSpeed = realSpeed / 1000;
                unit = " " + AppController.getInstance().getContext().getResources().getString(R.string.kbps);
            }

            uploadText.setText(AppController.getInstance().getContext().getResources().getString(R.string.upload) + "\n"
                    + String.format("%.2f", realSpeed) +  unit + "\n");
            // The gauge counts down during upload, so progress 30 shows as 70. The download stage
            // counts up instead.
            circularProgressBar.setProgress(100 - (int) percents);
            // Overwritten on every update, so the saved value is the last speed shown, not an
            // average.
            uploadResult = String.format("%.2f", realSpeed) + unit;

            statusText.setText(String.format("%.2f", realSpeed));
            unitText.setText(unit);
        }
    }



    /**
     * Middle stage. It receives data from the host through SocketSpeedTester, shows the live
     * download speed, and starts the upload stage only when the download did not throw.
     */
    private class DownloadTask extends AsyncTask<String, Long, Long> {
        @Override
        protected Long doInBackground(String... arg0) {
            // A first 0/0 update shows 0.00 and sets downloadResult before any measurement
            // arrives.
            publishProgress(0L, 0L);

            SocketSpeedTester sst = new SocketSpeedTester(arg0[0], Integer.parseInt(arg0[1]));

            sst.setListener(new SpeedTestListener() {
                // One array is filled for every callback and a copy of it published, so the worker
                // does not overwrite what the UI thread is showing. Slot 0 is the latest speed
                // and slot 1 the latest progress, and slot 2 is never set.
                Long[] dataTransfer = new Long[3];
                // These are the last values published, so a speed callback can send the last
                // progress value and a progress callback can send the last speed.
                long current = 0;
                long dwl = 0;
                long percent = 0;

                @Override
                public void onDownloadSpeed(long temp) {
                    dataTransfer[0] = temp;
                    dataTransfer[1] = percent;
                    publishProgress(dataTransfer.clone());
                    current = temp;
                }

                @Override
                public void onDownloadProgress(long temp) {


                    dataTransfer[0] = current;
                    dataTransfer[1] = temp;
                    publishProgress(dataTransfer.clone());
                    percent = temp;
                }

                @Override
                public void onUploadSpeed(long temp) {

                }

                @Override
                public void onUploadProgress(long l) {

                }
            });
            try {
                // startDownload runs on this worker thread. An IOException turns into a null
                // result, which ends the run in onPostExecute.
                sst.startDownload();

            } catch (IOException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
                return null;
            }
            return 0L;
        }

        @Override
        protected void onPostExecute(Long result) {
            if (result == null) {
                showTestFailed();
                return;
            }
            // Upload starts only after a download that did not throw, using the same host and
            // port.
            new UploadTask().execute(serverHost, "80");

            downloadText.setTextColor(AppController.getInstance().getContext().getResources().getColor(R.color.NativeGreen));


        }

        @Override
        protected void onProgressUpdate(Long... progressTemp) {
            // Uses the same scaling as the upload stage. For example, 12,340,000 bits per second
            // shows as 12.34 Mbps.
            String unit = " " + AppController.getInstance().getContext().getResources().getString(R.string.bits_sec);
            double realSpeed = progressTemp[0];
            long percents = progressTemp[1];
            if (realSpeed > 1000000) {
                realSpeed = realSpeed / 1000000;
                unit = " " + AppController.getInstance().getContext().getResources().getString(R.string.mbps);
            } else if (realSpeed > 1000) {
                realSpeed = realSpeed / 1000;
                unit = " " + AppController.getInstance().getContext().getResources().getString(R.string.kbps);
            }
            downloadText.setText(AppController.getInstance().getContext().getResources().getString(R.string.download) +"\n" +String.format("%.2f", realSpeed) + unit + "\n");
            // During download the progress value fills the gauge directly, counting up from 0.
            circularProgressBar.setProgress((int) percents);
            // The last update before onPostExecute becomes the download value that is saved and
            // shared.
            downloadResult = String.format("%.2f", realSpeed) + unit;

            statusText.setText(String.format("%.2f", realSpeed));
            unitText.setText(unit);

        }

        @Override
        protected void onPreExecute() {
            downloadText.setTextColor(AppController.getInstance().getContext().getResources().getColor(R.color.orange));

            super.onPreExecute();
        }

    }

    /**
     * Shows the intro overlay on the share button once, then stores a flag in the activity's
     * preferences so later runs skip it. A null view, preferences or activity, or a flag already
     * set, makes it return without showing anything, and exceptions go to Crashlytics.
     */
    private void showShareIntro(View mView) {

        if (mView == null) return;

        try {
            if (sharedPreferences == null) {
                return;
            }

            if (getActivity() == null) {
                return;
            }

            if (sharedPreferences.getBoolean("show_intro_speedtest_share_type_key", false)) {
                return;
            }

            // Once the intro has been shown, the preference flag written below stops it from being
            // built again for this preferences store.
            new MaterialIntroView.Builder(getActivity())
                    .setTargetPadding(40)
                    .enableDotAnimation(false)
                    .setFocusGravity(FocusGravity.CENTER)
                    .setFocusType(Focus.MINIMUM)
                    .setDelayMillis(500)
                    .enableFadeAnimation(true)
                    .enableIcon(true)
                    .setInfoText("Hi There! You can now share speed internet to your friend, what are you waiting for Share it now !")
                    .setShape(ShapeType.CIRCLE)
                    .setTarget(mView)
                    .setUsageId("intro_speed_share")
                    .dismissOnTouch(true)
                    .show();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("show_intro_speedtest_share_type_key", true);
            editor.apply();
        } catch (Exception E) {
            FirebaseCrashlytics.getInstance().recordException(E);
        }

    }


    /**
     * Turns Wi-Fi on or off through the application context's WifiManager.
     */
    private void setWifiEnabled(Boolean enabled) {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(enabled);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPreferences returns a private store tied to the hosting activity, and
        // showShareIntro's flag is kept there.
        sharedPreferences = getActivity().getPreferences(Context.MODE_PRIVATE);
    }

    public ScrollView getScrollView() {
        return MainLayout;
    }
}
