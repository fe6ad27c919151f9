/*
 * Downloads and installs an app update as a started service. The start intent carries a download
 * URL and a target file path. An existing file at that path that passes checkApkFile is installed
 * at once; otherwise a background thread streams the URL into the file while updating notification
 * 0 with percent progress. The thread posts code 1 for success or 2 for failure through handler,
 * handled in handleMyMessage, and the shared file field carries the downloaded file to the install
 * step.
 */
package cn.raldadex.apps.citymanager.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.event.HandleMessageListener;
import cn.raldadex.apps.citymanager.util.MyHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateService extends Service implements HandleMessageListener {
	private NotificationCompat.Builder builder;
	private NotificationManager manager;
	private File file;

    private MyHandler handler = new MyHandler(this);

    @Override
    public void handleMyMessage(Message msg) {
        // Code 1 means the download verified, so the file stored by the thread is installed. Code
        // 2 means it failed or did not verify: a failure toast is shown, the service stops, and
        // progress notification 0 is removed.
        switch (msg.what) {
            case 1:
                installApk(file);
                stopSelf();
                break;
            case 2:
                Toast.makeText(getApplicationContext(), R.string.updated_failed,
                        Toast.LENGTH_LONG).show();
                stopSelf();
                manager.cancel(0);
                break;
            default:
                break;
        }
    }

	@Override
	public void onCreate() {
		// builder and manager are created once and shared with the download thread for progress
		// updates.
		builder = new NotificationCompat.Builder(getApplicationContext());
		manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, which a sticky restart can deliver, starts nothing.
		if (intent != null) {
			final String down_path = intent.getStringExtra("DOWNLOAD");
			final String filepath = intent.getStringExtra("PATH");
			// SD卡是否存在
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Toast.makeText(getApplicationContext(), "请确保手机外置存储卡可用",
						Toast.LENGTH_SHORT).show();
				// Without mounted external storage, nothing is downloaded.
				return super.onStartCommand(intent, flags, startId);
			}
			System.out.println("外置"
					+ Environment.getExternalStorageDirectory().getPath()
					+ filepath);
			file = new File(filepath);
			// A file already at the path that matches this app's package and signatures is reused
			// instead of downloaded again.
			if (file.exists() && file.isFile() && checkApkFile(file.getPath())) {
				installApk(file);
				stopSelf();
				return super.onStartCommand(intent, flags, startId);
			}

			System.out.println("地址" + down_path + filepath);
			builder.setTicker("正在下载更新");
			builder.setContentTitle(getResources().getString(R.string.hunter));
			// 设置通知显示的参数
			builder.setContentText("0%");
            builder.setSmallIcon(R.drawable.ic_launcher);
			// 启动通知栏，下载进度
			manager.notify(0, builder.build());
			// 子线程下载更新
			new Thread() {
				@Override
				public void run() {
					try {
						file = getFileFromServer(down_path, builder, manager,
								filepath, getApplicationContext());
						// getFileFromServer returns null when storage is unmounted; this call then
						// throws and the catch posts code 2.
						if (file.exists() && checkApkFile(file.getPath())) {
							// 更改通知栏参数
							builder.setTicker("下载已完成");
							// 设置通知显示的参数
							builder.setContentText("完成");
							// 启动通知栏
							manager.notify(0, builder.build());
							// 启动安装程序
                            Message message = Message.obtain();
                            message.what = 1;
                            handler.sendMessage(message);
							// The progress notification is removed right after the install message
							// is posted.
							manager.cancel(0);
						} else {
							Message message = Message.obtain();
							message.what = 2;
							handler.sendMessage(message);
						}
					} catch (Exception e) {
						e.printStackTrace();
                        Message message = Message.obtain();
                        message.what = 2;
                        handler.sendMessage(message);
					}
				}

			}.start();
		}
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	/**
	 * 安装apk
	 */
	protected void installApk(File file) {
		Intent intent = new Intent();
		// NEW_TASK is needed to start an activity from a service context, and the read grant lets
		// the installer open the content URI. The authority must match the FileProvider declared
		// as the package name plus ".fileprovider".
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	/**
	 * 判断apk是否可用
	 *
	 * @param apkFilePath apk文件路径
	 */
	public boolean checkApkFile(String apkFilePath) {
		// Any exception, a missing or unparsable archive, or a different package name leaves the
		// result false.
		boolean result = false;
		try {
			PackageManager pm = this.getPackageManager();
			PackageInfo pInfo = pm.getPackageArchiveInfo(
					apkFilePath, PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
			if (pInfo != null && getPackageName().equals(pInfo.packageName)) {
				PackageInfo ownInfo = pm.getPackageInfo(getPackageName(),
						PackageManager.GET_SIGNATURES);
				result = sameSignatures(pInfo.signatures, ownInfo.signatures);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	private static boolean sameSignatures(Signature[] a, Signature[] b) {
		if (a == null || b == null || a.length == 0 || b.length == 0) {
			return false;
		}
		// Compared as sets, so order and duplicates do not matter; null or empty arrays never
		// match.
		return new HashSet<>(Arrays.asList(a)).equals(new HashSet<>(Arrays.asList(b)));
	}

	/**
	 * 下载更新
	 *
	 * @throws Exception
	 */
	public static File getFileFromServer(String urls,
			NotificationCompat.Builder builder, NotificationManager manager,
			String filepath, Context mcContext) throws Exception {
		// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			int j = 0;
			URL url = new URL(urls);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Connecting and each read time out after 5 seconds.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			 long file_len = conn.getContentLength();
			System.out.println("长度" + conn.getContentLength());
			InputStream is = conn.getInputStream();
			File file = new File(filepath);
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				int value = (int) ((total / (float) file_len) * 100);
				// j counts updates posted, so after the first read an update is posted only when
				// value - 1 >= j. For example, with j at 3, a read reaching 3% is skipped and one
				// reaching 4% posts and raises j to 4, giving at most one update per read.
				if ((j == 0) || ((value - 1) >= j)) {
					j++;
					// 更改通知栏参数
					builder.setProgress(100, value, false);
					// 设置通知显示的参数
					builder.setContentText(value + "%");
					// 启动通知栏，下载进度
					manager.notify(0, builder.build());
				}
			}
			fos.close();
			bis.close();
			is.close();
			return file;
		} else {
			Toast.makeText(mcContext, "请确保手机外置存储卡可用", Toast.LENGTH_SHORT)
					.show();
			// Returns null when storage is not mounted, after showing the toast.
			return null;
		}
	}

}
