/*
 * Shows a list of online fancy-font styles and downloads one when its row is tapped. onCreate
 * binds the views, creates the empty list and its adapter, and starts Get_FAncyFont, which posts
 * the app version to the font-list URL and fills that list from the JSON reply. Rows whose text
 * file already exists on disk start as downloaded. onItemClick downloads a row that is not yet
 * offline in the background: it writes the file to disk and decodes each line's backslash escapes
 * into a 54-slot array. On success the UI thread adds a preview name and that array to the
 * FancyFont lists, saves both through PreferenceManager and marks the row offline.
 */
package com.gardevex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.balysv.materialripple.MaterialRippleLayout;
import com.example.base_module.PreferenceManager;
import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.raltanor.colorful.keyboard.R;
import com.gardevex.adapter.OnlineFancyFontAdapter;
import com.gardevex.model.FancyFont;
import com.gardevex.model.FancyFontModel;
import com.gardevex.staticdata.FirebaseConfig;
import com.gardevex.staticdata.PathData;
import com.gardevex.staticdata.URLData;
import com.gardevex.utility.ObjectSerializer;
import com.gardevex.view.DonutProgress;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("All")
public class FancyFontDownloadActivity extends com.yalantis.ucrop.BaseActivity {
	TextView statusView;
	public ListView lv;
	public MaterialRippleLayout fancy_ripple_lay;
	public ArrayList<FancyFontModel> list;
	public OnlineFancyFontAdapter onlineFancyFontAdapter;
	/**
	 * Points at the most recently created instance; each onCreate overwrites it.
	 */
	public static FancyFontDownloadActivity fancyFontDownloadActivity;
	/**
	 * Folder that holds the downloaded text files; each download's background work reassigns it.
	 */
	private File file;
	public final String TAG = "FancyFontDownloadActivity++++";
	/**
	 * Preview names taken by list position when a download succeeds; a row at or past this
	 * array's length (23) adds its font's name instead.
	 */
	public static String[] fancyfontarrsss= {"\u04aa\u042f\u0414\u046f\u04b0\u04b0 \u0492\u04e9\u048bt.",
			"j\u0446ll\u0457\u0451\u0438 f\u043e\u0438\u0442.", "\u10e5\u10aei\u10d4\u10c4f\u10e2\u10b6\u10a0.",
			"t\u03c3\u03c3\u03b7 \u0192\u03c3\u03b7t.",
			"\ud83c\udde7 \ud83c\uddee \ud83c\uddec \ud83c\uddeb \ud83c\uddf4 \ud83c\uddf3 \ud83c\uddf9.",
			"\u2669\u1e73\u2135! \u1e1f\u273a\u2135\u0442.", "\u2128\u03b5\u044f\u00f8 \u1e1f\u00f8\u03b7\u22a5.",
			"\u054f\u03f2\u027e\u0251\u0539 \u0192\u0585\u0572\u0535.",
			"\u03c2\u042f\u2211\u2206\u3115\u311a\uff93\u25ca\u0438\u026c.",
			"d\u0308o\u0308t\u0308t\u0308e\u0308d\u0308 f\u0308o\u0308n\u0308t\u0308.",
			"b\u0305\u0332a\u0305\u0332r\u0305\u0332s\u0305\u0332 f\u0305\u0332o\u0305\u0332n\u0305\u0332t\u0305\u0332.",
			"\u029f\u0131\u1e6d\u1e6d\u029f\u0454 \u0262\u044f\u0467\u1e45\u0500 \u0493\u020f\u1e45\u1e6d.",
			"m\u032bu\u032bs\u032bt\u032ba\u032bc\u032bh\u032be\u032b f\u032bo\u032bn\u032bt\u032b.",
			"p\u0303\u0330s\u0303\u0330k\u0303\u0330i\u0303\u0330  f\u0303\u0330o\u0303\u0330n\u0303\u0330t\u0303\u0330.",
			"|b\u0305\u0332||o\u0305\u0332||x\u0305\u0332||e\u0305\u0332||d\u0305\u0332| |f\u0305\u0332||o\u0305\u0332||n\u0305\u0332||t\u0305\u0332|.",
			"w\u0302\u032co\u0302\u032co\u0302\u032cp\u0302\u032cp\u0302\u032cp\u0302\u032c f\u0302\u032co\u0302\u032cn\u0302\u032ct\u0302\u032c.",
			"s\u031et\u031ea\u031en\u031ed\u031ey\u031e f\u031eo\u031en\u031et\u031e.",
			"c\u033d\u0353r\u033d\u0353o\u033d\u0353s\u033d\u0353s\u033d\u0353e\u033d\u0353d\u033d\u0353 f\u033d\u0353o\u033d\u0353n\u033d\u0353t\u033d\u0353.",
			"p\u0306o\u0306\u032fp\u0306 s\u0306\u032ft\u0306\u032fa\u0306\u032fn\u0306\u032fd\u0306\u032f f\u0306\u032fo\u0306\u032fn\u0306\u032ft\u0306\u032f.",
			"t\u03b1tt\u03c3\u03c3 \u0192\u03c3\u03b7t.", "f\u028a\u03b7\u043a\u0457\u212e\u212e f\u25ce\u03b7\u2020.",
			"\u03c9\u053b!\u2135\u043a\u1e67 \u1e1f\u273a\u2135\u0442.",
			"\u044a\u0433\ufee8\u09e8\u09e8\u10e7 \u0562\u0585\u057c\u0567."};
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keep-screen-on flag set here is cleared again in onDestroy.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_fancy_font_download);

		fancyFontDownloadActivity = this;
		findViewByIdAll();
		initValue();
		setAllClick();
		hideView();
		getAllData();
	}

	private void getAllData() {
		// The list view gets an adapter over the still-empty list at once; Get_FAncyFont runs
		// asynchronously and installs a new adapter once the JSON reply has filled the list.
		onlineFancyFontAdapter = new OnlineFancyFontAdapter(this, list);
		lv.setAdapter(onlineFancyFontAdapter);
		try {
			new Get_FAncyFont().execute(URLData.FANCY_FONT);
			onlineFancyFontAdapter.notifyDataSetChanged();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	private void initValue() {
		list = new ArrayList<>();
	}

	private void hideView() {
		// Navigation hiding is switched by a remote-config boolean, so it can change without a new
		// build.
		if (FirebaseConfig.remoteConfig.getBoolean("hide_navigation_view_enabled")) {
			hidenavView();
		}
	}
	private void hidenavView() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
	/**
	 * Time of the last accepted back-button click, in elapsedRealtime milliseconds.
	 */
	private long lastTimeClicked = 0;

	private void setAllClick() {
		fancy_ripple_lay.setOnClickListener(view -> {
			// Clicks less than 700 ms after the last accepted one are dropped. For example, with
			// lastTimeClicked at 10000, a click at 10500 is ignored and one at 10800 finishes the
			// activity.
			if (SystemClock.elapsedRealtime() - lastTimeClicked < 700)
				return;
			lastTimeClicked = SystemClock.elapsedRealtime();
			finish();
		});
	}

	private void findViewByIdAll() {
		lv = findViewById(R.id.listView1);
		statusView = findViewById(R.id.textView2);
		fancy_ripple_lay = findViewById(R.id.fancy_ripple_lay);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Turns backslash escapes in one line into real characters: a four-hex-digit unicode escape
	 * becomes a single char, and t, r, n, f become tab, carriage return, newline and form feed.
	 * For example, backslash-u followed by 00e9 gives value 0, 0, 14, then 14*16+9 = 233.
	 */
	private static String decodeUnicode(String theString) {
		char aChar;
		int len = theString.length();
		StringBuilder outBuffer = new StringBuilder(len);
		for (int x = 0; x < len;) {
			aChar = theString.charAt(x++);
			if (aChar == '\\') {
				// A backslash as the last character, or a unicode escape with fewer than four
				// characters left, makes charAt throw StringIndexOutOfBoundsException.
				aChar = theString.charAt(x++);
				if (aChar == 'u') {
					// Read the xxxx
					int value = 0;
					for (int i = 0; i < 4; i++) {
						aChar = theString.charAt(x++);
						switch (aChar) {
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							// Each hex digit shifts the running value left by four bits and adds
							// the digit's value, so four digits give a number from 0 to 0xFFFF.
							value = (value << 4) + aChar - '0';
							break;
						case 'a':
						case 'b':
						case 'c':
						case 'd':
						case 'e':
						case 'f':
							value = (value << 4) + 10 + aChar - 'a';
							break;
						case 'A':
						case 'B':
						case 'C':
						case 'D':
						case 'E':
						case 'F':
							value = (value << 4) + 10 + aChar - 'A';
							break;
						default:
							// Any non-hex character inside the four digits aborts the whole line.
							throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
						}

					}
					outBuffer.append((char) value);

				} else {
					// Any other character after a backslash is kept as it is, so two backslashes
					// give one.
					if (aChar == 't')
						aChar = '\t';
					else if (aChar == 'r')
						aChar = '\r';
					else if (aChar == 'n')
						aChar = '\n';
					else if (aChar == 'f')
						aChar = '\f';
					outBuffer.append(aChar);

				}
			} else
				outBuffer.append(aChar);

		}
		return outBuffer.toString();
	}

	@SuppressWarnings("resource")
	@SuppressLint("WrongConstant")
	public void onItemClick(final int position) {
		// mkdir makes only the last path level, so the base folder is made here before
		// doInBackground makes the Fancy_Font folder inside it.
		File exceptionCatcher = new File(PathData.file_path);
		if(!exceptionCatcher.exists()){
			exceptionCatcher.mkdir();
		}
		final FancyFontModel fancyFontModel = list.get(position);
		// Rows already offline only show a toast; no download starts.
		if (!fancyFontModel.isOffline) {

			new AsyncTask<Integer, Integer, Boolean>() {
				Dialog progressDialog;
				DonutProgress progressBar;
				String[] decodedLines;

				@Override
				protected void onPostExecute(Boolean result) {
					try {
						if (progressDialog != null) {
							if (progressDialog.isShowing())
								progressDialog.dismiss();
						}
					} catch (Exception e) {
						Log.w(TAG, "Exceptions---" + e.getMessage());
					}
					if (result) {
						// the styles saved before, so the keyboard keeps them beside this one
						FancyFont.readSaved(getSharedPreferences("THEME_PREFS", MODE_PRIVATE));
						// The new name goes in just before the current last entry, so that entry
						// stays last. The name comes from fancyfontarrsss by row position, or from
						// the row's fileName past the array's end.
						FancyFont.FancyFontList.add(FancyFont.FancyFontList.size() - 1, position < fancyfontarrsss.length ? fancyfontarrsss[position] : fancyFontModel.fileName);
						FancyFont.stringarr.add(decodedLines);
						// With the row marked offline, a second tap on it only shows the toast.
						list.get(position).isOffline = true;
						try {
							// stringarr is stored serialized, and FancyFontList as a JSON array
							// string. An IOException is only logged, while the lists in memory
							// keep the new entry.
							PreferenceManager.saveData(FancyFontDownloadActivity.this, "FancyList",
									ObjectSerializer.serialize(FancyFont.stringarr));
							JSONArray jsonArray = new JSONArray(FancyFont.FancyFontList);
							String jsonString = jsonArray.toString();
							PreferenceManager.saveData(FancyFontDownloadActivity.this, "FancyFontList",
									jsonString);

						} catch (IOException e) {
							Log.w(TAG, "Exceptions---" + e.getMessage());
						}
						onlineFancyFontAdapter.notifyDataSetChanged();
					}
					super.onPostExecute(result);
				}

				@Override
				protected void onProgressUpdate(Integer... values) {
					// Runs on the UI thread with the percentage passed to publishProgress.
					progressBar.setProgress(values[0]);
					super.onProgressUpdate(values);
				}

				@Override
				protected Boolean doInBackground(Integer... pos) {
					
					InputStream input = null;
					OutputStream output = null;
					HttpURLConnection connection = null;

					// all the fancy fonts txt files are stored here.
					file = new File(PathData.file_path + "Fancy_Font");
					if (!file.exists()) {
						file.mkdir();
					}

					try {
						URL url = new URL(fancyFontModel.getFont_file());
						Log.w(TAG, "fancy_font_url=" + url);

						connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
						// Asks for an uncompressed body so that getContentLength matches the bytes
						// actually read, which the percentage depends on.
						connection.setRequestProperty("Accept-Encoding", "identity");
						connection.connect();

						// Expecting HTTP OK from the server
						if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
							// Any status other than 200 ends the task with false; the finally
							// block still disconnects.
							return false;
						}

						// Used to report the download progress
						int fileLength = connection.getContentLength();

						// Download the file
						input = connection.getInputStream();
						// The file is overwritten, not appended to, and is named by the row's
						// fileName.
						output = new FileOutputStream(file + "/" + fancyFontModel.fileName + ".txt", false);
						byte data[] = new byte[4096];
						// A second copy in memory lets the lines be decoded without rereading the
						// file.
						ByteArrayOutputStream downloaded = new ByteArrayOutputStream();
						long total = 0;
						int count,j = 0;
						while ((count = input.read(data)) != -1) {
							// stop if the task was cancelled
							if (isCancelled()) {
								Log.w(TAG, "Cancelled");
								input.close();
								return false;
							}
							// For a 8192-byte body, the first 4096-byte read gives 4096*100/8192 =
							// 50 percent. The long total keeps the product from overflowing, and
							// an unknown length (-1) publishes nothing.
							total += count;
							// publishing the progress....
							if (fileLength > 0) // only if total length is known
								publishProgress((int) (total * 100 / fileLength));

							output.write(data, 0, count);
							downloaded.write(data, 0, count);
						}

						// The whole download is split into lines and decoded into decodedLines,
						// so every line of the download takes the next slot.
						ByteArrayInputStream inputStream = new ByteArrayInputStream(downloaded.toByteArray());
						BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
						String line = "";

						// decodedLines has 54 slots from onPreExecute. A 55th line throws
						// ArrayIndexOutOfBoundsException, which the catch below turns into false.
						while ((line = reader.readLine()) != null) {
							String encodeLine = decodeUnicode(line);
							decodedLines[j] = encodeLine;
							j++;
						}
					} catch (Exception e) {
						Log.w(TAG, "Exceptions---" + e.getMessage());
						return false;
					} finally {
						// A return in finally overrides the try's result, so a failed close
						// reports false even after a full download.
						try {
							if (input != null)
								input.close();
						} catch (IOException ignored) {
							return false;
						}
						try {
							if (output != null)
								output.close();
						} catch (IOException ignored) {
							return false;
						}

						if (connection != null)
							connection.disconnect();    
					}
					return true;
				}

				@Override
				protected void onPreExecute() {

					// The line array is made on the UI thread before doInBackground fills it.
					// onPostExecute then adds this same array to FancyFont.stringarr.
					decodedLines = new String[54];
					progressDialog = new Dialog(FancyFontDownloadActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
					// The dialog can't be dismissed by the user; only onPostExecute closes it.
					progressDialog.setCancelable(false);
					View view = getLayoutInflater().inflate(R.layout.dialog_dictionary_downloading_, null);
					progressBar = view.findViewById(R.id.donut_prog);
					progressDialog.setContentView(view);
					progressDialog.show();
					super.onPreExecute();
				}

			}.execute(position);
		} else {
			Toast.makeText(getApplicationContext(), "This Fancy Font already Downloaded!", Toast.LENGTH_LONG).show();
		}

	}
	
	@SuppressWarnings("unused")
	private class Get_FAncyFont extends AsyncTask<String, String, String> {
		@Override
		protected String doInBackground(String... url) {
			String line = null;
			// Both the connect and read timeouts are 5 seconds.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost post = new HttpPost(url[0]);
			
			HttpParams httpParameters = httpClient.getParams();

			HttpConnectionParams.setSoTimeout(httpParameters,5 * 1000);
			HttpConnectionParams.setConnectionTimeout(httpParameters,5 * 1000);

			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			// Concatenating with an empty string turns a missing stored version into the text
			// "null".
			nameValuePairs.add(new BasicNameValuePair("version", PreferenceManager.getStringData(FancyFontDownloadActivity.this, "app_version_code") + ""));
			
			try {
				post.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse response = FirebasePerfHttpClient.execute(httpClient,post);
				HttpEntity entity = response.getEntity();
				
				if (entity != null) {
					line = EntityUtils.toString(entity).trim();
				}
			} catch (IOException e) {

			}
			// The result stays null after an IOException or when the response has no entity.
			return line;
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// On a null result the status view stays visible, because it is hidden only inside
			// this branch.
			if (result != null) {
				// matches compares the whole trimmed body as a regular expression. A body equal to
				// the server-error page text skips parsing but still hides the status view.
				if (!result.matches("The page cannot be displayed because an internal server error has occurred.")) {
					try {
						// Expects an object with a fancy_font_list array whose items each have
						// name and font_file strings; a missing key throws JSONException, which is
						// only printed.
						JSONObject jobj = new JSONObject(result);
						
						JSONArray jsonarr = jobj.getJSONArray("fancy_font_list");

						for (int i = 0; i < jsonarr.length(); i++) {
							JSONObject FanJOBJ = jsonarr.getJSONObject(i);

							String name = FanJOBJ.getString("name");
							String font_file = FanJOBJ.getString("font_file");
							// Server entries hold a relative file path, so the prefix is added
							// here; a row whose style is saved starts as downloaded.
							list.add(new FancyFontModel(name, URLData.URL_PREFIX + font_file, new File(PathData.file_path + "Fancy_Font/" + name + ".txt").exists()));
						}
						// The new adapter wraps the same list instance that the rows were added
						// to.
						onlineFancyFontAdapter = new OnlineFancyFontAdapter(FancyFontDownloadActivity.this, list);
						lv.setAdapter(onlineFancyFontAdapter);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				statusView.setVisibility(View.GONE);

			}
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			statusView.setVisibility(View.VISIBLE);
		}
		
	}
	

	@Override
	protected void onResume() {
        super.onResume();

	}
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
			// Clears the flag added in onCreate before the window goes away.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			super.onDestroy();
	}

}
