/*
 * Gathers standalone Android helpers: screen and system-bar sizes, package name and version
 * lookups, file copying, keyword highlighting in a TextView, image sharing through a chooser, and
 * seconds-to-clock formatting. The only shared state is the static date formatter read by
 * isShowAd. Lookups that can fail mostly print the exception and return null, zero or a fixed
 * fallback size instead of throwing.
 */
package ej.easyjoy.cal.constant;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import ej.easyjoy.easymirror.common.GalleryStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Utils {

	/**
	 * Zero-padded year-month-day text sorts in the same order as the dates, which lets isShowAd
	 * compare dates as plain strings.
	 */
	private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * 复制单个文件
	 * @param oldPath$Name 原文件路径
	 * @param newPath$Name 复制后路径
	 */ 
	public static void copyFile(String oldPath$Name, String newPath$Name) {
		// A missing source returns silently and any I/O error is printed, not thrown, so callers
		// cannot tell whether the copy happened; an existing destination is truncated and
		// overwritten.
		try {
			File oldFile = new File(oldPath$Name);
			if (!oldFile.exists()) {
				return;
			} else {
				FileInputStream fileInputStream = new FileInputStream(oldPath$Name);	//读入原文件
				FileOutputStream fileOutputStream = new FileOutputStream(newPath$Name);
				byte[] buffer = new byte[1444];
				int bytesum = 0;
				int byteread = 0;
				// read returns -1 only at end of file; each pass writes just byteread bytes
				// because the last chunk usually fills the buffer only partly.
				while ((byteread = fileInputStream.read(buffer)) != -1) {
					bytesum += byteread; //字节数 文件大小
					System.out.println(bytesum);
					fileOutputStream.write(buffer, 0, byteread);
				}
				fileInputStream.close();
				fileOutputStream.close();
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错");
			e.printStackTrace();

		}
	}

	public static String getAppName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			int labelRes = packageInfo.applicationInfo.labelRes;
			// Resolves the label through its resource id; null comes back only when the package
			// lookup itself fails.
			return context.getResources().getString(labelRes);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	// 获取虚拟按钮的高度
	public static int getDaoHangHeight(Context context) {
		int resourceId = 0;
		int rid = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
		// rid is nonzero whenever the framework defines the resource; its boolean value is not
		// read here, and the dimension returned is in pixels.
		if (rid != 0) {
			resourceId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
			return context.getResources().getDimensionPixelSize(resourceId);
		} else
			return 0;
	}

	public static short getHeight(Context context) {
		short height;
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			// Falls back to 800 pixels if the window service call throws; the result is narrowed
			// to short.
			height = (short) wm.getDefaultDisplay().getHeight();
		} catch (Exception e) {
			height = 800;
			e.printStackTrace();
		}
		return height;
	}
	
	@SuppressWarnings("deprecation")
	public static int getHeightM(Activity activity) {
		int height;
		try {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			height = dm.heightPixels;
		} catch (Exception e) {
			height = 800;
			e.printStackTrace();
		}
		return height;
	}

	public static String getProcessName(Context context, int i) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		if (activityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
			if (runningApps == null) {
				return null;
			}
			// Linear scan for the entry whose pid matches i; null means no activity manager, no
			// process list, or no match.
			for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningApps) {
				if (runningAppProcess.pid == i) {
					return runningAppProcess.processName;
				}
			}
		}
		return null;
	}

	//获取状态栏高度
	public static int getStatusBarHeight(Context context){
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// Identifier lookup returns 0 when the resource is absent, in which case the height stays
		// 0.
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public static String getVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		String versionName = null;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	@SuppressWarnings("deprecation")
	public static short getWidth(Context context) {
		short width;
		try {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			width = (short) wm.getDefaultDisplay().getWidth();
		} catch (Exception e) {
			width = 480;
			e.printStackTrace();
		}
		return width;
	}
	
	@SuppressWarnings("deprecation")
	public static int getWidthM(Activity activity) {
		int width;
		try {
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			width = dm.widthPixels;
		} catch (Exception e) {
			width = 480;
			e.printStackTrace();
		}
		return width;
	}

	//判断是否显示广告
	public static boolean isShowAd() {
		String time = simpleDateFormat.format(new java.util.Date());
		// Lexicographic comparison works because both sides use the same zero-padded pattern; true
		// only on days strictly after the fixed date.
		return time.compareTo("2020-11-04") > 0;
	}

	/**
	 * 判断手机是否有虚拟按键
	 */
	public static boolean navigationBarExist2(Activity activity) {
		WindowManager windowManager = activity.getWindowManager();
		Display d = windowManager.getDefaultDisplay();

		DisplayMetrics realDisplayMetrics = new DisplayMetrics();
		d.getRealMetrics(realDisplayMetrics);

		int realHeight = realDisplayMetrics.heightPixels;
		int realWidth = realDisplayMetrics.widthPixels;

		DisplayMetrics displayMetrics = new DisplayMetrics();
		d.getMetrics(displayMetrics);

		int displayHeight = displayMetrics.heightPixels;
		int displayWidth = displayMetrics.widthPixels;

		// getRealMetrics covers the whole physical display while getMetrics excludes system
		// decorations, so any gap counts as a navigation bar; e.g. real height 2340 against usable
		// 2210 gives true.
		return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;

	}

	public static boolean randomLogoAD(Context context) {
		// Math.random is uniform over [0, 1), so true comes back about 60% of the time.
		if (Math.random() > 0.4) {
			return true;
		}
		return false;
	}

	//关键字变色
	public static void setTextViewKeyWordLight(TextView textView, String keyword, int color) {
		// Null, empty or whitespace-only keywords leave the view untouched.
		if (keyword == null || keyword.trim().isEmpty()) {
			return;
		}
		try {
			String text = textView.getText().toString();
			SpannableStringBuilder builder = new SpannableStringBuilder(text);

			int index = text.indexOf(keyword);

			if (index < 0) {
				return;
			}
			set(builder, color, index, keyword);
			while (index >= 0) {    //循环对所有关键字进行标色
				// Searching resumes after the end of the previous match, so overlaps are skipped:
				// "aa" in "aaaa" marks positions 0 and 2; the loop ends when indexOf returns -1.
				index = text.indexOf(keyword, index + keyword.length());
				if (index > 0) {
					set(builder, color, index, keyword);
				}
			}
			// Spans are built on a copy of the text, so the view changes only here, once every
			// match is marked.
			textView.setText(builder);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



	/**
	 * colorId goes straight to ForegroundColorSpan, which takes a color value, not a resource id;
	 * EXCLUSIVE_EXCLUSIVE keeps text later typed at either edge uncolored.
	 */
	private static void set(SpannableStringBuilder builder, int colorId, int startIndex, String keyword) {
		builder.setSpan(new ForegroundColorSpan(colorId), startIndex, startIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);    // 需要变色的地方
		builder.setSpan(new UnderlineSpan(), startIndex, startIndex + keyword.length(), 0); //下划线
	}


	public static void sharePicToApp(Context context, String path, ShareAppInfo shareAppInfo) throws FileNotFoundException {
		File appFile = new File(path);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.addFlags(
				Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
		);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, GalleryStore.shareUri(context, appFile));

		context.startActivity(Intent.createChooser(intent, "分享噪音检测仪的检测结果"));
	}

	/**
	 * Turns a count of seconds into HH:MM:SS with two-digit fields; e.g. 3725 gives hour 1,
	 * remainder 125, minute 2, second 5, so "01:02:05", while 59 gives "00:00:59" and 125 gives
	 * "00:02:05".
	 */
	public static String timeMinSecond(int time) {
		String minSecond = "";
		if (time < 60) {
			minSecond += "00:00:";
		}
		if (time < 3600 && time >= 60) {
			minSecond += "00:";
		}
		if (time >= 3600) {
			int hour = time / 3600;
			if (hour < 10) {
				minSecond += "0" + String.valueOf(hour) + ":";
			} else {
				minSecond += String.valueOf(hour) + ":";
			}
			time = time % 3600;
		}
		if (time >= 60) {
			int min = time / 60;
			if (min < 10) {
				minSecond += "0" + String.valueOf(min) + ":";
			} else {
				minSecond += String.valueOf(min) + ":";
			}
			time = time % 60;
		}
		if (time < 10) {
			minSecond += "0" + String.valueOf(time);
		} else {
			minSecond += String.valueOf(time);
		}

		return minSecond;
	}
}
