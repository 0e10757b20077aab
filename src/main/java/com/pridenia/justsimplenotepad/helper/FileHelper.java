package com.pridenia.justsimplenotepad.helper;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileHelper {
    /**
     * A new, uniquely named jpg in the public pictures directory, which the FileProvider's
     * external-path serves.
     */
    public static File createTempUniqueFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        storageDir.mkdirs();
        return File.createTempFile("IMG_" + timeStamp + "_", ".jpg", storageDir);
    }
}
