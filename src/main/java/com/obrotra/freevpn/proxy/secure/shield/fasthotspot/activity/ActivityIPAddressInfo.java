/*
 * Shows location details for the public IP address the request comes from, plus a banner ad for
 * users with no stored purchase. onCreate starts FetchIpTask, which shows a blocking progress
 * dialog and downloads the JSON text. Its onPostExecute either starts ParseIpInfoTask or, on an
 * empty or failed response, closes the screen. ParseIpInfoTask parses the text in ipResponse into
 * one IpInfo added to ipInfoList, then fills the TextViews on the main thread. Both tasks share
 * ipResponse, ipInfoList and progressDialog through the enclosing activity.
 */
package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.IpInfo;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils.PreferencesStore;
import com.obrotra.freevpn.proxy.secure.shield.fasthotspot.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityIPAddressInfo extends AppCompatActivity {

	/**
	 * Filled with at most one parsed result. It is created in onCreate after the fetch starts, yet
	 * still exists before it is used: the parse task is launched from FetchIpTask.onPostExecute,
	 * which runs on the main thread only after onCreate returns.
	 */
	private ArrayList<IpInfo> ipInfoList;
	private TextView countryNameView, cityNameView, countryCodeView, latitudeView, longitudeView, ipAddressView, timezoneView,
			zipCodeView;
	private ProgressDialog progressDialog;

	/**
	 * Raw response body handed from FetchIpTask to ParseIpInfoTask; it is null when the download
	 * failed.
	 */
	private String ipResponse = "";

	/**
	 * Stays null unless the ad branch in onCreate runs, which is why each lifecycle method checks
	 * it.
	 */
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ip_info);

		Toolbar toolbar = findViewById(R.id.server_info_toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setTitle("Server Information");
		setSupportActionBar(toolbar);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		cityNameView = findViewById(R.id.tv_CityName);
		timezoneView = findViewById(R.id.tv_timezone);
		longitudeView = findViewById(R.id.tv_longitude);
		ipAddressView = findViewById(R.id.tv_ipAddress);
		zipCodeView = findViewById(R.id.tv_zipcode);
		latitudeView = findViewById(R.id.tv_latitude);
		countryCodeView = findViewById(R.id.tv_countryCode);
		countryNameView = findViewById(R.id.tv_country_name);

		PreferencesStore preferencesStore = new PreferencesStore(ActivityIPAddressInfo.this);

		// ads are only shown when no purchase is stored
		if (preferencesStore.getOfflineTransactionDetails().equals("")
				&& preferencesStore.getProductId().equals("")) {
			AdView mAdView = (AdView) findViewById(R.id.adView_ip_info);
			adView = mAdView;

			com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The banner becomes visible only after an ad has loaded.
			adView.setAdListener(new com.google.android.gms.ads.AdListener() {
				public void onAdLoaded() {
					super.onAdLoaded();
					adView.setVisibility(View.VISIBLE);
				}
			});
		}

		// Load IP details from the server
		new FetchIpTask().execute("http://www.ip-api.com/json");

		// array list of server detail
		ipInfoList = new ArrayList<>();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@SuppressLint("StaticFieldLeak")
	private class FetchIpTask extends AsyncTask<String, String, String> {

		protected void onPreExecute() {
			super.onPreExecute();
			// It cannot be cancelled by the user; it is closed in FetchIpTask.onPostExecute on
			// failure, or in ParseIpInfoTask.onPostExecute otherwise.
			progressDialog = new ProgressDialog(ActivityIPAddressInfo.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		protected String doInBackground(String... args) {
			HttpURLConnection connection = null;
			BufferedReader reader = null;

			try {
				String line;
				URL url = new URL(args[0]);
				connection = (HttpURLConnection) url.openConnection();
				connection.connect();

				// getInputStream throws IOException on HTTP error responses and network failures,
				// which ends in the null return below.
				InputStream stream = connection.getInputStream();

				reader = new BufferedReader(new InputStreamReader(stream));

				StringBuffer buffer = new StringBuffer();

				while ((line = reader.readLine()) != null) {

					// readLine drops line endings, so a newline is added back after each line; the
					// JSON parser ignores this whitespace.
					buffer.append(line + "\n");
					Log.d("Response: ", "> " + line);

				}

				return buffer.toString();

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Cleanup runs after both the successful return and the caught exceptions.
				if (connection != null) {
					connection.disconnect();
				}
				try {
					if (reader != null) {
						reader.close();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}

			// Reached only when an exception was caught; onPostExecute treats null the same as an
			// empty body.
			return null;

		}

		protected void onPostExecute(String result) {
			ipResponse = result;

			// TextUtils.isEmpty covers both null from a failed download and an empty body.
			if (!TextUtils.isEmpty(ipResponse)) {
				new ParseIpInfoTask().execute();
			} else {
				Toast.makeText(ActivityIPAddressInfo.this, "can not load ip", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				// Finishing here means ParseIpInfoTask never runs for a missing response.
				finish();
			}
			super.onPostExecute(result);

		}

	}

	@SuppressLint("StaticFieldLeak")
	private class ParseIpInfoTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			if (ipResponse != null) {
				try {
					// A missing key makes getString throw JSONException, so either all eight
					// values are stored or nothing is added.
					JSONObject jsonObject = new JSONObject(ipResponse);
					ipInfoList.add(new IpInfo(jsonObject.getString("country"), jsonObject.getString("countryCode"),
							jsonObject.getString("query"), jsonObject.getString("regionName"),
							jsonObject.getString("lat"), jsonObject.getString("lon"),
							jsonObject.getString("timezone"), jsonObject.getString("zip")));

				} catch (final JSONException e) {

					// Toasts must be shown from the main thread, while doInBackground runs on a
					// worker thread.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(), "Json parsing error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
					});
				}
			} else {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "can not load json", Toast.LENGTH_LONG).show();
					}
				});
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// An empty list means parsing failed and an error toast was already posted, so the
			// screen closes.
			if (ipInfoList.size() > 0) {

				zipCodeView.setText(ipInfoList.get(0).zipCode);

				cityNameView.setText(ipInfoList.get(0).cityName);
				timezoneView.setText(ipInfoList.get(0).timezone);
				ipAddressView.setText(ipInfoList.get(0).ipAddress);
				countryNameView.setText(ipInfoList.get(0).countryName);
				countryCodeView.setText(ipInfoList.get(0).countryCode);
				// Only latitude and longitude get a label prefix, e.g. "Latitude : 12.5".
				latitudeView.setText(String.format("Latitude : %s", ipInfoList.get(0).latitude));
				longitudeView.setText(String.format("Longitude : %s", ipInfoList.get(0).longitude));
			} else {
				finish();
			}
		}
	}
}
