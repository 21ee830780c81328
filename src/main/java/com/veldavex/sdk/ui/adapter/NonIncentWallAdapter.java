/*
 * Binds Offer items to list rows for an offer wall, showing each offer's name, call-to-action text
 * and icon. getView reuses recycled rows through a ViewHolder kept in the view's tag. It loads
 * icons through the shared ImageLoader using one set of display options built in the constructor.
 * It sends taps on a row to the listener given at construction.
 */
package com.veldavex.sdk.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavex.sdk.R;
import com.veldavex.sdk.imageloader.core.DisplayImageOptions;
import com.veldavex.sdk.imageloader.core.ImageLoader;
import com.veldavex.sdk.imageloader.core.assist.ImageScaleType;
import com.veldavex.sdk.imageloader.core.imageaware.ImageViewAware;
import com.veldavex.sdk.model.Offer;
import com.veldavex.sdk.utils.displayer.FadeInRoundedBitmapDisplayer;

import java.text.DecimalFormat;

public class NonIncentWallAdapter extends BaseListAdapter<Offer> implements Filterable {

    private String currencyName;
    /**
     * Pattern "#.##" keeps at most two decimals and drops trailing zeros, so 3.456 becomes "3.46"
     * and 2.0 becomes "2".
     */
    private DecimalFormat df;
    private Context context;
    private DisplayImageOptions options;
    private OnOfferNClickListener onOfferClickListener;

    public NonIncentWallAdapter(Context context, OnOfferNClickListener onOfferClickListener) {
        super(context);
        this.onOfferClickListener = onOfferClickListener;
        this.currencyName = "";
        this.df = new DecimalFormat("#.##");
        this.context = context;
        // Built once and shared by all rows. Resetting the view before loading stops a recycled
        // row from showing the previous offer's icon while the new one loads. RGB_565 takes two
        // bytes per pixel instead of four.
        this.options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.NONE)
                .displayer(new FadeInRoundedBitmapDisplayer(200, (int) context.getResources().getDimension(R.dimen.ot_img_rounded_in_pixels)))
                .build();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow list order rather than offer identity.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final Offer offer = getItem(i);
        ViewHolder viewHolder;
        // A null view means no recycled row is available. Only then is the layout inflated and its
        // child views looked up once and stored in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ot_item_offer_ni, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.name = findViewById(view, R.id.name);
            viewHolder.description = findViewById(view, R.id.description);
            viewHolder.amount = findViewById(view, R.id.amount);
            viewHolder.imageView = new ImageViewAware(view.findViewById(R.id.image), false);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //Set name
        final String name = offer.getName();
        // TextUtils.isEmpty treats null like "", so a missing name shows a blank line. Otherwise
        // HTML markup in the name is rendered as styled text.
        viewHolder.name.setText(TextUtils.isEmpty(name) ? "" : Html.fromHtml(name));

        //Set Description
        final String description = offer.getCallToAction();
        viewHolder.description.setText(TextUtils.isEmpty(description) ? "" : Html.fromHtml(description));

        //handle clicks
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOfferClickListener.onOfferClick(offer);
            }
        });

        //Set Icon
        String imageLink = null;
        try {
            // Trims the URL and encodes inner spaces, so " a b.png " becomes "a%20b.png". If the
            // URL is null, the exception is caught and imageLink stays null.
            imageLink = offer.getImageUrl().trim().replaceAll(" ", "%20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.getInstance().displayImage(imageLink, viewHolder.imageView, options);

        return view;
    }

    /**
     * Caches the row's child views so a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder {
        private TextView name;
        private TextView description;
        private TextView amount;
        private ImageViewAware imageView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setCurrencyName(String currencyName) {
        // Only rows bound after this call see the new value.
        this.currencyName = currencyName;
    }

    public interface OnOfferNClickListener {
        void onOfferClick(Offer offer);
    }
}
