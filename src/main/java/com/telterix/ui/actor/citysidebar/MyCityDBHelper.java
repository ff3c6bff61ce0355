/*
 * Hands out one shared DatabaseDB per helper and opens it lazily on first request. Before opening,
 * it makes sure the city database file exists under the app's data folder, copying the bundled
 * database.db asset there when the file is missing.
 */
package com.telterix.ui.actor.citysidebar;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MyCityDBHelper {//数据库操作辅助类优化实现查询功能
    Context context;
    private DatabaseDB mDatabaseDB;

    public MyCityDBHelper(Context context) {//构造函数获得Context对象
        this.context = context;
    }

    /**
     * synchronized so that two threads calling at once cannot both see null and open two
     * DatabaseDB objects.
     */
    public synchronized DatabaseDB getDatabaseDB() {
        if (mDatabaseDB == null) {
            mDatabaseDB = openDatabaseDB();
        }
        return mDatabaseDB;
    }
    private DatabaseDB openDatabaseDB(){
        // With the usual data directory "/data", this builds
        // "/data/data/com.telterix/database.db", with the package folder written out.
        String databaseFilename = "/data"+Environment.getDataDirectory().getAbsolutePath() + File.separator+"com.telterix"+File.separator + "database.db";
        File dbFile = new File(databaseFilename);
        // An existing file is never replaced, so a changed asset only takes effect after the file
        // has been deleted.
        if (!dbFile.exists()) {//获得数据库文件，不存在则获得资源文件创建
            Log.i("databasedb", "databasedb is not exists");
            try {
                InputStream is = context.getAssets().open("database.db");
                FileOutputStream fos = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Any read or write failure during the copy ends the whole process. The partial
                // copy is deleted first, so the next launch copies the asset again.
                dbFile.delete();
                System.exit(0);
            }
        }
        return new DatabaseDB(context, databaseFilename);
    }
}
