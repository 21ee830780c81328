/*
 * Fills a custom banner layout with one AppNext ad and reports impressions, privacy taps and
 * clicks through the AppNext API. setBannerView binds a new view holder and immediately tries to
 * render. Rendering is skipped until a holder, an ad and a live context all exist. A banner click
 * hands the ad back, drops it and posts message 1 to the handler.
 */
package telrerix.money.cash.advertising.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

import telrerix.money.cash.R;

public class AppNextBannerManager {
    private AppnextAd mAd;
    private ViewHolder mViewHolder;
    private Handler handler;
    private WeakReference<Context> weakReferenceContext;
    private AppnextAPI api;

    private void start() {
        // The context is held weakly, so it may already be collected when nothing else keeps it
        // alive.
        if (mViewHolder == null || mAd == null || weakReferenceContext.get() == null) {
            return;
        }
        mViewHolder.bannerView.setVisibility(View.VISIBLE);
        Picasso.with(weakReferenceContext.get()).load(mAd.getImageURL()).into(mViewHolder.icon);
        mViewHolder.policyIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                api.privacyClicked(mAd);
            }
        });
        mViewHolder.title.setText(mAd.getAdTitle());
        mViewHolder.description.setText(mAd.getAdDescription());
        mViewHolder.button.setText(mAd.getButtonText());
        mViewHolder.bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                api.adClicked(mAd);
                mAd = null;
                // Ask for the next ad once this one has been used.
                handler.removeMessages(1);
                handler.sendEmptyMessage(1);
                // INVISIBLE rather than GONE keeps the banner's space in the layout.
                mViewHolder.bannerView.setVisibility(View.INVISIBLE);
            }
        });
        // The store rating string must parse as a float, or NumberFormatException ends the render
        // before the impression is reported.
        mViewHolder.ratingBar.setRating(Float.parseFloat(mAd.getStoreRating()));
        mViewHolder.downloadsCount.setText("Downloads " + mAd.getStoreDownloads());
        // Reported on every complete render, so each setBannerView call made while an ad is
        // present counts one impression.
        api.adImpression(mAd);
    }

    public void setBannerView(ViewGroup bannerView) {
        mViewHolder = new ViewHolder(bannerView);
        start();
    }

    static class ViewHolder {

        @BindView(R.id.banner_icon)
        ImageView icon;

        @BindView(R.id.policy_icon)
        View policyIcon;

        @BindView(R.id.banner_title)
        TextView title;

        @BindView(R.id.banner_description)
        TextView description;

        @BindView(R.id.banner_button)
        TextView button;

        @BindView(R.id.rating_bar)
        AppCompatRatingBar ratingBar;

        @BindView(R.id.downloads_count)
        TextView downloadsCount;

        ViewGroup bannerView;

        public ViewHolder(ViewGroup bannerView) {
            this.bannerView = bannerView;
            ButterKnife.bind(this, bannerView);
        }
    }
}
