/*
 * Android activity that hosts the libGDX game view with a banner ad pinned over its bottom edge,
 * keeps one interstitial ad loaded, and turns the game's IActivityRequestHandler calls into ad,
 * leaderboard, achievement and sign-in actions. Sign-in is tried silently in onCreate and again in
 * every onResume. Leaderboard and achievement calls only run when a last signed-in account exists;
 * otherwise showScreen starts the interactive sign-in, whose result returns through
 * onActivityResult. Ad and score-toast work is posted to Handlers so that it runs on the UI thread
 * rather than the calling thread.
 */
package com.galvorio.bubblebubbles;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
    /**
     * Set to this activity in onCreate; the score Toast handler and one leaderboard branch read
     * it.
     */
    Context context;
    GdxGame game;
    /**
     * Request codes let onActivityResult tell which launched screen returned; only RC_SIGN_IN gets
     * any handling there.
     */
    private static final int RC_SIGN_IN = 1000;
    private static final int RC_ACHIEVEMENT_UI = 9003;
    private static final int RC_LEADERBOARD_UI = 9004;
    String AdAppId="YOUR_ADMOB_APP_ID";
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Added to every AdRequest built here, so that device receives test ads.
     */
    private static final  String TEST_DEVICE_ID1="YOUR_TEST_DEVICE_ID";
    String InterstitialAdId="YOUR_INTERSTITIAL_AD_UNIT_ID";
    String BannerAdId="YOUR_BANNER_AD_UNIT_ID";
    String TAG="Bubble Bubbles";

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        context=this;
        // Must come before setContentView, which runs later in this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Initialised before the banner and interstitial below are created and loaded.
        MobileAds.initialize(this, AdAppId);

        // The game is handed this activity.
        game=new GdxGame(this);
        // initializeForView returns a plain View instead of setting the content view, so the game
        // can share a layout with the banner.
        View gameView = initializeForView(game, config);
        AdView mAdview=new AdView(this);
        mAdview.setAdSize(AdSize.SMART_BANNER);
        mAdview.setAdUnitId(BannerAdId);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TEST_DEVICE_ID1).build();
        mAdview.loadAd(adRequest);
        // The game view is added first and the banner second, so the banner draws on top,
        // wrap-sized and aligned to the parent's bottom.
        RelativeLayout layout=new RelativeLayout(this);
        layout.addView(gameView);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(mAdview,params);
        setContentView(layout);
        // One InterstitialAd object is kept and reloaded after each show, so the first showAd
        // already has a request in flight.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(InterstitialAdId);

        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice(TEST_DEVICE_ID1).build();
        mInterstitialAd.loadAd(adRequest1);


        signInSilently();


	}
    /**
     * Tries sign-in without UI using the games default options; the outcome is only logged, and
     * later calls learn the state through isSignedIn.
     */
    private void signInSilently() {

        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        // The listener is tied to this activity, so it is not called once the activity is stopped.
        signInClient.silentSignIn().addOnCompleteListener(this,
                new OnCompleteListener<GoogleSignInAccount>() {

                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            // The signed in account is stored in the task's result.
                            GoogleSignInAccount signedInAccount = task.getResult();
                            Log.w(TAG,"Login success");
                        } else {
                            // Player will need to sign-in explicitly using via UI
                            Log.w(TAG,"Login error");
                        }
                    }
                });
    }
    /**
     * Only checks for a cached account from the sign-in library; it makes no network call.
     */
    private boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(this) != null;
    }
    /**
     * Fetches the intent for the list of all leaderboards and opens it once that intent arrives;
     * showScreen calls this only after isSignedIn is true.
     */
    private void showLeaderboard() {

        Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                .getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }
    /**
     * Opens the interactive sign-in screen; its result arrives in onActivityResult under
     * RC_SIGN_IN.
     */
    private void startSignInIntent() {
        GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        Intent intent = signInClient.getSignInIntent();
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for the leaderboard and achievement screens fall through here with no action.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // On success nothing else happens, so a screen requested before sign-in is not opened;
            // the player must ask for it again.
            if (result.isSuccess()) {
                // The signed in account is stored in the result.
                GoogleSignInAccount signedInAccount = result.getSignInAccount();
            } else {
                String message = result.getStatus().getStatusMessage();
                // When the status has no message, its toString is used instead, so the dialog
                // never shows empty text.
                if (message == null || message.isEmpty()) {
                    message = "Error: "  +
                            result.getStatus().toString();
                }
                // A null listener on the OK button just dismisses the dialog.
                new AlertDialog.Builder(this).setMessage(message)
                        .setNeutralButton(android.R.string.ok, null).show();
            }
        }
    }
    @Override

    public void showAd(int what) {
        handler_show_ads.sendEmptyMessage(0);
    }
    @Override
    public void prepareAd(int what) {
        handler_prepare_ads.sendEmptyMessage(0);

    }

    /**
     * Handlers built with no arguments bind to the looper of the thread that constructs the
     * activity, which is the UI thread.
     */
    protected Handler handler_show_ads = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Shows the current interstitial, then at once requests the next one so a later showAd
            // has an ad loading.
            mInterstitialAd.show();
            loadInterstitial();
        }
    };
    protected Handler handler_prepare_ads = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            loadInterstitial();
        }
    };
    /**
     * Builds a fresh request with the test device and loads it into the same InterstitialAd,
     * replacing the ad just shown.
     */
    public void loadInterstitial(){

        AdRequest adRequest1 = new AdRequest.Builder().addTestDevice(TEST_DEVICE_ID1).build();
        mInterstitialAd.loadAd(adRequest1);
    }

    /**
     * The mode string picks the leaderboard by exact match: mode "SHIFT5" with score 1200 submits
     * 1200 to the SHIFT5 board, while any mode not listed submits nothing. When signed out, no
     * score is sent, but the message is still posted, so the toast appears either way.
     */
    @Override
    public void saveScore(String mode, int score) {
        // The Message carries the score in what and the mode in obj, so one object carries both
        // values to the handler.
        Message msg=new Message();
        msg.what=score;
        msg.obj=mode;
        if(isSignedIn()){       
            try {
                // String.valueOf turns a null mode into "null", which matches no branch instead of
                // throwing.
                if (String.valueOf(msg.obj).equals("CLASSIC3")) {
                    // context is this same activity, so this branch gets the same account as the
                    // others.
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(context))
                            .submitScore("YOUR_LEADERBOARD_ID_CLASSIC3", msg.what);
                } else if (String.valueOf(msg.obj).equals("CLASSIC4")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_CLASSIC4", msg.what);
                } else if (String.valueOf(msg.obj).equals("CLASSIC5")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_CLASSIC5", msg.what);
                } else if (String.valueOf(msg.obj).equals("CLASSIC6")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_CLASSIC6", msg.what);
                } else if (String.valueOf(msg.obj).equals("SHIFT3")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_SHIFT3", msg.what);
                } else if (String.valueOf(msg.obj).equals("SHIFT4")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_SHIFT4", msg.what);
                } else if (String.valueOf(msg.obj).equals("SHIFT5")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_SHIFT5", msg.what);
                } else if (String.valueOf(msg.obj).equals("SHIFT6")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_SHIFT6", msg.what);
                } else if (String.valueOf(msg.obj).equals("PUSH COLUMN5")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_PUSH_COLUMN5", msg.what);
                } else if (String.valueOf(msg.obj).equals("LEVEL BREAKER2")) {
                    Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                            .submitScore("YOUR_LEADERBOARD_ID_LEVEL_BREAKER2", msg.what);
                }

            }catch (Exception e){
                Log.w(TAG, "Error");
            }
        }

       handler_save_score.sendMessage(msg);
    }
    /**
     * Logs the mode and score and shows a long Toast whose text runs straight into the mode, e.g.
     * "Score will be updatedCLASSIC3".
     */
    protected Handler handler_save_score = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Log.w(TAG, "Saving Score "+msg.obj+" "+msg.what);
            Toast.makeText(context,"Score will be updated"+msg.obj,Toast.LENGTH_LONG).show();
        }
    };
    @Override
    public void showScreen(String mode) {
        //Code to show leaderboard
        //achievement if mode=ARCH
        Log.w("Screen", mode);
        // "ARCH" opens achievements; any other value, null included, opens leaderboards, and this
        // constant-first equals cannot throw on null.
        if("ARCH".equals(mode)){
            if(isSignedIn()){
                showAchievements();
            }else{
                // When signed out, either request starts sign-in instead of opening the screen.
                startSignInIntent();
            }
        }else{//to show Leaderboard
            if(isSignedIn()) {
                showLeaderboard();
            }else{
                startSignInIntent();
            }
        }

    }

    @Override
    public void setArchivement(String ARCH) {
        //code to set achivement

        if(isSignedIn()) {
            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .unlock(ARCH);
        }

    }
    protected Handler handler_set_archivement = new Handler(){
        @Override
        public void handleMessage(Message msg) {
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats silent sign-in each time the activity returns to the front, for example after
        // the sign-in or leaderboard screen closes.
        signInSilently();
    }
    /**
     * Fetches the achievements screen intent and opens it on success; showScreen only reaches this
     * when signed in.
     */
    private void showAchievements() {

            Games.getAchievementsClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            startActivityForResult(intent, RC_ACHIEVEMENT_UI);
                        }
                    });

    }


}
