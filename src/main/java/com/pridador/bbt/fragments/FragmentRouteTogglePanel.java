/*
 * Shows three buttons and reports each press to the host as the string "red", "green" or "blue".
 * The host Context must implement OnFragmentInteractionListener, and onAttach checks this.
 * onDetach clears the listener, so presses after detach report nothing. The public button fields
 * are assigned only once onCreateView has inflated the layout.
 */
package com.pridador.bbt.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.pridador.bbt.R;

public class FragmentRouteTogglePanel extends Fragment {

    /**
     * The host cast in onAttach. It is null before attach and after onDetach.
     */
    private OnFragmentInteractionListener listener;
    public Button buttonRed;
    public Button buttonGreen;
    public Button buttonBlue;

    public FragmentRouteTogglePanel() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty arguments Bundle, so no values travel with the fragment.
     */
    public static FragmentRouteTogglePanel newInstance() {
        FragmentRouteTogglePanel fragment = new FragmentRouteTogglePanel();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_route_toggle_panel, container, false);

        // Each button forwards its click to the matching public method, so code can also trigger a
        // press directly.
        buttonRed = view.findViewById(R.id.button_red);
        buttonRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRedButtonPressed();
            }
        });

        buttonGreen = view.findViewById(R.id.button_green);
        buttonGreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGreenButtonPressed();
            }
        });

        buttonBlue = view.findViewById(R.id.button_blue);
        buttonBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBlueButtonPressed();
            }
        });

        return view;
    }

    public void onRedButtonPressed() {
        // Copies the field to a local, so the null check and the call use the same reference.
        OnFragmentInteractionListener current = listener;
        if (current != null) {
            current.onFragmentInteraction("red");
        }
    }

    public void onGreenButtonPressed() {
        OnFragmentInteractionListener current = listener;
        if (current != null) {
            current.onFragmentInteraction("green");
        }
    }

    public void onBlueButtonPressed() {
        OnFragmentInteractionListener current = listener;
        if (current != null) {
            current.onFragmentInteraction("blue");
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here crashes at attach time, so a host that lacks the interface is caught before
        // any press goes unreported.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host activity once the fragment is detached.
        listener = null;
    }

    /**
     * The host implements this callback, and action is always one of the three colour strings.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String action);
    }
}
