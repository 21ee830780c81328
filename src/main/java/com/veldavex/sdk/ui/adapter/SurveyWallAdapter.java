/*
 * Binds Survey items to list rows for a survey wall, showing each survey's name, description,
 * payout, currency name and icon. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag. It loads icons through the shared ImageLoader using display options built once in
 * the constructor. It sends row taps to the listener given at construction. The currency name is
 * held in the adapter, not in each survey, and is read whenever a row is bound.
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
import com.veldavex.sdk.model.Survey;
import com.veldavex.sdk.utils.displayer.FadeInRoundedBitmapDisplayer;

import java.text.DecimalFormat;

public class SurveyWallAdapter extends BaseListAdapter<Survey> implements Filterable {

    private String currencyName;
    /**
     * Pattern "#.##" keeps at most two decimals and drops trailing zeros, so 1.005 prints as "1"
     * and 4.5 as "4.5".
     */
    private DecimalFormat df;
    private Context context;
    private DisplayImageOptions options;
    private OnSurveyClickListener onSurveyClickListener;

    public SurveyWallAdapter(Context context, OnSurveyClickListener onSurveyClickListener) {
        super(context);
        this.onSurveyClickListener = onSurveyClickListener;
        this.currencyName = "";
        this.df = new DecimalFormat("#.##");
        this.context = context;
        // Shared by all rows. Caches in memory and on disk, and resets the view before loading so
        // a recycled row does not briefly show the previous survey's icon. RGB_565 halves bitmap
        // memory compared with four-byte pixels.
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
        // Returns the position itself, so an id changes whenever items shift.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final Survey survey = getItem(i);
        ViewHolder viewHolder;
        // Inflation and view lookups happen only for a fresh row. A recycled row gets its holder
        // back from the tag set here.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ot_item_offer, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.name = findViewById(view, R.id.name);
            viewHolder.description = findViewById(view, R.id.description);
            viewHolder.amount = findViewById(view, R.id.amount);
            viewHolder.currencyName = findViewById(view, R.id.currency_name);
            viewHolder.imageView = new ImageViewAware(view.findViewById(R.id.image), false);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //Set name
        final String name = survey.getOfferName();
        // A null or empty name becomes ""; any other name is parsed as HTML so markup such as bold
        // tags renders as styling.
        viewHolder.name.setText(TextUtils.isEmpty(name) ? "" : Html.fromHtml(name));

        //Set Description
        final String description = survey.getOfferDesc();
        viewHolder.description.setText(TextUtils.isEmpty(description) ? "" : Html.fromHtml(description));

        //Set Price
        viewHolder.amount.setText(survey.getPayout());
        // Uses the value from setCurrencyName, shared by every row, and shows a blank when it is
        // null or empty.
        viewHolder.currencyName.setText(TextUtils.isEmpty(this.currencyName) ? "" : this.currencyName);

        //handle clicks
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSurveyClickListener.onSurveyClick(survey);
            }
        });

        //Set Icon
        String imageLink = null;
        try {
            // Trimming and replacing spaces with %20 turns " x y.png" into "x%20y.png". A null
            // icon URL throws, the exception is caught, and imageLink stays null.
            imageLink = survey.getIconUrl().trim().replaceAll(" ", "%20");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.getInstance().displayImage(imageLink, viewHolder.imageView, options);

        return view;
    }

    /**
     * Holds the row's child views, including the currency label, so binding a recycled row needs
     * no further lookups.
     */
    private static class ViewHolder {
        private TextView name;
        private TextView description;
        private TextView amount;
        private TextView currencyName;
        private ImageViewAware imageView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setCurrencyName(String currencyName) {
        // Rows already on screen keep the old text until they are bound again, for example after
        // notifyDataSetChanged.
        this.currencyName = currencyName;
    }

    public interface OnSurveyClickListener {
        void onSurveyClick(Survey survey);
    }
}
