// Stand-in for Google Analytics v2 for Android, which no registry here serves: a tracker that
// logs each event with android.util.Log and sends nothing.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker
{
	private final String trackingId;

	Tracker(String trackingId)
	{
		this.trackingId = trackingId;
	}

	public void sendEvent(String category, String action, String label, Long value)
	{
		Log.i("Tracker", trackingId + " event " + category + "/" + action + "/" + label + "/" + value);
	}
}
