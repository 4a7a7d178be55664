package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's Fragment (android.support.v4.app, not served by any
 * registry): the platform Fragment, so that an Activity hosts it through getFragmentManager(), plus
 * k(), the host activity.
 */
public class Fragment extends android.app.Fragment {

	/**
	 * @return the activity this fragment is attached to, or null
	 */
	public final Activity k() {
		return getActivity();
	}
}
