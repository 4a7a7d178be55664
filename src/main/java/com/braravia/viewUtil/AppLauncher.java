/*
 * Starts another installed app by package name. findApp asks the PackageManager for every activity
 * with the MAIN action and LAUNCHER category, and launchApp starts the first match in a new task,
 * or shows a toast if the activity cannot be started.
 */
package com.braravia.viewUtil;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.Toast;

import java.util.List;

public final class AppLauncher {

	private final Activity activity;

	// ========================================【初始化】========================================

	/**
	 * Zuweisung des Activity Contexts
	 */
	public AppLauncher(Activity activity){
		this.activity = activity;
	}

	// ========================================【功能方法】========================================

	/**
	 * 打开应用程序
	 * @param packageName 应用程序包名
	 */
	public final void launchApp(String packageName){
		try{
			// 找到目标应用
			List<ResolveInfo> AppList = findApp();
			// Package names are compared ignoring case. Only the first matching launcher activity
			// is started before returning, and if nothing matches the method ends without any
			// message.
			for(ResolveInfo el : AppList){
				if(!el.activityInfo.packageName.equalsIgnoreCase(packageName)) continue;

				final String pack = el.activityInfo.packageName;
				final String name = el.activityInfo.name;

				// 启动应用
				final Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(new ComponentName(pack, name));
				// Without NEW_TASK the launched app would join the caller's task instead of
				// getting its own.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				return;
			}

		}catch(ActivityNotFoundException ex){
			// 应用无法启动:
			Toast.makeText(activity, "There was a problem loading the application: " + packageName, Toast.LENGTH_SHORT).show();
		}
	}


	/**
	 * 查找应用
	 * @return 支持的应用列表
	 */
	private List<ResolveInfo> findApp(){
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		final PackageManager packageManager = activity.getPackageManager();
		//返回支持的应用包列表，不需要任何标志
		return packageManager.queryIntentActivities(intent, 0);
	}

}
