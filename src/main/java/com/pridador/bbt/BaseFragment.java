package com.pridador.bbt;

import android.app.Fragment;

import com.flurry.android.FlurryAgent;

public class BaseFragment extends Fragment {

	private final String TAG = BaseFragment.class.getSimpleName();
	protected String flurryEvent;

	/**
	 * getClass() returns the runtime subclass, so the event is that subclass's simple name;
	 * com.pridador.bbt.BaseMapFragment gives "BaseMapFragment".
	 */
	public BaseFragment () {
		super();
		flurryEvent = normalizedClassName();
	}

	/**
	 * The session opens here and closes in onStop, one per visible period.
	 */
	public void onStart()
	{
		super.onStart();
		FlurryAgent.onStartSession(getActivity(), "FLURRY_API_KEY_PLACEHOLDER");
		FlurryAgent.logEvent(flurryEvent);
	}

	private String normalizedClassName() {
		String className = getClass().getName();
		return className.substring(className.lastIndexOf('.')+1);
	}

	public void onStop()
	{
		super.onStop();
		FlurryAgent.onEndSession(getActivity());
	}
}
