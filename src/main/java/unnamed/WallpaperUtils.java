/*
 * Static helpers for a wallpaper store on disk under baseDir, with thumb/, Net/ and Cache/
 * subfolders and a config file that holds a JSON feed. readConfig loads that text, and
 * parseWallpapers turns it into IconItem objects and keeps the last result in a shared static
 * cache. The save, delete and list methods manage the image files, and openStream opens content,
 * file, asset or http URIs. The like helpers keep a flag per name in the default SharedPreferences
 * and send a vote bundle.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Pair;

import com.welrovan.theme.ThemeLoader;
import com.welrovan.theme.store.fragment.WallpaperFragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WallpaperUtils {
   /**
    * Root of every path built here; subfolder names are appended directly, so it must end with a
    * slash.
    */
   public static String baseDir = "/wallpaper/";
   /**
    * Holds the IconItems from the last parseWallpapers call; that method clears and refills it and
    * may return this very list.
    */
   public static final ArrayList wallpaperCache = new ArrayList();
   /** The feed text that wallpaperCache was last parsed from. */
   public static String wallpaperCacheJson;

   public static boolean deleteIfTooSmall(String name) {
      File f = new File(name);
      // Integer division by 1024 makes this true for any length under 2048 bytes: 1500 gives 1 and
      // the file is deleted, while 3000 gives 2 and the method returns true.
      if (f.exists() && (int)f.length() / 1024 <= 1) {
         try {
            f.delete();
         } catch (Exception e) {
         }

         // Returns false for a file judged too small even if the delete fails; a missing file also
         // yields false.
         return false;
      } else {
         return f.exists();
      }
   }

   public static void saveNetBitmap(Bitmap bitmap, String name) {
      FileOutputStream fstream = null;

      try {
         try {
            File file = new File(baseDir + "Net/" + name);
            // An existing file is never overwritten, and Net/ is not created here, so
            // createDirectories must have run first.
            if (file.exists()) {
               return;
            }

            fstream = new FileOutputStream(file);
            // A null bitmap or a failed compress leaves the just-opened file empty, which is the
            // kind of small file deleteIfTooSmall removes.
            if (bitmap != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, fstream)) {
               fstream.flush();
            }
         } finally {
            StringUtil.closeQuietly(fstream);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void saveThumbnail(Bitmap bitmap, String name, boolean override) {
      FileOutputStream fstream = null;

      try {
         try {
            File file = new File(baseDir + "thumb/" + name);
            // With override false an existing thumbnail is kept; with override true it is
            // rewritten in place, and parent folders are made on demand.
            if (file.exists() && !override) {
               return;
            }

            if (!file.exists()) {
               file.getParentFile().mkdirs();
               file.createNewFile();
            }

            fstream = new FileOutputStream(file);
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fstream)) {
               fstream.flush();
            }
         } finally {
            StringUtil.closeQuietly(fstream);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public static void deleteNetWallpaper(String name) {
      // The name is appended straight to baseDir, so it must include any subfolder such as Net/;
      // failures are swallowed.
      try {
         (new File(baseDir.concat(name))).delete();
      } catch (Exception e) {
      }

   }

   /**
    * The delete result is ignored, so a missing thumbnail is not an error.
    */
   public static void deleteThumbnail(String name) {
      (new File(baseDir + "thumb/" + name)).delete();
   }

   /**
    * Returns the config text with its line breaks dropped, since lines are appended without
    * separators; a missing file or a read error gives an empty string.
    */
   public static String readConfig() {
      FileInputStream fis = null;

      try {
         fis = new FileInputStream(getConfigPath());
      } catch (Exception e) {
         fis = null;
      }

      if (fis == null) {
         return "";
      } else {
         try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis, "UTF-8"));
            StringBuffer sb = new StringBuffer();

            while(true) {
               String line = reader.readLine();
               if (line == null) {
                  return sb.toString();
               }

               sb.append(line);
            }
         } catch (Exception e) {
            e.printStackTrace();
         } finally {
            StringUtil.closeQuietly(fis);
         }

         return "";
      }
   }

   /**
    * Despite its name, the argument is the JSON feed text, an object with a wallpapers array.
    */
   public static ArrayList parseWallpapers(String name) {
      ArrayList lastWallpapers = wallpaperCache;
      ArrayList wallpapers = new ArrayList();

      try {
         JSONArray arr = (new JSONObject(name)).getJSONArray("wallpapers");
         // The cache is returned, not a copy, when it holds every entry of this same feed text.
         if (arr.length() == lastWallpapers.size() && name.equals(wallpaperCacheJson)) {
            return lastWallpapers;
         } else {
            for(int i = 0; i < arr.length(); ++i) {
               IconItem w = new IconItem();
               w.stat = 0;
               w.categories = new ArrayList();
               JSONObject obj = arr.getJSONObject(i);
               w.name = obj.getString("wallpaper_name");
               w.url = obj.optString("wallpaper_url");
               w.previewUrl = obj.optString("wallpaper_preview_url");
               int start = w.previewUrl.lastIndexOf("/");
               int end = w.previewUrl.lastIndexOf(".");
               String localName = null;
               // The local name is the preview file name without its extension: for .../a/sky.jpg,
               // start points at the last slash, end at the dot, and the result is sky.
               if (start + 1 <= end) {
                  localName = w.previewUrl.substring(start + 1, end);
               }

               // reading the field makes sure the theme class is initialized
               int zero = ThemeLoader.ZERO;
               // Encoding runs after the local name is taken, so the file name keeps the raw
               // characters; characters outside the allowed set, such as a space, become percent
               // escapes like %20.
               w.url = Uri.encode(w.url, "-![.:/,%?&=]");
               w.previewUrl = Uri.encode(w.previewUrl, "-![.:/,%?&=]");
               // For the example above this gives baseDir + Net/sky.png, in the same folder that
               // saveNetBitmap writes to.
               w.localPath = baseDir + "Net/" + localName + ".png";
               w.description = obj.optString("describtion");
               w.stat = obj.optInt("stat");
               w.likeCount = obj.optInt("wallpaper_like");
               // Only a prime_tag of exactly 1 marks the item prime; a missing tag reads as 0.
               w.prime = obj.optInt("prime_tag", 0) == 1;
               JSONArray categoryNames = obj.getJSONArray("category_name");
               // Only the first category name decides category and index; getJSONArray and get
               // throw JSONException when the array is missing or empty.
               w.categoryName = (String)categoryNames.get(0);
               String[] temp;
               if (w.categoryName.contains("_")) {
                  // A name with an underscore needs at least three parts and a numeric second
                  // part; otherwise an index or number-format exception escapes, since only
                  // JSONException is caught.
                  temp = w.categoryName.split("_");
                  w.indexed = true;
                  w.index = Integer.parseInt(temp[1]);
                  w.category = temp[2];
                  // "latest_2_Autumn" is one of the latest additions, of version 2, shown under
                  // the title "Autumn".
                  w.isLatest = "latest".equalsIgnoreCase(temp[0]);
                  w.versionCode = w.index;
               } else {
                  w.indexed = false;
                  w.category = w.categoryName;
                  w.index = 0;
               }

               // Every non-empty entry, the first one included, goes into categories.
               for(int j = 0; j < categoryNames.length(); ++j) {
                  String tag = categoryNames.optString(j);
                  if (!TextUtils.isEmpty(tag)) {
                     w.categories.add(tag);
                  }
               }

               wallpapers.add(w);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // After a JSON error the cache is still replaced with the items parsed so far and tagged
      // with this text; the size check then fails on the next identical call, so that text is
      // parsed again.
      lastWallpapers.clear();
      lastWallpapers.addAll(wallpapers);
      wallpaperCacheJson = name;
      return wallpapers;
   }

   public static String getConfigPath() {
      // WallpaperFragment.testMode picks the test config file over the normal one.
      return WallpaperFragment.testMode ? baseDir.concat("wallpaper_config_test") : baseDir.concat("/wallpaper_cfg_new");
   }

   public static boolean isLiked(Context context, String name) {
      SharedPreferences profile = PreferenceManager.getDefaultSharedPreferences(context);
      return profile.getBoolean(name + "_wp_is_like", false);
   }

   public static void createDirectories() {
      File cacheDir = new File(baseDir);
      File thumbDir = new File(baseDir + "thumb/");
      File netDir = new File(baseDir + "Net/");
      File cacheDir2 = new File(baseDir + "Cache/");
      // Each folder is created only if it is absent, and the mkdirs results are not checked.
      if (!cacheDir.exists()) {
         cacheDir.mkdirs();
      }

      if (!thumbDir.exists()) {
         thumbDir.mkdirs();
      }

      if (!netDir.exists()) {
         netDir.mkdirs();
      }

      if (!cacheDir2.exists()) {
         cacheDir2.mkdirs();
      }

   }

   public static ArrayList listThumbnails() {
      File dir = new File(baseDir.concat("thumb/"));
      File[] thumbs = dir.listFiles();
      ArrayList list = new ArrayList();
      // listFiles returns null when the folder is missing or unreadable, which gives an empty
      // list.
      if (thumbs != null) {
         Arrays.sort(thumbs, new DepthComparator(29));
         File[] files = thumbs;
         int count = thumbs.length;

         for(int i = 0; i < count; ++i) {
            File thumb = files[i];
            list.add(thumb.getPath());
         }
      }

      return list;
   }

   public static Pair openStream(Context context, Uri uri) {
      InputStream stream = null;
      URLConnection urlConnection = null;
      // A null uri is passed to Logger2.throwIllegalArgument, and null is returned only if that
      // call comes back.
      if (uri == null) {
         Logger2.throwIllegalArgument("Uri cannot be empty");
         return null;
      } else {
         String scheme = uri.getScheme();
         if ("content".equals(scheme)) {
            try {
               stream = context.getContentResolver().openInputStream(uri);
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else if ("file".equals(scheme)) {
            List<String> segments = uri.getPathSegments();
            if (segments != null && segments.size() > 1 && "android_asset".equals(segments.get(0))) {
               AssetManager assetManager = context.getAssets();
               StringBuilder assetPath = new StringBuilder();

               for(int segmentIndex = 1; segmentIndex < segments.size(); ++segmentIndex) {
                  if (segmentIndex > 1) {
                     assetPath.append("/");
                  }

                  assetPath.append((String)segments.get(segmentIndex));
               }

               try {
                  stream = assetManager.open(assetPath.toString());
               } catch (IOException e) {
                  e.printStackTrace();
               }
            } else {
               try {
                  stream = new FileInputStream(new File(uri.getPath()));
               } catch (FileNotFoundException e) {
                  e.printStackTrace();
               }
            }
         } else if ("http".equals(scheme)) {
            try {
               URL url = new URL(uri.toString());
               // The connection is kept so it can be returned beside the stream for the caller to
               // close.
               urlConnection = (HttpURLConnection)url.openConnection();
               urlConnection.setDoInput(true);
               urlConnection.connect();
               urlConnection.setConnectTimeout(6000);
               stream = urlConnection.getInputStream();
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // The stream is null on any failure or for a scheme not matched above, and the connection
         // is set only on the http path.
         return new Pair(stream, urlConnection);
      }
   }

   public static void reportLike(Context context, IconItem iconItem) {
      Bundle params = new Bundle();
      // Both vote helpers send the same fields and differ only in vote: 1 for a like and -1 for a
      // dislike.
      params.putString("product", "Themes");
      params.putString("gaid", AdIdHelper.getAdvertisingId(context));
      params.putString("class", "wallpaper");
      params.putString("name", iconItem.name);
      params.putString("vote", "1");
      Preconditions.sendVote(params);
   }

   public static void reportDislike(Context context, IconItem iconItem) {
      Bundle params = new Bundle();
      params.putString("product", "Themes");
      params.putString("gaid", AdIdHelper.getAdvertisingId(context));
      params.putString("class", "wallpaper");
      params.putString("name", iconItem.name);
      params.putString("vote", "-1");
      Preconditions.sendVote(params);
   }

   public static void setLiked(Context context, String name, boolean like) {
      SharedPreferences profile = PreferenceManager.getDefaultSharedPreferences(context);
      SharedPreferences.Editor edit = profile.edit();
      edit.putBoolean(name + "_wp_is_like", like).commit();
   }
}
