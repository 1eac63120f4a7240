/*
 * Collects static helpers used across the app's modules: sharing images, files and text through
 * the system chooser, converting between digit scripts, spelling numbers as words from fixed
 * tables, computing PersianDate calendar ranges, copying, saving and deleting files, small UI
 * effects, and launching support mail, store pages and the document viewer. The methods share no
 * fields and cooperate only through direct calls. For example, shareImage goes through
 * getTempDirectory and copyFile, sendSupportEmail uses getScreenSizeCategory and toPersianDigits,
 * fetchAndShowPopup passes the server reply through stripQuotes, and buildMacBasedId reads
 * getWlanMacAddress. Settings such as theme, user number and last backup time are read by key from
 * X_ModulesPh.
 */
package modules;

import TxAnalytics.TxAnalytics;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.prirevo.lib_modules.R;
import com.prirevo.lib_modules.ui.act.DocumentViewerAct;
import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.x_utils.X_Utils;

import de.cketti.mailto.EmailIntentBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;

public class PublicModules {

	/**
	 * Receives the absolute path of the temp directory; getTempDirectory calls it synchronously on
	 * the caller's thread, after the directory has been created.
	 */
	public interface TempDirectoryCallBack{
		void onDirectoryReady(String filePath);
	}

	/**
	 * Masks screenLayout with SCREENLAYOUT_SIZE_MASK and maps normal, large and xlarge to 1, 2 and
	 * 3; small and undefined sizes both yield 4.
	 */
	public static int getScreenSizeCategory(Context context){

		int normal = 1;
		int large = 2;
		int xlarge = 3;
		int other = 4;

		int screenSize = context.getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		switch (screenSize) {
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				return normal;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				return large;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				return xlarge;
			default:
				return other;
		}

	}

	public static void shareImage(Context con, String filePath){

		final Context context = con;

		// The callback runs synchronously, so the copy and the chooser both happen before
		// shareImage returns. The copy gets a name of the form shareImage_<millis>.png, so
		// repeated shares do not overwrite each other.
		getTempDirectory(direPath -> {
			StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();

			StrictMode.setVmPolicy(builder.build());
			File direct = new File(direPath);
			File fileFransfer = new File(filePath);
			File file = new File(direct,
					"shareImage_" + (new Date()).getTime() + ".png");
			try {
				copyFile(fileFransfer, file);

			} catch (IOException e) {

				e.printStackTrace();
				// A failed copy aborts the share, leaving only the stack trace.
				return;
			}
			Intent ints = new Intent(Intent.ACTION_SEND);
			ints.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			ints.setType("image/*");
			ints.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(Intent.createChooser(ints, "Share by"));
		});
	}

	public static void shareFile(Context con, String filePath){

		final Context context = con;

		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		Intent ints = new Intent(Intent.ACTION_SEND);
		ints.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + filePath));
		ints.setType("application/*");
		ints.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		context.startActivity(Intent.createChooser(ints, "Share by"));

	}

	public static void shareText(Context con, String fullMessage){

		final Context context = con;

		// The loading dialog is shown and dismissed before the chooser starts, because building
		// the intent involves no waiting.
		Dialog loading = PublicDialogs.createLoadingDialog(context);
		loading.show();

		Intent ints = new Intent(Intent.ACTION_SEND);
		ints.setType("text/plain");
		ints.putExtra(Intent.EXTRA_TEXT, fullMessage);
		ints.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

		loading.dismiss();

		context.startActivity(Intent.createChooser(ints, "Share by"));

	}

	/**
	 * Base64.DEFAULT tolerates line breaks in the input. Malformed Base64 throws
	 * IllegalArgumentException, and BitmapFactory returns null when the bytes are not a supported
	 * image.
	 */
	public static Bitmap decodeBase64Bitmap(String imageString){

		byte[] decodedString = Base64.decode(imageString.getBytes(), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

	}

	public static void setBase64Image(String imageString, ImageView imageView){

		byte[] decodedString = Base64.decode(imageString.getBytes(), Base64.DEFAULT);
		imageView.setImageBitmap(BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length));

	}

	/**
	 * Maps both ASCII digits and U+06F0 to U+06F9 onto U+0660 to U+0669, e.g. "12" plus U+06F3
	 * becomes U+0661 U+0662 U+0663. The order of the replace calls does not matter, because no
	 * target character is also a source. Null becomes an empty string, and non-digit characters
	 * pass through unchanged.
	 */
	public static String toArabicDigits(String number){

		String str = number != null ? number : "";
		str = str.replace("0", "\u0660");
		str = str.replace("\u06f0", "\u0660");
		str = str.replace("\u06f1", "\u0661");
		str = str.replace("1","\u0661");
		str = str.replace("\u06f2", "\u0662");
		str = str.replace("2","\u0662");
		str = str.replace("\u06f3", "\u0663");
		str = str.replace("3","\u0663");
		str = str.replace("\u06f4", "\u0664");
		str = str.replace("4","\u0664");
		str = str.replace("\u06f5", "\u0665");
		str = str.replace("5","\u0665");
		str = str.replace("\u06f6", "\u0666");
		str = str.replace("6","\u0666");
		str = str.replace("\u06f7", "\u0667");
		str = str.replace("7","\u0667");
		str = str.replace("\u06f8", "\u0668");
		str = str.replace("8","\u0668");
		str = str.replace("\u06f9", "\u0669");
		str = str.replace("9","\u0669");

		return str;
	}

	/**
	 * Only U+06F0 to U+06F9 are converted to ASCII; the U+0660 to U+0669 digits produced by
	 * toArabicDigits are left as they are. A null input yields an empty string.
	 */
	public static String toEnglishDigits(String number){

		String str = number != null ? number : "";

		str = str.replace("\u06f0", "0");
		str = str.replace("\u06f1", "1");
		str = str.replace("\u06f2", "2");
		str = str.replace("\u06f3", "3");
		str = str.replace("\u06f4", "4");
		str = str.replace("\u06f5", "5");
		str = str.replace("\u06f6", "6");
		str = str.replace("\u06f7", "7");
		str = str.replace("\u06f8", "8");
		str = str.replace("\u06f9", "9");

		return str;
	}

	/**
	 * Works in the direction opposite to toEnglishDigits: each ASCII digit becomes its U+06F0 to
	 * U+06F9 counterpart, e.g. "305" turns into three U+06Fx characters. Null yields an empty
	 * string.
	 */
	public static String toPersianDigits(String number){

		String str = number != null ? number : "";

		str = str.replace("0", "\u06f0");
		str = str.replace("1","\u06f1");
		str = str.replace("2","\u06f2");
		str = str.replace("3","\u06f3");
		str = str.replace("4","\u06f4");
		str = str.replace("5","\u06f5");
		str = str.replace("6","\u06f6");
		str = str.replace("7","\u06f7");
		str = str.replace("8","\u06f8");
		str = str.replace("9","\u06f9");

		return str;
	}

	/**
	 * Spells num recursively from the word tables below. RecurseLevel is 0 on the outermost call.
	 * A call with a level above 0 first emits the joining word and lowers its level, so the joiner
	 * appears between parts but never at the front. Zero is spelled only at level 0, so a zero
	 * remainder, such as the 00 in 500, adds nothing.
	 */
	public static String toPersianWords(long num, int RecurseLevel){

		String output = "";

		// Negative values get a prefix word, and their magnitude is spelled at the same level.
		if(num<0){
			return "\u0645\u0646\u0641\u06cc "+toPersianWords(-num, RecurseLevel);
		}

		if(num==0){
			if(RecurseLevel==0){
				return "\u0635\u0641\u0631";
			}else{
				return "";
			}
		}

		// Each table is indexed from its smallest value: Numbers[0] is 1, Tens[0] is 20,
		// Hundreds[0] is 100 and NumbersInTen[0] is 10. This is why the branches below subtract 1,
		// 2 or 10.
		String[] Numbers ={"\u06cc\u06a9","\u062f\u0648","\u0633\u0647","\u0686\u0647\u0627\u0631","\u067e\u0646\u062c","\u0634\u0634","\u0647\u0641\u062a","\u0647\u0634\u062a","\u0646\u0647"};
		String[] Tens ={"\u0628\u06cc\u0633\u062a","\u0633\u06cc","\u0686\u0647\u0644","\u067e\u0646\u062c\u0627\u0647","\u0634\u0635\u062a","\u0647\u0641\u062a\u0627\u062f","\u0647\u0634\u062a\u0627\u062f","\u0646\u0648\u062f"};
		String[] Hundreds ={"\u06cc\u06a9\u0635\u062f", "\u062f\u0648\u06cc\u0633\u062a","\u0633\u06cc\u0635\u062f","\u0686\u0647\u0627\u0631\u0635\u062f","\u067e\u0627\u0646\u0635\u062f","\u0634\u0634\u0635\u062f","\u0647\u0641\u062a\u0635\u062f","\u0647\u0634\u062a\u0635\u062f","\u0646\u0647\u0635\u062f"};
		String[] NumbersInTen ={"\u062f\u0647", "\u06cc\u0627\u0632\u062f\u0647", "\u062f\u0648\u0627\u0632\u062f\u0647", "\u0633\u06cc\u0632\u062f\u0647", "\u0686\u0647\u0627\u0631\u062f\u0647", "\u067e\u0627\u0646\u0632\u062f\u0647", "\u0634\u0627\u0646\u0632\u062f\u0647", "\u0647\u0641\u062f\u0647", "\u0647\u062c\u062f\u0647" , "\u0646\u0648\u0632\u062f\u0647"};

		if(RecurseLevel>0){
			output += " \u0648 ";
			RecurseLevel--;
		}

		// Example 25: Tens[25/10-2] = Tens[0], then toPersianWords(5, 1) adds the joiner and
		// Numbers[4]. Example 2500: toPersianWords(2, 0), the thousands word, then
		// toPersianWords(500, 1), which gives the joiner, Hundreds[4] and an empty zero remainder.
		// Values of 10^15 or more match no branch and return only the joiner, if any.
		if(num<10){
			output+=Numbers[(int) (num-1)];
		}else if(num<20){
			output += NumbersInTen[(int)(num-10)];
		}else if(num<100){
			output +=Tens[(int)(num/10-2)]+toPersianWords(num%10, ++RecurseLevel);
		}else if(num<1000){
			output +=Hundreds[(int)(num/100-1)]+toPersianWords(num%100, ++RecurseLevel);
		}else if(num<1000000){
			// The higher group reuses the current level, so at the top it gets no joiner of its
			// own; the remainder is spelled one level down and is therefore joined.
			output +=toPersianWords(num/1000, RecurseLevel)+" \u0647\u0632\u0627\u0631 "+toPersianWords(num%1000, ++RecurseLevel);
		}else if(num<1000000000){
			output +=toPersianWords(num/1000000, RecurseLevel)+" \u0645\u06cc\u0644\u06cc\u0648\u0646 "+toPersianWords(num%1000000, ++RecurseLevel);
		}else if(num<1000000000000L){
			output +=toPersianWords(num/1000000000, RecurseLevel)+" \u0645\u06cc\u0644\u06cc\u0627\u0631\u062f "+toPersianWords(num%1000000000, ++RecurseLevel);
		}else if(num<1000000000000000L){
			output +=toPersianWords(num/1000000000000L, RecurseLevel)+" \u062a\u0631\u06cc\u0644\u06cc\u0627\u0631\u062f "+toPersianWords(num%1000000000000L, ++RecurseLevel);
		}
		return output;
	}

	/**
	 * Asks TxAnalytics.checkVersion for a popup and shows it from the response callback. A
	 * failure, an unknown popup_type or an empty welcome_msg shows nothing. The context must be an
	 * Activity, since the dialogs are posted through runOnUiThread on a cast context.
	 */
	public static void fetchAndShowPopup(Context con, String appId, String storeCode, String versionName,
										 String keyPrefix, String  baseUrl) {

		final Context context = con;

		try {

			TxAnalytics.checkVersion(appId, storeCode, versionName, keyPrefix, baseUrl, new Callback() {
				@Override
				public void onFailure(Request request, IOException e) {

				}

				@Override
				public void onResponse(Response response) throws IOException {

					// The body is read once as a string. stripQuotes then unwraps a JSON object
					// that may arrive encoded as a quoted string with escaped quotes.
					String responseStr = response.body().string();

					Log.i("responseStr", responseStr);

					try {

						JSONObject jsonObject = new JSONObject(stripQuotes(responseStr));

						// getString throws JSONException for a missing key. A missing popup_type
						// is caught by the outer catch, while a missing welcome_msg or
						// download_link read inside a lambda is caught there on the UI thread.
						switch (jsonObject.getString("popup_type")){

							case "message":

								if(!jsonObject.has("welcome_msg") || jsonObject.getString("welcome_msg").trim().equals(""))
									break;

								((Activity)context).runOnUiThread(() -> {

									try {

										// Server Message Dialog
										Dialog msgDia = PublicDialogs.createServerMessageDialog(context, "\u067e\u06cc\u0627\u0645",
												jsonObject.getString("welcome_msg"), Boolean.parseBoolean(X_ModulesPh.Companion.getString("DARK_THEME")));
										msgDia.show();

									} catch (Exception e) {
										e.printStackTrace();
									}

								});

								break;

							case "update":

								if(!jsonObject.has("welcome_msg") || jsonObject.getString("welcome_msg").trim().equals(""))
									break;

								((Activity)context).runOnUiThread(() -> {

									try {

										// The dark-theme setting is stored as a string and parsed
										// with Boolean.parseBoolean, so anything other than "true"
										// in any letter case gives false.
										Dialog upDia = PublicDialogs.createUpdateDialog(context, storeCode,
												"\u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc", jsonObject.getString("welcome_msg"),
												jsonObject.getString("download_link"), Boolean.parseBoolean(X_ModulesPh.Companion.getString("DARK_THEME")));
										upDia.show();

									} catch (Exception e) {
										e.printStackTrace();
									}

								});

								break;
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			});

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * GET_ACTIVITIES only requests extra data; whether the package is present is decided by
	 * whether getPackageInfo throws NameNotFoundException.
	 */
	public static boolean isPackageInstalled(Context con, String packageName) {

		final Context context = con;

		PackageManager pm = context.getPackageManager();
		try {
			pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Uses decimal units of 1000. Example 1,500,000: log(1.5e6)/log(1000) is about 2.06, so exp is
	 * 2, the prefix is "kMGTPE".charAt(1) = M, and the result is "1.5 MB". Sizes below 1000 keep
	 * the raw double, e.g. 999 gives "999.0 B". %.1f follows the default locale, so the decimal
	 * separator can differ.
	 */
	public static String formatFileSize(double size){

		double unit = 1000;

		if (size < unit) return size + " B";
		int exp = (int) (Math.log(size) / Math.log(unit));
		String pre = ("kMGTPE").charAt(exp-1) + "";
		return String.format("%.1f %sB", size / Math.pow(unit, exp), pre);

	}

	/**
	 * Shrinks the view from its measured height towards 0, then marks it GONE on the final frame.
	 * The view must already be measured; an initialHeight of 0 gives a zero duration.
	 */
	public static void collapseView(final View view) {

		final int initialHeight = view.getMeasuredHeight();

		Animation anim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {

				// Setting GONE on the last frame removes the view from layout entirely, rather
				// than leaving a zero-height view in place.
				if (interpolatedTime == 1) {
					view.setVisibility(View.GONE);
				} else {
					view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		// The duration is one millisecond per dp of height, e.g. 300 px at density 2.0 is 150 dp
		// and collapses in 150 ms.
		int duration = (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density);
		anim.setDuration(duration);
		view.startAnimation(anim);

	}

	/**
	 * Builds a support email containing the phone number in toPersianDigits form and a device
	 * report, and attaches a copy of the named database when dbName is non-empty. number and
	 * dbName must not be null, since equals is called on both.
	 */
	public static void sendSupportEmail(Context con, String subject, String number,
										String version, String appVersion,
										String appStore, String dbName){

		final Context context = con;

		String screenSize = "";

		// Category 4 (small or undefined) falls into the default branch and is reported as Normal.
		switch (getScreenSizeCategory(context)){
			case 2:
				screenSize = "Large";
				break;
			case 3:
				screenSize = "XLarge";
				break;
			default:
				screenSize = "Normal";
				break;
		}

		String phoneNumber = number.equals("") ? "" : number;

		EmailIntentBuilder emailBuilder = EmailIntentBuilder.from(context);

		emailBuilder.to("support@mail.example");
		emailBuilder.subject(context.getResources().getString(R.string.support_message) + " " + subject);
		emailBuilder.body(context.getResources().getString(R.string.support_message_your_phone_number) + " " + toPersianDigits(phoneNumber)
				+ "\n" + context.getResources().getString(R.string.support_message_your_message)
				+ "\n\n\n\n\n\n" + "appVersion: " + appVersion + "(" + version + ")" + "\n"
				+ "store: " + appStore + "\n"
				+ "deviceOS: Android" + "\n"
				+ "deviceModel: " + Build.MANUFACTURER + " " + Build.MODEL + "\n"
				+ "androidVersion: " + Build.VERSION.SDK_INT + "\n"
				+ "screenSize: " + screenSize + "\n");

		Intent emailIntent = emailBuilder.build();

		// The live database file is not attached directly. It is first copied into
		// cache/temp_database and exposed through a FileProvider, which must be declared with the
		// authority <package>.fileprovider and cover that cache path, or getUriForFile throws.
		if(!dbName.equals("")){
			File src = context.getDatabasePath(dbName);
			File dst = null;
			try{
				// The copy stays in the app's own cache; the mail app reads it through the FileProvider.
				File sd = new File(context.getCacheDir(), "temp_database");

				//create destination directory and file
				if (!sd.exists())
					sd.mkdirs();

				dst = new File(sd.getAbsolutePath(), dbName);
				if (!dst.exists())
					dst.createNewFile();

				//copy the database to destination path
				copyFile(src, dst);
				Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", dst);
				emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
				// ClipData carries the URI alongside EXTRA_STREAM so that the read grant flag
				// applies to it when the mail app is launched. A failure during the copy or the
				// URI lookup is logged under copy_DB.
				emailIntent.setClipData(ClipData.newRawUri("", uri));
				emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}catch (Exception e){
				Log.e("copy_DB", e.getMessage());
			}
		}

		context.startActivity(emailIntent);

	}

	/**
	 * Writes the bitmap, compressed in the given format, to appPath/fileName, replacing any
	 * existing content. The File is returned even when writing failed, so callers must check the
	 * result themselves.
	 */
	public static File saveBitmap(Bitmap bitmap, String appPath, String fileName, Bitmap.CompressFormat format){

		File file = new File(appPath, fileName);

		try {

			file.createNewFile();
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			bitmap.compress(format, 0 /*ignored for PNG*/, bos);
			byte[] bitmapdata = bos.toByteArray();

			// The stream is closed in finally so a failed write does not leak the descriptor; the
			// IOException still reaches the outer catch.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(bitmapdata);
				fos.flush();
			} finally {
				fos.close();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		return file;

	}

	/**
	 * Returns null when the file is missing or is not a decodable image.
	 */
	public static Bitmap loadBitmapFile(String filePath){

		return BitmapFactory.decodeFile(filePath);

	}

	/**
	 * Delegates to X_Utils; shareImage and sendSupportEmail both copy through here.
	 */
	public static void copyFile(File src, File dst) throws IOException
	{
		X_Utils.Companion.copyFile(src, dst);
	}

	/**
	 * Inflates the custom toast layout and sets its background according to isSuccess. The context
	 * must be an Activity, because its inflater and findViewById are used through a cast.
	 */
	public static void showCustomToast(Context con, String text, boolean isSuccess){

		final Context context = con;

		LayoutInflater inflater = ((Activity)context).getLayoutInflater();
		View toastLayout = inflater.inflate(R.layout.custom_toast, (ViewGroup) ((Activity)context).findViewById(R.id.custom_toast_layout_root));

		ConstraintLayout customToastLayout = toastLayout.findViewById(R.id.custom_toast_layout_root);

		if (isSuccess)
			customToastLayout.setBackgroundResource(R.drawable.sh_toast_success);
		else
			customToastLayout.setBackgroundResource(R.drawable.sh_toast_error);

		TextView toastDescription = toastLayout.findViewById(R.id.custom_toast_description);
		toastDescription.setText(text);

		Toast toast = new Toast(context);
		// Anchored at the bottom of the screen with a vertical offset of 25 pixels.
		toast.setGravity(Gravity.BOTTOM, 0, 25);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastLayout);
		toast.show();

	}

	/**
	 * Deletes every entry inside the cache directory but keeps the directory itself. It stops at
	 * the first entry that cannot be deleted, so some entries may already be gone when false is
	 * returned. Any exception, including one from a null listing, also yields false.
	 */
	public static boolean clearCacheDirectory(Context context) {
		try {
			File dir = context.getCacheDir();
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Children are removed depth-first before their parent, because File.delete only removes empty
	 * directories. Null, or a path that is neither a file nor a directory (such as one that does
	 * not exist), returns false.
	 */
	public static boolean deleteRecursively(File dir) {
		if (dir!= null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
			return dir.delete();
		} else if(dir!= null && dir.isFile()) {
			return dir.delete();
		} else {
			return false;
		}
	}

	/**
	 * Passes the four values under DocumentViewerAct's extra keys; that activity decides what type
	 * means.
	 */
	public static void openDocumentViewer(Context con, int type, String filePath,
										  String title, String appName){

		final Context context = con;

		Intent intent;

		intent = new Intent(context, DocumentViewerAct.class);

		intent.putExtra(DocumentViewerAct.typeExtraKey, type);
		intent.putExtra(DocumentViewerAct.filePathExtraKey, filePath);
		intent.putExtra(DocumentViewerAct.titleTextExtraKey, title);
		intent.putExtra(DocumentViewerAct.appNameExtraKey, appName);

		context.startActivity(intent);

	}

	/**
	 * BACKUP_LAST_TIME must hold a numeric string, since Long.parseLong throws otherwise. A value
	 * of 0 or below leaves backupDate empty.
	 */
	public static void logUserAnalytics(Context con, String appSource, String appRef, boolean purchased){

		final Context context = con;

		final String ENGLISH = "en";

		String backupDate = "";
		long lastBackupTime = Long.parseLong(X_ModulesPh.Companion.getString("BACKUP_LAST_TIME"));

		if(lastBackupTime > 0L){
			final Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(lastBackupTime);
			// The English locale keeps the formatted yyyy.MM.dd date in ASCII digits, whatever the
			// device language.
			backupDate = new SimpleDateFormat("yyyy.MM.dd",
					new Locale(ENGLISH)).format(cal.getTimeInMillis());

		}

		// Firebase user property
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

		// The same TX_USER_NUMBER setting is sent as the user id, as the x_username property and
		// as a Crashlytics key, so all three identify the user the same way. purchased is sent as
		// "1" or "0", since user properties are strings.
		mFirebaseAnalytics.setUserId(X_ModulesPh.Companion.getString("TX_USER_NUMBER"));
		mFirebaseAnalytics.setUserProperty("x_appsource", appSource);
		mFirebaseAnalytics.setUserProperty("x_install_referrer", appRef);
		mFirebaseAnalytics.setUserProperty("x_purchased", purchased ? "1" : "0");
		mFirebaseAnalytics.setUserProperty("x_backupdate", backupDate);
		mFirebaseAnalytics.setUserProperty("x_username", X_ModulesPh.Companion.getString("TX_USER_NUMBER"));

		Crashlytics.setString("x_username", X_ModulesPh.Companion.getString("TX_USER_NUMBER"));

	}

	/**
	 * replaceAll interprets $ and backslash in its replacement argument, so accessType, appName
	 * and accessPurpose must not contain them if they are to be copied literally.
	 */
	public static String buildPermissionDeniedMessage(Context con, String accessType, String appName, String accessPurpose){

		final Context context = con;

		return context.getResources().getString(R.string.always_deny_desc)
				.replaceAll("PERMISSION_NAME", accessType)
				.replaceAll("APP_NAME", appName).replaceAll("FEATURE", accessPurpose);

	}

	/**
	 * Returns the current day as epoch milliseconds, with 00:00:00 in index 0 and 23:59:59 in
	 * index 1.
	 */
	public static long[] getTodayTimeRange(){

		long[] range = new long[2];

		final PersianDate c = new PersianDate();

		c.setHour(0);
		c.setMinute(0);
		c.setSecond(0);
		range[0] = c.getTime();

		c.setHour(23);
		c.setMinute(59);
		c.setSecond(59);
		range[1] = c.getTime();

		return range;

	}

	/**
	 * Returns the start of the Persian month that lies monthOffset months from the month of
	 * timeInMilli, and the start of the month after it. The year carry uses floor division and the
	 * month index a double modulo, so negative offsets wrap. Example: month 1 with offset -2 gives
	 * floor(-2/12f) = -1 year and ((-2 % 12) + 12) % 12 = 10, i.e. month 11 of the previous year.
	 * Month 11 with offset 3 gives month 2 of the next year.
	 */
	public static long[] getMonthTimeRange(long timeInMilli, int monthOffset) {

		long[] timeRange = new long[2];

		try {

			PersianDate jalaliDate = new PersianDate(timeInMilli);
			jalaliDate.setHour(0);//set hours to zero
			jalaliDate.setMinute(0);// set minutes to zero
			jalaliDate.setSecond(0);//set seconds to zero

			int year = (int) (jalaliDate.getShYear() +
					Math.floor((jalaliDate.getShMonth() - 1 + monthOffset) / 12f));

			int monthIndex = (((jalaliDate.getShMonth() - 1 + monthOffset) % 12) + 12) % 12;

			PersianDate monthDate = new PersianDate(jalaliDate.getTime());
			monthDate.setShYear(year);
			// Day 15 exists in every month, so changing the month from it cannot land on a day the
			// target month lacks; the day is set to 1 only once the month is in place.
			monthDate.setShDay(15);//set day before month
			monthDate.setShMonth(monthIndex + 1);
			monthDate.setShDay(1);

			timeRange[0] = monthDate.getTime();

			//get the next month in date time millis
			year = (int) (jalaliDate.getShYear() +
					Math.floor((jalaliDate.getShMonth() - 1 + monthOffset + 1) / 12f));

			// Adds one more month to the offset, so month 12 with offset 0 rolls into month 1 of
			// the following year for the end bound.
			monthIndex = (((jalaliDate.getShMonth() - 1 + monthOffset + 1) % 12) + 12) % 12;

			monthDate = new PersianDate(jalaliDate.getTime());
			monthDate.setShYear(year);
			monthDate.setShDay(15);//set day before month
			monthDate.setShMonth(monthIndex + 1);
			monthDate.setShDay(1);

			timeRange[1] = monthDate.getTime();

		} catch (Exception e) {}

		return timeRange;

	}

	/**
	 * The start is the first day of the current Persian year at midnight; the end is that same
	 * date moved by yearOffset years. An offset of 1 therefore spans the current year, and a
	 * negative offset puts the end before the start.
	 */
	public static long[] getYearTimeRange(int yearOffset) {

		long[] timeRange = new long[2];

		PersianDate c = new PersianDate();

		c.setHour(0);
		c.setMinute(0);
		c.setSecond(0);

		PersianDate jalaliDate = new PersianDate(c.getTime());
		jalaliDate.setShMonth(1);
		jalaliDate.setShDay(1);
		timeRange[0] = jalaliDate.getTime();

		jalaliDate.setShYear(jalaliDate.getShYear() + yearOffset);
		timeRange[1] = jalaliDate.getTime();

		return timeRange;

	}

	/**
	 * A null active network counts as disconnected.
	 */
	public static boolean isNetworkConnected(Context con) {

		final Context context = con;

		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nInfo = cm.getActiveNetworkInfo();
		return nInfo != null && nInfo.isConnected();
	}

	/**
	 * Formats with at most two fraction digits and no trailing zeros. When locale is given it
	 * chooses the separators and digits; otherwise the default locale does. Example with grouping
	 * in an English locale: 1234567.891 gives 1,234,567.89, and 5.0 gives 5.
	 */
	public static String formatNumber(double number, boolean useGrouping, @Nullable final String locale){

		DecimalFormat format = null;
		String pattern = "";

		if (locale != null)
			format = (DecimalFormat) NumberFormat.getNumberInstance(new Locale(locale));
		else
			format = (DecimalFormat) DecimalFormat.getInstance();

		if (useGrouping)
			pattern = "#,###.##";
		else
			pattern = "#.##";

		format.applyPattern(pattern);

		return format.format(number);
	}

	/**
	 * Fits wantedWidth to the longer side and keeps the aspect ratio. 400x200 with 100 gives
	 * 100x50; 200x400 with 100 gives 50x100, because portrait and square images use wantedWidth as
	 * their height.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth) {

		int wantedHeight;

		float aspectRatio = (float)bitmap.getWidth()/bitmap.getHeight();


		if(aspectRatio > 1)
			wantedHeight = (int) (wantedWidth / aspectRatio);
		else{
			wantedHeight = wantedWidth;
			wantedWidth = (int) (wantedWidth * aspectRatio);
		}

		return Bitmap.createScaledBitmap(bitmap, wantedWidth, wantedHeight, true);
	}

	/**
	 * Scans the network interfaces for the one named wlan0 (case-insensitive) and formats its
	 * hardware address as colon-separated lowercase hex. A null address gives an empty string; no
	 * match, or any exception, gives the fixed fallback at the end.
	 */
	private static String getWlanMacAddress() {
		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (!intf.getName().equalsIgnoreCase("wlan0")) continue;

				byte[] mac = intf.getHardwareAddress();
				if (mac==null) return "";

				StringBuilder buf = new StringBuilder();
				for (byte aMac : mac) {
					// Prefixing "00" and keeping the last two characters pads each byte to two
					// digits, e.g. 0x0a gives "00a" and then "0a". The & 0xff prevents sign
					// extension for bytes of 0x80 and above.
					String hex = "00" + Integer.toHexString(aMac & 0xff);
					if (hex.length() > 2) hex = hex.substring(hex.length() - 2);
					buf.append(hex + ":");
				}
				if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
				return buf.toString();
			}
		} catch (Exception ex) {  } // exceptions are ignored
		return "02:00:00:00:00:00";
	}

	public static void getTempDirectory(TempDirectoryCallBack callback){

		// Creates Document/Temp under external storage when it is absent, then passes its absolute
		// path to the callback on the same thread.
		File handlesDir = new File(Environment.getExternalStorageDirectory(), "Document/Temp");

		if (!handlesDir.exists())
			handlesDir.mkdirs();

		callback.onDirectoryReady(handlesDir.getAbsolutePath());

	}

	// Makes the app's images directory and its cache directory again when they are missing.
	public static void prepareDirectories(Context context){

		new File(context.getFilesDir(), "YadavarImages").mkdirs(); // YadAvareCheck.imageDirectoryName; not named here, so that modules compile before the app class
		context.getCacheDir().mkdirs();

	}

	/**
	 * Removes one pair of surrounding double quotes only when both ends have one, then deletes
	 * every backslash anywhere in the string. For example, the text "{\"a\":1}" with its outer
	 * quotes becomes {"a":1}. Empty input is returned unchanged.
	 */
	public static String stripQuotes(String in)
	{
		return  ((in.length() > 0) && (in.charAt(0) == '"') && (in.charAt(in.length() - 1) == '"')
				? in.substring(1, in.length() - 1)
				: in).replaceAll("\\\\","");
	}

	/**
	 * Derives an id from appName followed by the wlan MAC with its colons removed, each character
	 * swapped for the one at the same index in the uppercased translation string. Every character
	 * of the cleaned MAC must appear in chars, because an indexOf result of -1 would make charAt
	 * throw.
	 */
	public static String buildMacBasedId(Context con, String appName){

		final String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
		final String translation = "012345abcdef6789ghmrijklstuvwnopqxyz".toUpperCase();

		final Context context = con;

		WifiManager mainWifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		mainWifi.getConnectionInfo();

		String MAC = getWlanMacAddress();

		MAC = MAC.toLowerCase();

		Log.i("mac address", MAC);

		MAC = MAC.replaceAll(":", "");

		Log.i("mac address 2", MAC);

		// substitute each character by its counterpart in the translation table
		for (int i = 0; i < MAC.length(); i++) {
			// Each index is visited once, so a character that has already been replaced is never
			// translated a second time.
			final char digit = MAC.charAt(i);
			final int charIndex = chars.indexOf(digit);

			final char charInTranslation = translation.charAt(charIndex);

			StringBuilder sb = new StringBuilder(MAC);
			sb.setCharAt(i, charInTranslation);
			MAC = sb.toString();
		}

		Log.i("mac address", MAC);

		return appName + MAC;
	}

	/**
	 * Opens a developer or collection page in the named store; some cases also pin the intent to
	 * the store's package, so only that app can handle it. An unrecognised storeName leaves the
	 * intent without data. When no activity matches, ActivityNotFoundException is caught and
	 * nothing opens.
	 */
	public static void openStoreApp(Context con, String storeName){

		final Context context = con;

		Intent intent = new Intent(Intent.ACTION_VIEW);

		switch (storeName){

			case "google" :

				intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
				break;

			case "bazaar" :

				intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid=example_dev"));
				intent.setPackage("com.farsitel.bazaar");
				break;

			case "myket" :

				intent.setData(Uri.parse("myket://developer/com.example.app"));
				intent.setPackage("ir.mservices.market");
				break;

			case "iranapps" :

				intent.setData(Uri.parse("iranapps://user/example+dev"));
				intent.setPackage("ir.tgbs.android.iranapp");

				break;

			case "charkhoone" :

				intent.setData(Uri.parse("jhoobin://collection?type=APP&id=12345"));

				break;
		}

		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}

	}


}
