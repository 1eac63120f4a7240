/*
 * Builds a landscape A4 PDF that summarises checks over a span of months, then hands the file's
 * path to a callback. The constructor does all the work in one pass. It loads the font, prepares
 * the output folder and file, and attaches a page-event helper. It then writes a two-column
 * label/value table of four money figures plus the month list, closes the document, and only then
 * calls back. The inner page-event class draws a centred title in the top margin and a footer row
 * in the bottom margin at the end of every page. If the writer cannot be created, the constructor
 * returns without calling back; if adding the table fails, the half-written file is deleted.
 */
package com.prirevo.yadavarecheck2.data.model;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.YadAvareCheck;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import modules.PublicModules;
import modules.localization.xCurrency;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class ReportMonthPDF {

    /**
     * Receives the absolute path of the finished file. It is invoked synchronously inside the
     * constructor after the document is closed, so the file is complete when it runs.
     */
    public interface ReportPdfCallBack {
        public void onPdfCreated(String pdfPath);
    }
    /**
     * month is used only in the header title, the four doubles are shown through the app's
     * currency formatter, and monthList is printed unchanged in the last row.
     */
    public ReportMonthPDF(int month, double maxAmountCheck, double totalReceive, double totalPayout, double remaining, String monthList, ReportPdfCallBack callBack)
    {
        BaseFont bf = null;
        try
        {
            // IDENTITY_H with embedding lets the Persian right-to-left labels render with the
            // bundled font; on failure bf stays null and the error is only printed.
            bf = BaseFont.createFont("assets/fonts/yekan.ttf", BaseFont.IDENTITY_H, true);
        } catch (DocumentException | IOException e)
        {
            e.printStackTrace();
        }
        // The 13-point font shared by all table cells.
        Font f = new Font(bf, 13);
        Font fk = new Font(bf, 11.8f);

        // Reports go in a Reports/Pdf subfolder of the directory stored under the APP_DIRECTORY
        // preference, created with any missing parents.
        File f1 = new File(PreferencesHelper.getString("APP_DIRECTORY"), "Reports/Pdf");
        if(f1.exists() == false)
            f1.mkdirs();
        // Landscape A4 is 842 by 595 points. Margins are left 0, right 0, top 73 and bottom 80, so
        // the body spans the full width and leaves bands above and below for the header and footer
        // drawn by the page event.
        Document document = new Document(PageSize.A4.rotate());
        document.setMargins(0, 0, 73, 80);
        // The name carries only the current Persian date, so a second report on the same day gets
        // the same name, and FileOutputStream overwrites the earlier file.
        String fileName = "ExportMonthsReport_" + PersianDateFormat.format(new PersianDate(), "Ymd") + ".pdf";
        File f2 = new File(f1.getAbsolutePath(), fileName);
        // Built before the writer so it can be registered as the page event; its title depends on
        // month.
        HeaderAndFooterTable headerTable = new HeaderAndFooterTable(month);
        PdfWriter write = null;
        try
        {
            write = PdfWriter.getInstance(document, new FileOutputStream(f2));
        } catch (DocumentException | FileNotFoundException e)
        {
            e.printStackTrace();
            // Without a writer nothing can be written, so the constructor gives up and the
            // callback is never called.
            return;
        }
        // Every page gets its header and footer from onEndPage, including the final page, which
        // ends when document.close runs.
        write.setPageEvent(headerTable);
        document.open();

        try
        {
            PdfPTable pdfPTable = new PdfPTable(2);
            // The table takes 75 percent of the 842-point body width, about 631.5 points; with
            // widths 70 and 30, the label column gets about 442 points and the value column about
            // 189.5.
            pdfPTable.setWidthPercentage(75f);
            // In right-to-left mode, the first cell of each pair (the label) is placed on the
            // right, with its value to its left.
            pdfPTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            pdfPTable.setWidths(new int[]{70, 30});
            // Keeps the last row at its own height instead of stretching it to the bottom of the
            // page.
            pdfPTable.setExtendLastRow(false);
            // Cells are added as label/value pairs, and with two columns every second cell closes
            // a row. The order of the addCell calls therefore sets the rows: highest check amount,
            // total received, total paid, remaining, months.
            PdfPCell cellTextTax = new PdfPCell(new Phrase("بیشترین مبلغ چک",f));
            cellTextTax.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellTextTax.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTextTax.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTextTax.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellTextTax.setBorderWidth(0.7f);
            // A fixed 40-point row minus 10 points of padding top and bottom leaves 20 points for
            // one 13-point line; the row does not grow for longer text.
            cellTextTax.setFixedHeight(40);
            cellTextTax.setPadding(10);
            pdfPTable.addCell(cellTextTax);

            // The amount goes through the app-wide currency formatter in its Full form, and the
            // separated string it returns is what gets printed.
            PdfPCell cellValueTax = new PdfPCell(new Phrase(YadAvareCheck.currency.format(maxAmountCheck, null, xCurrency.CurrencyForm.Full).getSeparated(),f));
            cellValueTax.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellValueTax.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellValueTax.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellValueTax.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellValueTax.setBorderWidth(0.7f);
            cellValueTax.setFixedHeight(40);
            cellValueTax.setPadding(10);
            pdfPTable.addCell(cellValueTax);

            PdfPCell cellTextTotal = new PdfPCell(new Phrase("جمع دریافتی",f));
            cellTextTotal.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellTextTotal.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTextTotal.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTextTotal.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellTextTotal.setBorderWidth(0.7f);
            cellTextTotal.setFixedHeight(40);
            cellTextTotal.setPadding(10);
            pdfPTable.addCell(cellTextTotal);

            //add value total to table
            PdfPCell cellValueTotal = new PdfPCell(new Phrase(YadAvareCheck.currency.format(totalReceive, null, xCurrency.CurrencyForm.Full).getSeparated(),f));
            cellValueTotal.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellValueTotal.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellValueTotal.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellValueTotal.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellValueTotal.setBorderWidth(0.7f);
            cellValueTotal.setFixedHeight(40);
            cellValueTotal.setPadding(10);
            pdfPTable.addCell(cellValueTotal);

            PdfPCell cellTextSum = new PdfPCell(new Phrase("جمع پرداختی",f));
            cellTextSum.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellTextSum.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTextSum.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTextSum.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellTextSum.setBorderWidth(0.7f);
            cellTextSum.setFixedHeight(40);
            cellTextSum.setPadding(10);
            pdfPTable.addCell(cellTextSum);

            //add value sum to table
            PdfPCell cellValueSum = new PdfPCell(new Phrase(YadAvareCheck.currency.format(totalPayout, null, xCurrency.CurrencyForm.Full).getSeparated(),f));
            cellValueSum.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellValueSum.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellValueSum.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellValueSum.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellValueSum.setBorderWidth(0.7f);
            cellValueSum.setFixedHeight(40);
            cellValueSum.setPadding(10);
            pdfPTable.addCell(cellValueSum);

            PdfPCell cellTextPaid = new PdfPCell(new Phrase("باقیمانده",f));
            cellTextPaid.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellTextPaid.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTextPaid.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTextPaid.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellTextPaid.setBorderWidth(0.7f);
            cellTextPaid.setFixedHeight(40);
            cellTextPaid.setPadding(10);
            pdfPTable.addCell(cellTextPaid);

            PdfPCell cellValuePaid = new PdfPCell(new Phrase(YadAvareCheck.currency.format(remaining, null, xCurrency.CurrencyForm.Full).getSeparated(),f));
            cellValuePaid.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellValuePaid.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellValuePaid.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellValuePaid.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellValuePaid.setBorderWidth(0.7f);
            cellValuePaid.setFixedHeight(40);
            cellValuePaid.setPadding(10);
            pdfPTable.addCell(cellValuePaid);

            PdfPCell cellTextMonth = new PdfPCell(new Phrase("ماه های",f));
            cellTextMonth.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellTextMonth.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellTextMonth.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellTextMonth.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellTextMonth.setBorderWidth(0.7f);
            // The month rows use a minimum rather than a fixed height, so a long monthList can
            // wrap onto several lines and the row grows with it.
            cellTextMonth.setMinimumHeight(40);
            cellTextMonth.setPadding(10);
            pdfPTable.addCell(cellTextMonth);

            //add value month to table
            PdfPCell cellValueMonth = new PdfPCell(new Paragraph(monthList, f));
            cellValueMonth.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cellValueMonth.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cellValueMonth.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellValueMonth.setBorder(Rectangle.BOTTOM | Rectangle.TOP |Rectangle.RIGHT | Rectangle.LEFT);
            cellValueMonth.setBorderWidth(0.7f);
            cellValueMonth.setMinimumHeight(40);
            cellValueMonth.setPadding(10);
            pdfPTable.addCell(cellValueMonth);

            document.add(pdfPTable);
            // Closing finishes the last page, which triggers onEndPage for it, and completes the
            // file before its path is reported.
            document.close();

            // Not reached if adding the table throws. In that case the exception is printed and
            // the partial file is closed and deleted.
            callBack.onPdfCreated(f2.getAbsolutePath());


        } catch (DocumentException e)
        {
            e.printStackTrace();
            // Closing the document before deleting finishes the writer and its output stream, so
            // the partial file can then be removed.
            document.close();
            f2.delete();
        }
    }

    /**
     * Page-event helper. The header table is built once per report in the constructor, while the
     * footer table is rebuilt at every page end. As a non-static inner class, it can only be
     * created through a ReportMonthPDF instance.
     */
    public class HeaderAndFooterTable extends PdfPageEventHelper
    {
        protected PdfPTable headerTable, footerTable;
        protected float headerHeight;

        public HeaderAndFooterTable(int month) {
            BaseFont bf = null;
            try {
                bf = BaseFont.createFont("assets/fonts/yekan.ttf", BaseFont.IDENTITY_H, true);
            } catch (DocumentException | IOException e) {
                e.printStackTrace();
            }
            Font f = new Font(bf, 15.9f);

            //header table prepare
            headerTable = new PdfPTable(1);
            // Full landscape width, 842 points. A total width is needed both for writeSelectedRows
            // and for getTotalHeight to measure the rows.
            headerTable.setTotalWidth(PageSize.A4.rotate().getWidth());
            headerTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);

            //add cells

            PdfPCell cell1 = new PdfPCell(new Phrase("خلاصه گزارش " + PublicModules.toPersianDigits(String.valueOf(month)) + " ماه", f));
            cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
            cell1.setHorizontalAlignment(Element.ALIGN_CENTER);
            cell1.setFixedHeight(22);
            cell1.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            cell1.setBorder(Rectangle.NO_BORDER);
            headerTable.addCell(cell1);
            // With one fixed-height row of 22 points, this is 22; it is used to centre the header
            // vertically in the top margin.
            headerHeight = headerTable.getTotalHeight();

        }

        public float getHeaderHeight(){
            return headerHeight;
        }

        @Override
        public void onEndPage(PdfWriter writer, Document document)
        {
            // writeSelectedRows draws downward from the given y. top() is 595 minus 73, so 522;
            // adding (73 + 22) / 2 = 47.5 gives y = 569.5. The header then fills 569.5 down to
            // 547.5, inside the margin band above 522.
            headerTable.writeSelectedRows(0, -1, document.left(), document.top() + (document.topMargin() + getHeaderHeight()) / 2, writer.getDirectContent());

            // The font is loaded again each time a page ends; a failed load is only printed.
            BaseFont bf = null;
            try {
                bf = BaseFont.createFont("assets/fonts/yekan.ttf", BaseFont.IDENTITY_H, true);
            } catch (DocumentException | IOException e) {
                e.printStackTrace();
            }
            Font small = new Font(bf, 9);
            Font smallGray = new Font(bf, 12);
            // Footer text is 12 points in gray, RGB 104, 104, 104.
            smallGray.setColor(104, 104, 104);

            PdfPCell cell1 = new PdfPCell(new Phrase("اپلیکیشن موبایلی یادآور چک", smallGray));
            cell1.setVerticalAlignment(Element.ALIGN_BOTTOM);
            cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell1.setPaddingRight(20);
            cell1.setBorder(Rectangle.NO_BORDER);
            cell1.setFixedHeight(22);

            // An empty cell that only fills the second footer column.
            PdfPCell cell2 = new PdfPCell(new Phrase("", small));
            cell2.setVerticalAlignment(Element.ALIGN_BOTTOM);
            cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell2.setPaddingLeft(20);
            cell2.setBorder(Rectangle.NO_BORDER);
            cell2.setFixedHeight(22);

            // Two equal columns across the full page width; under right-to-left, the text cell is
            // the right-hand one.
            footerTable = new PdfPTable(2);
            footerTable.setTotalWidth(PageSize.A4.rotate().getWidth());
            footerTable.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            footerTable.addCell(cell1);
            footerTable.addCell(cell2);

            // bottom() equals the 80-point bottom margin, so y is 40, and the 22-point row spans
            // 40 down to 18, inside the bottom margin.
            footerTable.writeSelectedRows(0, -1, document.left(),document.bottom() - 40, writer.getDirectContent());
        }

        /**
         * Nothing is done at close; all page decoration happens in onEndPage.
         */
        @Override
        public void onCloseDocument(PdfWriter writer, Document document) {

        }
    }
}
