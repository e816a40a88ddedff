/*
 * Stores a few app settings in one private SharedPreferences file: an int counter and String
 * values for a full name, a social media type, a video name, a video id and a skip value. Each
 * getter and setter opens the file by name and works on its own, so these methods share no state
 * beyond the preferences file itself.
 */
package app.tips.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor uses the single file named by prefsFileName with MODE_PRIVATE. Keys are
 * case-sensitive, so "VideoId" and "videoName" must match exactly between getter and setter.
 */
public class CounterPrefs {
		public static int GetCounter(Context context) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			// Defaults to 1 when nothing has been stored, so the first read returns 1 rather than
			// 0.
			return settings.getInt("prefCounters", 1);
		}

		public static void SetCounter(Context context, int preferance) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("prefCounters", preferance);
			// Commit writes synchronously on the calling thread, and its boolean result is not
			// checked here.
			editor.commit();
		}
	
		public static String getFullName(Context context) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			return settings.getString("fullName", "");
		}

		public static String getSocialMediaType(Context context) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			return settings.getString("SocialMediaType", "");
		}

		public static String getVideoName(Context context) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			// When the key is unset, this returns the key text itself as the default, so a caller
			// cannot tell that default from a stored value equal to the same text.
			return settings.getString("videoName", "videoName");
		}

		public static String getVideoId(Context context) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			// Follows the same pattern as getVideoName: the default is the key name, with the same
			// capitalization.
			return settings.getString("VideoId", "VideoId");
		}

		public static String getskipVal(Context context) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			// Returns the literal noSkip until setskipVal stores something else.
			return settings.getString("skipVal", "noSkip");
		}

		public static void setFullName(Context context, String name) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("fullName", name);
			editor.commit();
		}

		public static void setSocialMediaType(Context context, String type) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("SocialMediaType", type);
			editor.commit();
		}

		public static void setVideoName(Context context, String Name) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("videoName", Name);
			editor.commit();
		}

		public static void setVideoId(Context context, String ID) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("VideoId", ID);
			editor.commit();
		}

		public static void setskipVal(Context context, String skipVal) {
			SharedPreferences settings = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("skipVal", skipVal);
			editor.commit();
		}

		/**
		 * Every accessor reads this field, and because it is static and non-final, reassigning it
		 * sends all later reads and writes to another file. Static initialization runs before any
		 * of these methods can execute, so declaring the field at the end of the class does no
		 * harm.
		 */
		public static String prefsFileName = "prefCounter";
}
