/*
 * Handles the serial-number list response. On success the list becomes ConfigStore.cache, is
 * written as text to sn/sn.txt in the app's external files folder, and the request's useDate is
 * saved in user preferences. A failed request instead reports false and the message through the
 * view model.
 */
package app.home.ui;

import com.britevio.sdk.net.AbstractApiObserver;
import com.britevio.sdk.net.BaseModel;
import com.britevio.sdk.plant.model.BlackDataModel;

import app.base.BaseApplication;
import app.prefs.user.SessionManager;
import app.store.ConfigStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class SnListObserver extends AbstractApiObserver {


    public final PlantViewModel viewModel;
    public final String useDate;

    public SnListObserver(PlantViewModel viewModel, String useDate) {
        this.viewModel = viewModel;
        this.useDate = useDate;
    }

    @Override
    public void succeed(Object o) {
        BaseModel baseModel = (BaseModel) o;
        // Each serial maps to itself, so duplicates collapse. An empty list leaves the map empty,
        // and the cache is still replaced by that empty map.
        HashMap<String, String> serials = new HashMap<>();
        if (((BlackDataModel) baseModel.getData()).getList().size() > 0) {
            for (String sn : ((BlackDataModel) baseModel.getData()).getList()) {
                serials.put(sn, sn);
            }
        }
        ConfigStore.cache = serials;
        // List.toString gives the file text; for example, two serials give [A1, B2].
        String snListText = ((BlackDataModel) baseModel.getData()).getList().toString();
        try {
            File dir = BaseApplication.appContext.getExternalFilesDir("/sn/");
            File snFile = new File(dir,"sn" +".txt");
            if (!snFile.exists()) {
                try {
                    snFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Append is false, so each response replaces the file's previous content.
            try (FileOutputStream outStream = new FileOutputStream(snFile, false);
                 OutputStreamWriter writer = new OutputStreamWriter(outStream, StandardCharsets.UTF_8)) {
                writer.write(snListText);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Saved even when the write failed, because IO errors are only printed. apply() writes the
        // preference asynchronously.
        SessionManager.getInstance().getUserPrefs().editor.putString("useDate", useDate).apply();
    }

    @Override
    public void error(int code, String msg) {
        // setValue must run on the main thread, unlike the postValue calls in the other observers.
        viewModel.flagData.setValue(false);
        viewModel.textData.setValue(msg);
    }
}
