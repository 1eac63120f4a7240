package com.prirevo.x_csv_xlsx_helper.interfaces;

import java.io.File;

/**
 * Result of X_CSV_XLSX_Writer.exportSheets: the written file, or the exception that stopped it.
 */
public interface WriteCallBack {
    void onWritten(File file);

    void onException(Exception e);
}
