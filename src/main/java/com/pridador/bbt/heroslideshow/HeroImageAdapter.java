/*
 * Pager adapter with an optional static city page at position 0, followed by one page per
 * SpecialOffer. setCity and setHeroMessages replace the data and call notifyDataSetChanged only
 * when the new values differ. When the static page's fragment is instantiated, its buy clicks are
 * forwarded into a shared PublishSubject exposed as buyButtonClick. The subscriptions behind that
 * forwarding are grouped per fragment in disposablesByItem and disposed when the pager destroys
 * that item.
 */
package com.pridador.bbt.heroslideshow;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridador.bbt.user.inbox.SpecialOffer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeroImageAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by the object returned from instantiateItem; only static-page fragments get an entry,
     * and destroyItem removes it.
     */
    private final HashMap<Object, CompositeDisposable> disposablesByItem =
            new HashMap<>();
    private final ArrayList<SpecialOffer> heroMessages = new ArrayList<>();
    private final PublishSubject<String> buyButtonSubject = PublishSubject.create();

    /**
     * Only setCity sets this, and it never clears it, so after the first city change the page
     * count always includes the static page.
     */
    private boolean hasStaticItem = false;
    private String cityName = "";
    private int cityId = 0;
    private String cityImageUrl ="";

    public HeroImageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    private void emitBuyClick(String msg) {
        buyButtonSubject.onNext(msg);
    }

    public Observable<String> buyButtonClick() {
        // hide() exposes only the Observable, so callers cannot cast it back to the subject and
        // push values.
        return buyButtonSubject.hide();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);

        final CompositeDisposable compositeDisposable = disposablesByItem.get(object);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            disposablesByItem.remove(object);
        }
    }

    @Override
    public int getCount() {
        int count = heroMessages.size();
        if (hasStaticItem) {
            count += 1;
        }
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // Shifts offer indexes past the static page. Example: with a static page and 3 offers, the
        // count is 4; position 0 returns the static fragment and position 2 returns
        // heroMessages.get(1).
        int pos = position;
        if (hasStaticItem) {
            pos = position - 1;
        }
        if (position == 0 && hasStaticItem) {
            return HeroStaticImageFragment.newInstance(cityName, cityId, cityImageUrl);
        }
        return HeroImageFragment.Companion.getInstance(heroMessages.get(pos));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The pager can call this again for a fragment it already has, so an existing disposable
        // set for that fragment is reused rather than replaced.
        Object item = super.instantiateItem(container, position);
        if (item instanceof HeroStaticImageFragment) {
            final HeroStaticImageFragment staticFragment = (HeroStaticImageFragment) item;
            CompositeDisposable disposables = disposablesByItem.get(staticFragment);
            if (disposables == null) {
                disposables = new CompositeDisposable();
                disposablesByItem.put(staticFragment, disposables);
            }
            final Disposable buyButtonEmitter = staticFragment.buyButtonClick()
                    .subscribe(this::emitBuyClick);
            disposables.add(buyButtonEmitter);
        }
        return item;
    }

    public void setCity(String cityName, int cityId,String cityImageUrl) {
        // Only a changed name or id triggers an update; a new image URL alone, with the same name
        // and id, is not stored.
        if (!this.cityName.equals(cityName) || cityId != this.cityId) {
            this.cityId = cityId;
            this.cityName = cityName;
            this.cityImageUrl = cityImageUrl;
            hasStaticItem = true;
            notifyDataSetChanged();
        }
    }

    public void setHeroMessages(List<SpecialOffer> messages) {
        // Comparison uses List.equals and therefore SpecialOffer.equals, so an equal list skips
        // the copy and the notify.
        if (!heroMessages.equals(messages)) {
            heroMessages.clear();
            heroMessages.addAll(messages);
            notifyDataSetChanged();
        }
    }
}
