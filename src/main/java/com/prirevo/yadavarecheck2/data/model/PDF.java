/*
 * Builds a landscape A4 PDF report from a list of checks, passes the saved file's path to a
 * callback, and can share a saved file through an Android chooser. The PDF constructor does all
 * the work in one pass. It loads an embedded font and opens a file named by date under the app
 * directory. It registers a HeaderAndFooterTable page event, writes a nine-column right-to-left
 * table with one row per check, then adds a small summary table of counts and totals. The steps
 * run in a fixed order: create the writer, set the page event, open the document, add both tables,
 * close the document. The file is complete only after close, and only then does
 * PdfCallBack.onPdfCreated run. HeaderAndFooterTable builds its header rows once, then draws them
 * and a rebuilt footer with a running page number each time iText finishes a page.
 */
package com.prirevo.yadavarecheck2.data.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.model.enums.CheckState;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import modules.PublicModules;
import modules.localization.xCurrency;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class PDF {


    /**
     * Produces the whole report inside the constructor, so there is no object state to use
     * afterwards. With an empty checkList it only shows a toast and returns; no folder, file or
     * callback is touched. The callback runs synchronously on the calling thread, and only on
     * success. It is not called if the writer cannot be created or if iText throws a
     * DocumentException while laying out the tables. A null reportTitle makes the page header two
     * rows instead of three.
     */
    public PDF(Context context, ArrayList<Check> checkList, String reportTitle, final PdfCallBack callBack) {
        if (checkList.size() > 0) {

            BaseFont baseFont = null;
            try {
                // Identity-H encoding with embedding turned on lets iText write Unicode glyphs for
                // the Persian text and carry the font inside the file. If loading throws, the
                // trace is printed and baseFont stays null for the Font objects below.
                baseFont = BaseFont.createFont("assets/pdfFont/regular.ttf", BaseFont.IDENTITY_H, true);
            } catch (DocumentException | IOException e) {
                e.printStackTrace();
            }

            // font12 at 10.5 pt is used for the header row and most data cells. font13 at 11.8 pt
            // is used for the amount column and the whole summary table.
            Font font12 = new Font(baseFont, 10.5f);
            Font font13 = new Font(baseFont, 11.8f);
            // Output goes to Checks/Pdf under the directory stored in the APP_DIRECTORY
            // preference; mkdirs also creates any missing parent folders.
            File checkFolder = new File(PreferencesHelper.getString("APP_DIRECTORY"), "Checks" + File.separator + "Pdf");
            if (!checkFolder.exists()) {
                checkFolder.mkdirs();
            }
            // Landscape A4 is 842 by 595 points. Zero side margins let the tables be sized purely
            // by width percentage. The 73 pt top and 80 pt bottom margins leave bands for the
            // header and footer, so document.top() is 595 - 73 = 522 and document.bottom() is 80.
            Rectangle rectangle = PageSize.A4.rotate();
            Document document = new Document(rectangle);
            document.setMargins(0, 0, 73, 80);

            PersianDate pDate = new PersianDate();
            // The name carries only today's Persian date in year-month-day digits. A second export
            // on the same day therefore reuses the same file, which FileOutputStream truncates
            // before writing.
            String pdfName = "ExportChecks_" + PersianDateFormat.format(pDate, "Ymd") + ".pdf";
            String pdfPath = checkFolder.getAbsolutePath();
            File pdfFile = new File(pdfPath, pdfName);
            // Built before the writer so its header rows and their measured height are ready when
            // the first page ends.
            HeaderAndFooterTable headerFooterTable = new HeaderAndFooterTable(reportTitle);
            PdfWriter writer = null;
            try {

                // The explicit create only runs when no file exists yet; an existing file is
                // simply overwritten by the stream below.
                if (!pdfFile.exists()) {
                    pdfFile.createNewFile();
                }
                FileOutputStream outputStream = new FileOutputStream(pdfFile);
                // Binds the writer to the document. If opening the stream or this call fails, the
                // method returns with no PDF, no callback and the document never opened.
                writer = PdfWriter.getInstance(document, outputStream);
            } catch (DocumentException | IOException e) {
                e.printStackTrace();
                return;
            }
            // After this call iText invokes onEndPage for every finished page, including the last
            // one, which ends inside document.close().
            writer.setPageEvent(headerFooterTable);
            document.open();
            try {

                // The relative widths sum to 100, so each is a percent of the table width. At 95%
                // of the 842 pt page (the margins are 0), the table is about 800 pt wide, and the
                // column weighted 20 gets about 160 pt. With right-to-left run direction the first
                // cell added lands at the right edge.
                PdfPTable table = new PdfPTable(9);
                table.setWidthPercentage(95);
                table.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                table.setWidths(new int[]{10, 10, 15, 10, 20, 15, 10, 5, 5});
                // The first row becomes a header that iText repeats at the top of every page the
                // table spans. Turning extend-last-row off keeps the final data row at its 24 pt
                // height instead of stretching it to the page bottom.
                table.setHeaderRows(1);
                table.setExtendLastRow(false);
                // setHeader
                Phrase phrase;
                PdfPCell cell;

                // All nine header cells share one style: centred text, 0.7 pt top and bottom
                // borders, a fixed 24 pt height and a light grey fill. They are built first and
                // added further down. By the data each row puts under them, the columns are: row
                // number, colour, mode, due date, amount, check number, counterparty, state and
                // bank.
                phrase = new Phrase("ردیف", font12);
                cell = new PdfPCell(phrase);
                cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell.setBorderWidth(0.7f);
                cell.setPaddingTop(4);
                cell.setPaddingBottom(0);
                cell.setFixedHeight(24);
                cell.setBackgroundColor(new BaseColor(249, 249, 249));

                phrase = new Phrase("رنگ", font12);
                PdfPCell cell2 = new PdfPCell(phrase);
                cell2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell2.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell2.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell2.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell2.setBorderWidth(0.7f);
                cell2.setPaddingTop(4);
                cell2.setPaddingBottom(0);
                cell2.setFixedHeight(24);
                cell2.setBackgroundColor(new BaseColor(249, 249, 249));

                phrase = new Phrase("نوع", font12);
                PdfPCell cell3 = new PdfPCell(phrase);
                cell3.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell3.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell3.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell3.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell3.setBorderWidth(0.7f);
                cell3.setPaddingTop(4);
                cell3.setPaddingBottom(0);
                cell3.setFixedHeight(24);
                cell3.setBackgroundColor(new BaseColor(249, 249, 249));

                phrase = new Phrase("تاریخ", font12);
                PdfPCell cell4 = new PdfPCell(phrase);
                cell4.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell4.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell4.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell4.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell4.setBorderWidth(0.7f);
                cell4.setPaddingTop(4);
                cell4.setPaddingBottom(0);
                cell4.setFixedHeight(24);
                cell4.setBackgroundColor(new BaseColor(249, 249, 249));

                // The amount label embeds the symbol of the current currency, the same currency
                // object whose formatter renders each row's amount and the summary totals.
                phrase = new Phrase("مبلغ(" + YadAvareCheck.currency.currentCurrency().getSymbol() + ")", font12);
                PdfPCell cell5 = new PdfPCell(phrase);
                cell5.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell5.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell5.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell5.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell5.setBorderWidth(0.7f);
                cell5.setPaddingTop(4);
                cell5.setPaddingBottom(0);
                cell5.setFixedHeight(24);
                cell5.setBackgroundColor(new BaseColor(249, 249, 249));

                phrase = new Phrase("شماره چک", font12);
                PdfPCell cell6 = new PdfPCell(phrase);
                cell6.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell6.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell6.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell6.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell6.setBorderWidth(0.7f);
                cell6.setPaddingTop(4);
                cell6.setPaddingBottom(0);
                cell6.setFixedHeight(24);
                cell6.setBackgroundColor(new BaseColor(249, 249, 249));

                phrase = new Phrase("دریافت/پرداخت کننده", font12);
                PdfPCell cell8 = new PdfPCell(phrase);
                cell8.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell8.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell8.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell8.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell8.setBorderWidth(0.7f);
                cell8.setPaddingTop(4);
                cell8.setPaddingBottom(0);
                cell8.setFixedHeight(24);
                cell8.setBackgroundColor(new BaseColor(249, 249, 249));

                phrase = new Phrase("وضعیت", font12);
                PdfPCell cell9 = new PdfPCell(phrase);
                cell9.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell9.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell9.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell9.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell9.setBorderWidth(0.7f);
                cell9.setPaddingTop(4);
                cell9.setPaddingBottom(0);
                cell9.setFixedHeight(24);
                cell9.setBackgroundColor(new BaseColor(249, 249, 249));

                phrase = new Phrase("بانک", font12);
                PdfPCell cell10 = new PdfPCell(phrase);
                cell10.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cell10.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cell10.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                cell10.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM);
                cell10.setBorderWidth(0.7f);
                cell10.setPaddingTop(4);
                cell10.setPaddingBottom(0);
                cell10.setFixedHeight(24);
                cell10.setBackgroundColor(new BaseColor(249, 249, 249));

                // The add order fixes the column order. It must match the order of the nine
                // per-row adds in the loop, because PdfPTable starts a new row after every nine
                // cells.
                table.addCell(cell);
                table.addCell(cell2);
                table.addCell(cell3);
                table.addCell(cell4);
                table.addCell(cell5);
                table.addCell(cell6);
                table.addCell(cell8);
                table.addCell(cell9);
                table.addCell(cell10);

                // Running totals for the summary table. remPrice is recomputed as received minus
                // paid on every pass, so after the loop it holds the final balance. For example,
                // received 500 and paid 200 gives 300, and paid 700 against received 500 gives
                // -200. desc only holds the current row's colour label.
                double totalReceivedPrice = 0;
                double totalPayPrice = 0;
                double remPrice = 0;
                int payCount = 0;
                int receiveCount = 0;
                String desc = "";
                // Each pass adds exactly nine cells, one per column. A pass that added a different
                // number would shift every later cell into the wrong column.
                for (int i = 0; i < checkList.size(); i++) {
                    Check check = checkList.get(i);
                    String checkMode = check.getCheckMode();
                    PdfPCell cellType;
                    // Only the exact strings PAY and RECEIVE count toward the counts and totals.
                    // Any other mode is still listed, gets a dash as its type, and is still
                    // included in the overall count taken from checkList.size().
                    if (checkMode.equals("PAY")) {
                        payCount++;
                        double price = check.getPrice();
                        totalPayPrice = totalPayPrice + price;
                    }
                    if (checkMode.equals("RECEIVE")) {
                        receiveCount++;
                        double price = check.getPrice();
                        totalReceivedPrice = totalReceivedPrice + price;
                    }
                    remPrice = totalReceivedPrice - totalPayPrice;

                    // Row numbers start at 1 and use Persian digits. Data cells reuse the header
                    // style without the fill and the top border, so rows are separated by a single
                    // bottom rule.
                    int number = i + 1;
                    String persianNumber = PublicModules.toPersianDigits(String.valueOf(number));
                    phrase = new Phrase(persianNumber, font12);
                    cell = new PdfPCell(phrase);
                    cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cell.setBorder(PdfPCell.BOTTOM);
                    cell.setBorderWidth(0.7f);
                    cell.setPaddingTop(4);
                    cell.setPaddingBottom(0);
                    cell.setFixedHeight(24);
                    table.addCell(cell);

                    // Each known hex colour string maps to a label. #b6b6b6 and any unmatched
                    // value give an empty label. Matching is case sensitive, so a value that
                    // differs only in letter case falls to the default.
                    String color = check.getColor();
                    switch (color) {
                        case "#FC635A":
                            desc = "قرمز";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                            break;
                        case "#FCAF39":
                            desc = "نارنجی";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                            break;
                        case "#F9E53D":
                            desc = "زرد";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                            break;
                        case "#C3E742":
                            desc = "سبز";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                            break;
                        case "#56A5FB":
                            desc = "آبی";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                            break;
                        case "#c972f2":
                            desc = "بنفش";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                            break;
                        case "#b6b6b6":
                            desc = "";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                            break;
                        default:
                            desc = "";
                            phrase = new Phrase(desc, font12);
                            cell = new PdfPCell(phrase);
                    }
                    cell.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cell.setBorder(PdfPCell.BOTTOM);
                    cell.setBorderWidth(0.7f);
                    cell.setPaddingTop(4);
                    cell.setPaddingBottom(0);
                    cell.setFixedHeight(24);
                    table.addCell(cell);
                    // The type label comes from the same mode string that decided the totals
                    // above, so the listed type and the counts stay consistent.
                    String title = "";
                    switch (checkMode) {
                        case "PAY":
                            title = "پرداختی";
                            phrase = new Phrase(title, font12);
                            cellType = new PdfPCell(phrase);
                            break;
                        case "RECEIVE":
                            title = "دریافتی";
                            phrase = new Phrase(title, font12);
                            cellType = new PdfPCell(phrase);
                            break;
                        default:
                            title = "-";
                            phrase = new Phrase(title, font12);
                            cellType = new PdfPCell(phrase);
                            break;
                    }

                    cellType.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cellType.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cellType.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cellType.setBorder(PdfPCell.BOTTOM);
                    cellType.setBorderWidth(0.7f);
                    cellType.setPaddingTop(4);
                    cellType.setPaddingBottom(0);
                    cellType.setFixedHeight(24);
                    table.addCell(cellType);


                    // The due date is converted to the Persian calendar, formatted as
                    // year/month/day, then given Persian digits like the row number.
                    Long dueDate = check.getDueDate();
                    PersianDate persianDate = new PersianDate(dueDate);
                    String persianDateLong = PersianDateFormat.format(persianDate, "Y/m/d");
                    persianDateLong = PublicModules.toPersianDigits(persianDateLong);
                    phrase = new Phrase(persianDateLong, font12);
                    PdfPCell cellDate = new PdfPCell(phrase);
                    cellDate.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cellDate.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cellDate.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cellDate.setBorder(PdfPCell.BOTTOM);
                    cellDate.setBorderWidth(0.7f);
                    cellDate.setPaddingTop(4);
                    cellDate.setPaddingBottom(0);
                    cellDate.setFixedHeight(24);
                    table.addCell(cellDate);

                    // The amount uses the shared currency formatter in its Full form with digit
                    // grouping, in the larger font13.
                    String price = YadAvareCheck.currency.format(check.getPrice(), null, xCurrency.CurrencyForm.Full).getSeparated();
                    phrase = new Phrase(price, font13);
                    PdfPCell cellPrice = new PdfPCell(phrase);
                    cellPrice.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cellPrice.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cellPrice.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cellPrice.setBorder(PdfPCell.BOTTOM);
                    cellPrice.setBorderWidth(0.7f);
                    cellPrice.setPaddingTop(4);
                    cellPrice.setPaddingBottom(0);
                    cellPrice.setFixedHeight(24);
                    table.addCell(cellPrice);

                    // The check number is shown as stored; unlike the row number and date, no
                    // Persian digit conversion is applied.
                    String checkNo = check.getCheckNo();
                    phrase = new Phrase(checkNo, font12);
                    PdfPCell cellCheckNo = new PdfPCell(phrase);
                    cellCheckNo.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cellCheckNo.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cellCheckNo.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cellCheckNo.setBorder(PdfPCell.BOTTOM);
                    cellCheckNo.setBorderWidth(0.7f);
                    cellCheckNo.setPaddingTop(4);
                    cellCheckNo.setPaddingBottom(0);
                    cellCheckNo.setFixedHeight(24);
                    table.addCell(cellCheckNo);

                    // The counterparty cell shows the name of the payee found by the check's
                    // recipient-or-payer id.
                    String payeeReceiver = Payee.getById(check.getRecipOrPayer()).getName();
                    phrase = new Phrase(payeeReceiver, font12);
                    PdfPCell cellPayeeReceiver = new PdfPCell(phrase);
                    cellPayeeReceiver.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cellPayeeReceiver.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cellPayeeReceiver.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cellPayeeReceiver.setBorder(PdfPCell.BOTTOM);
                    cellPayeeReceiver.setBorderWidth(0.7f);
                    cellPayeeReceiver.setPaddingTop(4);
                    cellPayeeReceiver.setPaddingBottom(0);
                    cellPayeeReceiver.setFixedHeight(24);
                    table.addCell(cellPayeeReceiver);

                    // A state cell is built only for the seven listed state strings, each labelled
                    // by CheckState.getStateTitle with the same key.
                    PdfPCell cellState = null;
                    switch (check.getState()) {
                        case "PASSED":
                            String state = CheckState.getStateTitle("PASSED");
                            phrase = new Phrase(state, font12);
                            cellState = new PdfPCell(phrase);
                            break;
                        case "PENDING":
                            state = CheckState.getStateTitle("PENDING");
                            phrase = new Phrase(state, font12);
                            cellState = new PdfPCell(phrase);
                            break;
                        case "SPENT":
                            state = CheckState.getStateTitle("SPENT");
                            phrase = new Phrase(state, font12);
                            cellState = new PdfPCell(phrase);
                            break;
                        case "GUARANTEE":
                            state = CheckState.getStateTitle("GUARANTEE");
                            phrase = new Phrase(state, font12);
                            cellState = new PdfPCell(phrase);
                            break;
                        case "REJECTED":
                            state = CheckState.getStateTitle("REJECTED");
                            phrase = new Phrase(state, font12);
                            cellState = new PdfPCell(phrase);
                            break;
                        case "REVOKED":
                            state = CheckState.getStateTitle("REVOKED");
                            phrase = new Phrase(state, font12);
                            cellState = new PdfPCell(phrase);
                            break;
                        case "UNKNOWN":
                            state = CheckState.getStateTitle("UNKNOWN");
                            phrase = new Phrase(state, font12);
                            cellState = new PdfPCell(phrase);
                            break;
                    }

                    cellState.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cellState.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cellState.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cellState.setBorder(PdfPCell.BOTTOM);
                    cellState.setBorderWidth(0.7f);
                    cellState.setPaddingTop(4);
                    cellState.setPaddingBottom(0);
                    cellState.setFixedHeight(24);
                    table.addCell(cellState);

                    // The bank cell shows the title of the bank found by the check's bank id.
                    String bankTitle = Bank.getBankById(check.getBankId()).getTitle();
                    phrase = new Phrase(bankTitle, font12);
                    PdfPCell cellBankTitle = new PdfPCell(phrase);
                    cellBankTitle.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                    cellBankTitle.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                    cellBankTitle.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                    cellBankTitle.setBorder(PdfPCell.BOTTOM);
                    cellBankTitle.setBorderWidth(0.7f);
                    cellBankTitle.setPaddingTop(4);
                    cellBankTitle.setPaddingBottom(0);
                    cellBankTitle.setFixedHeight(24);
                    table.addCell(cellBankTitle);
                }
                // The summary table is 30% of the page width (about 253 pt), with label and value
                // columns in a 10:6 ratio, and sits against the left edge. Keep-together makes
                // iText move it whole to a new page rather than split it when it does not fit
                // below the last check row.
                PdfPTable table2 = new PdfPTable(2);
                table2.setWidthPercentage(30);
                table2.setWidths(new int[]{10, 6});
                table2.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                table2.setHorizontalAlignment(Element.ALIGN_LEFT);
                table2.setKeepTogether(true);
                table2.setExtendLastRow(false);

                // The first row is two empty borderless 20 pt cells that act as a gap between the
                // check table and the summary. The label/value rows after it are 18 pt.
                int heightPadding = 18;
                int heightSpace = 20;

                cell = new PdfPCell(new Phrase("", font13));
                cell.setFixedHeight(heightSpace);
                cell.setBorder(Rectangle.NO_BORDER);
                table2.addCell(cell);
                cell = new PdfPCell(new Phrase("", font13));
                cell.setFixedHeight(heightSpace);
                cell.setBorder(Rectangle.NO_BORDER);
                table2.addCell(cell);

                // Labels and values are added in pairs, label first, so each pair forms one
                // two-column row in the order: paid count, paid total, received count, received
                // total, overall count, balance. Every summary cell has no border and 20 pt right
                // padding.
                phrase = new Phrase("تعداد پرداختی:", font13);
                PdfPCell cellCount = new PdfPCell(phrase);
                cellCount.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cellCount.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cellCount.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellCount.setBorder(PdfPCell.NO_BORDER);
                cellCount.setBorderWidth(0.7f);
                cellCount.setPaddingBottom(0);
                cellCount.setPaddingRight(20);
                cellCount.setFixedHeight(heightPadding);
                table2.addCell(cellCount);
                // Counts use the same Persian digit conversion as the row numbers, followed by a
                // unit word.
                String persianNumber = PublicModules.toPersianDigits(String.valueOf(payCount));
                phrase = new Phrase(persianNumber + " فقره", font13);
                PdfPCell payCountText = new PdfPCell(phrase);
                payCountText.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                payCountText.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                payCountText.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                payCountText.setBorder(PdfPCell.NO_BORDER);
                payCountText.setBorderWidth(0.7f);
                payCountText.setPaddingBottom(0);
                payCountText.setPaddingRight(20);
                payCountText.setFixedHeight(heightPadding);
                table2.addCell(payCountText);

                phrase = new Phrase("جمع پرداختی:", font13);
                PdfPCell cellPayPrice = new PdfPCell(phrase);
                cellPayPrice.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cellPayPrice.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cellPayPrice.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellPayPrice.setBorder(PdfPCell.NO_BORDER);
                cellPayPrice.setBorderWidth(0.7f);
                cellPayPrice.setPaddingBottom(0);
                cellPayPrice.setPaddingRight(20);
                cellPayPrice.setFixedHeight(heightPadding);
                table2.addCell(cellPayPrice);

                // Totals go through the same Full, grouped currency format as each row's amount,
                // so the figures line up with the column above.
                String pricePay = YadAvareCheck.currency.format(totalPayPrice, null, xCurrency.CurrencyForm.Full).getSeparated();
                phrase = new Phrase(pricePay, font13);
                PdfPCell payPriceText = new PdfPCell(phrase);
                payPriceText.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                payPriceText.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                payPriceText.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                payPriceText.setBorder(PdfPCell.NO_BORDER);
                payPriceText.setBorderWidth(0.7f);
                payPriceText.setPaddingBottom(0);
                payPriceText.setPaddingRight(20);
                payPriceText.setFixedHeight(heightPadding);
                table2.addCell(payPriceText);


                phrase = new Phrase("تعداد دریافتی:", font13);
                PdfPCell cellReceiveCount = new PdfPCell(phrase);
                cellReceiveCount.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cellReceiveCount.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cellReceiveCount.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellReceiveCount.setBorder(PdfPCell.NO_BORDER);
                cellReceiveCount.setBorderWidth(0.7f);
                cellReceiveCount.setPaddingBottom(0);
                cellReceiveCount.setPaddingRight(20);
                cellReceiveCount.setFixedHeight(heightPadding);
                table2.addCell(cellReceiveCount);
                persianNumber = PublicModules.toPersianDigits(String.valueOf(receiveCount));
                phrase = new Phrase(persianNumber + " فقره", font13);
                PdfPCell receivedCountText = new PdfPCell(phrase);
                receivedCountText.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                receivedCountText.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                receivedCountText.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                receivedCountText.setBorder(PdfPCell.NO_BORDER);
                receivedCountText.setBorderWidth(0.7f);
                receivedCountText.setPaddingBottom(0);
                receivedCountText.setPaddingRight(20);
                receivedCountText.setFixedHeight(heightPadding);
                table2.addCell(receivedCountText);

                phrase = new Phrase("جمع دریافتی:", font13);
                PdfPCell cellReceivePrice = new PdfPCell(phrase);
                cellReceivePrice.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cellReceivePrice.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cellReceivePrice.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellReceivePrice.setBorder(PdfPCell.NO_BORDER);
                cellReceivePrice.setBorderWidth(0.7f);
                cellReceivePrice.setPaddingBottom(0);
                cellReceivePrice.setPaddingRight(20);
                cellReceivePrice.setFixedHeight(heightPadding);
                table2.addCell(cellReceivePrice);

                String price = YadAvareCheck.currency.format(totalReceivedPrice, null, xCurrency.CurrencyForm.Full).getSeparated();
                phrase = new Phrase(price, font13);
                PdfPCell pricePayText = new PdfPCell(phrase);
                pricePayText.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                pricePayText.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                pricePayText.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                pricePayText.setBorder(PdfPCell.NO_BORDER);
                pricePayText.setBorderWidth(0.7f);
                pricePayText.setPaddingBottom(0);
                pricePayText.setPaddingRight(20);
                pricePayText.setFixedHeight(heightPadding);
                table2.addCell(pricePayText);

                phrase = new Phrase("تعداد کل:", font13);
                PdfPCell cellTotalCount = new PdfPCell(phrase);
                cellTotalCount.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cellTotalCount.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cellTotalCount.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellTotalCount.setBorder(PdfPCell.NO_BORDER);
                cellTotalCount.setBorderWidth(0.7f);
                cellTotalCount.setPaddingBottom(0);
                cellTotalCount.setPaddingRight(20);
                cellTotalCount.setFixedHeight(heightPadding);
                table2.addCell(cellTotalCount);
                // The overall count is the list size. It therefore includes checks whose mode is
                // neither PAY nor RECEIVE, and it can be larger than the paid count plus the
                // received count.
                persianNumber = PublicModules.toPersianDigits(String.valueOf(checkList.size()));
                phrase = new Phrase(persianNumber + " فقره", font13);
                PdfPCell cellCheckCount = new PdfPCell(phrase);
                cellCheckCount.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cellCheckCount.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cellCheckCount.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellCheckCount.setBorder(PdfPCell.NO_BORDER);
                cellCheckCount.setBorderWidth(0.7f);
                cellCheckCount.setPaddingBottom(0);
                cellCheckCount.setPaddingRight(20);
                cellCheckCount.setFixedHeight(heightPadding);
                table2.addCell(cellCheckCount);


                phrase = new Phrase("مانده دریافتی:", font13);
                PdfPCell cellRemPrice = new PdfPCell(phrase);
                cellRemPrice.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                cellRemPrice.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                cellRemPrice.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                cellRemPrice.setBorder(PdfPCell.NO_BORDER);
                cellRemPrice.setBorderWidth(0.7f);
                cellRemPrice.setPaddingBottom(0);
                cellRemPrice.setPaddingRight(20);
                cellRemPrice.setFixedHeight(heightPadding);
                table2.addCell(cellRemPrice);

                // Formats the final received-minus-paid balance left by the loop, which can be
                // negative.
                price = YadAvareCheck.currency.format(remPrice, null, xCurrency.CurrencyForm.Full).getSeparated();
                phrase = new Phrase(price, font13);
                PdfPCell remPriceText = new PdfPCell(phrase);
                remPriceText.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                remPriceText.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                remPriceText.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
                remPriceText.setBorder(PdfPCell.NO_BORDER);
                remPriceText.setBorderWidth(0.7f);
                remPriceText.setPaddingBottom(0);
                remPriceText.setPaddingRight(20);
                remPriceText.setFixedHeight(heightPadding);
                table2.addCell(remPriceText);


                // Both tables are added only once they are complete. close() ends the last page,
                // firing onEndPage one more time, and finishes the file, so the callback receives
                // a path to a finished PDF.
                document.add(table);
                document.add(table2);
                document.close();
                String path = pdfFile.getAbsolutePath();
                callBack.onPdfCreated(path);
            } catch (DocumentException e) {
                e.printStackTrace();
                document.close();
                pdfFile.delete();
            }

        } else {
            // An empty list only produces a short toast for the user.
            PublicModules.showCustomToast(context, "هیچ چکی برای خروجی یافت نشد!", false);
        }
    }

    /**
     * Sends the file at the given path through the system chooser as an ACTION_SEND intent. The
     * path is not checked before the intent is started, so the receiving app sees whatever exists
     * there.
     */
    public static void shareFile(Context context, String path) {

        // a default VM policy lets the file:// uri be shared
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent targetShareIntent = new Intent(Intent.ACTION_SEND);

        // The uri is formed by prefixing the raw path, so the path should be absolute, like the
        // getAbsolutePath value the constructor passes to the callback.
        Uri uri = Uri.parse("file://" + path);
        targetShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        targetShareIntent.setType("application/*");
        // The read grant lets the app the user picks open the stream named in EXTRA_STREAM.
        targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(targetShareIntent, "Share by"));
    }


    /**
     * Receives the absolute path of a finished PDF. It is called on the constructor's thread right
     * after the document closes, and never on failure or for an empty list.
     */
    public interface PdfCallBack {
        void onPdfCreated(String path);
    }

    /**
     * Page event that draws a fixed header and a numbered footer on each page. It is an inner
     * class, so an instance exists only with an enclosing PDF. The constructor creates a new one
     * for every report, so page numbering restarts for each file.
     */
    public class HeaderAndFooterTable extends PdfPageEventHelper {
        /**
         * Measured once after the header rows are added; onEndPage uses it to place the header
         * inside the top margin.
         */
        protected float headerHeight;
        protected PdfPTable headerTable;
        /**
         * Rebuilt on every onEndPage, because the page number cell changes from page to page.
         */
        protected PdfPTable footerTable;
        /**
         * Counts finished pages. It is incremented before the footer is built, so the first page
         * shows 1.
         */
        private int pageNumber = 0;

        /**
         * Instantiates a new header and footer table.
         */
        public HeaderAndFooterTable(String moject) {
            // The header and footer load a different assets font file from the one used for the
            // tables.
            BaseFont baseFont = null;

            try {
                baseFont = BaseFont.createFont("assets/fonts/yekan.ttf", BaseFont.IDENTITY_H, true);
            } catch (DocumentException | IOException e) {
                e.printStackTrace();
            }
            Font fontTitle = new Font(baseFont, 15.9f);
            Font font = new Font(baseFont, 9f);
            headerHeight = 0;
            // A single-column table as wide as the landscape page. A total width is required both
            // for getTotalHeight and for writeSelectedRows, which draws at absolute page
            // coordinates rather than in the document flow.
            headerTable = new PdfPTable(1);
            headerTable.setTotalWidth(PageSize.A4.rotate().getWidth());
            headerTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            // The report heading row uses the larger 15.9 pt font and, like the other header rows,
            // a fixed 22 pt height.
            PdfPCell projectText = new PdfPCell(new Phrase("خروجی لیست چک ها", fontTitle));
            projectText.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            projectText.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            projectText.setFixedHeight(22f);
            projectText.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            projectText.setBorder(PdfPCell.NO_BORDER);

            PersianDate pDate = new PersianDate();
            // The date line shows the current Persian date in day/month/year order with Persian
            // digits. It is fixed when the helper is built, not recomputed per page.
            String personName = "تاریخ گزارش گیری: " + PublicModules.toPersianDigits(PersianDateFormat.format(pDate, "d/m/Y"));
            PdfPCell name = new PdfPCell(new Phrase(personName, font));
            name.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            name.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            name.setFixedHeight(22f);
            name.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            name.setBorder(PdfPCell.NO_BORDER);


            PdfPCell project = null;
            // The title row is built and added only for a non-null moject. That gives three 22 pt
            // rows (66 pt) with a title, or two rows (44 pt) without one.
            if (moject != null) {
                project = new PdfPCell(new Phrase(moject, font));
                project.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                project.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                project.setFixedHeight(22f);
                project.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                project.setBorder(PdfPCell.NO_BORDER);
            }

            headerTable.addCell(projectText);
            headerTable.addCell(name);
            if (moject != null)
                headerTable.addCell(project);

            // calculate the height of the header
            headerHeight += headerTable.getTotalHeight();
        }

        /**
         * Gets the header height.
         *
         * @return the header height
         */
        public float getHeaderHeight() {
            return headerHeight;
        }

        /**
         * Writes the header and footer on each page.
         */
        @Override
        public void onEndPage(PdfWriter writer, Document document) {

            // Rows are drawn downward from the given y. With top() at 522, a 66 pt header starts
            // at 522 + (73 + 66) / 2 = 591.5 and ends at 525.5. A 44 pt header runs from 580.5 to
            // 536.5. Either way it stays in the top margin, above the table.
            headerTable.writeSelectedRows(
                    0, -1,
                    document.left(),
                    document.top() + (document.topMargin() + getHeaderHeight()) / 2,
                    writer.getDirectContent());

            pageNumber++;
            // The footer font is loaded again each time a page ends. If loading fails, baseFont
            // stays null here as well.
            BaseFont baseFont = null;
            try {
                baseFont = BaseFont.createFont("assets/fonts/yekan.ttf", BaseFont.IDENTITY_H, true);
            } catch (DocumentException | IOException e) {
                e.printStackTrace();
            }
            Font font = new Font(baseFont, 9f);
            Font fontByte = new Font(baseFont, 9f);
            // The app-name text is grey (104, 104, 104), while the page number keeps the font's
            // default colour.
            BaseColor g = new BaseColor(104, 104, 104);
            fontByte.setColor(g);


            // Both footer cells are 22 pt tall, aligned to the bottom, and padded 20 pt on their
            // outer side so the text does not touch the page edge.
            PdfPCell title = new PdfPCell(new Phrase("اپلیکیشن موبایلی یادآور چک", fontByte));
            title.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
            title.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
            title.setPaddingRight(20);
            title.setBorder(PdfPCell.NO_BORDER);
            title.setFixedHeight(22);

            String page = PublicModules.toPersianDigits(String.valueOf(pageNumber));
            PdfPCell pageNum = new PdfPCell(new Phrase("صفحه " + page, font));
            pageNum.setVerticalAlignment(PdfPCell.ALIGN_BOTTOM);
            pageNum.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            pageNum.setPaddingLeft(20);
            pageNum.setBorder(PdfPCell.NO_BORDER);
            pageNum.setFixedHeight(22);

            // Two equal columns spanning the full page width, filled right to left: the app-name
            // cell first, then the page number.
            footerTable = new PdfPTable(2);
            footerTable.setTotalWidth(PageSize.A4.rotate().getWidth());
            footerTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            footerTable.addCell(title);
            footerTable.addCell(pageNum);

            // With bottom() at 80, the footer starts at y = 40 and its 22 pt row ends at 18, so it
            // sits inside the 80 pt bottom margin below the table.
            footerTable.writeSelectedRows(
                    0, -1,
                    document.left(),
                    document.bottom() - 40,
                    writer.getDirectContent());
        }

        @Override
        public void onCloseDocument(PdfWriter writer, Document document) {
        }
    }
}
