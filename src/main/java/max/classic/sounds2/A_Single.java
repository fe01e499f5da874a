/*
 * Shows one sound and lets the user make it the default alarm, notification or ringtone, or a
 * picked contact's ringtone. Each action copies the sound's raw resource to Sound Board
 * Sounds/<name>.mp3 on external storage and registers that file in MediaStore. The three
 * default-tone methods replace the file's MediaStore row and hand the new URI to RingtoneManager.
 * The contact flow starts a picker with request code 7, and onActivityResult reuses a ringtone row
 * already at that path or inserts one, then stores its URI on the contact. resId and soundName,
 * read from the intent in onCreate, feed every action.
 */
package max.classic.sounds2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class A_Single extends Activity {

	private AdView adView;
	 /**
	  * URI of the MediaStore row inserted by the latest default-tone action; each of the three
	  * methods overwrites it.
	  */
	 private Uri ringtoneUri;
	
	
	/**
	 * Sound title from the Name extra. It names the copied file, the MediaStore title and every
	 * toast, so a missing extra gives a file called null.mp3.
	 */
	private String soundName;
	Button backButton;
	String appId;
	String author;
    /**
     * Raw resource id from the resID extra. openRawResource throws for an id with no resource, and
     * the callers' catch blocks turn that into the failure toast.
     */
    private int resId;
    private int position;
    String appName;
	


    /**
     * Copies in chunks of up to 1 MiB until read returns -1 at end of stream. It closes neither
     * stream, so callers close both; an empty resource yields a zero-length file.
     */
    private static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024 * 1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
    
    
    /**
     * Opens A_About and plays the forward enter and exit animations.
     */
    public void aboutApp(View v){
    	Intent intent = new Intent(this.getApplicationContext(), A_About.class);
    	startActivity(intent);
    	overridePendingTransition(R.anim.e_enter, R.anim.ex_exit);
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	final Context context = this.getApplicationContext();
    	switch (requestCode) {
            case 7:
                if (resultCode == RESULT_OK) {
                	// The picked contact URI; its last segment is used as the contact _ID in the
                	// final update.
                	Uri contactData = data.getData();
                	String lastPath = contactData.getLastPathSegment();
                	final String soundsFolderName = "Sound Board Sounds";
      			  
      			  File resultDir = Environment.getExternalStorageDirectory();
      			  File destDir = new File(resultDir.getAbsolutePath() + "/" + soundsFolderName);
      			  // The mkdirs result is not checked; if the folder is missing, FileOutputStream
      			  // throws and the catch ends the method with no contact change.
      			  destDir.mkdirs();

      			  try {
      				  
      	              
      	              // Same path the default-tone methods write, so a file left by an earlier
      	              // action is overwritten.
      	              File destination= new File(destDir, soundName+".mp3");
      	              OutputStream fileOut = new FileOutputStream(destination);

      	              InputStream inputStream = getResources().openRawResource(resId);
      	              
      	              copyStream(inputStream, fileOut);
      	              inputStream.close();
      	              fileOut.flush();
      	              fileOut.close();
      	              
      	              
      	    		// Collects the CUSTOM_RINGTONE value for the contact; it stays empty when the
      	    		// query returns no cursor.
      	    		ContentValues values = new ContentValues();
      	    		
      	    		Cursor cursor;

      	    		String projection[] = { MediaStore.Audio.Media.DATA, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.IS_RINGTONE };
      	    		
      	    		// Looks for MediaStore rows already registered at the copied file's path, such
      	    		// as one left by a default-tone action, which flags its rows as ringtones.
      	    		cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Audio.Media.DATA + " = ?", new String[] { destination.getAbsolutePath() }, null);
      	    		if (cursor != null) {
      	    			
      	    			
      	    			
      	    			// set records whether a ringtone row was found; if several rows match, the
      	    			// last one's URI is kept because each put replaces the earlier value.
      	    			boolean set = false;
      	    			int fileIDInd = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
      	    			int dataInd = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
      	    			int ringTone = cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE);
      	    			
                        while (cursor.moveToNext())
                        {
                            String filePath = cursor.getString(dataInd);
                           
                            // IS_RINGTONE is read as text, so only rows whose value reads "1"
                            // count; a null or "0" value is skipped.
                            if (cursor.getString(ringTone) != null && cursor.getString(ringTone).equals("1"))
                            {
                                Uri 	contentUri = Uri.withAppendedPath(
                                    MediaStore.Audio.Media.getContentUriForPath(filePath),
                                                  cursor.getString(fileIDInd));
                                set = true;
                                values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, contentUri.toString());
                                
                              
                            }
                        }
      	    		    cursor.close();
      	    		    // No ringtone row exists at the path, so the file is registered here with
      	    		    // only the ringtone flag, an audio/mp3 type and the file size.
      	    		    if (! set) {
      	    		        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
      	    		        context.sendBroadcast(intent);
      	    		        
      	    		        
      	    		      Uri uri = MediaStore.Audio.Media.getContentUriForPath(destination.getAbsolutePath());
      	    		        
      	    		        
                              ContentValues values1 = new ContentValues();
                             
                              // Removes any remaining row for the path first, so only the row
                              // inserted below refers to this file.
                              context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { destination.getAbsolutePath() });

                              values1.put(MediaStore.MediaColumns.DATA, destination.getAbsolutePath());
                              
                              values1.put(MediaStore.MediaColumns.TITLE, soundName);
                              values1.put(MediaStore.MediaColumns.SIZE, destination.length());
                              values1.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                              
                         
                              
                              values1.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                              
                              
                              uri = MediaStore.Audio.Media.getContentUriForPath(destination.getAbsolutePath());
                              
                              
                              // If insert returns null, toString throws and the catch shows the
                              // failure toast without changing the contact.
                              String uriString = context.getContentResolver().insert(uri, values1).toString();
    	    		 
    	        	          values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, uriString);
    	        	          Log.i("LOG", "uriString: "+uriString);
    	    		    }
    	    		}
    	    		
      	    		
    	    		
    	    		// Writes the ringtone URI to the contact whose _ID equals the picked URI's
    	    		// last segment.
    	    		context.getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values, ContactsContract.Contacts._ID + " = ?", new String[] { lastPath });

      			  } catch (Exception e) {
      				  // Any failure from the copy onward ends here; steps already done, such as
      				  // the copied file or a new MediaStore row, stay in place.
      				  Toast.makeText(context, soundName + " could not be set", Toast.LENGTH_LONG).show();
      			  }
                }
                
               
                
                break;
        }
    }
    
    
    /**
     * Keeps the default back behaviour and replaces the transition with the back animations, as
     * SingleBackClickListener does.
     */
    public void onBackPressed()
    {
    	super.onBackPressed();
    	overridePendingTransition(R.anim.e_back, R.anim.ex_back);      
    }
	
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentViewWithSlider sets R.layout.other as the content, so every findViewById call
        // below searches that layout.
        com.ironsource.mobilcore.MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", LOG_TYPE.PRODUCTION);
        com.ironsource.mobilcore.MobileCore.getSlider().setContentViewWithSlider(this, R.layout.other);
        
     
    	// A medium-rectangle ad is built in code, added to the adMob container at full width with
    	// wrapped height, then loaded.
    	adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        
         LinearLayout layout = findViewById(R.id.adMob);
         // Add the adView to it
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         layout.addView(adView, params);
        	
         AdRequest adRequest = new AdRequest.Builder().build();
         adView.loadAd(adRequest);
         
         
        Intent intent = getIntent();
        
    	// Both number extras arrive as strings. A missing one makes toString throw before parsing,
    	// and non-numeric text makes Integer.valueOf throw NumberFormatException, so the activity
    	// fails to start.
    	position = Integer.valueOf(intent.getStringExtra("POZICIJA").toString());
    	resId = Integer.valueOf(intent.getStringExtra("resID").toString());
    	soundName = intent.getStringExtra("Name");
        
    	
    	backButton = findViewById(R.id.backButton);
    	author = getResources().getString(R.string.App_author);
    	
        
       
      
        // Selecting the title lets it scroll when its layout uses marquee ellipsizing; the same
        // view is looked up again as title below.
        TextView textView = findViewById(R.id.title);
        textView.setSelected(true);                
        appName = getResources().getString(R.string.app_name);
        appId = getResources().getString(R.string.app_id);
        
        // The font is read from the app's assets; a missing file makes createFromAsset throw.
        Typeface face = Typeface.createFromAsset(this.getAssets(),
                "ttf/Aller_Lt.ttf");
        TextView title = findViewById(R.id.title);
        title.setSelected(true);
        
        title.setTypeface(face);
        // The title shows the sound name from the Name extra.
        title.setText(soundName);
        
        TextView tekst1 = findViewById(R.id.textView1);
        tekst1.setTypeface(face);
        
        TextView tekst2 = findViewById(R.id.TextView01);
        tekst2.setTypeface(face);
        
        TextView tekst3 = findViewById(R.id.TextView02);
        tekst3.setTypeface(face);
        
        TextView tekst4 = findViewById(R.id.TextView03);
        tekst4.setTypeface(face);
        
        
         
        // The back button finishes the activity through SingleBackClickListener.
        backButton.setOnClickListener(new SingleBackClickListener(this));

	 }
    
    
    /**
     * Makes the sound the default alarm: copies the resource to the shared file, replaces its
     * MediaStore row with one flagged for every use, then points the alarm setting at the new row.
     * Success and failure each end in a toast.
     */
    public void postaviAlarmTone(View v){
    	final String soundsFolderName = "Sound Board Sounds";
 		  
 		  File resultDir = Environment.getExternalStorageDirectory();
 		  File destDir = new File(resultDir.getAbsolutePath() + "/" + soundsFolderName);
 		  destDir.mkdirs();

 		  try {
              
             
             File destination= new File(destDir, soundName+".mp3");
             OutputStream fileOut = new FileOutputStream(destination);

             InputStream inputStream = getResources().openRawResource(resId);
             
             copyStream(inputStream, fileOut);
             inputStream.close();
             fileOut.flush();
             fileOut.close();
             
             
             
             
             // The row is flagged as ringtone, notification, alarm and music at once, so one row
             // fits whichever of the three default-tone methods made it.
             ContentValues values = new ContentValues();
             values.put(MediaStore.MediaColumns.DATA, destination.getAbsolutePath());
             
             values.put(MediaStore.MediaColumns.TITLE, soundName);
             values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
             values.put(MediaStore.Audio.Media.ARTIST, "");
             
        
             
             values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
             values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
             values.put(MediaStore.Audio.Media.IS_ALARM, true);
             values.put(MediaStore.Audio.Media.IS_MUSIC, true);
             
             // Deleting by path before inserting means repeated taps replace the row instead of
             // adding another for the same file.
             Uri uri = MediaStore.Audio.Media.getContentUriForPath(destination.getAbsolutePath());
             getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { destination.getAbsolutePath() });

             ringtoneUri = getContentResolver().insert(uri, values);
 			  // Needs permission to write system settings. A SecurityException here lands in the
 			  // catch, whose toast says the sound could not be set.
 			  RingtoneManager.setActualDefaultRingtoneUri(this,
                      RingtoneManager.TYPE_ALARM,
                      ringtoneUri);
 			 
 			Context context = getApplicationContext();
     		// The toast joins the title and the set_as_alarm string with a space, so a sound
     		// titled Bell reads "Bell " followed by that string.
     		CharSequence text = soundName + " " + context.getApplicationContext().getResources().getString(R.string.set_as_alarm);
     		int duration = Toast.LENGTH_LONG;

     		Toast toast = Toast.makeText(context, text, duration);
     		toast.show();
 		  }
              catch (Exception e) {
         		  Toast.makeText(getApplicationContext(), soundName + " could not be set", Toast.LENGTH_LONG).show();
 		  }
    }
    
    
    /**
     * Opens the contact picker; the pick comes back to onActivityResult under request code 7,
     * which does the copy and the contact update.
     */
    public void postaviKontaktRingtone(View v){
    	Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 7);
        
    	
    }
    
    
    /**
     * Same steps as postaviAlarmTone, but the new row becomes the default notification sound and
     * the toast uses set_as_notification.
     */
    public void postaviNotificationTone(View v){
    	final String soundsFolderName = "Sound Board Sounds";
 		  
 		  File resultDir = Environment.getExternalStorageDirectory();
 		  File destDir = new File(resultDir.getAbsolutePath() + "/" + soundsFolderName);
 		  destDir.mkdirs();

 		  try {
              
             
             File destination= new File(destDir, soundName+".mp3");
             OutputStream fileOut = new FileOutputStream(destination);

             InputStream inputStream = getResources().openRawResource(resId);
             
             copyStream(inputStream, fileOut);
             inputStream.close();
             fileOut.flush();
             fileOut.close();
             
             
             
             
             ContentValues values = new ContentValues();
             values.put(MediaStore.MediaColumns.DATA, destination.getAbsolutePath());
             
             values.put(MediaStore.MediaColumns.TITLE, soundName);
             values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
             values.put(MediaStore.Audio.Media.ARTIST, "");
             
        
             
             values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
             values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
             values.put(MediaStore.Audio.Media.IS_ALARM, true);
             values.put(MediaStore.Audio.Media.IS_MUSIC, true);
             
             Uri uri = MediaStore.Audio.Media.getContentUriForPath(destination.getAbsolutePath());
             getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { destination.getAbsolutePath() });

             ringtoneUri = getContentResolver().insert(uri, values);
 			  RingtoneManager.setActualDefaultRingtoneUri(this,
                      RingtoneManager.TYPE_NOTIFICATION,
                      ringtoneUri);
 			 
 			Context context = getApplicationContext();
     		CharSequence text = soundName + " " + context.getApplicationContext().getResources().getString(R.string.set_as_notification);
     		int duration = Toast.LENGTH_LONG;

     		Toast toast = Toast.makeText(context, text, duration);
     		toast.show();
 		  }
              catch (Exception e) {
         		  Toast.makeText(getApplicationContext(), soundName + " could not be set", Toast.LENGTH_LONG).show();
 		  }
    }
    
    
    /**
     * Same steps for the phone ringtone; of the three default-tone methods, only this success
     * toast uses the short duration.
     */
    public void postaviRingtone(View v){
    	final String soundsFolderName = "Sound Board Sounds";
 		  
 		  File resultDir = Environment.getExternalStorageDirectory();
 		  File destDir = new File(resultDir.getAbsolutePath() + "/" + soundsFolderName);
 		  destDir.mkdirs();

 		  try {
              
             
             File destination= new File(destDir, soundName+".mp3");
             OutputStream fileOut = new FileOutputStream(destination);

             InputStream inputStream = getResources().openRawResource(resId);
             
             copyStream(inputStream, fileOut);
             inputStream.close();
             fileOut.flush();
             fileOut.close();
             
             
             
             
             ContentValues values = new ContentValues();
             values.put(MediaStore.MediaColumns.DATA, destination.getAbsolutePath());
             
             values.put(MediaStore.MediaColumns.TITLE, soundName);
             values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/*");
             values.put(MediaStore.Audio.Media.ARTIST, "");
             
        
             
             values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
             values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
             values.put(MediaStore.Audio.Media.IS_ALARM, true);
             values.put(MediaStore.Audio.Media.IS_MUSIC, true);
             
             Uri uri = MediaStore.Audio.Media.getContentUriForPath(destination.getAbsolutePath());
             getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { destination.getAbsolutePath() });

             ringtoneUri = getContentResolver().insert(uri, values);
 			  RingtoneManager.setActualDefaultRingtoneUri(this,
                      RingtoneManager.TYPE_RINGTONE,
                      ringtoneUri);
 			 
 			Context context = getApplicationContext();
     		CharSequence text = soundName + " " + context.getApplicationContext().getResources().getString(R.string.set_as_ringtone);
     		int duration = Toast.LENGTH_SHORT;

     		Toast toast = Toast.makeText(context, text, duration);
     		toast.show();
 		  }
              catch (Exception e) {
         		  Toast.makeText(getApplicationContext(), soundName + " could not be set", Toast.LENGTH_LONG).show();
 		  }
    }
   
}
