package com.belvomex.shivawidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Test-side stand-in for the launcher's part of AppWidgetManager. Robolectric's shadow drops
 * updateAppWidget(ComponentName, RemoteViews) and partiallyUpdateAppWidget, the forms this widget
 * pushes with; a launcher applies the first to every placed instance of the provider in place of
 * what it showed, and merges the second into it. This does the same, given
 * setAlwaysRecreateViewsDuringUpdate(true), which WidgetTest sets.
 */
@Implements(AppWidgetManager.class)
public class HostAppWidgetManager extends ShadowAppWidgetManager {
	@Implementation
	protected void updateAppWidget(ComponentName provider, RemoteViews views) {
		updateAppWidget(getAppWidgetIds(provider), views);
	}

	@Implementation
	protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
		for (int id : appWidgetIds) {
			views.reapply(getViewFor(id).getContext(), getViewFor(id));
		}
	}
}
