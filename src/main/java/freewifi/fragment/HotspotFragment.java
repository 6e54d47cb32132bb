/*
 * Shows a screen for configuring and toggling the device's Wi-Fi hotspot, with banner and native
 * ads around it. onCreateView inflates the layout once, loads the saved network name and password
 * from the activity's private preferences into the edit fields and the ssid/password fields, and
 * wires the toggle image to onToggleClick. A toggle validates the input and then calls
 * startHotspot or stopHotspot, which drive HotspotController and MagicActivity and swap which
 * cards are shown. On Android O and later, starting first passes through a confirmation dialog,
 * and stopping ends in a timed progress dialog whose OK button can show an interstitial. The
 * static isHotspotOn flag records which of the two ran last, and the ad views follow the
 * fragment's pause, resume and destroy calls.
 */
package freewifi.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.pedant.SweetAlert.SweetAlertDialog;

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
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mady.wifi.api.HotspotController;

import freewifi.Splashscreen;

import mainapp.scrollable.fragment.ScrollableTabFragment;

import app.support.AppContext;

import utils.InterstitialAdManager;

import v4.DisplayHolder;

import wifi1hotspot8.MagicActivity;

/**
 * A tab page of a scrollable tab host: it answers the host's scroll queries from its
 * NestedScrollView and keeps the hotspot state, the form and the ads for that page.
 */
public class HotspotFragment extends ScrollableTabFragment {

    public static final String TAG = HotspotFragment.class.getSimpleName();

    public static final String AP_NAME_KEY = "ap_name_wifi_hotspot_type_key";
    public static final String AP_PASSWORD_KEY = "ap_password_wifi_hotspot_type_key";
    /**
     * Request code passed to startActivityForResult in requestWriteSettings and matched again in
     * onActivityResult.
     */
    private static int REQUEST_WRITE_SETTINGS = 200;
    public static ImageView hotspotIcon;
    private HotspotController hotspotController;
    /**
     * The last saved network name and password, not the live text of the edit fields; they change
     * only in setupViews and the save handler, and start/stop and the dialogs read them.
     */
    private String ssid, password;
    private SharedPreferences preferences;
    private EditText ssidEdit;
    private EditText passwordEdit;
    private ImageView toggleImage;
    private TextView infoText;
    private TextView saveButton;
    private CheckBox showPasswordCheck;
    private Switch securitySwitch;
    private View rootView;
    private NestedScrollView scrollView;
    /**
     * Static, so it is shared by every instance of this fragment; startHotspot sets it to true and
     * stopHotspot to false, and the save handler and onToggleClick branch on it.
     */
    public static boolean isHotspotOn;
    private CardView configCard;
    private CardView oreoInstructionCard;
    private TextView hotspotOnAlert;
    private Handler handler;
    /**
     * Starts at -1 so the first countdown tick increments it to 0 and picks the first colour case;
     * onFinish puts it back to -1 for the next run.
     */
    private int countdownStep = -1;
    private CountDownTimer countdownTimer;
    /**
     * Read from remote config in onCreateView; chooses between the plain and the collapsible
     * banner unit in loadBannerAd.
     */
    boolean useExpBanner;

    private FrameLayout adContainer;
    private AdView topAdView;
    private AdView bannerAdView;

    private Button stopButton;
    private Button startButton;
    private LinearLayout leftLayout, rightLayout;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int loadingStep=0;
    int hotspotStep;
    ImageView iconOne, iconTwo, iconThree, iconFour, iconFive;
    TextView labelOne, labelTwo, labelThree, labelFour, labelFive;

    /**
     * Converts the screen width from pixels to density-independent units, since the adaptive
     * banner size API takes a width in dp. Example: 1080 px at density 2.75 gives 392.7, truncated
     * by the int cast to 392.
     */
    private AdSize createAdSize() {
        Display display = DisplayHolder.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidth);
    }


    /**
     * Chooses the ad layout from InterstitialAdManager.adsType: with 1 it builds an AdView in the
     * container and may request a native ad; with 0 it only makes the two other ad containers
     * visible; with any other value it changes nothing.
     */
    private void setupAds()
    {
        if (InterstitialAdManager.adsType==1) {
            adContainer = rootView.findViewById(R.id.ad_view_container);
            adContainer.setVisibility(View.VISIBLE);
            bannerAdView = new AdView(getActivity());
            bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainer.addView(bannerAdView);
            // Loading is posted to the container's message queue, so it runs after the current
            // view setup has finished rather than inside onCreateView.
            adContainer.post(new Runnable() {
                @Override
                public void run() {
                    loadBannerAd();
                }

            });

            TemplateView template = rootView.findViewById(R.id.my_template);
            // The native template is requested only when the remote flag is true; otherwise it is
            // hidden, so no empty template space remains.
            if (Splashscreen.remoteConfig.getBoolean("display_all_native")) {
                loadNativeAd();
            } else {
                template.setVisibility(View.GONE);
            }
        }
        else if(InterstitialAdManager.adsType==0)
        {
            RelativeLayout facebookBannerAdLayout = rootView.findViewById(R.id.facebook_banner_ad_container);
            facebookBannerAdLayout.setVisibility(View.VISIBLE);
            LinearLayout hotspotNativeLayout = rootView.findViewById(R.id.hotspot_native_ad_container);
            hotspotNativeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces whatever AdView the container holds with a fresh one, so bannerAdView always refers
     * to the view that holds the loaded ad and that the lifecycle methods pause, resume and
     * destroy. Its size comes from createAdSize before any request is made.
     */
    private void loadBannerAd() {
        bannerAdView = new AdView(requireActivity());
        adContainer.removeAllViews();
        adContainer.addView(bannerAdView);
        AdSize adSize = createAdSize();
        bannerAdView.setAdSize(adSize);

        if (useExpBanner) {
            bannerAdView.setAdUnitId(getResources().getString(R.string.admob_banner_id));
            AdRequest adRequest =
                    new AdRequest.Builder()
                            .build();

            bannerAdView.loadAd(adRequest);
        } else {
            // The collapsible variant passes a network-extras bundle with "collapsible" set to
            // "top" through the AdMob adapter, and it uses its own ad unit id.
            Bundle extras = new Bundle();
            extras.putString("collapsible", "top");
            bannerAdView.setAdUnitId(getResources().getString(R.string.admob_banner_collap_id));

            AdRequest adRequest =
                    new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();

            bannerAdView.loadAd(adRequest);
        }
    }

    public static HotspotFragment newInstance() {
        return new HotspotFragment();
    }

    /**
     * Reads the stored credentials, falling back to "FreeWiFi" and "11111111" when nothing has
     * been saved, and attaches the listeners that keep the form consistent: the security switch,
     * the save button, the two text watchers and the show-password box.
     */
    private void setupViews() {

        preferences = requireActivity().getPreferences(Context.MODE_PRIVATE);
        ssid = preferences.getString(AP_NAME_KEY, "FreeWiFi");
        password = preferences.getString(AP_PASSWORD_KEY, "11111111");
        infoText = rootView.findViewById(R.id.pbreak_setting_information);
        infoText.setVisibility(View.GONE);
        ssidEdit = rootView.findViewById(R.id.pbreak_edit_SSID);
        ssidEdit.setText(ssid);
        passwordEdit = rootView.findViewById(R.id.pbreak_edit_password);
        passwordEdit.setText(password);
        securitySwitch = rootView.findViewById(R.id.pbreak_security_switch_toggle);
        // Turning security off greys out and disables the password field and the show-password
        // box; their text is kept, and startHotspot later sends an empty password while the switch
        // is off.
        securitySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    passwordEdit.setEnabled(true);
                    passwordEdit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.black));
                    showPasswordCheck.setEnabled(true);
                    showPasswordCheck.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                } else {
                    passwordEdit.setEnabled(false);
                    passwordEdit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.gray));
                    showPasswordCheck.setEnabled(false);
                    showPasswordCheck.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
                }
            }
        });

        saveButton = rootView.findViewById(R.id.pbreak_setting_save);
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fields are updated from the edit boxes only here, so startHotspot and
                // stopHotspot use the last saved values, not unsaved edits.
                ssid = ssidEdit.getText().toString();
                password = passwordEdit.getText().toString();

                Toast.makeText(getActivity(), "Save!", Toast.LENGTH_LONG).show();

                SharedPreferences.Editor editor = preferences.edit();

                editor.putString(AP_NAME_KEY, ssid);
                editor.apply();

                editor.putString(AP_PASSWORD_KEY, password);
                editor.apply();

                // A running hotspot is switched off with the new values and started again 2000 ms
                // later; startHotspot then reads the ssid and password assigned just above.
                if (isHotspotOn) {
                    hotspotController.setHotspotEnabled(false, ssid, password);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startHotspot();
                        }
                    }, 2000);

                }
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Save is enabled only when the trimmed password has at least 8 characters and the
                // name is not empty. Example: "abcdefgh" gives 8 > 7 and enables it, while "  abc
                // " trims to 3 and disables it.
                if (s.toString().trim().length() > 7 && ssidEdit.length() > 0) {
                    saveButton.setEnabled(true);
                    saveButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorTextCanSave));
                } else {
                    saveButton.setEnabled(false);
                    saveButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorTextCannotSave));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ssidEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the password watcher from the name side, so whichever field changes last
                // sets the button state. Here the name is trimmed, but the password watcher checks
                // the name with untrimmed length(), so a name of only spaces passes there and
                // fails here.
                if (s.toString().trim().length() > 0 && passwordEdit.getText().toString().trim().length() > 7) {
                    saveButton.setEnabled(true);
                    saveButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorTextCanSave));
                } else {
                    saveButton.setEnabled(false);
                    saveButton.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorTextCannotSave));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        showPasswordCheck = rootView.findViewById(R.id.pbreak_showPassword);
        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads isChecked() from the box itself rather than the callback argument; both
                // hold the same value inside this listener.
                if (!showPasswordCheck.isChecked()) {
                    // hide password
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // show password
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    passwordEdit.setTransformationMethod(null);
                }
            }
        });


    }

    /**
     * Anchored to the scroll view; its RETRY action calls startHotspot directly, without checking
     * the write-settings permission again.
     */
    private void showRetrySnackbar() {

        Snackbar.make(rootView.findViewById(R.id.scrollView)
                , "Unable to Open Free Hotspot", Snackbar.LENGTH_LONG)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startHotspot();
                    }
                }).show();
    }

    /**
     * Checks the form in order: an empty name stops first, then a password under 8 trimmed
     * characters, but only while security is on. Example: security off and a 3-character password
     * still passes. The try covers building and showing the dialog; the dialog's click listeners
     * run later, outside it.
     */
    private void onToggleClick() {
        try {
            if (ssidEdit.length() < 1) {
                Toast.makeText(getActivity(), "No network name", Toast.LENGTH_LONG).show();

            } else if (securitySwitch.isChecked() && passwordEdit.getText().toString().trim().length() < 8) {
                Toast.makeText(getActivity(), "Password (at least 8 character)", Toast.LENGTH_LONG).show();

            } else {
                // The same control stops a running hotspot and starts a stopped one, chosen by the
                // static flag.
                if (isHotspotOn) {
                    stopHotspot();
                } else {
                    // From Android O onward, starting goes through a confirmation dialog whose
                    // Setup button leads to the system tethering screen; older versions start at
                    // once and show the network details.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        new SweetAlertDialog(requireActivity(), SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                                .setTitleText("Start Wifi Hotspot?")
                                .setCustomImage(R.drawable.ic_free_wifi_hotspot)
                                .setContentText("for the 1st time Tap <font color='black'><b>SETUP</b></font> button to change wifi hotspot configuration")
                                .setCancelText("Cancel")
                                .setConfirmText("OK!")
                                .setNeutralText("Setup")
                                .setNeutralButtonBackgroundColor(Color.BLUE)
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {

                                        // startHotspot runs before the success dialog opens, and
                                        // the confirmation dialog is closed last.
                                        startHotspot();
                                        showStartDialog();
                                        sDialog.cancel();

                                    }
                                })
                                .setNeutralClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        // Targets the system Settings tethering activity by
                                        // explicit component name with a launcher-style intent;
                                        // NEW_TASK opens it in its own task.
                                        Intent intent = new Intent(Intent.ACTION_MAIN, null);
                                        intent.addCategory(Intent.CATEGORY_LAUNCHER);

                                        ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                                        intent.setComponent(cn);

                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .show();
                    } else {
                        startHotspot();
                        showStartedDialog();
                    }
                }
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Does nothing without a controller. The password sent is empty while security is off, so the
     * network is opened without a key, though the stored password is kept. On O and later it also
     * starts MagicActivity and shows the hotspot-on alert instead of the info text.
     */
    private void startHotspot() {
        if (hotspotController != null) {
            String _password = "";
            if (securitySwitch.isChecked()) {
                _password = password;
                // The info text is filled in on every version but made visible only below O.
                infoText.setText("Network name: " + ssid
                        + "\nPassword: " + password);

            } else {
                infoText.setText("Network name: " + ssid
                        + "\nPassword: ");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MagicActivity.useMagicActivityToTurnOn(requireActivity());
                infoText.setVisibility(View.GONE);
                oreoInstructionCard.setVisibility(View.GONE);
                hotspotOnAlert.setVisibility(View.VISIBLE);
            } else {
                infoText.setVisibility(View.VISIBLE);
                oreoInstructionCard.setVisibility(View.GONE);
            }

            // The controller call happens after the UI branch, and the flag and toggle icon are
            // updated whatever the controller does.
            hotspotController.setHotspotEnabled(true, ssid, _password);
            isHotspotOn = true;
            toggleImage.setImageResource(R.drawable.pbreakstudio_wifi_enable);

            configCard.setVisibility(View.GONE);

        }
    }

    /**
     * Hides the info text, turns the hotspot off through the controller, and restores the cards to
     * their idle state for the version: the instruction card on O and later, the config card
     * before it. Unlike startHotspot, it passes the stored password whether or not security is on.
     */
    private void stopHotspot() {
        if (hotspotController != null) {
            infoText.setVisibility(View.GONE);
            hotspotController.setHotspotEnabled(false, ssid, password);
            toggleImage.setImageResource(R.drawable.pbreakstudio_wifi_disable);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configCard.setVisibility(View.GONE);
                oreoInstructionCard.setVisibility(View.VISIBLE);
                hotspotOnAlert.setVisibility(View.GONE);
            } else {
                configCard.setVisibility(View.VISIBLE);
                oreoInstructionCard.setVisibility(View.GONE);
            }

            isHotspotOn = false;
            // The countdown dialog and the MagicActivity turn-off call run 200 ms later on the
            // fragment's handler; the try keeps a failure there, such as requireActivity after
            // detach, from crashing and reports it instead.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        showLoadingCountdown();
                        MagicActivity.useMagicActivityToTurnOff(requireActivity());
                    }
                    catch (Exception e)
                    {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }, 200);
            // Right after the hotspot is switched off, Wi-Fi is turned back on through the
            // application context's WifiManager.
            WifiManager wifi = (WifiManager) AppContext.getApplicationContext2().getSystemService(Context.WIFI_SERVICE);
            wifi.setWifiEnabled(true);

        }
    }

    /**
     * Requests one native ad and puts it into the template view. Errors raised while building or
     * starting the request are reported to Crashlytics; a failed load is ignored, so the template
     * keeps its current visibility.
     */
    private void loadNativeAd() {
        try {

            AdLoader adLoader = new AdLoader.Builder(requireActivity(), getResources().getString(R.string.admob_large_native_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            new NativeTemplateStyle.Builder().build();
                            TemplateView template = rootView.findViewById(R.id.my_template);
                            // A null ad hides the template instead of showing an empty frame.
                            if (nativeAd == null) {
                                template.setVisibility(View.GONE);
                            } else {
                                template.setVisibility(View.VISIBLE);
                                template.setNativeAd(nativeAd);
                            }


                        }

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Below Android M it does nothing. Otherwise, when the app may not change system settings, it
     * shows an information dialog whose OK button only closes it; it does not open the settings
     * screen, which is requestWriteSettings' job.
     */
    private void checkWriteSettingsPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            try {
                if (!Settings.System.canWrite(requireActivity().getApplicationContext())) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    LayoutInflater inflater = LayoutInflater.from(getActivity());

                    View dialogView = inflater.inflate(R.layout.diaglog_settingpermission, null);
                    builder.setView(dialogView);
                    builder.setPositiveButton("OK!", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.show();
                }
            }
            catch (Exception e)
            {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Picks the interstitial call from two static flags: with ads enabled, an already loaded
     * interstitial is shown for any adsType except -1; with ads disabled, showInterstitial is
     * called only when adsType is 1. Failures are reported, not thrown.
     */
    private void resetHotspotState() {
        try {
            if (InterstitialAdManager.adsEnabled) {
                if (InterstitialAdManager.adsType != -1) {
                    InterstitialAdManager.getInstance().showLoadedInterstitial(null);
                }
            } else {
                if (InterstitialAdManager.adsType == 1) {
                    InterstitialAdManager.getInstance().showInterstitial(null);
                }
            }
        }
        catch(Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the stored name and password; used on the pre-O path right after startHotspot.
     */
    private void showStartedDialog() {

        new SweetAlertDialog(requireActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Start Wifi Hotspot")
                .setContentText("Network name: " + ssid
                        + "\nPassword: " + password)
                .setCustomImage(R.drawable.ic_free_wifi_hotspot)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();

                    }
                })
                .show();
    }

    /**
     * Used on the O-and-later path after startHotspot; it shows no credentials.
     */
    private void showStartDialog() {

        new SweetAlertDialog(requireActivity(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Start Wifi Hotspot")
                .setCustomImage(R.drawable.ic_free_wifi_hotspot)
                .setConfirmText("OK")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();

                    }
                })
                .show();
    }

    /**
     * A progress-type dialog with confirm and cancel buttons; confirming closes it and, only when
     * adsType is 0, calls showInterstitial.
     */
    private void showDisableDialog() {

        new SweetAlertDialog(requireActivity(), SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("Disable Hotspot ?")
                .setContentText("AP Name : FreeHotspot\nPassword : thankyou")
                .setCustomImage(R.drawable.ic_free_wifi_hotspot)
                .setConfirmText("Disable")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(final SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();
                        if (InterstitialAdManager.adsType==0) {
                            InterstitialAdManager.getInstance().showInterstitial(null);
                        }

                    }
                })
                .setCancelText("No")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                    }
                })
                .show();
    }

    /**
     * Shows a non-cancelable progress dialog for 1600 ms and then turns the same dialog into a
     * notice that the hotspot is off. Its OK button calls resetHotspotState. The timer is kept in
     * a field so onDestroy can cancel it.
     */
    private void showLoadingCountdown() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(requireActivity(), SweetAlertDialog.PROGRESS_TYPE).setTitleText("Loading");
        pDialog.show();
        pDialog.setCancelable(false);
        // Cycles the progress bar colour on each tick, then turns the dialog into the result message
        countdownTimer = new CountDownTimer(1600, 800) {

            @Override
            public void onTick(long millisUntilFinished) {
                // With 1600 ms in total and 800 ms between ticks, only a couple of ticks fit into
                // one run, so only the first cases are reached before onFinish.
                countdownStep++;
                switch (countdownStep){
                    case 0:
                        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.blue_btn_bg_color));
                        break;
                    case 1:
                        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_deep_teal_50));
                        break;
                    case 2:
                        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.success_stroke_color));
                        break;
                    case 3:
                        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_deep_teal_20));
                        break;
                    case 4:
                        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.material_blue_grey_80));
                        break;
                    case 5:
                        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.warning_stroke_color));
                        break;
                    case 6:
                        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.success_stroke_color));
                        break;
                }
            }

            @Override
            public void onFinish() {
                // Resetting here means the next countdown again starts at case 0.
                countdownStep=-1;
                pDialog.setTitleText("Disable Hotspot")
                        .setContentText("Personal Mobile Hotspot already Turn Off")
                        .setConfirmText("OK")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(final SweetAlertDialog sDialog) {

                                sDialog.dismissWithAnimation();
                                resetHotspotState();

                            }
                        })
                        .setCustomImage(R.drawable.ic_free_wifi_hotspot)
                        .changeAlertType(4);
            }
        }.start();
    }

    /**
     * From Android M onward, and only while write permission is missing, it opens the system page
     * that lets the user grant this package permission to modify settings. The result arrives in
     * onActivityResult under REQUEST_WRITE_SETTINGS.
     */
    public void requestWriteSettings() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (!Settings.System.canWrite(AppContext.getApplicationContext2())) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                            Uri.parse("package:" + AppContext.getPackageName2()));
                    startActivityForResult(intent, REQUEST_WRITE_SETTINGS);
                }

            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Before onCreateView has run there is no scroll view, and the page reports that it cannot
        // scroll in either direction.
        return scrollView != null && scrollView.canScrollVertically(direction);
    }

    @Override
    public void onFlingOver(int y, long duration) {
        // Scrolls to the absolute position y that the host passes after a fling; ignored until the
        // view exists.
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, y);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen answers with a cancelled result whether or not the user granted
        // write permission, so the permission itself is checked again.
        if (requestCode == REQUEST_WRITE_SETTINGS) {
            // Other request codes fall through to the superclass only. With the permission now
            // present the hotspot starts; without it the retry snackbar is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (!Settings.System.canWrite(AppContext.getApplicationContext2())) {
                    showRetrySnackbar();
                } else {
                    startHotspot();
                }
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view tree is inflated and wired once and then cached in rootView, so a later call
        // reuses the same views and listeners and skips setupViews and setupAds.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hotspot_main, container, false);
            scrollView = rootView.findViewById(R.id.scrollView);
            // The handler is created on the thread that runs onCreateView; stopHotspot posts its
            // delayed work to it.
            handler = new Handler();
            hotspotController = new HotspotController(getActivity());
            useExpBanner = Splashscreen.remoteConfig.getBoolean("exp_banner");

            oreoInstructionCard = rootView.findViewById(R.id.oreo_instruction);
            configCard = rootView.findViewById(R.id.confighotspot);
            hotspotOnAlert = rootView.findViewById(R.id.hotspoton_alert);
            hotspotOnAlert.setVisibility(View.GONE);
            // Sets the starting card layout: on O and later the instruction card replaces the
            // config card; before that the config card is shown. stopHotspot restores the same
            // arrangement.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                configCard.setVisibility(View.GONE);
                oreoInstructionCard.setVisibility(View.VISIBLE);

            } else {
                configCard.setVisibility(View.VISIBLE);
                oreoInstructionCard.setVisibility(View.GONE);
            }

            toggleImage = rootView.findViewById(R.id.pbreak_image_toggle);
            toggleImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  onToggleClick();
                }
            });

            // setupViews must run before setupAds and before any toggle, because startHotspot and
            // stopHotspot use the views and fields it assigns.
            setupViews();
            setupAds();
        }


        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the banner before the fragment's own teardown in super.onDestroy.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // A countdown still running would reach getResources after the fragment is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        // Pauses the banner before the superclass pause, matching the resume order in onResume,
        // where the banner resumes after super.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

}
