package com.belvomex.shivawidget;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps the widget in step with the clock while it runs. month is static so that myreciver can
 * read the current 0-based month when the month label is tapped.
 */
public class TestService extends Service {
	int delay;
	String sysDate,sysTime;
	Handler dayHandler,monthHandler;
	int day,Year;
	public static int month;
	private static final int NOTIFY_ME_ID=1337;
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	@Override
	public void onCreate() {
		delay=1000;
		Log.e("service", "service started");
		super.onCreate();
	}
	@Override
	public void onDestroy() {
		if (dayHandler != null) { dayHandler.removeCallbacksAndMessages(null); monthHandler.removeCallbacksAndMessages(null); }
        Toast.makeText(getApplicationContext(), "Service Destroy",Toast.LENGTH_SHORT).show();  
        super.onDestroy();  
    } 

	@Override
	@Deprecated
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// Each widget update starts the service again: stop the loops that the last start posted.
		if (dayHandler != null) { dayHandler.removeCallbacksAndMessages(null); monthHandler.removeCallbacksAndMessages(null); }

		// for month
		 monthHandler=new Handler();
		 // Refreshes the background every 300000 ms, which is five minutes, using the last values
		 // the day loop stored. Before that loop first runs, month and Year are still 0.
		 monthHandler.post(new Runnable()
			{
				
				public void run() 
				{
					Log.e("in", "service update");
					MainActivity provider=new MainActivity();
					provider.monthupdate(getApplicationContext(), month, Year);
					monthHandler.postDelayed(this, 300000);
				}
			});

		 // for day move

		dayHandler=new Handler();
		// Runs every delay ms (1000, one second) on the main thread. It refreshes the day and
		// month label and stores month and Year for the other loop and for myreciver.
		dayHandler.post(new Runnable()
		{
			
			public void run() 
			{
				
				SimpleDateFormat tim = new SimpleDateFormat("HH:mm:ss"); //format time
				SimpleDateFormat dat = new SimpleDateFormat("dd/MM/yyyy"); //format date

				// Create a date object with the time
				sysDate = dat.format(new Date()); // Get the date today using Date object
				sysTime = tim.format(new Date()); // Get the time now using the format specified

				Calendar d=Calendar.getInstance();

				day=d.get(Calendar.DAY_OF_MONTH);
				month=d.get(Calendar.MONTH);
				Year=d.get(Calendar.YEAR);
				MainActivity provider=new MainActivity();
				provider.daychange(getApplicationContext(),day,Year);		
				provider.monthchange(getApplicationContext(),month,Year);
				dayHandler.postDelayed(this, delay);
			}
		});
	}
}
