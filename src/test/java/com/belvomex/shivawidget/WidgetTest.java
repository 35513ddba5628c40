/*
 * Robolectric tests that place the widget through HostAppWidgetManager and then act as both the
 * launcher and the user: they call the provider's day and month methods directly, tap its views
 * and run TestService. Each test starts from placeWidget, which also resets the static fields
 * myreciver.shownMonth and TestService.month. Those statics outlive a single test, and the tap
 * handlers read them. The assertions read the resource entry names of the pictures in the placed
 * widget's views.
 */
package com.belvomex.shivawidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostAppWidgetManager.class)
public class WidgetTest {
	/**
	 * Set fresh by placeWidget before each test; widgetId is the one placed instance whose views
	 * the helpers inspect.
	 */
	private Application app;
	private HostAppWidgetManager host;
	private int widgetId;

	@Before
	public void placeWidget() {
		app = RuntimeEnvironment.getApplication();
		host = (HostAppWidgetManager) shadowOf(AppWidgetManager.getInstance(app));
		host.setAlwaysRecreateViewsDuringUpdate(true);
		widgetId = host.createWidget(MainActivity.class, R.layout.activity_main);
		// Both statics keep their values between tests in the same run, so each test starts with
		// January, index 0, as both the shown and the current month.
		myreciver.shownMonth = 0;
		TestService.month = 0;
	}

	private View view(int id) {
		return host.getViewFor(widgetId).findViewById(id);
	}

	/** The resource name of the picture that the placed widget shows in view id. */
	private String shown(int id) {
		ImageView image = (ImageView) view(id);
		// getCreatedFromResId gives the resource id the drawable came from, so a test can check
		// which picture was set by its entry name, such as "dec".
		return app.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	private void tap(int id) {
		view(id).performClick();
		// The click is not handled inline; idling the main looper runs what it posted, so the
		// widget is updated before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void placingTheWidgetWiresTheTapsAndStartsTheService() {
		assertEquals("plain", shown(R.id.bg));
		assertEquals("plain", shown(R.id.numimg));
		assertTrue(view(R.id.forwd).hasOnClickListeners());
		assertTrue(view(R.id.backwrd).hasOnClickListeners());
		assertTrue(view(R.id.monthimg).hasOnClickListeners());
		// Placing the widget alone is enough to start TestService; this reads the first recorded
		// start.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(TestService.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void serviceFollowsTheClockEverySecondAndStopsWithAToast() {
		Intent started = shadowOf(app).getNextStartedService();
		ServiceController<TestService> controller = Robolectric.buildService(TestService.class, started);
		TestService service = controller.create().startCommand(0, 1).get();
		// Runs the work the service posted on start, which reads the clock into month, Year and
		// day.
		shadowOf(Looper.getMainLooper()).idle();
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.MONTH), TestService.month);
		assertEquals(now.get(Calendar.YEAR), service.Year);
		assertEquals(now.get(Calendar.DAY_OF_MONTH), service.day);

		// Spoiling month and advancing one second of looper time shows the service reads the clock
		// again on a timer.
		TestService.month = -1;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(now.get(Calendar.MONTH), TestService.month);
		assertTrue(view(R.id.forwd).hasOnClickListeners());

		// After destroy, month stays at -1 through five minutes of looper time, so no timed read
		// runs once the service is gone.
		controller.startCommand(0, 2);
		controller.destroy();
		assertEquals("Service Destroy", ShadowToast.getTextOfLatestToast());
		TestService.month = -1;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
		assertEquals(-1, TestService.month);
	}

	@Test
	public void picturesFor2015FollowTheDateGiven() {
		MainActivity provider = new MainActivity();
		// Month indexes count from 0, so with year 2015, day 16 and index 11 give d16, dec1 and
		// dec.
		provider.daychange(app, 16, 2015);
		provider.monthchange(app, 11, 2015);
		provider.monthupdate(app, 11, 2015);
		assertEquals("d16", shown(R.id.numimg));
		assertEquals("dec1", shown(R.id.monthimg));
		assertEquals("dec", shown(R.id.bg));
	}

	@Test
	public void otherYearsAndOutOfRangeValuesLeaveThePicturesAsTheyAre() {
		MainActivity provider = new MainActivity();
		// Only these three calls carry valid 2015 values. The rest use another year, a day outside
		// 1 to 31 or a month outside 0 to 11, and the assertions show they change nothing.
		provider.daychange(app, 31, 2015);
		provider.monthchange(app, 0, 2015);
		provider.monthupdate(app, 3, 2015);
		provider.daychange(app, 1, 2016);
		provider.daychange(app, 0, 2015);
		provider.daychange(app, 32, 2015);
		provider.monthchange(app, 5, 2014);
		provider.monthchange(app, 12, 2015);
		provider.monthupdate(app, 5, 2026);
		provider.monthupdate(app, -1, 2015);
		assertEquals("d31", shown(R.id.numimg));
		assertEquals("jan1", shown(R.id.monthimg));
		assertEquals("apr", shown(R.id.bg));
	}

	@Test
	public void forwardTapStepsTheBackgroundAMonthAheadAndStopsAtDecember() {
		// From index 3 one step shows May; from 10 the second of two steps is held at 11.
		myreciver.shownMonth = 3;
		tap(R.id.forwd);
		assertEquals("may", shown(R.id.bg));
		myreciver.shownMonth = 10;
		tap(R.id.forwd);
		tap(R.id.forwd);
		assertEquals("dec", shown(R.id.bg));
		assertEquals(11, myreciver.shownMonth);
	}

	@Test
	public void backTapStepsTheBackgroundAMonthBackAndStopsAtJanuary() {
		// From index 3 one step back shows March; from 1 the second step is held at 0.
		myreciver.shownMonth = 3;
		tap(R.id.backwrd);
		assertEquals("mar", shown(R.id.bg));
		myreciver.shownMonth = 1;
		tap(R.id.backwrd);
		tap(R.id.backwrd);
		assertEquals("jan", shown(R.id.bg));
		assertEquals(0, myreciver.shownMonth);
	}

	@Test
	public void monthLabelTapReturnsToTheCurrentMonthAndLaterStepsStartThere() {
		// The label tap takes the current month 6 (July) over the shown 1. The next forward step
		// shows August, so shownMonth became 6.
		TestService.month = 6;
		myreciver.shownMonth = 1;
		tap(R.id.monthimg);
		assertEquals("jul", shown(R.id.bg));
		tap(R.id.forwd);
		assertEquals("aug", shown(R.id.bg));
	}

	@Test
	public void monthLabelTapOutsideTheYearShowsItsNearestEnd() {
		// Below the range the tap shows January and sets shownMonth to 0. Above it the tap shows
		// December while shownMonth keeps 5.
		TestService.month = -1;
		myreciver.shownMonth = 5;
		tap(R.id.monthimg);
		assertEquals("jan", shown(R.id.bg));
		assertEquals(0, myreciver.shownMonth);
		TestService.month = 12;
		myreciver.shownMonth = 5;
		tap(R.id.monthimg);
		assertEquals("dec", shown(R.id.bg));
		assertEquals(5, myreciver.shownMonth);
	}
}
