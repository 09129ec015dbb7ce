/*
 * After a task succeeds, parses key/value entries from the remote_defaults XML resource into a
 * string map. The map is wrapped in a ConfigContainer and put into the config store's remote
 * config, and DefaultsSetListener is attached to that put. If the container can't be built,
 * DefaultsSetListener is attached to an already-finished null task instead, so the next step runs
 * either way. A failed task stops the chain here.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.priverex.textstyle.fancyfonts.R;
import com.priverex.textstyle.fancyfonts.fancy.fonts.MainActivity;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import config.ConfigStore;
import configdata.ConfigContainer;
import handlers.DefaultsContinuation;
import handlers.DefaultsSetListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteDefaultsListener implements OnCompleteListener {
    public final MainActivity activity;
    public final ConfigStore configHolder;

    @Override
    public final void onComplete(Task result) {
        MainActivity mainActivity=this.activity;
        ConfigStore configStore=this.configHolder;
        Objects.requireNonNull(mainActivity);
        if (result.isSuccessful()) {
            int next;
            Context context=configStore.context;
            HashMap hashMap=new HashMap();
            try {
                Resources resources=context.getResources();
                // With no resources the map stays empty, and the empty defaults are still stored
                // below.
                if (resources==null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlPullParser xml=resources.getXml(R.xml.remote_defaults);
                    // Event codes follow XmlPullParser: 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG
                    // and 4 TEXT. The loop walks events until the document ends.
                    next=xml.getEventType();
                    String name=null;
                    String str=null;
                    String str2=null;
                    while (next!=1) {
                        if (next==2) {
                            // The most recently opened tag name decides where the text that
                            // follows is stored.
                            name=xml.getName();
                        } else if (next==3) {
                            if (xml.getName().equals("entry")) {
                                // Each closing entry tag finishes a pair, and both key and value
                                // must have been seen, or a warning is logged and the entry is
                                // dropped. For example,
                                // <entry><key>a</key><value>1</value></entry> stores "a" mapped to
                                // "1", and a later entry with key "a" overwrites it.
                                if (str==null || str2==null) {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                } else {
                                    hashMap.put(str, str2);
                                }
                                str=null;
                                str2=null;
                            }
                            // Clearing the name on every end tag keeps text after a closing tag
                            // from being taken as a key or value.
                            name = null;
                        } else if (next==4 && name!=null) {
                            // 0 for a "key" tag, 1 for a "value" tag, -1 otherwise
                            int tagIndex = -1;
                            // The hash comparison only narrows the candidate; equals decides, so a
                            // colliding name still gets -1.
                            int hashCode = name.hashCode();
                            if (hashCode!=106079) {
                                if (hashCode==111972721 && name.equals("value")) {
                                    tagIndex = 1;
                                }
                            } else if (name.equals("key")) {
                                tagIndex = 0;
                            }
                            if (tagIndex!=0) {
                                if (tagIndex!=1) {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    str2=xml.getText();
                                }
                            } else {
                                str=xml.getText();
                            }
                        }
                        next=xml.next();
                    }
                }
            } catch (XmlPullParserException| IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            Task defaultsResult;
            ConfigContainer container;
            try {
                Date date=ConfigContainer.DEFAULT_TIME;
                new JSONObject();
                JSONArray jsonArray=new JSONArray();
                JSONObject jSONObject=new JSONObject();
                // The defaults container gets the fixed DEFAULT_TIME, an empty JSONArray and an
                // empty JSONObject alongside the map.
                container=new ConfigContainer(new JSONObject(hashMap), date, jsonArray, jSONObject);
            } catch (JSONException e2) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
                container=null;
            }
            if (container!=null) {
                // DefaultsContinuation runs after the put finishes, and DefaultsSetListener then
                // sees that continuation's result.
                defaultsResult=configStore.remoteConfig.put(container).continueWith(DefaultsContinuation.INSTANCE);
            } else {
                defaultsResult=Tasks.forResult(null);
            }
            defaultsResult.addOnCompleteListener(new DefaultsSetListener(mainActivity, configStore));
        }
    }

    public RemoteDefaultsListener(MainActivity mainActivity, ConfigStore configStore) {
        this.activity = mainActivity;
        this.configHolder = configStore;
    }
}
