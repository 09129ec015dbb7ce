/*
 * Initializes the shared cipher with the given name and token, decrypts the bundled asset into a
 * cache file, reads it back as text and parses it with Gson. The parsed categories and entries are
 * mapped to database rows and inserted in that order. Then the preference flag is set, the
 * temporary file is deleted and the entry count is posted to the owner's britenixCount.
 */
package app.db;

import android.content.Context;

import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixData;
import com.priverex.textstyle.fancyfonts.fancy.instagram.pojo.BritenixList;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import crypto.CipherHelper;
import app.fancy.helpers.PrefsUtils;
import com.google.gson.GsonBuilder;
import json.JsonKey;

/**
 * Decrypts the bundled britenix asset, stores categories and britenix, then sets the "britenix"
 * preference and posts the count.
 */
public final class BritenixLoadTask implements Runnable{
    public final AppRepository owner;
    public final String name;
    public final String token;
    public final Context context;

    public BritenixLoadTask(AppRepository owner, String name, String token, Context context) {
        this.owner = owner;
        this.name = name;
        this.token = token;
        this.context = context;
    }

    @Override
    public final void run() {
        // Lazily creates the shared CipherHelper; later runs reuse that instance and re-initialize
        // it.
        if (CipherHelper.instance == null) {
            CipherHelper.instance = new CipherHelper();
        }
        CipherHelper cipher = CipherHelper.instance;
        try {
            // Must run before decryptToFile and decrypt, which both depend on this cipher's setup.
            cipher.init(this.name, this.token);
            InputStream stream = this.context.getAssets().open("britenix.json");
            File cacheDir = this.context.getCacheDir();
            // The cache path is fixed, so an existing file from an earlier run is kept rather than
            // recreated before decryption writes to it.
            File file = new File(cacheDir.getPath() + File.separator + "britenix.json");
            if (!file.exists()) {
                file.createNewFile();
            }
            cipher.decryptToFile(stream, file.getAbsolutePath());
            StringBuilder builder = new StringBuilder();
            BufferedReader reader = new BufferedReader(new FileReader(file));
            // Rebuilds the text line by line and appends '\n' after every line, including the
            // last, so a two-line file yields "a\nb\n".
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
                builder.append('\n');
            }
            reader.close();
            // JsonKey.NAMING decides which JSON keys fill the BritenixList fields.
            BritenixList list = new GsonBuilder().setFieldNamingStrategy(JsonKey.NAMING).create().fromJson(builder.toString(), BritenixList.class);
            ArrayList<Britenix> entities = new ArrayList<>();
            ArrayList<BritenixCat> categories = new ArrayList<>();
            for (BritenixData data : list.britenixCatList) {
                BritenixCat category = new BritenixCat();
                int locked = 0;
                // Pro users keep 0 here instead of the category's own value
                if (!PrefsUtils.getPrefBoolean(this.context, "proVersion", false)) {
                    locked = data.getField4();
                }
                category.isLocked = locked;
                category.catName = data.getField3();
                category.catId = data.getField2();
                category.parentId = data.getField1();
                categories.add(category);
            }
            // Categories are inserted before the britenix entries.
            this.owner.database.britenixCatDao().insertAll(categories);
            for (BritenixData data : list.britenixList) {
                // Entries always start unlocked and not favorite, unlike categories, whose lock
                // value depends on the pro preference.
                Britenix entity = new Britenix();
                entity.isFav = 0;
                entity.isLocked = 0;
                entity.parentId = data.getField1();
                entity.catId = data.getField2();
                // Each entry's third field is decrypted on its own with the same initialized
                // cipher.
                entity.content = cipher.decrypt(data.getField3());
                entities.add(entity);
            }
            this.owner.database.britenixDao().insertAll(entities);
            // Reached only when both inserts succeed; any caught exception skips the flag, the
            // file deletion and the count post.
            PrefsUtils.putPrefBoolean(this.context, "britenix", true);
            file.delete();
            // Posts the number of parsed entries, not the number of categories.
            this.owner.britenixCount.postValue(list.britenixList.size());
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | InvalidKeyException | InvalidAlgorithmParameterException | NoSuchPaddingException | IOException | IllegalBlockSizeException | BadPaddingException e) {
            // Failures are only printed, so the task ends with nothing posted.
            e.printStackTrace();
        }
    }
}
