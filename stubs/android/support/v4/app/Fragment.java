package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment (android.support.v4.app, not served by any
 * registry): the platform Fragment, so that an Activity hosts it through getFragmentManager().
 */
public class Fragment extends android.app.Fragment {
}
