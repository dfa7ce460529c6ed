/*
 * Shows one hero image with a welcome header naming a city and a buy button, all set up from
 * arguments packed by newInstance. A buy-button tap pushes the stored URL through a
 * PublishSubject, which outside code observes through buyButtonClick. The subject does not replay,
 * so only subscribers present at the time of a tap receive the URL; the fragment itself opens
 * nothing.
 */
package com.pridador.bbt.heroslideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.BaseFragment;
import com.google.android.material.button.MaterialButton;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class HeroStaticImageFragment extends BaseFragment {

    private final PublishSubject<String> buyButtonSubject = PublishSubject.create();

    /**
     * The arguments go in a Bundle so they survive the system recreating the fragment. The keys
     * must match those read in onCreateView.
     */
    public static HeroStaticImageFragment newInstance(String cityTitle, int imgRes, String buyButtonUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("arg_city_name", cityTitle);
        bundle.putInt("arg_image_res", imgRes);
        bundle.putString("arg_buy_button_url", buyButtonUrl);

        HeroStaticImageFragment fragment = new HeroStaticImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.static_hero_view, container, false);
        ImageView imageView = view.findViewById(R.id.fragment_home_hero_image);
        TextView cityTitle = view.findViewById(R.id.fragment_home_welcome_header);
        MaterialButton buyButton = view.findViewById(R.id.fragment_home_hero_buy_button);

        // Each argument is optional. A null title leaves the layout's header text, a non-positive
        // image resource leaves the default image, and a null URL leaves the button without a
        // click listener.
        if (getArguments() != null) {
            String title = getArguments().getString("arg_city_name");
            int imgRes = getArguments().getInt("arg_image_res");
            String buyButtonUrl = getArguments().getString("arg_buy_button_url");

            if (title != null) {
                // The header is a format string that takes the city title as its argument.
                cityTitle.setText(getString(R.string.fragment_home_welcome_header, title));
            }
            if (imgRes > 0) {
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), imgRes));
            }

            if (buyButtonUrl != null) {
                buyButton.setOnClickListener(v -> onBuyButtonClicked(buyButtonUrl, v));
            }
        }

        return view;
    }

    private void onBuyButtonClicked(String buyButtonUrl, View v) {
        emitBuyButtonUrl(buyButtonUrl);
    }

    private void emitBuyButtonUrl(String buyButtonUrl) {
        buyButtonSubject.onNext(buyButtonUrl);
    }

    /**
     * hide() wraps the subject so callers can subscribe but cannot push values into it.
     */
    public Observable<String> buyButtonClick() {
        return buyButtonSubject.hide();
    }
}
