package com.belvomex.shivawidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

/**
 * Handles the three widget taps. shownMonth is the 0-based month shown as background and is shared
 * across taps through a static field, so it lasts only as long as the process.
 */
public class myreciver extends BroadcastReceiver {
public static int shownMonth=0;


	@Override
	public void onReceive(Context context, Intent intent) {
	// Each action is tested on its own, and the strings must match the ones built in MainActivity.
	if ( intent.getAction().equals("pl.looksok.intent.action.CHANGE_PICTURE") ) {
        
      	showNextMonth(context);
      	Log.e("act", "img 1");
           }
	if ( intent.getAction().equals("image2") ) {
        
      	showPreviousMonth(context);
      	Log.e("act", "img 2");
           }
	if ( intent.getAction().equals("image3") ) {
        
      	showCurrentMonth(context);
      	Log.e("act", "img 3");
           }
		
	}
	 private void showNextMonth(Context context) {
         
	        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_main);
	        remoteViews.setImageViewResource(R.id.bg, getNextMonthImage());
	        remoteViews.setOnClickPendingIntent(R.id.forwd, MainActivity.buildForwardPendingIntent(context));
	 
	        // Instruct the widget manager to update the widget
	        MainActivity.pushWidgetUpdate(context.getApplicationContext(), remoteViews);
	    }
	 private void showPreviousMonth(Context context) {
         
	        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_main);
	        remoteViews.setImageViewResource(R.id.bg, getPreviousMonthImage());
	        remoteViews.setOnClickPendingIntent(R.id.backwrd, MainActivity.buildBackPendingIntent(context));
	 
	        // Instruct the widget manager to update the widget
	        MainActivity.pushWidgetUpdate(context.getApplicationContext(), remoteViews);
	    }
	 private void showCurrentMonth(Context context) {
         
	        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_main);
	        remoteViews.setImageViewResource(R.id.bg, getCurrentMonthImage());
	        remoteViews.setOnClickPendingIntent(R.id.monthimg, MainActivity.buildMonthLabelPendingIntent(context));
	 
	        // Instruct the widget manager to update the widget
	        MainActivity.pushWidgetUpdate(context.getApplicationContext(), remoteViews);
	    }

	/**
	 * Jumps back to the current month and resyncs shownMonth to TestService.month, so later
	 * forward or back steps start from today. A negative month shows January with shownMonth 0. A
	 * month above 11 shows December and leaves shownMonth as it was.
	 */
	private int getCurrentMonthImage(){
		int imageToSet = 0;
		if(TestService.month <0){
			imageToSet=R.drawable.jan;
			shownMonth=0;
		}	
		if(TestService.month ==0){
			imageToSet=R.drawable.jan;
			shownMonth=0;
		}	
		if(TestService.month ==1){
			imageToSet=R.drawable.feb;
			shownMonth=1;
		}
		if(TestService.month ==2){
			imageToSet=R.drawable.mar;
			shownMonth=2;

		}
		if(TestService.month ==3){
			imageToSet=R.drawable.apr;
			shownMonth=3;
		}
		if(TestService.month ==4){
			imageToSet=R.drawable.may;
			shownMonth=4;
		}
		if(TestService.month ==5){
			imageToSet=R.drawable.jun;
			shownMonth=5;
		}
		if(TestService.month ==6){
			imageToSet=R.drawable.jul;
			shownMonth=6;
		}
		if(TestService.month ==7){
			imageToSet=R.drawable.aug;
			shownMonth=7;
		}
		if(TestService.month ==8){
			imageToSet=R.drawable.sep;
			shownMonth=8;
		}	
		if(TestService.month ==9){
			imageToSet=R.drawable.oct;
			shownMonth=9;
		}
		if(TestService.month ==10){
			imageToSet=R.drawable.nov;
			shownMonth=10;
		}
		if(TestService.month ==11){
			imageToSet=R.drawable.dec;
			shownMonth=11;
		}
		if(TestService.month > 11){
			imageToSet=R.drawable.dec;
			
		}	
		return imageToSet;
	}
	/**
	 * Steps one month back and stops at 0, so from 0 it stays on January. Example: shownMonth 3
	 * becomes 2, showing March.
	 */
	private int getPreviousMonthImage() {
		int imageToSet = 0;
		if(shownMonth>0){
    		shownMonth--;
    	}
		Log.e("back reciver", ""+shownMonth);
		if(shownMonth <0){
			imageToSet=R.drawable.jan;
		}	
		if(shownMonth ==0){
			imageToSet=R.drawable.jan;
		}	
		if(shownMonth ==1){
			imageToSet=R.drawable.feb;
		}
		if(shownMonth ==2){
			imageToSet=R.drawable.mar;
		}
		if(shownMonth ==3){
			imageToSet=R.drawable.apr;
		}
		if(shownMonth ==4){
			imageToSet=R.drawable.may;
		}
		if(shownMonth ==5){
			imageToSet=R.drawable.jun;
		}
		if(shownMonth ==6){
			imageToSet=R.drawable.jul;
		}
		if(shownMonth ==7){
			imageToSet=R.drawable.aug;
		}
		if(shownMonth ==8){
			imageToSet=R.drawable.sep;
		}	
		if(shownMonth ==9){
			imageToSet=R.drawable.oct;
		}
		if(shownMonth ==10){
			imageToSet=R.drawable.nov;
		}
		if(shownMonth ==11){
			imageToSet=R.drawable.dec;
		}
		if(shownMonth > 11){
			imageToSet=R.drawable.dec;
			
		}	
		return imageToSet;
	}

	/**
	 * Steps one month forward and stops at 11, so from 11 it stays on December. Example:
	 * shownMonth 3 becomes 4, showing May.
	 */
	private int getNextMonthImage() {
		
    	// The check comes before the increment, so the value never passes 11.
    	if(shownMonth<11){
    		shownMonth++;
    	}
    	Log.e("forwd reciver", ""+shownMonth);
    	int imageToSet = 0;
		if(shownMonth <0){
			imageToSet=R.drawable.jan;
		}	
		if(shownMonth ==0){
			imageToSet=R.drawable.jan;
		}	
		if(shownMonth ==1){
			imageToSet=R.drawable.feb;
		}
		if(shownMonth ==2){
			imageToSet=R.drawable.mar;
		}
		if(shownMonth ==3){
			imageToSet=R.drawable.apr;
		}
		if(shownMonth ==4){
			imageToSet=R.drawable.may;
		}
		if(shownMonth ==5){
			imageToSet=R.drawable.jun;
		}
		if(shownMonth ==6){
			imageToSet=R.drawable.jul;
		}
		if(shownMonth ==7){
			imageToSet=R.drawable.aug;
		}
		if(shownMonth ==8){
			imageToSet=R.drawable.sep;
		}	
		if(shownMonth ==9){
			imageToSet=R.drawable.oct;
		}
		if(shownMonth ==10){
			imageToSet=R.drawable.nov;
		}
		if(shownMonth ==11){
			imageToSet=R.drawable.dec;
		}
		if(shownMonth > 11){
			imageToSet=R.drawable.dec;
			
		}	
		return imageToSet;
	}

}
