package com.prirevo.x_csv_xlsx_helper;

import androidx.annotation.NonNull;

import com.prirevo.x_csv_xlsx_helper.interfaces.WriteCallBack;
import com.prirevo.x_csv_xlsx_helper.models.X_CellStruct;
import com.prirevo.x_csv_xlsx_helper.models.X_Column;
import com.prirevo.x_csv_xlsx_helper.models.X_Row;
import com.prirevo.x_csv_xlsx_helper.models.X_Sheet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellUtil;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 *     <h1> A helper to write and Create excel file Easily :) </h1><br>
 *     X_CSV_XLSX_Writer writer = new X_CSV_XLSX_Writer("your filename.extension");<br>
 *     writer.exportSheets(X_Sheets, your directory path);
 *
 */

public class X_CSV_XLSX_Writer {

    private String fileName;


    /**
     * <h1> You must add filename to handle the path of writed file </h1>
     *
     * @param fileName - name of the file, ".xlsx" is appended when missing
     */
    public X_CSV_XLSX_Writer(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Turns "#rgb" or "#rrggbb" into three RGB bytes; any other length leaves all three at zero.
     * For example, "#fa0" gives f*17=255, a*17=170 and 0*17=0, the same as "#ffaa00". Values above
     * 127 wrap to negative in the byte, but the bits are unchanged.
     */
    private byte[] parseHexColor(String color) {
        byte[] rgbBytes = new byte[3];

        String hexString = color.substring(1); // remove the "#" character

        if(hexString.length() == 3) { // color in short format, each digit stands for two
            rgbBytes[0] = (byte)(Integer.parseInt(hexString.substring(0, 1), 16) * 17);
            rgbBytes[1] = (byte)(Integer.parseInt(hexString.substring(1, 2), 16) * 17);
            rgbBytes[2] = (byte)(Integer.parseInt(hexString.substring(2, 3), 16) * 17);
        }
        else if(hexString.length() == 6) { // color in long format
            rgbBytes[0] = (byte)Integer.parseInt(hexString.substring(0, 2), 16);
            rgbBytes[1] = (byte)Integer.parseInt(hexString.substring(2, 4), 16);
            rgbBytes[2] = (byte)Integer.parseInt(hexString.substring(4, 6), 16);
        }

        return rgbBytes;
    }

    /** <h2> This Method write an excel file to specified directory</h2>
     * @param directoryPath the path of your file destination
     * @param x_sheets write one or more sheet based on your list of X_Sheets
     * @param callBack handle Exceptions
     */
    public void exportSheets(@NonNull List<X_Sheet> x_sheets, String directoryPath, WriteCallBack callBack) {

        if(x_sheets.isEmpty()) {
            callBack.onException(new Exception("We must have one sheet at least!"));
            return;
        }

        // The extension is appended to the field itself, so later calls find it already there and
        // do not add it twice.
        if(!fileName.endsWith(".xlsx"))
            this.fileName = this.fileName.concat(".xlsx");

        File file = new File(directoryPath, fileName);

        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                callBack.onException(e);
                e.printStackTrace();
                return;
            }
        }

        Workbook workbook = new XSSFWorkbook();

        //Adding X_Sheet(s) Loop as X_Sheets list
        for(X_Sheet x_sheet : x_sheets){
        Sheet sheet = workbook.createSheet(x_sheet.getName());

        // The width is counted in characters, not pixels.
        sheet.setDefaultColumnWidth(15);
        // A flagged sheet is laid out right to left.
        sheet.setRightToLeft(x_sheet.getFlagged());

        // Row 0 holds the column names, so data row i comes from getRows().get(i - 1).
        Row row = sheet.createRow(0);

        for (int i = 0; i < x_sheet.getColumns().size(); i++) {
            X_Column column = x_sheet.getColumns().get(i);
            row.createCell(i)
                    .setCellValue(column.getName());
        }

        for (int i = 1; i <= x_sheet.getRows().size(); i++) {
            Row dataRow = sheet.createRow(i);
            List<X_CellStruct> cells = x_sheet.getRows().get(i - 1).getCells();

            for (int j = 0; j < cells.size(); j++) {
                Cell cell = dataRow.createCell(j);
                // The alignment is set even when the value is empty and the cell stays blank.
                CellUtil.setAlignment(cell, cells.get(j).getAlignment());
                X_CellStruct cellStruct = cells.get(j);


                if(!cellStruct.asString().isEmpty()) {

                    if (cellStruct.getIndex() != 0) {
                        CellStyle style = workbook.createCellStyle();
                        style.cloneStyleFrom(cell.getCellStyle());
                        DataFormat dataFormat = workbook.createDataFormat();
                        style.setDataFormat(dataFormat.getFormat("0"));
                        cell.setCellStyle(style);
                        cell.setCellValue(cellStruct.toDouble());
                    }
                    else {
                        // Only lowercase hex matches, so "#FFF" is written as plain text. A
                        // matching cell gets a solid fill in that colour and no value.
                        if (cellStruct.asString().matches("^#[0-9a-f]{3}([0-9a-f]{3})?$")) { //Check if it's a valid color format
                            XSSFCellStyle style = (XSSFCellStyle) workbook.createCellStyle();
                            style.cloneStyleFrom(cell.getCellStyle());
                            XSSFColor color = new XSSFColor();
                            color.setRGB(parseHexColor(cellStruct.asString()));
                            style.setFillForegroundColor(color);
                            style.setFillPattern(FillPatternType.SOLID_FOREGROUND);
                            cell.setCellStyle(style);
                        } else {
                            cell.setCellValue(cellStruct.asString());
                        }
                    }
                }
            }
        }

        }

        try (FileOutputStream fos = new FileOutputStream(file)) {

            workbook.write(fos);

        } catch (IOException e) {
            callBack.onException(e);
            e.printStackTrace();
            return;
        }

        //Send the file to the callback
        callBack.onWritten(file);

    }

}
