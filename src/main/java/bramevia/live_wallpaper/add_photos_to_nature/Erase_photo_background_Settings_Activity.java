/*
 * Settings screen for the live wallpaper. onCreate loads the wallpaper_setting preferences, hides
 * the AdView when neither mobile nor Wi-Fi is connected, wires click handling for three image
 * preferences, and shows or hides two preferences in the love category from the symbolheart value.
 * This activity registers as a shared-preference listener in onCreate and unregisters in
 * onDestroy. Between those calls, onSharedPreferenceChanged repeats the show or hide whenever
 * symbolheart changes. onPreferenceClick either starts the system live-wallpaper picker or opens a
 * store page, and launching the wallpaper and onCreate both pass the same gate on Main_Page's
 * static exitFlag and exitCounter.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;

@SuppressLint("InlinedApi") public class Erase_photo_background_Settings_Activity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, Html.ImageGetter {
  public static int defaultBubbleCount=40;
  private MyImagePreference sharingPref;
  private MyImagePreference firstAppPref;
  private MyImagePreference secondAppPref;

  CheckBoxPreference  symbolHeartPref;
  private  ImageListPreference heartDirectionPref;
  
  
  PreferenceCategory loveCategory;
  SeekBarDialogPreference bubbleNumberPref ;

  SharedPreferences prefs;
  public Handler handler;

  @Override
  public Drawable getDrawable(String source) {
    return null;
  }

 

  private void updateFishNumberSummary(String summary) {
  }

  private void updateFishSpeedSummary(String summary) {
  }

  /**
   * On API 16 and above, this names this app's service so the system can open it directly. Older
   * versions get the general chooser plus a custom toast.
   */
  private void launchLiveWallpaper() {
    Intent intent = new Intent();
    if(android.os.Build.VERSION.SDK_INT > 15) {
    	intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER"); 
        // The package and canonical class name together form the ComponentName of
        // Erase_photo_background_Service, the wallpaper the picker will preview.
        String p = Erase_photo_background_Service.class.getPackage().getName();
        String c = Erase_photo_background_Service.class.getCanonicalName();
        intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(p, c));

    }
    else {
    
    
    	// This action lists every installed live wallpaper. The toast inflated from photo_toast is
    	// shown centred beside it.
    	intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER"); 
    	
    	LayoutInflater inflater = getLayoutInflater();
   	 	
   	 	
   	 	View layout = inflater.inflate(R.layout.photo_toast,
   	                                  (ViewGroup) findViewById(R.id.custom_toast_layout));
   	
   	 Toast toast = new Toast(getApplicationContext());
   	toast.setDuration(Toast.LENGTH_SHORT);
   	toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
   	toast.setView(layout);
   	toast.show();
   	
    	}
    // Started with request code 0, and the empty onActivityResult ignores whatever comes back.
    startActivityForResult(intent, 0);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
 

@SuppressLint({"NewApi", "HandlerLeak"})
@Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.wallpaper_setting);
    setContentView(R.layout.preference_main);
    AdView adView = (AdView)findViewById(R.id.adView);
    
    adView.a(new d_2().b("89FDAE76A8B129B5FEEBD8DCFE972C05").a());
    
    // True when exitFlag is false with exitCounter at 0, or when exitFlag is true with exitCounter
    // above 0. For example, flag false with counter 2 skips the block.
    if((!Main_Page.exitFlag && Main_Page.exitCounter == 0) ||
    		(Main_Page.exitFlag && Main_Page.exitCounter > 0)) {
        if (Main_Page.interstitialAd.a()) {
        	Main_Page.interstitialAd.b();
        }
    }
    
    ConnectivityManager connManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    
    NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    
    // a network type the device does not support yields null
    if((mobile == null || mobile.getState() != NetworkInfo.State.CONNECTED) &&
    		(wifi == null || wifi.getState() != NetworkInfo.State.CONNECTED)) {
      // The view is hidden only when neither network type reports CONNECTED.
      adView.setVisibility(View.GONE);
    }

    handler = new SettingsHandler(this);

    prefs = PreferenceManager.getDefaultSharedPreferences(this);
    prefs.registerOnSharedPreferenceChangeListener(this);
    // If the keys were never saved, 30 and 20 are used and passed on as strings.
    updateFishNumberSummary(Integer.toString(prefs.getInt("fishnumber", 30)));
    updateFishSpeedSummary(Integer.toString(prefs.getInt("fishspeed", 20)));
    
    

    // Each key must exist in wallpaper_setting with the matching type. Otherwise the cast throws,
    // or the setOnPreferenceClickListener calls below hit null.
    sharingPref = (MyImagePreference)findPreference("sharing");
    symbolHeartPref = (CheckBoxPreference) findPreference("symbolheart");
    // These two are looked up before any removal, so the fields keep their references even after
    // removePreference. That lets onSharedPreferenceChanged add them back later.
    heartDirectionPref = (ImageListPreference) findPreference("Heart_direction");
    bubbleNumberPref = (SeekBarDialogPreference) findPreference("bubblenumber");
    loveCategory = (PreferenceCategory) findPreference("love_key");
    
    firstAppPref = (MyImagePreference)findPreference("firstapp");
    secondAppPref = (MyImagePreference)findPreference("secondapp");
    
    
    firstAppPref.setOnPreferenceClickListener(this);
    secondAppPref.setOnPreferenceClickListener(this);
    sharingPref.setOnPreferenceClickListener(this);
   
    // label and imageResId are assigned straight onto the MyImagePreference objects after lookup.
    sharingPref.label = getResources().getString(R.string.paper_share_to);
    sharingPref.imageResId = R.mipmap.ic_setwallpaper;
    
    firstAppPref.label = getResources().getString(R.string.first);
    secondAppPref.label = getResources().getString(R.string.second);
    
    firstAppPref.imageResId=R.mipmap.icon_cut;
    secondAppPref.imageResId=R.mipmap.flower_icon;
    
    
    
    
    // Defaults to true, so when symbolheart was never saved, both dependent preferences are shown.
    if(prefs.getBoolean("symbolheart", true)){
        loveCategory.addPreference(heartDirectionPref);
        loveCategory.addPreference(bubbleNumberPref);
        
		} else {
 	
        	 loveCategory.removePreference(heartDirectionPref);
        	 loveCategory.removePreference(bubbleNumberPref);  	       
                              
}

  }
  
  
 

  /**
   * Removes this activity as the listener registered in onCreate, so it stops receiving preference
   * changes once destroyed.
   */
  @Override
  protected void onDestroy() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    prefs.unregisterOnSharedPreferenceChangeListener(this);

    super.onDestroy();
  }

 

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((keyCode == KeyEvent.KEYCODE_BACK)
            && event.getRepeatCount() == 0) {}
    return super.onKeyDown(keyCode, event);
}

  @Override
  public void onPause() {
    super.onPause();
    
  }

  /**
   * Matches the clicked preference by reference against the three fields, and the sharing branch
   * applies the same exitFlag/exitCounter gate as onCreate.
   */
  @Override
  public boolean onPreferenceClick(Preference preference) {
    if(preference == sharingPref) {
      launchLiveWallpaper();
      if((!Main_Page.exitFlag && Main_Page.exitCounter == 0) ||
      		(Main_Page.exitFlag && Main_Page.exitCounter > 0)) {
          if (Main_Page.interstitialAd.a()) {
        	  Main_Page.interstitialAd.b();
          }
      }
    }
    if(preference == firstAppPref){
	     
	       Uri uri = Uri.parse("market://details?id=s.hd_live_wallpaper.change_faces_for_photos&hl=en");
	       
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         
        intent.setData(uri);
         
        // Without any app that handles the market scheme, startActivity throws
        // ActivityNotFoundException, and a short toast is shown instead.
        try {
          startActivity(intent);
        } catch (ActivityNotFoundException e) {
          Toast.makeText(this, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
	         
	    }
    if(preference == secondAppPref){
	     
	       Uri uri = Uri.parse("market://details?id=s.hd_live_wallpaper.flower_photo_frames_live_wallpaper&hl=en");
	       
       Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        
       intent.setData(uri);
        
       try {
         startActivity(intent);
       } catch (ActivityNotFoundException e) {
         Toast.makeText(this, "No app can open this link", Toast.LENGTH_SHORT).show();
       }
	         
	    }
    // Returns true for every preference, including ones not matched above, so each click counts as
    // handled.
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @SuppressLint("NewApi")
@Override
  public void onSharedPreferenceChanged(
	SharedPreferences sharedPreferences,//设置变化的更新

	String key) {
    // Only symbolheart triggers a change here, and it runs the same add or remove as onCreate. Any
    // exception from the toggle is caught and ignored, so the screen stays as it was.
    if(key.equals("symbolheart")){
    	
    	try{
    		
    		
    		if(sharedPreferences.getBoolean("symbolheart", true)){
    	        loveCategory.addPreference(heartDirectionPref);
    	        loveCategory.addPreference(bubbleNumberPref); 
    	        
    			} else {
    	 	
    	        	 loveCategory.removePreference(heartDirectionPref);
    	        	 loveCategory.removePreference(bubbleNumberPref);  
    	                              
    }  

}  
catch (Exception e) {}
    	 
    }
    
  }

 
}
