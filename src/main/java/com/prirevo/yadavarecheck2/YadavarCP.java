/*
 * Gives the shared content provider base this app's check database settings (file name, version 2,
 * table T_Checks, fixed authority). call answers three methods for other processes: the stored app
 * version, whether the activation module's license is active, and adding a license.
 */
package com.prirevo.yadavarecheck2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirevo.x_payment3.models.License;
import com.prirevo.x_payment3.models.enums.AppModuleType;
import com.prirevo.x_utils.X_ContentProvider;
import com.prirevo.x_utils.X_ModulesPh;

public class YadavarCP extends X_ContentProvider {

    @Override
    public String getAUTHORITY() {
        return "com.prirevo.yadavarecheck2.YadavarCP";
    }

    @Override
    public String getDATABASE_NAME() {
        return "yadavarecheck.db";
    }

    @Override
    public int getDATABASE_VERSION() {
        return 2;
    }

    @Override
    public String getTABLE_NAME() {
        return "T_Checks";
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {

        Bundle bundle = null;
        // Only GetVersion and HasLicense return a bundle, each keyed by a resource string.
        // AddLicense and unknown methods return null.
        switch (method) {
            case "GetVersion":
                bundle = new Bundle();
                bundle.putString(getMContext().getString(R.string.cp_get_version_method), X_ModulesPh.Companion.getString("APP_VERSION"));
                break;
            case "HasLicense":
                bundle = new Bundle();
                bundle.putBoolean(getMContext().getString(R.string.cp_has_license_method), License.Companion.isModuleActive(AppModuleType.APP_ACTIVATION));
                break;
            case "AddLicense":
                if (arg != null && !arg.isEmpty()) {
                    // PreferencesHelper.init runs first so its static fields are set before the
                    // license string is parsed. A null or empty arg does nothing.
                    PreferencesHelper.init(getMContext());
                    License.Companion.parseLicenseString(arg);
                }
                break;
        }

        return bundle;
    }
}
