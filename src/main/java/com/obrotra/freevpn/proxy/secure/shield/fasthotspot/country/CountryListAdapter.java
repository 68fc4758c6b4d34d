/*
 * Feeds a RecyclerView with one row for each server whose country code matches the known code
 * table, and inserts medium-rectangle ad rows when no purchase is stored. setServers builds
 * ListItem rows from the servers and the localized names, reverses them and refreshes the list.
 * getItemViewType separates ad rows (type 1) from country rows (type 2) by the marker title and
 * code 100. Tapping a country row sends its code, name and flag resource to the listener.
 * countryNames must stay index-aligned with AppHelper.countryCodes and flagResources, because
 * setServers looks up all three by the same index k.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.country;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.f.d_2;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.AppHelper;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.ListItem;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryListAdapter extends RecyclerView.Adapter < RecyclerView.ViewHolder > {

    /**
     * A private copy of the last server list passed to setServers.
     */
    private List < d_2 > servers;
    private List < ListItem > items;
    private OnCountrySelectedListener listener;
    /**
     * Read only to decide whether ad rows are inserted.
     */
    private PreferencesStore settings;
    /**
     * Holds 27 localized names in fixed order; entry k is read for countryCodes[k], so it needs at
     * least as many entries as that table.
     */
    ArrayList<String> countryNames;
    private Context context;

    public CountryListAdapter(Context context, OnCountrySelectedListener listener) {
        this.listener = listener;
        this.context = context;
        settings = new PreferencesStore(context);
        loadCountryNames();
    }

    /**
     * The order of these calls defines the index mapping, so reordering them or inserting a name
     * shifts every country's label.
     */
    private void loadCountryNames() {
        countryNames = new ArrayList<>();
        countryNames.add(context.getResources().getString(R.string.country_norway));
        countryNames.add(context.getResources().getString(R.string.country_germany));
        countryNames.add(context.getResources().getString(R.string.country_hong_kong));
        countryNames.add(context.getResources().getString(R.string.country_russia));
        countryNames.add(context.getResources().getString(R.string.country_japan));
        countryNames.add(context.getResources().getString(R.string.country_denmark));
        countryNames.add(context.getResources().getString(R.string.country_france));
        countryNames.add(context.getResources().getString(R.string.country_ukrine));
        countryNames.add(context.getResources().getString(R.string.country_brazil));
        countryNames.add(context.getResources().getString(R.string.country_sweden));
        countryNames.add(context.getResources().getString(R.string.country_singapure));
        countryNames.add(context.getResources().getString(R.string.country_indonseia));
        countryNames.add(context.getResources().getString(R.string.country_united_kingdom));
        countryNames.add(context.getResources().getString(R.string.country_ireland));
        countryNames.add(context.getResources().getString(R.string.country_canada));
        countryNames.add(context.getResources().getString(R.string.country_united_state));
        countryNames.add(context.getResources().getString(R.string.switzerland));
        countryNames.add(context.getResources().getString(R.string.country_india));
        countryNames.add(context.getResources().getString(R.string.country_mexico));
        countryNames.add(context.getResources().getString(R.string.country_italy));
        countryNames.add(context.getResources().getString(R.string.country_spain));
        countryNames.add(context.getResources().getString(R.string.country_argentina));
        countryNames.add(context.getResources().getString(R.string.country_australia));
        countryNames.add(context.getResources().getString(R.string.country_czech_repblic));
        countryNames.add(context.getResources().getString(R.string.country_romaina));
        countryNames.add(context.getResources().getString(R.string.country_netherland));
        countryNames.add(context.getResources().getString(R.string.country_turkey));
    }

    @Override
    public int getItemCount() {

        // Stays zero until setServers first runs, because items starts as null.
        return items != null ? items.size() : 0;
    }

    /**
     * Discards the previous rows and rebuilds them on each call.
     */
    public void setServers(List < d_2 > servers) {
        this.servers = new ArrayList < > ();
        items = new ArrayList < > ();
        this.servers.addAll(servers);

        if (this.servers.size() > 0) {
            // j counts matched countries, not rows, so inserted ads do not shift the six-country
            // spacing.
            int j = 0; // for managing admob item placement
            for (int i = 0; i < this.servers.size(); i++) {
                for (int k = 0; k <= AppHelper.countryCodes.length - 1; k++) {
                    // Each server is compared case-insensitively against every code, and servers
                    // with no matching code produce no row.
                    if (this.servers.get(i).a().equalsIgnoreCase(AppHelper.countryCodes[k])) {
                        // show admob on every 6th position
                        if (j % 6 == 0) {
                            // Ads are added only when both stored purchase strings are empty;
                            // otherwise every country row is still added, just without ads between
                            // them.
                            if (settings.getOfflineTransactionDetails().equals("") && settings.getProductId().equals("")) {
                                // The title "admob" and code 100 are the marker that
                                // getItemViewType checks.
                                items.add(new ListItem("admob", "admob", 100, false));
                            }
                            items.add(new ListItem(AppHelper.countryCodes[k], countryNames.get(k),
                                AppHelper.flagResources[k], false));
                        } else {
                            items.add(new ListItem(AppHelper.countryCodes[k], countryNames.get(k),
                                AppHelper.flagResources[k], false));
                        }
                        j++;
                    }
                }
            }
        }
        // Reversing after insertion moves each ad after its group of countries: [ad, c0..c5, ad,
        // c6] becomes [c6, ad, c5..c0, ad], so the last row is an ad.
        Collections.reverse(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {

        // Both the marker title and code 100 must match; for country rows the code field holds the
        // flag drawable id.
        if (items.get(position).title.equals("admob") && items.get(position).code == 100) {
            return 1;
        } else {
            return 2;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A new AdView is built and its ad requested when the holder is created, not when it is
        // bound, so a recycled ad holder keeps the ad it has already loaded.
        if (viewType == 1) { // for admob

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The full-width row with centred gravity keeps the fixed-size rectangle ad
            // horizontally centred.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            linearLayout.setLayoutParams(params);
            linearLayout.setGravity(Gravity.CENTER);

            final AdView adView = new AdView(context);
            adView.setAdUnitId(context.getResources().getString(R.string.big_banner));
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            final AdRequest adRequest = new AdRequest.Builder()
                .build();
            adView.loadAd(adRequest);

            linearLayout.addView(adView);

            return new AdViewHolder(linearLayout);

        } else { // default case for the rest of items
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_server_list,
                viewGroup, false);
            return new CountryViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Ad rows need no binding, since their content was set up in onCreateViewHolder.
        if (holder.getItemViewType() == 1) { // admob
        } else if (holder instanceof CountryViewHolder) { // for rest of items
            final CountryViewHolder h = (CountryViewHolder) holder;
            if (items != null && items.size() > 0) {
                h.nameView.setText(items.get(position).subtitle);
                // code is a drawable resource id here, which Glide loads into the flag image.
                Glide.with(context).load(items.get(position).code).into(h.flagView);
            }
        }

    }

    /**
     * Receives the tapped row's country code, localized name and flag resource id.
     */
    public interface OnCountrySelectedListener {
        void onCountrySelected(String countryCode, String countryName, int flag);
    }

    /**
     * Inner (non-static) class so that the click handler can reach the adapter's items and
     * listener.
     */
    public class CountryViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView flagView;

        CountryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.server_country_name);
            flagView = itemView.findViewById(R.id.country_flag);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NO_POSITION check avoids reading items for a row that is being removed
                    // or is not yet laid out.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // title carries the country code and code carries the flag resource, in
                        // the order the listener expects.
                        listener.onCountrySelected(items.get(getAdapterPosition()).title, items.get(getAdapterPosition()).subtitle, items.get(getAdapterPosition()).code);
                    }
                }
            });
        }
    }

    /**
     * Holds no views of its own; ad rows are told apart only by their view type.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
