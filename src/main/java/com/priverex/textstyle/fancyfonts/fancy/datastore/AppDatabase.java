/*
 * Opens the app's Room database stored in the file fonts.db, seeding it from a copy bundled in the
 * assets and upgrading older files through a chain of migrations. getInstance caches one instance
 * per application context and calls buildDatabase, which may first copy the asset file and then
 * hands Room the same file name along with all six migrations. The migrations patch or add rows in
 * TextDecoratorTable and create two further tables. The abstract accessors give callers the data
 * access objects Room generates for this class.
 */
package com.priverex.textstyle.fancyfonts.fancy.datastore;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.db.HistoryDao;
import app.db.BritenixCatDao;
import app.db.HashTagsDao;
import app.db.BritenixDao;
import app.db.SettingsDao;
import app.db.TextDecoratorDao;

import app.fancy.helpers.PrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Both fields are written together inside the synchronized getInstance, and instanceContext
     * records which application context built the cached instance.
     */
    public static AppDatabase instance;
    public static Context instanceContext;

    // One database per application context, opened on first use.
    public static synchronized AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The check compares references, so any different application context object causes a
        // newly built database to replace the cached one; the older instance is not closed here.
        if (instance == null || instanceContext != appContext) {
            instance = buildDatabase(appContext);
            instanceContext = appContext;
        }
        return instance;
    }

    /**
     * Runs no SQL, so a version 1 file reaches version 2 with no data change; registering the step
     * keeps Room from treating the upgrade path as missing.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    /**
     * Like the 1 to 2 step, this runs no statements and is registered only so the chain has no
     * gap.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Removes two rows by _id and rewrites the appended character and Unicode flag of row
            // 115; each statement simply matches no rows when its id is absent.
            database.execSQL("Delete from TextDecoratorTable  where _id = 100000");
            database.execSQL("Delete from TextDecoratorTable  where _id = 112");
            database.execSQL("Update TextDecoratorTable Set appendChar = '\uD83C\uDCB1', isUnicode = 1 where _id = 115");
        }
    };

    /**
     * Another step with no statements, kept so files at version 4 can keep upgrading.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each insert leaves out _id so the database assigns it. Type 0 rows hold
            // comma-separated character lists ending in the digits 0 to 9, while type 1 rows hold
            // a decoration template wrapped around the <TEXT> placeholder.
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (0,1,1, '\uD835\uDCEA,\uD835\uDCEB,\uD835\uDCEC,\uD835\uDCED,\uD835\uDCEE,\uD835\uDCEF,\uD835\uDCF0,\uD835\uDCF1,\uD835\uDCF2,\uD835\uDCF3,\uD835\uDCF4,\uD835\uDCF5,\uD835\uDCF6,\uD835\uDCF7,\uD835\uDCF8,\uD835\uDCF9,\uD835\uDCFA,\uD835\uDCFB,\uD835\uDCFC,\uD835\uDCFD,\uD835\uDCFE,\uD835\uDCFF,\uD835\uDD00,\uD835\uDD01,\uD835\uDD02,\uD835\uDD03,\uD835\uDCD0,\uD835\uDCD1,\uD835\uDCD2,\uD835\uDCD3,\uD835\uDCD4,\uD835\uDCD5,\uD835\uDCD6,\uD835\uDCD7,\uD835\uDCD8,\uD835\uDCD9,\uD835\uDCDA,\uD835\uDCDB,\uD835\uDCDC,\uD835\uDCDD,\uD835\uDCDE,\uD835\uDCDF,\uD835\uDCE0,\uD835\uDCE1,\uD835\uDCE2,\uD835\uDCE3,\uD835\uDCE4,\uD835\uDCE5,\uD835\uDCE6,\uD835\uDCE7,\uD835\uDCE8,\uD835\uDCE9,0,1,2,3,4,5,6,7,8,9')");
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (0,0,1, '\uD835\uDCB6,\uD835\uDCB7,\uD835\uDCB8,\uD835\uDCB9,\uD835\uDC52,\uD835\uDCBB,\uD835\uDC54,\uD835\uDCBD,\uD835\uDCBE,\uD835\uDCBF,\uD835\uDCC0,\uD835\uDCC1,\uD835\uDCC2,\uD835\uDCC3,\uD835\uDC5C,\uD835\uDCC5,\uD835\uDCC6,\uD835\uDCC7,\uD835\uDCC8,\uD835\uDCC9,\uD835\uDCCA,\uD835\uDCCB,\uD835\uDCCC,\uD835\uDCCD,\uD835\uDCCE,\uD835\uDCCF,\uD835\uDC9C,\uD835\uDC35,\uD835\uDC9E,\uD835\uDC9F,\uD835\uDC38,\uD835\uDC39,\uD835\uDCA2,\uD835\uDC3B,\uD835\uDC3C,\uD835\uDCA5,\uD835\uDCA6,\uD835\uDC3F,\uD835\uDC40,\uD835\uDCA9,\uD835\uDCAA,\uD835\uDCAB,\uD835\uDCAC,\uD835\uDC45,\uD835\uDCAE,\uD835\uDCAF,\uD835\uDCB0,\uD835\uDCB1,\uD835\uDCB2,\uD835\uDCB3,\uD835\uDCB4,\uD835\uDCB5,\uD835\uDFE2,\uD835\uDFE3,\uD835\uDFE4,\uD835\uDFE5,\uD835\uDFE6,\uD835\uDFE7,\uD835\uDFE8,\uD835\uDFE9,\uD835\uDFEA,\uD835\uDFEB')");
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (0,0,1, '\u0E04,\u0E52,\u03C2,\u0E54,\u0454,\u0166,\uFEEE,\u0452,\u0E40,\u05DF,\u043A,\u026D,\u0E53,\u0E20,\u0E4F,\u05E7,\u1EE3,\u0433,\u0E23,\u0547,\u0E22,\u05E9,\u0E2C,\u05D0,\u05E5,\u0579,\u0E04,\u0E52,\u03C2,\u0E54,\u0454,\u0166,\uFEEE,\u0452,\u0E40,\u05DF,\u043A,\u026D,\u0E53,\u0E20,\u0E4F,\u05E7,\u1EE3,\u0433,\u0E23,\u0547,\u0E22,\u05E9,\u0E2C,\u05D0,\u05E5,\u0579,0,1,2,3,4,5,6,7,8,9')");
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (1,0,1, '-\u6f2b~*\u00a8\u00af\u00a8*\u00b7\u821e~ \uD83C\uDF80 <TEXT> \uD83C\uDF80 ~\u821e\u00b7*\u00a8\u00af\u00a8*~\u6f2b-')");
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (1,0,1, '-\u00b7=\u00bb\u2021\u00ab=\u00b7- <TEXT> -\u00b7=\u00bb\u2021\u00ab=\u00b7-')");
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (1,1,1, '\u21ab\u21ab\u21ab\u21ab\u21ab <TEXT> \u21ac\u21ac\u21ac\u21ac\u21ac')");
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (1,0,1, '.o0\u00d7X\u00d70o. <TEXT> .o0\u00d7X\u00d70o.')");
            database.execSQL("Insert into TextDecoratorTable (type,isLocked,isUnicode,content) values (0,1,1, '\u15E9,\u15F7,\u1462,\u1572,\u163F,\u15B4,\u161C,\u157C,\u14F0,\u149A,\u15BD\u1438,\u14AA,\u163B,\u1609,\u14CD,\u1575,\u1574,\u1587,S,\u15B6,\u1458,\u143A,\u163A,\u166D,\u15BB,\u15F1,\u15E9,\u15F7,\u1462,\u1572,\u163F,\u15B4,\u161C,\u157C,\u14F0,\u149A,\u15BD\u1438,\u14AA,\u163B,\u1609,\u14CD,\u1575,\u1574,\u1587,S,\u15B6,\u1458,\u143A,\u163A,\u166D,\u15BB,\u15F1,0,1,2,3,4,5,6,7,8,9')");
        }
    };

    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF NOT EXISTS lets this step run without failing on a file that already has these
            // tables; in either table only the text column may be null.
            database.execSQL("CREATE TABLE IF NOT EXISTS BritenixTable (_id\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, isLocked INTEGER NOT NULL, isFav INTEGER NOT NULL,  parentId\tINTEGER NOT NULL,  catId\tINTEGER NOT NULL,  content\tTEXT)");
            database.execSQL("CREATE TABLE IF NOT EXISTS BritenixCatTable (_id\tINTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, isLocked INTEGER NOT NULL, catId INTEGER NOT NULL, parentId INTEGER NOT NULL,  catName\tTEXT)");
        }
    };

    public static AppDatabase buildDatabase(Context context) {

        // The flag is only set in the else branch, so on first launch the asset is copied, on the
        // next build the existing file sets DB_COPY to true, and from then on this whole check is
        // skipped.
        if (!PrefsUtils.getPrefBoolean(context,"DB_COPY",false)) {
            File database = context.getDatabasePath("fonts.db");
            // Copy the bundled database out of the assets when none exists yet
            if (!database.exists()) {
                // On a fresh install the databases directory may not exist yet, and
                // FileOutputStream does not create missing parent directories.
                database.getParentFile().mkdirs();
                try (InputStream is = context.getAssets().open("fonts.db");
                     OutputStream os = new FileOutputStream(database)) {

                    byte[] buffer = new byte[8192];
                    int length;

                    // read returns -1 at the end of the asset, which ends the loop, and each pass
                    // writes only the bytes that were actually read.
                    while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                        os.write(buffer, 0, length);
                    }

                    os.flush();
                    Log.e("TagFancyFonts'", "DB Copied");
                } catch (IOException e) {
                    // The failure is logged and the partial file removed, and building goes on.
                    database.delete();
                    Log.d("TagFancyFonts'", "Failed to open file", e);
                    e.printStackTrace();
                }
            } else {
                // Reached when the file is already present, either from an earlier copy or from
                // Room creating it.
                PrefsUtils.putPrefBoolean(context,"DB_COPY",true);
                Log.e("TagFancyFonts'", "Creating new db");
            }
        }


        // Uses the same name as the copied file so that Room opens it. Room runs the registered
        // migrations in order from the file's stored version, so a version 3 file goes through 3
        // to 4, 4 to 5, 5 to 6 and 6 to 7.
        RoomDatabase.Builder<AppDatabase> b = Room.databaseBuilder(context, AppDatabase.class, "fonts.db");
        b.addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5,
                MIGRATION_5_6,MIGRATION_6_7);
        // build() does not open the file itself; opening and migrating happen on the first
        // database access.
        AppDatabase db = b.build();
        return db;
    }

    /**
     * Room generates the implementations of these accessors, each tied to the built database.
     */
    public abstract TextDecoratorDao textDecoratorDao();

    public abstract HistoryDao historyDao();

    public abstract SettingsDao settingsDao();

    public abstract HashTagsDao hashTagsDao();

    public abstract BritenixDao britenixDao();

    public abstract BritenixCatDao britenixCatDao();

}
