/*
 * Read and write access to a SQLite file that ships in the app assets and is copied to the
 * databases folder on first use. Each static method opens its own connection with openDatabase,
 * runs one statement, copies each row's columns into a DataModel, then closes the cursor and the
 * database. Two tables are used: datamodel for entries and gamemodel for games, where a state of 1
 * marks the games returned by getGames.
 */
package chong.insect.assistant.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import chong.insect.assistant.App;
import chong.insect.assistant.model.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    /**
     * Returns every entry, highest id first. Only title, content, image (as img) and des are
     * filled in. An empty table gives an empty list, because moveToFirst returns false.
     */
    public static List<DataModel> getAllData() {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase database = helper.openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from datamodel order by id desc", null);
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("image")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("des")));
                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Substring match on title: "bee" is bound as "%bee%". Binding the value as a parameter keeps
     * quotes from breaking the SQL, but % or _ typed by the user still act as wildcards. A null
     * title becomes "%null%".
     */
    public static List<DataModel> searchByTitle(String title) {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase database = helper.openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from datamodel where title like ? order by id desc",
                new String[]{"%" + title + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("image")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("des")));
                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }


    /**
     * Returns only games whose state is 1, in table order, with type, state and id filled in as
     * well.
     */
    public static List<DataModel> getGames() {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase database = helper.openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from gamemodel where state = 1 " +
                        "", new String[]{});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("image")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("des")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                dataModel.setState(cursor.getInt(cursor.getColumnIndex("state")));
                dataModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Matches any game whose title contains the text, whatever its state, with no ordering. State
     * and id are not copied into the results.
     */
    public static List<DataModel> searchGamesByTitle(String title) {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase database = helper.openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from gamemodel where title like ?",
                new String[]{"%" + title + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("image")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("des")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Same substring match as searchGamesByTitle, but on the type column, and state and id are
     * filled in.
     */
    public static List<DataModel> searchGamesByType(String type) {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase database = helper.openDatabase(App.getContext());
        Cursor cursor = database.rawQuery("select * from gamemodel where type like ?",
                new String[]{"%" + type + "%"});
        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                DataModel dataModel = new DataModel();
                dataModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                dataModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                dataModel.setImg(cursor.getString(cursor.getColumnIndex("image")));
                dataModel.setDes(cursor.getString(cursor.getColumnIndex("des")));
                dataModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                dataModel.setState(cursor.getInt(cursor.getColumnIndex("state")));
                dataModel.setId(cursor.getInt(cursor.getColumnIndex("id")));
                list.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;
    }

    /**
     * Both values are passed as bind arguments. Setting state to 1 makes the game appear in
     * getGames.
     */
    public static void updateGameState(long gameId, int state) {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase database = helper.openDatabase(App.getContext());
        database.execSQL("UPDATE gamemodel SET state=? WHERE id=?", new String[]{"" + state, "" + gameId});
        database.close();
    }

    /**
     * Opens data.db in the app's databases folder. If the file is missing, it copies the asset of
     * the same name there and then calls itself once more. Returns null if the copy throws.
     */
    public SQLiteDatabase openDatabase(Context context) {
        String databaseFilename = "data.db";
        String dir = context.getDatabasePath(databaseFilename).getParent();
        String pathStr = dir + "/" + databaseFilename;
        File pathFile = new File(pathStr);
        if (pathFile.exists()) {
            Log.i("test", "存在数据库");
            // With a null cursor factory this opens the existing file for reading and writing.
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(pathFile, null);
            return database;
        }
        File pathStrFile = new File(dir);
        Log.i("test", "pathStr=" + pathStrFile);

        // mkdir creates only the last folder level and returns false when the folder already
        // exists. The result is only logged, so the copy goes ahead either way.
        boolean mkdir = pathStrFile.mkdir();
        Log.i("test", mkdir ? "创建成功" : "创建失败");

        // Copy the bundled database out of the assets, then open the copy
        try {
            InputStream is = context.getAssets().open("data.db");
            Log.i("test", is + "");
            FileOutputStream fos = new FileOutputStream(pathFile);
            byte[] buffer = new byte[1024];
            int count;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }

            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


        // After a successful copy the file exists, so this call takes the first branch and opens
        // it.
        return openDatabase(context);
    }
}
