/*
 * Draws a calendar widget for 2015 from image resources: a background per month, a day-number
 * image and a month label. onUpdate attaches three tap broadcasts (forward, back, month label) and
 * starts TestService. TestService calls daychange and monthchange every second, and monthupdate
 * every five minutes. Each of these sends only its own image and merges it into all placed
 * instances. Taps go to myreciver, which swaps the background and pushes it through
 * pushWidgetUpdate.
 */
package com.belvomex.shivawidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

/**
 * Implementation of App Widget functionality.
 */
public class MainActivity extends AppWidgetProvider {

	/**
	 * Sets the background image (bg) for month m, which is 0-based as from Calendar.MONTH, so 0 is
	 * January and 11 is December. Images exist only for 2015. For any other year, or an m outside
	 * 0..11, no image is set and the widget stays as it is.
	 */
	public void monthupdate(Context context,int m,int y ){

		// A fresh RemoteViews holds only the actions set here, so only bg changes when it is
		// merged.
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_main);
		if(y==2015){
			// m matches at most one branch, so the separate ifs act like a switch; for example, m
			// 2 sets mar.
			if(m==0){
				views.setImageViewResource(R.id.bg, R.drawable.jan);
			}
			if(m==1){
				views.setImageViewResource(R.id.bg, R.drawable.feb);
			}
			if(m==2){
				views.setImageViewResource(R.id.bg, R.drawable.mar);
			}
			if(m==3){
				views.setImageViewResource(R.id.bg, R.drawable.apr);
			}
			if(m==4){
				views.setImageViewResource(R.id.bg, R.drawable.may);
			}
			if(m==5){
				views.setImageViewResource(R.id.bg, R.drawable.jun);
			}
			if(m==6){
				views.setImageViewResource(R.id.bg, R.drawable.jul);
			}
			if(m==7){
				views.setImageViewResource(R.id.bg, R.drawable.aug);
			}
			if(m==8){
				views.setImageViewResource(R.id.bg, R.drawable.sep);
			}
			if(m==9){
				views.setImageViewResource(R.id.bg, R.drawable.oct);
			}
			if(m==10){
				views.setImageViewResource(R.id.bg, R.drawable.nov);
			}
			if(m==11){
				views.setImageViewResource(R.id.bg, R.drawable.dec);
			}

		}
		// A partial update merges these views into every placed instance of this provider, so the
		// day, month label and taps that other updates set stay.
		ComponentName myWidget = new ComponentName(context, MainActivity.class);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// The closing brace shares this line with the update call.
		appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(myWidget), views);}

	/**
	 * Sets numimg to the image for day d of 2015, where d is Calendar.DAY_OF_MONTH (1..31).
	 * Example: d 14 picks d14. Any other d or year leaves the views empty, so the partial update
	 * changes nothing.
	 */
	public void daychange(Context context,int d,int y ) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_main);
		if (y == 2015) {

				if (d == 1) {
					views.setImageViewResource(R.id.numimg, R.drawable.d1);
				}
				if (d == 2) {
					views.setImageViewResource(R.id.numimg, R.drawable.d2);
				}
				if (d == 3) {
					views.setImageViewResource(R.id.numimg, R.drawable.d3);
				}
				if (d == 4) {
					views.setImageViewResource(R.id.numimg, R.drawable.d4);
				}
				if (d == 5) {
					views.setImageViewResource(R.id.numimg, R.drawable.d5);
				}
				if (d == 6) {
					views.setImageViewResource(R.id.numimg, R.drawable.d6);
				}
				if (d == 7) {
					views.setImageViewResource(R.id.numimg, R.drawable.d7);
				}
				if (d == 8) {
					views.setImageViewResource(R.id.numimg, R.drawable.d8);
				}
				if (d == 9) {
					views.setImageViewResource(R.id.numimg, R.drawable.d9);
				}
				if (d == 10) {
					views.setImageViewResource(R.id.numimg, R.drawable.d10);
				}
				if (d == 11) {
					views.setImageViewResource(R.id.numimg, R.drawable.d11);
				}
				if (d == 12) {
					views.setImageViewResource(R.id.numimg, R.drawable.d12);
				}
				if (d == 13) {
					views.setImageViewResource(R.id.numimg, R.drawable.d13);
				}
				if (d == 14) {
					views.setImageViewResource(R.id.numimg, R.drawable.d14);
				}
				if (d == 15) {
					views.setImageViewResource(R.id.numimg, R.drawable.d15);
				}
				if (d == 16) {
					views.setImageViewResource(R.id.numimg, R.drawable.d16);
				}
				if (d == 17) {
					views.setImageViewResource(R.id.numimg, R.drawable.d17);
				}
				if (d == 18) {
					views.setImageViewResource(R.id.numimg, R.drawable.d18);
				}
				if (d == 19) {
					views.setImageViewResource(R.id.numimg, R.drawable.d19);
				}
				if (d == 20) {
					views.setImageViewResource(R.id.numimg, R.drawable.d20);
				}
				if (d == 21) {
					views.setImageViewResource(R.id.numimg, R.drawable.d21);
				}
				if (d == 22) {
					views.setImageViewResource(R.id.numimg, R.drawable.d22);
				}
				if (d == 23) {
					views.setImageViewResource(R.id.numimg, R.drawable.d23);
				}
				if (d == 24) {
					views.setImageViewResource(R.id.numimg, R.drawable.d24);
				}
				if (d == 25) {
					views.setImageViewResource(R.id.numimg, R.drawable.d25);
				}
				if (d == 26) {
					views.setImageViewResource(R.id.numimg, R.drawable.d26);
				}
				if (d == 27) {
					views.setImageViewResource(R.id.numimg, R.drawable.d27);
				}
				if (d == 28) {
					views.setImageViewResource(R.id.numimg, R.drawable.d28);
				}
				if (d == 29) {
					views.setImageViewResource(R.id.numimg, R.drawable.d29);
				}
				if (d == 30) {
					views.setImageViewResource(R.id.numimg, R.drawable.d30);
				}
				if (d == 31) {
					views.setImageViewResource(R.id.numimg, R.drawable.d31);
				}

		}
		ComponentName myWidget = new ComponentName(context, MainActivity.class);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Partial, so the background and month label set by the other methods are kept.
		appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(myWidget), views);
	}

	/**
	 * Sets the month label monthimg, not the background that monthupdate sets. m is 0-based; for
	 * example, m 2 picks mar1. Other months or years set nothing.
	 */
	public void monthchange(Context context,int m,int y){
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_main);
		if(y==2015) {
			if (m == 0) {
				views.setImageViewResource(R.id.monthimg, R.drawable.jan1);
			}
			if (m == 1) {
				views.setImageViewResource(R.id.monthimg, R.drawable.feb1);
			}
			if (m == 2) {
				views.setImageViewResource(R.id.monthimg, R.drawable.mar1);
			}
			if (m == 3) {
				views.setImageViewResource(R.id.monthimg, R.drawable.apr1);
			}
			if (m == 4) {
				views.setImageViewResource(R.id.monthimg, R.drawable.may1);
			}
			if (m == 5) {
				views.setImageViewResource(R.id.monthimg, R.drawable.jun1);
			}
			if (m == 6) {
				views.setImageViewResource(R.id.monthimg, R.drawable.jul1);
			}
			if (m == 7) {
				views.setImageViewResource(R.id.monthimg, R.drawable.aug1);
			}
			if (m == 8) {
				views.setImageViewResource(R.id.monthimg, R.drawable.sep1);
			}
			if (m == 9) {
				views.setImageViewResource(R.id.monthimg, R.drawable.oct1);
			}
			if (m == 10) {
				views.setImageViewResource(R.id.monthimg, R.drawable.nov1);
			}
			if (m == 11) {
				views.setImageViewResource(R.id.monthimg, R.drawable.dec1);
			}
		}
		ComponentName myWidget = new ComponentName(context, MainActivity.class);
		AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		// Merged rather than replaced, so numimg and the tap actions stay.
		appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(myWidget), views);
	}



	/**
	 * A full update replaces the views with one that sets only the three tap actions. The images
	 * then come back when the service's loops next push them.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.activity_main);
		ComponentName myWidget = new ComponentName(context, MainActivity.class);

		// Each tap target gets its own broadcast, which myreciver tells apart by action string.
		views.setOnClickPendingIntent(R.id.forwd, buildForwardPendingIntent(context));
		views.setOnClickPendingIntent(R.id.monthimg, buildMonthLabelPendingIntent(context));
		views.setOnClickPendingIntent(R.id.backwrd, buildBackPendingIntent(context));

		// starting the service
		Intent intent = new Intent(context.getApplicationContext(),TestService.class);
		// On each update the service's onStart clears the loops posted by the last start before
		// posting new ones, so repeated updates do not stack timers.
		context.startService(intent);

		// push top layer -> home screen
		appWidgetManager.updateAppWidget(myWidget, views);
	}

	/**
	 * Builds the forward-tap broadcast. The action string must match the one myreciver compares in
	 * onReceive, which makes it step to the next month. The Intent names no component, so it goes
	 * to receivers registered for that action.
	 */
	public static  PendingIntent buildForwardPendingIntent(Context context) {

		Intent intent = new Intent();
		intent.setAction("pl.looksok.intent.action.CHANGE_PICTURE");
		Log.e("in","image1");
		// Request code 0 and flags 0. The back and label buttons use 1 and 2.
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}
	/**
	 * Back-tap broadcast; myreciver steps shownMonth back one month, stopping at January.
	 */
	public static  PendingIntent buildBackPendingIntent(Context context) {

		Intent intent = new Intent();
		intent.setAction("image2");
		Log.e("in","image2");
		// Request code 1 keeps this separate from the forward and label PendingIntents.
		return PendingIntent.getBroadcast(context, 1, intent, 0);
	}
	/**
	 * Month-label tap broadcast; myreciver resets the background to the month TestService last
	 * read from the calendar.
	 */
	public static  PendingIntent buildMonthLabelPendingIntent(Context context) {

		Intent intent = new Intent();
		intent.setAction("image3");
		Log.e("in","image3");
		// Request code 2.
		return PendingIntent.getBroadcast(context, 2, intent, 0);
	}
	/**
	 * Merges the given views into all instances of this provider. myreciver calls this after
	 * handling a tap.
	 */
	public static void pushWidgetUpdate(Context context, RemoteViews remoteViews) {
		ComponentName myWidget = new ComponentName(context, MainActivity.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// If no instance is placed, getAppWidgetIds gives an empty array and nothing is drawn.
		manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(myWidget), remoteViews);
	}
}
